/*
 * Builds a photo attachment by saving a scanned image as a JPEG file under a generated name and
 * keeping only that name. Every bitmap request reads and decodes the file again, and the thumbnail
 * is scaled from that full decode. The parcel constructor and writeToParcel carry the path and the
 * inherited upload url, so a parcelled copy points at the same file. removeImage deletes that file
 * for every copy.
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

/**
 * <h1>AttachmentPhoto</h1>
 * <h2>A photo attachment whose image is written to disk as a JPEG and reloaded from disk when needed.</h2>
 * <p/>
 * Only the image path and upload url are kept in memory and parcelled.
 */
public class AttachmentPhoto extends Attachment implements Parcelable, Serializable {

    private static final String TAG = "AttachmentPhoto";
    private String imagePath;

    /**
     * Saves the bitmap at once. If the write fails it is only logged, so the object is still built
     * with a path that may have no file behind it.
     */
    public AttachmentPhoto(Context context, Image editIm) {
        imagePath = DeclarationUtils.getImageName(context);
        writeImageToDiskAsBitmap(context, imagePath, editIm.getImageBitmap());
    }

    /**
     * Reads in the same order writeToParcel writes, path first and then upload url. Changing one
     * side alone mixes up the two strings.
     */
    protected AttachmentPhoto(Parcel in) {
        imagePath = in.readString();
        uploadUrl = in.readString();

    }

    /**
     * Returns null when the stream cannot be opened, reports no available bytes, or decoding
     * throws. The failure is logged, not raised.
     */
    private Bitmap readPhotoAsBitmapfromDisk(Context context, String photoPath) {
        Bitmap map = null;
        try {
            FileInputStream fis = ExternalStorage.openInputStream(context, photoPath);
            if (fis != null && fis.available() > 0) {
                map = BitmapFactory.decodeStream(fis);
            } else {
                Log.w(TAG, "Can't load from external storage");
            }
        } catch (Exception e) {
            Log.e(TAG, "readPhotoAsBitmapfromDisk", e);
        }
        return map;
    }

    private void writeImageToDiskAsBitmap(Context context, String path, Bitmap bitmap) {
        try {
            FileOutputStream os = ExternalStorage.openOutputStream(context, path);
            if (os != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            } else {
                Log.w(TAG, "Can't save to external storage");
            }
        } catch (Exception e) {
            Log.e(TAG, "error in savePhotoToDisk", e);
        }
    }

    public static final Creator<AttachmentPhoto> CREATOR = new Creator<AttachmentPhoto>() {
        @Override
        public AttachmentPhoto createFromParcel(Parcel in) {
            return new AttachmentPhoto(in);
        }

        @Override
        public AttachmentPhoto[] newArray(int size) {
            return new AttachmentPhoto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public Bitmap getFullSizePhoto(Context context) {
        return readPhotoAsBitmapfromDisk(context, imagePath);
    }

    public String getImagePath() {
        return imagePath;
    }

    /**
     * Scales to exactly width by height without keeping the aspect ratio. A 4000 by 3000 photo
     * asked for at 200 by 200 is shrunk twenty times horizontally but only fifteen times
     * vertically.
     */
    public Bitmap getThumbnailPhoto(Context context, int width, int height) {
        Bitmap thumbnail = getFullSizePhoto(context);
        // If the photo cannot be read, the full-size bitmap is null and null is returned.
        if (thumbnail == null) {
            return null;
        }
        thumbnail = Bitmap.createScaledBitmap(thumbnail, width, height, true);
        return thumbnail;
    }

    /**
     * The path stays set after deletion, so later reads return null.
     */
    public void removeImage(Context context) {
        ExternalStorage.deleteFile(context, imagePath);
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imagePath);
        dest.writeString(uploadUrl);
    }
}
