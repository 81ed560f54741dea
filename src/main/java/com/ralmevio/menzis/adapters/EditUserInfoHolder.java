/*
 * Wraps an EditUserInfo so it can be passed as a Serializable. A submitted value goes to the
 * info's handler dialog, and input is checked by the info's validator.
 */
package com.ralmevio.menzis.adapters;

import androidx.fragment.app.FragmentActivity;

import com.ralmevio.menzis.models.entities.EditUserInfo;

import java.io.Serializable;

public class EditUserInfoHolder implements Serializable {
    /**
     * Transient, so Java serialization leaves it out and a deserialized holder has it null.
     */
    private transient EditUserInfo info;

    public EditUserInfoHolder(EditUserInfo info) {
        this.info = info;
    }

    public EditUserInfo getInfo() {
        return info;
    }

    public void submit(String value, FragmentActivity fragmentActivity) {
        info.getHandler().showDialog(value, fragmentActivity);
    }

    public boolean validate(String input) {
        return info.getValidator().isValid(input);
    }
}
