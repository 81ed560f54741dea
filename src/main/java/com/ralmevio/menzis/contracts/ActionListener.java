/*
 * Eight callbacks with no arguments and no result, named after actions such as view, edit and
 * delete.
 */
package com.ralmevio.menzis.contracts;

public interface ActionListener {

    void onMore();

    void onCancel();

    void onView();

    void onEdit();

    void onDelete();

    void onPersonalInformation();

    void onUpdate();

    void onHide();
}
