/*
 * Turns a captured image into a JPEG file on external storage and keeps only its file name and an
 * upload URL, which are the only values written to the parcel. The constructor writes the file at
 * once. getFullSizePhoto and getThumbnailPhoto decode it again from storage on each call, and
 * removeImage deletes it. All reads and writes go through ExternalStorage with imagePath as the
 * file name, so setImagePath redirects every later read and delete.
 */
package com.ralmevio.menzis.models.entities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.kofax.kmc.ken.engines.data.Image;
import com.ralmevio.menzis.utils.DeclarationUtils;
import com.ralmevio.menzis.utils.ExternalStorage;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.Serializable;

public class Photo implements Parcelable, Serializable {
    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(final Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(final int size) {
            return new Photo[size];
        }
    };

    private static final String TAG = "Photo";
    private String imagePath;
    private String uploadUrl;

    /**
     * Storage failures are logged, not thrown, so the object is still created with its imagePath
     * even when no file was written.
     */
    public Photo(final Context context, final Image image) {
        imagePath = DeclarationUtils.getImageName(context);
        final Bitmap bitMap = image.getImageBitmap();
        writeImageToDiskAsBitmap(context, imagePath, bitMap);
    }

    /**
     * Reads imagePath and then uploadUrl, the order in which writeToParcel writes them.
     */
    protected Photo(final Parcel in) {
        imagePath = in.readString();
        uploadUrl = in.readString();
    }

    /**
     * Returns null when the stream is null, reports no available bytes, or throws any exception.
     * BitmapFactory itself also returns null for data it cannot decode.
     */
    private Bitmap readPhotoAsBitmapfromDisk(final Context context, final String aFileName) {
        Bitmap returnBitmap = null;
        try {
            final FileInputStream fi = ExternalStorage.openInputStream(context, aFileName);
            if (fi != null && fi.available() > 0) {
                returnBitmap = BitmapFactory.decodeStream(fi);
            } else {
                Log.w(TAG, "Can't load from external storage");
            }
        } catch (Exception ex) {
            Log.e(TAG, "readPhotoAsBitmapfromDisk", ex);
        }
        return returnBitmap;
    }

    private void writeImageToDiskAsBitmap(final Context context, final String aFileName, final Bitmap aImage) {
        try {
            final FileOutputStream fileOutputStream = ExternalStorage.openOutputStream(context, aFileName);
            if (fileOutputStream != null) {
                // 100 is the top of the 0 to 100 quality range that compress accepts for JPEG.
                aImage.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            } else {
                Log.w(TAG, "Can't save to external storage");
            }
        } catch (Exception ex) {
            Log.e(TAG, "error in savePhotoToDisk", ex);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Decodes the file anew on every call. Nothing is cached, so each call costs a full read and
     * decode.
     */
    public Bitmap getFullSizePhoto(final Context context) {
        return readPhotoAsBitmapfromDisk(context, imagePath);
    }

    public String getImagePath() {
        return imagePath;
    }

    /**
     * Scales the full image to exactly width by height, ignoring the aspect ratio. Returns null
     * when getFullSizePhoto returns null.
     */
    public Bitmap getThumbnailPhoto(final Context context, final int width, final int height) {
        final Bitmap fullSizeBitmap = getFullSizePhoto(context);
        if (fullSizeBitmap == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(fullSizeBitmap, width, height, true);
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    /**
     * Deletes the stored file but leaves imagePath unchanged.
     */
    public void removeImage(final Context context) {
        ExternalStorage.deleteFile(context, imagePath);
    }

    public void setImagePath(final String aValue) {
        imagePath = aValue;
    }

    public void setUploadUrl(final String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(imagePath);
        dest.writeString(uploadUrl);
    }
}
