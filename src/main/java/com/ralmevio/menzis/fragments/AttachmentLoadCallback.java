/*
 * Handles the outcome of loading a processed declaration attachment for a PdfViewerFragment, using
 * the fragment's package-private loading dialog and document name. On success it stores and shows
 * the PDF; on failure it offers a retry through RetryDialogCallback.
 */
package com.ralmevio.menzis.fragments;

import android.content.Context;

import com.ralmevio.menzis.managers.PdfDeclarationLoader;
import com.ralmevio.menzis.models.entities.Pdf;
import com.ralmevio.menzis.utils.Dialogs;

import nl.menzis.android.declareren.R;

class AttachmentLoadCallback implements PdfDeclarationLoader.PdfDeclarationCallback {
    final PdfViewerFragment fragment;
    final Context context;
    final String id;
    final String year;

    AttachmentLoadCallback(PdfViewerFragment fragment, Context context, String id, String year) {
        this.fragment = fragment;
        this.context = context;
        this.id = id;
        this.year = year;
    }

    @Override
    public void onError(Exception ex) {
        fragment.progressDialog.dismiss();
        // The loading dialog is dismissed first so it closes even after the fragment is detached.
        // The retry dialog needs an attached fragment for its activity and strings.
        if (!fragment.isAdded()) {
            return;
        }
        Dialogs.createTwoButtonDialog(fragment.getActivity(), fragment.getString(R.string.attachment_not_available),
                fragment.getString(R.string.retry), fragment.getString(R.string.cancel), new RetryDialogCallback(this)).show();
    }

    @Override
    public void onSuccess(Pdf pdf) {

        fragment.progressDialog.dismiss();

        // The PDF is stored before any permission request, so onRequestPermissionsResult renders
        // this PDF and not the session attachment.
        fragment.setPdf(pdf);

        fragment.showProcessDeclarationPopupOnce();

        fragment.documentName = pdf.getDocument().getDocumentname();

        if (fragment.hasStoragePermissions()) {
            fragment.renderDocument(context, pdf.getDocument());
        } else {
            fragment.requestStoragePermissions();
        }
    }
}
