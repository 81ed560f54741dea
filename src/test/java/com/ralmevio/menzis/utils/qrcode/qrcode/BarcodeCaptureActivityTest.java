package com.ralmevio.menzis.utils.qrcode.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The scanner screen decodes the QR code in a camera frame and returns it as the Barcode extra.
 */
@RunWith(RobolectricTestRunner.class)
public class BarcodeCaptureActivityTest {

    /** A camera frame showing the QR code of the text. */
    public static Bitmap frameOf(final String text) throws Exception {
        final BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        final Bitmap frame = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                frame.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return frame;
    }

    @Test
    public void aFrameWithAQrCodeEndsTheScanWithItsText() throws Exception {
        final BarcodeCaptureActivity activity = Robolectric.setupActivity(BarcodeCaptureActivity.class);

        activity.onFrame(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        assertFalse("a frame without a code is skipped", activity.isFinishing());

        activity.onFrame(frameOf("eyJ0cmFuc2FjdGlvbl9pZCI6IjEifQ=="));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        final Barcode barcode = shadowOf(activity).getResultIntent().getParcelableExtra("Barcode");
        assertEquals("eyJ0cmFuc2FjdGlvbl9pZCI6IjEifQ==", barcode.rawValue);
    }
}
