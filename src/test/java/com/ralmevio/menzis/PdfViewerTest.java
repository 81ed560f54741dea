package com.ralmevio.menzis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmevio.menzis.controllers.activity.AttachmentPdfActivity;
import com.ralmevio.menzis.controllers.activity.PolicyPdfActivity;

import java.util.Calendar;

import backend.AppBackend;
import nl.menzis.android.declareren.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The PDF viewer: the policy and a claim's document load from the backend replacement, their pages
 * render, a claim's document is shared through the FileProvider; a missing document says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPdfProcessor.class)
public class PdfViewerTest extends BackendTest {

    @After
    public void restorePolicy() {
        backend.setPolicy(AppBackend.onePagePdf("Polis"));
    }

    /**
     * Waits for the first page and counts its dark pixels (the page's text).
     */
    private static int darkPixels(Activity activity) throws InterruptedException {
        ImageView page = activity.findViewById(R.id.image);
        waitFor(() -> page.getDrawable() != null);
        Bitmap bitmap = ((BitmapDrawable) page.getDrawable()).getBitmap();
        int dark = 0;
        for (int x = 0; x < bitmap.getWidth(); x += 2) {
            for (int y = 0; y < bitmap.getHeight(); y += 2) {
                dark += (bitmap.getPixel(x, y) & 0xFF) < 128 ? 1 : 0;
            }
        }
        return dark;
    }

    private static AlertDialog waitForAlert() throws InterruptedException {
        // The loading dialog is an AlertDialog too.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void policyPageShows() throws Exception {
        Activity activity = Robolectric.buildActivity(PolicyPdfActivity.class).setup().get();
        assertTrue(darkPixels(activity) > 0);
        // One page: neither previous nor next.
        assertFalse(activity.findViewById(R.id.previous).isEnabled() || activity.findViewById(R.id.next).isEnabled());
    }

    @Test
    public void missingPolicyShowsTheErrorBody() throws Exception {
        backend.setPolicy(null);
        Robolectric.buildActivity(PolicyPdfActivity.class).setup();
        AlertDialog dialog = waitForAlert();
        assertEquals("Document niet gevonden", shadowOf(dialog).getTitle().toString());
        assertEquals("Dit document is er (nog) niet.", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void claimDocumentShowsAndIsShared() throws Exception {
        String number = sendPdfClaim("F-2024-17");
        Intent intent = new Intent().putExtra("id", number).putExtra("year", String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        AttachmentPdfActivity activity = Robolectric.buildActivity(AttachmentPdfActivity.class, intent).setup().get();
        assertTrue(darkPixels(activity) > 0);

        shadowOf(activity).clickMenuItem(R.id.menu_share);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri document = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("application/pdf", share.getType());
        assertEquals("content://nl.menzis.android.declareren/documents/declaratie_" + number + ".pdf", document.toString());
        assertNotNull(activity.getContentResolver().openInputStream(document));
    }

    @Test
    public void missingClaimDocumentSaysSo() throws Exception {
        Intent intent = new Intent().putExtra("id", "D999999").putExtra("year", "2020");
        Activity activity = Robolectric.buildActivity(AttachmentPdfActivity.class, intent).setup().get();
        assertEquals(activity.getString(R.string.attachment_not_available),
                ((TextView) waitForAlert().findViewById(android.R.id.message)).getText().toString());
    }
}
