/*
 * Inherits the whole attachment PDF screen and changes only the viewer fragment it creates, which
 * is set to the policy type.
 */
package com.ralmevio.menzis.controllers.activity;

import com.ralmevio.menzis.fragments.PdfViewerFragment;

/**
 * Shows the user's policy document; the menu shares it.
 */
public class PolicyPdfActivity extends AttachmentPdfActivity
{
	@Override
	protected PdfViewerFragment createViewer()
	{
		return PdfViewerFragment.newInstance(PdfViewerFragment.ViewerType.POLICY);
	}
}
