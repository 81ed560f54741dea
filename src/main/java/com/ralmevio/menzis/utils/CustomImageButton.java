/*
 * Relative layout that shows one attachment photo slot in one of two states: a scaled thumbnail
 * with an optional remove button, or a default add-photo image with the add button shown. It
 * inflates nothing itself, so the thumbnail, default image and both button views must already be
 * its children. If they are not, the lookups by id return null and the calls made on them throw.
 * The single click listener passed in is attached to every view that the chosen state shows.
 */
package com.ralmevio.menzis.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.ralmevio.menzis.models.entities.AttachmentPhoto;

import nl.menzis.android.declareren.R;

public class CustomImageButton extends RelativeLayout {

  public CustomImageButton(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  public void setThumbnail(AttachmentPhoto attachmentPhoto, boolean showRemoveButton,
      View.OnClickListener onClickListener) {

    ImageView photoThumbnailImageView = (ImageView) findViewById(R.id.photo_thumbnail_image);
    ImageView photoDefaultImageView = (ImageView) findViewById(R.id.photo_default_image);

    photoThumbnailImageView.setVisibility(VISIBLE);
    photoDefaultImageView.setVisibility(GONE);

    // Measures the thumbnail view with no size limit, so its measured width and height can serve
    // as the target size for the scaled thumbnail bitmap.
    photoThumbnailImageView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
    int scaleWidth = photoThumbnailImageView.getMeasuredWidth();
    int scaleHeight = photoThumbnailImageView.getMeasuredHeight();

    BitmapDrawable scaledDrawable = new BitmapDrawable(getResources(),
        attachmentPhoto.getThumbnailPhoto(getContext(), scaleWidth, scaleHeight));

    photoThumbnailImageView.setImageDrawable(scaledDrawable);
    photoThumbnailImageView.setOnClickListener(onClickListener);
    setRemoveButtonVisible(showRemoveButton, onClickListener);
    // The add button is hidden in thumbnail mode, but it still receives the listener whenever that
    // listener is not null.
    setAddButtonVisible(false, onClickListener);
  }

  public void setAddButtonVisible(boolean visible, View.OnClickListener onClickListener) {
    ImageView addPhotoButton = (ImageView) findViewById(R.id.photo_thumbnail_add_photo_button);
    // A null listener leaves any earlier listener on the button in place, and only the visibility
    // changes.
    if (onClickListener != null) {
      addPhotoButton.setOnClickListener(onClickListener);
    }
    addPhotoButton.setVisibility(visible ? VISIBLE : GONE);
  }

  public void setRemoveButtonVisible(boolean visible, View.OnClickListener onClickListener) {
    ImageView removePhotoButton =
        (ImageView) findViewById(R.id.photo_thumbnail_remove_photo_button);
    if (onClickListener != null) {
      removePhotoButton.setOnClickListener(onClickListener);
    }
    removePhotoButton.setVisibility(visible ? VISIBLE : GONE);
  }

  public void setDefaultImage(View.OnClickListener onClickListener) {
    ImageView photoDefaultImageView = (ImageView) findViewById(R.id.photo_default_image);
    ImageView photoThumbnailImageView = (ImageView) findViewById(R.id.photo_thumbnail_image);

    photoDefaultImageView.setVisibility(VISIBLE);
    photoThumbnailImageView.setVisibility(GONE);

    photoDefaultImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.photo_add));
    photoDefaultImageView.setOnClickListener(onClickListener);
    setRemoveButtonVisible(false, onClickListener);
    setAddButtonVisible(true, onClickListener);
  }
}
