/*
 * Offers two buttons that start the camera or a gallery picker for a result, turns what comes back
 * into a Bitmap, wraps it in an Image and an AttachmentPhoto, and returns it to the caller before
 * finishing. The two request codes tell onActivityResult which source answered; a cancelled, empty
 * or unreadable result leaves this screen open with nothing returned.
 */
package com.ralmevio.menzis.controllers.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.kofax.kmc.ken.engines.data.Image;
import com.ralmevio.menzis.models.entities.AttachmentPhoto;
import com.ralmevio.menzis.utils.AnalyticsTracker;

import java.io.IOException;
import java.io.InputStream;

import nl.menzis.android.declareren.R;

/**
 * Lets the user take a photo with the camera or pick one from the gallery, and returns it as an
 * AttachmentPhoto in the PHOTO extra with RESULT_OK.
 */
public class CapturePickPhotoActivity extends BaseActivity implements View.OnClickListener
{
	private static final int CAPTURE_REQUEST = 1;
	private static final int PICK_REQUEST = 2;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_capture_pick_photo);

		findViewById(R.id.capture_photo_button).setOnClickListener(this);
		findViewById(R.id.pick_photo_button).setOnClickListener(this);
	}

	@Override
	public void onClick(View view)
	{
		// Any click that is not the capture button opens the picker, so only these two buttons may
		// use this listener.
		if (view.getId() == R.id.capture_photo_button)
		{
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAPTURE_REQUEST);
		}
		else
		{
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			startActivityForResult(intent, PICK_REQUEST);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// A cancel or an answer without data ends here, and the screen stays open for another try.
		if (resultCode != Activity.RESULT_OK || data == null)
			return;

		// The camera hands back its picture as the "data" extra, the gallery the picture's address.
		Bitmap bitmap = null;
		if (requestCode == CAPTURE_REQUEST)
		{
			// Without an output location the camera returns a small bitmap in this extra; a
			// missing extra gives null and the method returns below.
			bitmap = (Bitmap) data.getParcelableExtra("data");
			AnalyticsTracker.getInstance().logActionEvent(this, AnalyticsTracker.ActionEvent.action_photo_captured);
		}
		else if (data.getData() != null)
		{
			AnalyticsTracker.getInstance().logActionEvent(this, AnalyticsTracker.ActionEvent.action_photo_selected_from_gallery);
			// try-with-resources closes the stream whether or not decoding succeeds; decodeStream
			// gives null for data it cannot decode, which ends below like a read failure.
			try (InputStream in = getContentResolver().openInputStream(data.getData()))
			{
				bitmap = BitmapFactory.decodeStream(in);
			}
			catch (IOException e)
			{
				Log.e("CapturePickPhoto", "Can't read the picked photo", e);
			}
		}
		if (bitmap == null)
			return;

		Intent result = new Intent();
		// The cast picks the Parcelable overload of putExtra, so the caller reads the photo with
		// getParcelableExtra.
		result.putExtra("PHOTO", (Parcelable) new AttachmentPhoto(this, new Image(bitmap)));
		setResult(Activity.RESULT_OK, result);
		finish();
	}
}
