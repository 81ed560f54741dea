/*
 * Reuses the PDF screen for the new declaration's attachment: this viewer type takes no
 * declaration number or year, and no menu is inflated, so no share item shows.
 */
package com.ralmevio.menzis.controllers.activity;

import android.view.Menu;

import com.ralmevio.menzis.fragments.PdfViewerFragment;

/**
 * Shows the PDF attached to the declaration being made; it has no menu.
 */
public class NewAttachmentPdf extends AttachmentPdfActivity
{
	@Override
	protected PdfViewerFragment createViewer()
	{
		return PdfViewerFragment.newInstance(PdfViewerFragment.ViewerType.NEW_ATTACHMENT);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		return true;
	}
}
