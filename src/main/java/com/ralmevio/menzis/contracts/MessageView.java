/*
 * Shows a message by string resource id and action, and reports an index, a count and a size.
 */
package com.ralmevio.menzis.contracts;

public interface MessageView {
    void showMessage(int stringId, String action);

    int getIndex();

    int getCount();

    int getSize();
}
