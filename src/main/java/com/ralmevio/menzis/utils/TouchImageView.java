/*
 * Draws the image through one Matrix: a fit scale that shows the whole drawable, times a user zoom
 * from 1 to MAX_ZOOM, shifted so a focus point of the image sits at the view's centre. Pinches
 * change the zoom and drags move the focus. Every change, like a new drawable or size, goes
 * through updateMatrix, which clamps the position and writes the reached focus back.
 */
package com.ralmevio.menzis.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that fits its image and lets the user zoom in with two fingers and move the
 * zoomed image with one.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;

    private final Matrix imageMatrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private boolean zoomEnabled = true;
    private float zoom = 1f;
    // The point of the image, as fractions of its width and height, shown at the view's centre.
    private float focusX = 0.5f;
    private float focusY = 0.5f;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    private void init(Context context) {
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Pinch factors multiply: zoom 2 with factor 1.5 gives 3, and zoom 3 with 1.5
                // would give 4.5 and is held at 4. Pinching in never goes below the fitted size.
                zoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
                updateMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                float scale = fitScale() * zoom;
                Drawable drawable = getDrawable();
                // scale is 0 when there is no drawable or the view has no size yet, which also
                // keeps the divisions below from dividing by zero.
                if (drawable != null && scale > 0) {
                    // Screen pixels become focus fractions by dividing by the displayed image
                    // size. For example, a 1000 px wide drawable at scale 0.5 shows 500 px, so a
                    // 50 px drag moves focusX by 0.1.
                    focusX += distanceX / (drawable.getIntrinsicWidth() * scale);
                    focusY += distanceY / (drawable.getIntrinsicHeight() * scale);
                    updateMatrix();
                }
                return true;
            }
        });
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    /**
     * Shows the image fitted to the view again.
     */
    public void resetZoom() {
        zoom = 1f;
        focusX = 0.5f;
        focusY = 0.5f;
        updateMatrix();
    }

    /**
     * Centres the view on a point of the image, given as fractions of its width and height.
     */
    public void setScrollPosition(float focusX, float focusY) {
        this.focusX = focusX;
        this.focusY = focusY;
        updateMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true below consumes every touch while zoom is on, so the base class handling,
        // such as clicks, is skipped.
        if (!zoomEnabled) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * The scale at which the whole drawable fits, set by the tighter side: a 2000 x 1000 image in
     * a 1000 x 1000 view gives min(0.5, 1.0) = 0.5. Zero means nothing can be placed yet.
     */
    private float fitScale() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return 0;
        }
        return Math.min((float) getWidth() / drawable.getIntrinsicWidth(), (float) getHeight() / drawable.getIntrinsicHeight());
    }

    private void updateMatrix() {
        // Runs from the super constructor before the fields are set.
        if (imageMatrix == null) {
            return;
        }
        float scale = fitScale() * zoom;
        if (scale <= 0) {
            return;
        }
        float imageWidth = getDrawable().getIntrinsicWidth() * scale;
        float imageHeight = getDrawable().getIntrinsicHeight() * scale;
        // The wanted offset puts the focus at the centre: view 1000, image 2000 and focus 0.5 give
        // 500 - 1000 = -500.
        float dx = translation(getWidth() / 2f - focusX * imageWidth, getWidth(), imageWidth);
        float dy = translation(getHeight() / 2f - focusY * imageHeight, getHeight(), imageHeight);
        // The focus follows the clamped position, so moving past an edge does not build up.
        focusX = (getWidth() / 2f - dx) / imageWidth;
        focusY = (getHeight() / 2f - dy) / imageHeight;

        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate(dx, dy);
        setImageMatrix(imageMatrix);
    }

    /**
     * An image smaller than the view is centred; a larger one keeps its edges at or past the view's.
     */
    private static float translation(float wanted, float viewSize, float imageSize) {
        // With a 1000 px view, a 600 px image gets 200 on each side. A 2000 px image is held at 0
        // when the wanted offset is 100, and at -1000 when it is -1500.
        if (imageSize <= viewSize) {
            return (viewSize - imageSize) / 2f;
        }
        return Math.max(viewSize - imageSize, Math.min(0f, wanted));
    }
}
