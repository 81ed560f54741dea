/*
 * Holds a title, message and drawable for an information dialog, all set once in the constructor.
 */
package com.ralmevio.menzis.models.entities;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class InformationDialogContent implements Serializable {

    /**
     * Transient because Drawable is not serializable. After Java deserialization this field is
     * null, while title and message survive.
     */
    private transient Drawable drawable;
    private String message;
    private String title;

    public InformationDialogContent(final String title, final String message, final Drawable drawable) {
        this.message = message;
        this.title = title;
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }
}
