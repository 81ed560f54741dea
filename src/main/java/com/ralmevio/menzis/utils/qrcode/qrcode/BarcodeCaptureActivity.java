/*
 * Shows a camera preview on a SurfaceView and decodes preview frames with ZXing's QR reader. The
 * camera exists only from onResume to onPause, and the surface only from its created to its
 * destroyed callback. Both sides call startPreview, which works only once both are present,
 * whatever order they arrive in. Decoded text is wrapped in a Mobile Vision Barcode with the text
 * as both raw and display value.
 */
package com.ralmevio.menzis.utils.qrcode.qrcode;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

import nl.menzis.android.declareren.R;

/**
 * The QR scanner screen. While it is shown the camera's preview fills it and hands it frames; the first frame that
 * holds a QR code ends the screen, which returns the code to its caller as a Mobile Vision Barcode in the extra
 * "Barcode".
 */
public class BarcodeCaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback
{
    public static final String BarcodeObject = "Barcode";

    /**
     * Null while paused or while the camera permission is missing.
     */
    private Camera camera;
    private SurfaceHolder surface;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_barcode_capture);
        ((SurfaceView) this.findViewById(R.id.camera_preview)).getHolder().addCallback(this);
        // The camera opens on the next resume once the user allows it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
        {
            // Camera.open() opens the first back-facing camera. The preview callback is set before
            // the preview starts, so the first frames shown are also decoded.
            camera = Camera.open();
            camera.setPreviewCallback(this);
            startPreview();
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        if (camera != null)
        {
            // The callback is cleared before release so no frame is delivered for a released
            // camera. Nulling the field makes startPreview wait for the camera that the next
            // resume opens.
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(final SurfaceHolder holder)
    {
        // If the camera is already open, the preview starts now; otherwise onResume starts it.
        surface = holder;
        startPreview();
    }

    @Override
    public void surfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height)
    {
    }

    @Override
    public void surfaceDestroyed(final SurfaceHolder holder)
    {
        surface = null;
    }

    /**
     * Shows the camera's preview on the surface once both are there.
     */
    private void startPreview()
    {
        if (camera == null || surface == null)
            return;
        try
        {
            camera.setPreviewDisplay(surface);
        }
        catch (IOException e)
        {
            return;
        }
        camera.startPreview();
    }

    /**
     * Decodes a preview frame (NV21, at the preview size). A frame without a readable QR code is skipped.
     */
    @Override
    public void onPreviewFrame(final byte[] frame, final Camera camera)
    {
        // The luminance source reads the luma plane, the first width x height bytes of the NV21
        // frame, so it needs the current preview size.
        final Camera.Size size = camera.getParameters().getPreviewSize();

        final Result result;
        try
        {
            result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(frame, size.width, size.height, 0, 0, size.width, size.height, false))));
        }
        catch (ReaderException e)
        {
            // ReaderException also covers codes that fail checksum or format checks; such frames
            // are dropped and the next one is tried.
            return;
        }

        final Barcode barcode = new Barcode();
        barcode.format = Barcode.QR_CODE;
        barcode.valueFormat = Barcode.TEXT;
        barcode.rawValue = result.getText();
        barcode.displayValue = result.getText();

        final Intent data = new Intent();
        data.putExtra(BarcodeObject, barcode);
        // RESULT_OK with the extra is the only result ever set; leaving the screen any other way
        // gives the caller the default canceled result.
        this.setResult(RESULT_OK, data);
        this.finish();
    }
}
