package com.kofax.kmc.ken.engines.data;

import android.graphics.Bitmap;

/**
 * Stands in for the Kofax capture SDK's Image (not served): a captured image holding its bitmap.
 */
public class Image {

    private final Bitmap bitmap;

    public Image(final Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getImageBitmap() {
        return bitmap;
    }
}
