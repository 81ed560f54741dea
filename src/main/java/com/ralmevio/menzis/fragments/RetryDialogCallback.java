/*
 * Answers the retry dialog shown after an attachment fails to load. Retry starts a fresh load with
 * the id and year kept in the failed callback, and cancel leaves the screen through the activity's
 * back action.
 */
package com.ralmevio.menzis.fragments;

import com.ralmevio.menzis.utils.Dialogs;

class RetryDialogCallback implements Dialogs.TwoButtonListener {
    final AttachmentLoadCallback attachmentLoadCallback;

    RetryDialogCallback(AttachmentLoadCallback attachmentLoadCallback) {
        this.attachmentLoadCallback = attachmentLoadCallback;
    }

    @Override
    public void onPositive() {
        attachmentLoadCallback.fragment.loadAttachment(attachmentLoadCallback.fragment.getActivity(), attachmentLoadCallback.id, attachmentLoadCallback.year);
    }

    @Override
    public void onNegative() {
        attachmentLoadCallback.fragment.getActivity().onBackPressed();
    }
}
