/*
 * Opens a PDF viewer fragment for one document and lets the menu share it. onCreate adds the
 * fragment that createViewer builds under a fixed tag, and the share item finds it again by that
 * tag; subclasses change the viewer by overriding createViewer.
 */
package com.ralmevio.menzis.controllers.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import com.ralmevio.menzis.fragments.PdfViewerFragment;

import nl.menzis.android.declareren.R;

/**
 * Shows the document of a processed declaration, given by the "id" (declaration number) and
 * "year" extras; the menu shares it.
 */
public class AttachmentPdfActivity extends BaseActivity
{
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_pdf);

		// The viewer is retained, so a recreated activity keeps the one it has.
		if (savedInstanceState == null)
		{
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.pdf_fragment_container, createViewer(), PDF_VIEWER_TAG)
					.commit();
		}
	}

	/**
	 * The viewer of the declaration's document.
	 */
	protected PdfViewerFragment createViewer()
	{
		// A missing extra reaches the viewer as null, since getStringExtra returns null for an
		// absent key.
		return PdfViewerFragment.newInstance(PdfViewerFragment.ViewerType.PROCESSED_DECLARATION_ATTACHMENT,
				getIntent().getStringExtra("id"), getIntent().getStringExtra("year"));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.pdf_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The viewer's toolbar shows an up button, which leaves the document.
		if (item.getItemId() == android.R.id.home)
		{
			this.onBackPressed();
			return true;
		}
		// The share item reaches the viewer through PDF_VIEWER_TAG; the cast needs the fragment
		// under that tag to be a PdfViewerFragment.
		if (item.getItemId() == R.id.menu_share)
		{
			((PdfViewerFragment) getSupportFragmentManager().findFragmentByTag(PDF_VIEWER_TAG)).shareDocument();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Used both when adding the viewer and when looking it up for sharing; the two must stay the
	 * same.
	 */
	private static final String PDF_VIEWER_TAG = "PDF_VIEWER";
}
