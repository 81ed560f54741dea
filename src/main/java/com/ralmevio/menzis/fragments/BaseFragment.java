/*
 * Shared fragment base that holds one busy flag, false until setBusy changes it.
 */
package com.ralmevio.menzis.fragments;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    private boolean busy = false;
    public boolean getBusy() {
        return busy;
    }
    public void setBusy(boolean state) {
        this.busy = state;
    }

}
