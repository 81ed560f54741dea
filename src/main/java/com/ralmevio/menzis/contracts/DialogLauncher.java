/*
 * Asks the implementer to show a dialog for a field inside the given FragmentActivity.
 */
package com.ralmevio.menzis.contracts;

import androidx.fragment.app.FragmentActivity;

public interface DialogLauncher {
    void showDialog(String field, FragmentActivity activity);
}
