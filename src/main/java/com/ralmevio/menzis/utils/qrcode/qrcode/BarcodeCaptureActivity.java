package com.ralmevio.menzis.utils.qrcode.qrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import nl.menzis.android.declareren.R;

/**
 * The QR scanner screen. The camera hands it frames; the first frame that holds a QR code ends the screen, which
 * returns the code to its caller as a Mobile Vision Barcode in the extra "Barcode".
 */
public class BarcodeCaptureActivity extends AppCompatActivity
{
    public static final String BarcodeObject = "Barcode";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_barcode_capture);
    }

    /**
     * Decodes a camera frame. A frame without a readable QR code is skipped.
     */
    public void onFrame(final Bitmap frame)
    {
        final int width = frame.getWidth();
        final int height = frame.getHeight();
        final int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);

        final Result result;
        try
        {
            result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
        }
        catch (ReaderException e)
        {
            return;
        }

        final Barcode barcode = new Barcode();
        barcode.format = Barcode.QR_CODE;
        barcode.valueFormat = Barcode.TEXT;
        barcode.rawValue = result.getText();
        barcode.displayValue = result.getText();

        final Intent data = new Intent();
        data.putExtra(BarcodeObject, barcode);
        this.setResult(RESULT_OK, data);
        this.finish();
    }
}
