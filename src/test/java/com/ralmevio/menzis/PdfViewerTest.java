/*
 * Drives the two PDF screens under Robolectric with ShadowPdfProcessor and checks what they render
 * rather than their view state. darkPixels waits for the first page's bitmap and samples it, pinch
 * builds a two-finger gesture whose effect scale reads back from the image matrix, and
 * waitForAlert skips the loading dialog to reach the real alert. Each test builds its activity
 * against the backend from BackendTest. The policy that backend serves is shared, so restorePolicy
 * puts back a one-page policy after every test, including the test that clears it.
 */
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
import android.graphics.Matrix;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmevio.menzis.controllers.activity.AttachmentPdfActivity;
import com.ralmevio.menzis.controllers.activity.PolicyPdfActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import backend.AppBackend;
import nl.menzis.android.declareren.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The PDF viewer: the policy and a claim's document load from the backend replacement, their pages
 * render, a claim's document is shared through the FileProvider; a missing document says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPdfProcessor.class)
public class PdfViewerTest extends BackendTest {

    /**
     * Runs after each test so that a cleared or replaced policy does not carry over into the next
     * test.
     */
    @After
    public void restorePolicy() {
        backend.setPolicy(AppBackend.onePagePdf("Polis"));
    }

    /**
     * Waits for the first page and counts its dark pixels (the page's text).
     */
    private static int darkPixels(Activity activity) throws InterruptedException {
        ImageView page = activity.findViewById(R.id.image);
        // The drawable can still be unset when setup returns, so this polls until the page has
        // been drawn into the view.
        waitFor(() -> page.getDrawable() != null);
        // The cast assumes the page is set as a BitmapDrawable; any other drawable throws
        // ClassCastException here.
        Bitmap bitmap = ((BitmapDrawable) page.getDrawable()).getBitmap();
        int dark = 0;
        // Samples every second column and row, a quarter of the pixels; a 100x100 page gives 50 x
        // 50 = 2500 samples.
        for (int x = 0; x < bitmap.getWidth(); x += 2) {
            for (int y = 0; y < bitmap.getHeight(); y += 2) {
                // The low byte of an ARGB pixel is its blue channel, and below 128 counts as dark:
                // white (blue 255) adds 0 and black (blue 0) adds 1, so a blank page gives 0.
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
        // Any text on the page gives a positive count, while a blank render gives zero.
        assertTrue(darkPixels(activity) > 0);
        // One page: neither previous nor next.
        assertFalse(activity.findViewById(R.id.previous).isEnabled() || activity.findViewById(R.id.next).isEnabled());

        // Two fingers spread apart zoom in.
        ImageView page = activity.findViewById(R.id.image);
        // The starting scale is whatever fit the view chose for the page, so the zoom is checked
        // relative to it and not against a fixed number.
        float fitted = scale(page);
        // The fingers go down 100 px either side of the centre, the first move to 120 starts the
        // gesture, and the move to 180 scales by 180 / 120 = 1.5, which the next line expects.
        pinch(page, 100, 120, 180);
        assertEquals(1.5f * fitted, scale(page), 0.01f);
    }

    @Test
    public void aCopyLeftByAnEarlierSessionIsReplaced() throws Exception {
        // A blank page under the policy's name.
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "polis.pdf").toPath(), AppBackend.onePagePdf(""));
        Activity activity = Robolectric.buildActivity(PolicyPdfActivity.class).setup().get();
        // The cached polis.pdf holds a blank page, so a dark-pixel count above zero shows the
        // activity replaced it with the backend's policy instead of rendering the leftover file.
        assertTrue(darkPixels(activity) > 0);
    }

    /**
     * Only the X scale is read, since pinch moves its fingers along a horizontal row.
     */
    private static float scale(ImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Two fingers on the view's middle row, each the given distance from its centre; the first move
     * starts the gesture, the second scales.
     */
    private static void pinch(View view, float from, float start, float to) {
        // The centre is in the view's own coordinates, so the view must already be laid out, or
        // both values are 0.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // Pointer ids are 0 and 1; the first keeps the default id of 0.
        fingers[1].id = 1;
        // Distance from the centre for each event: both downs at from, the two moves at start and
        // then to, and both ups at to.
        float[] steps = {from, from, start, to, to, to};
        // Puts pointer index 1 into the action bits, so POINTER_DOWN and POINTER_UP refer to the
        // second finger.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | second, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_POINTER_UP | second, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Only the first DOWN and the last UP carry one pointer; every event between them
            // carries both, as in a real two-finger sequence. With a count of 1, only at[0] is
            // used.
            int count = i == 0 || i == actions.length - 1 ? 1 : 2;
            MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            at[0].x = x - steps[i];
            at[1].x = x + steps[i];
            at[0].y = y;
            at[1].y = y;
            // Event times step by 20 ms (0, 20 … 100) from a down time of 0; meta state, button
            // state, device, edge flags, source and flags are 0, and x and y precision are 1.
            view.dispatchTouchEvent(MotionEvent.obtain(0, i * 20L, actions[i], count, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
    }

    @Test
    public void missingPolicyShowsTheErrorBody() throws Exception {
        // With no policy on the backend, the activity has nothing to load and shows the not-found
        // alert instead.
        backend.setPolicy(null);
        Robolectric.buildActivity(PolicyPdfActivity.class).setup();
        AlertDialog dialog = waitForAlert();
        assertEquals("Document niet gevonden", shadowOf(dialog).getTitle().toString());
        assertEquals("Dit document is er (nog) niet.", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void claimDocumentShowsAndIsShared() throws Exception {
        // The number sendPdfClaim returns is the id the activity is opened with, and it also names
        // the shared file.
        String number = sendPdfClaim("F-2024-17");
        Intent intent = new Intent().putExtra("id", number).putExtra("year", String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        AttachmentPdfActivity activity = Robolectric.buildActivity(AttachmentPdfActivity.class, intent).setup().get();
        assertTrue(darkPixels(activity) > 0);

        shadowOf(activity).clickMenuItem(R.id.menu_share);
        // The share action starts a wrapper intent; the actual share intent, which carries the
        // type and the stream, sits in its EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri document = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("application/pdf", share.getType());
        // The URI is made of the FileProvider authority, the documents path and a file name built
        // from the claim number.
        assertEquals("content://nl.menzis.android.declareren/documents/declaratie_" + number + ".pdf", document.toString());
        // Opening the stream shows that the provider resolves the URI to a readable file, not just
        // that the string matches.
        assertNotNull(activity.getContentResolver().openInputStream(document));
    }

    @Test
    public void missingClaimDocumentSaysSo() throws Exception {
        // An id the backend was never sent, so the document lookup finds nothing.
        Intent intent = new Intent().putExtra("id", "D999999").putExtra("year", "2020");
        Activity activity = Robolectric.buildActivity(AttachmentPdfActivity.class, intent).setup().get();
        assertEquals(activity.getString(R.string.attachment_not_available),
                ((TextView) waitForAlert().findViewById(android.R.id.message)).getText().toString());
    }
}
