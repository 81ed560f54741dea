/*
 * Robolectric tests for the claim screens. Each test runs after BackendTest's login: it taps a
 * dashboard tile, takes the intent that tile starts, builds DeclarationActivity from that intent
 * and polls the main looper while the backend replacement answers on its own threads. The backend
 * is shared across tests, so a test sets switches on it (missing email or IBAN, dropped or refused
 * uploads, no detail lines, refused saves) and restoreBackend puts them back after each test.
 * Photos come from a real CapturePickPhotoActivity result, and PDFs come in through LoginSteps'
 * sharing before a login.
 */
package com.ralmevio.menzis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmevio.menzis.controllers.activity.AttachmentPdfActivity;
import com.ralmevio.menzis.controllers.activity.CapturePickPhotoActivity;
import com.ralmevio.menzis.controllers.activity.DashboardActivity;
import com.ralmevio.menzis.controllers.activity.DeclarationActivity;
import com.ralmevio.menzis.controllers.activity.NewAttachmentPdf;
import com.ralmevio.menzis.fragments.DeclarationOverviewFragment;
import com.ralmevio.menzis.fragments.FullScreenPhotoFragment;
import com.ralmevio.menzis.fragments.MissingFieldFragment;
import com.ralmevio.menzis.fragments.MyDeclarationsFragment;
import com.ralmevio.menzis.fragments.NewDeclarationFragment;
import com.ralmevio.menzis.fragments.PhotoTutorialFragment;
import com.ralmevio.menzis.fragments.ProcessedDeclarationFragment;
import com.ralmevio.menzis.models.entities.Declaration;
import com.ralmevio.menzis.services.SessionManager;
import com.ralmevio.menzis.utils.ExpandableDeclarationView;

import java.util.Calendar;

import backend.AppBackend;
import nl.menzis.android.declareren.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The claim screens, started as the dashboard's two claim tiles start DeclarationActivity after a
 * login, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPdfProcessor.class)
public class ClaimsTest extends BackendTest {

    private static final String EMAIL = "j.jansen@example.nl";
    /**
     * A valid IBAN; the wrong-IBAN test changes only its check digits.
     */
    private static final String IBAN = "NL91ABNA0417164300";
    /**
     * The current calendar year: the list shows it first, and the document intent carries it.
     */
    private static final String YEAR = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));

    /**
     * Puts back a user with both an email and an IBAN and a backend that takes every upload and
     * save and returns detail lines, so no switch leaks into the next test.
     */
    @After
    public void restoreBackend() {
        backend.setUserContact(EMAIL, IBAN);
        backend.setDropAttachments(false);
        backend.setRefuseAttachments(false);
        backend.setDetailLines(true);
        backend.setRefuseMutations(false);
    }

    /**
     * Taps the dashboard's claim tile: a new claim, or the list.
     */
    private Intent tile(boolean newClaim) {
        // The dashboard only starts the activity; getNextStartedActivity hands back its intent
        // without running it.
        click(steps.dashboard.get().findViewById(newClaim ? R.id.linear_layout_new_declaration_tile : R.id.linear_layout_declarations_overview_tile));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Starts the claims with the tile's intent, over the dashboard.
     */
    private static DeclarationActivity start(Intent tile) {
        // Checks that the tile targets DeclarationActivity before building the activity from the
        // tile's intent.
        assertEquals(DeclarationActivity.class.getName(), tile.getComponent().getClassName());
        DeclarationActivity activity = Robolectric.buildActivity(DeclarationActivity.class, tile).setup().get();
        // Not the task root, as when started over the dashboard; backReachesTheDashboard turns
        // this around.
        shadowOf(activity).setIsTaskRoot(false);
        return activity;
    }

    private static <T extends Fragment> T waitForShown(DeclarationActivity activity, Class<T> type) throws InterruptedException {
        // Polls until the container holds a fragment of the wanted type, then returns that
        // fragment cast.
        waitFor(() -> type.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.declaration_fragment_container)));
        return type.cast(activity.getSupportFragmentManager().findFragmentById(R.id.declaration_fragment_container));
    }

    private static AlertDialog waitForAlert() throws InterruptedException {
        // The loading dialog is an AlertDialog too.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() instanceof AlertDialog
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Opens the new-claim form and waits for the user it loads: the user and a co-insured to choose
     * from.
     */
    private DeclarationActivity startForm(Intent tile) throws InterruptedException {
        DeclarationActivity activity = start(tile);
        waitForShown(activity, NewDeclarationFragment.class);
        Spinner insured = activity.findViewById(R.id.assure_name_spinner);
        // The spinner becomes visible once the user has loaded; its two entries are the user and
        // one co-insured.
        waitFor(() -> insured.getVisibility() == View.VISIBLE);
        assertEquals(2, insured.getAdapter().getCount());
        return activity;
    }

    /**
     * Waits for the year's claims, each under its day title, and lays the list out.
     */
    private static RecyclerView waitForList(DeclarationActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.my_declarations_recycler_view);
        // Each claim takes two rows, a day title and the claim, so after one claim the count is 2,
        // with the title at 0 and the claim at 1.
        waitFor(() -> list.getAdapter().getItemCount() == 2 * backend.finishedClaims().size());
        // RecyclerView creates no child views until it is measured and laid out, and getChildAt
        // needs them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    @Test
    public void claimsByYear() throws Exception {
        sendPdfClaim("F-100");
        DeclarationActivity activity = start(tile(false));
        waitForShown(activity, MyDeclarationsFragment.class);
        RecyclerView list = waitForList(activity);
        // Child 1 is the claim row under its day title.
        assertEquals("In behandeling", ((TextView) list.getChildAt(1).findViewById(R.id.declaration_status_row_tv)).getText().toString());

        ((Spinner) activity.findViewById(R.id.year_spinner)).setSelection(1);
        TextView empty = activity.findViewById(R.id.no_declarations_tv);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.no_declarations_found) + " " + (Integer.parseInt(YEAR) - 1) + ".", empty.getText().toString());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void claimDetailOpensItsDocument() throws Exception {
        String number = sendPdfClaim("F-200");
        DeclarationActivity activity = start(tile(false));
        // The last row, at 2 × claims − 1, is a claim row; the invoice check below shows that it
        // is the claim just sent.
        click(waitForList(activity).getChildAt(2 * backend.finishedClaims().size() - 1));
        waitForShown(activity, ProcessedDeclarationFragment.class);
        TextView invoice = activity.findViewById(R.id.title_description_big_tv);
        waitFor(() -> "F-200".equals(invoice.getText().toString()));
        assertEquals("In behandeling", ((TextView) activity.findViewById(R.id.declaration_status_tv)).getText().toString());

        ViewGroup posts = activity.findViewById(R.id.posts_container);
        ExpandableDeclarationView post = (ExpandableDeclarationView) posts.getChildAt(0);
        // Tapping the header expands the post, so its content gets WRAP_CONTENT height.
        click(post.findViewById(R.id.expandable_layout_header));
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, post.findViewById(R.id.expandable_layout_content).getLayoutParams().height);

        click(activity.findViewById(R.id.attachment_view));
        Intent document = shadowOf(activity).getNextStartedActivity();
        assertEquals(AttachmentPdfActivity.class.getName(), document.getComponent().getClassName());
        // The document viewer gets the claim's number as "id" and YEAR as "year".
        assertEquals(number, document.getStringExtra("id"));
        assertEquals(YEAR, document.getStringExtra("year"));
    }

    @Test
    public void claimWithoutDetailLinesStillOpens() throws Exception {
        sendPdfClaim("F-250");
        // Switched off after sending, so only the detail load gets a claim without detail lines;
        // the screen still opens, with no posts.
        backend.setDetailLines(false);
        DeclarationActivity activity = start(tile(false));
        click(waitForList(activity).getChildAt(2 * backend.finishedClaims().size() - 1));
        waitForShown(activity, ProcessedDeclarationFragment.class);
        TextView invoice = activity.findViewById(R.id.title_description_big_tv);
        waitFor(() -> "F-250".equals(invoice.getText().toString()));
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.posts_container)).getChildCount());
    }

    @Test
    public void claimDetailLeftBeforeItCameIsNoCrash() throws Exception {
        sendPdfClaim("F-260");
        DeclarationActivity activity = start(tile(false));
        // performClick without idling leaves the detail load in flight; the pending transaction
        // shows the detail screen, back leaves it, and letTheAnswerCome lets the answer arrive at
        // the screen already left. The test passes when nothing throws.
        waitForList(activity).getChildAt(2 * backend.finishedClaims().size() - 1).performClick();
        // The detail screen starts its load; back leaves it before the answer comes.
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.onBackPressed();
        letTheAnswerCome();
    }

    @Test
    public void missingEmailRefusedAfterARotationIsNoCrash() throws Exception {
        backend.setUserContact(null, IBAN);
        // The save of the missing email is refused, and recreate runs while it is still under way,
        // so the refusal reaches a recreated activity.
        backend.setRefuseMutations(true);
        ActivityController<DeclarationActivity> controller = Robolectric.buildActivity(DeclarationActivity.class, tile(true)).setup();
        waitForShown(controller.get(), MissingFieldFragment.class);
        ((EditText) controller.get().findViewById(R.id.missing_field_input_et)).setText("nieuw@example.nl");
        controller.get().findViewById(R.id.send_missing_field_button).performClick();
        controller.recreate();
        letTheAnswerCome();
    }

    @Test
    public void missingEmailIsSaved() throws Exception {
        backend.setUserContact(null, IBAN);
        DeclarationActivity activity = start(tile(true));
        waitForShown(activity, MissingFieldFragment.class);
        EditText input = activity.findViewById(R.id.missing_field_input_et);
        View send = activity.findViewById(R.id.send_missing_field_button);
        // An input that is not an email address keeps the send button unclickable.
        input.setText("geen adres");
        assertFalse(send.isClickable());

        input.setText("nieuw@example.nl");
        // A valid address enables the send; it is saved to the backend and the form follows.
        click(send);
        waitForShown(activity, NewDeclarationFragment.class);
        assertEquals("nieuw@example.nl", backend.getEmail());
    }

    @Test
    public void missingIbanRefusesAWrongOne() throws Exception {
        backend.setUserContact(EMAIL, null);
        DeclarationActivity activity = start(tile(true));
        waitForShown(activity, MissingFieldFragment.class);
        EditText input = activity.findViewById(R.id.missing_field_input_et);
        View send = activity.findViewById(R.id.send_missing_field_button);
        // A wrong check digit.
        input.setText("NL92ABNA0417164300");
        assertFalse(send.isClickable());

        input.setText(IBAN);
        click(send);
        // The accepted IBAN reaches the form's arguments under EXCASSO_NUMBER_KEY.
        assertEquals(IBAN, waitForShown(activity, NewDeclarationFragment.class).getArguments().getString("EXCASSO_NUMBER_KEY"));
    }

    @Test
    public void addingAPhotoShowsTheTutorialThenStopsAtTheLicence() throws Exception {
        DeclarationActivity activity = startForm(tile(true));
        click(activity.findViewById(R.id.photo_default_image));
        // Proceeding past the tutorial stores PHOTO_TUTORIAL_SCREEN_ACCEPTED as true in the
        // authentication preferences.
        click(waitForShown(activity, PhotoTutorialFragment.class).getView().findViewById(R.id.proceed_button_tv));

        assertTrue(activity.getSharedPreferences(AppConstants.authenticationTag, Context.MODE_PRIVATE)
                .getBoolean("PHOTO_TUTORIAL_SCREEN_ACCEPTED", false));
        // The capture library's licence check refuses: no capture starts.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * The capture screen's photo, as its result reaches the claims.
     */
    private static Intent capturedPhoto() {
        // Runs the capture screen for real: its button starts an ACTION_IMAGE_CAPTURE intent, the
        // test returns a 40×30 bitmap in the "data" extra, and the capture screen finishes with
        // the result intent that the claims receive.
        CapturePickPhotoActivity capture = Robolectric.buildActivity(CapturePickPhotoActivity.class).setup().get();
        click(capture.findViewById(R.id.capture_photo_button));
        Intent camera = shadowOf(capture).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(capture).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        assertTrue(capture.isFinishing());
        return shadowOf(capture).getResultIntent();
    }

    @Test
    public void photoIsViewedAndRemoved() throws Exception {
        DeclarationActivity activity = startForm(tile(true));
        // The capture result goes straight to the claims' onActivityResult, as if returned from
        // the capture screen; one photo is then on the session's claim.
        activity.onActivityResult(2, Activity.RESULT_OK, capturedPhoto());
        Declaration claim = SessionManager.getInstance().getDeclaration();
        assertEquals(1, claim.getAttachmentPhotos().size());

        click(activity.findViewById(R.id.photo_thumbnail_image));
        waitForShown(activity, FullScreenPhotoFragment.class);
        // Removing the photo from the full-screen menu asks for confirmation; the positive button
        // empties the claim's photos and goes back to the form.
        shadowOf(activity).clickMenuItem(R.id.menu_remove_photo_button);
        click(waitForAlert().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(0, claim.getAttachmentPhotos().size());
        waitForShown(activity, NewDeclarationFragment.class);
    }

    @Test
    public void claimWithAPhotoIsSent() throws Exception {
        // Counted first, because the shared backend keeps claims from earlier tests; the test
        // checks for exactly one more.
        int sent = backend.finishedClaims().size();
        DeclarationActivity activity = startForm(tile(true));
        activity.onActivityResult(2, Activity.RESULT_OK, capturedPhoto());
        // For the co-insured.
        ((Spinner) activity.findViewById(R.id.assure_name_spinner)).setSelection(1);
        ((EditText) activity.findViewById(R.id.declaration_description_value_text_view)).setText("Tandarts maart");
        click(activity.findViewById(R.id.start_new_declaration_button));

        waitForShown(activity, DeclarationOverviewFragment.class);
        // The overview shows the co-insured chosen at spinner position 1 and the typed
        // description, and the backend has one finished claim more.
        assertEquals("A. Jansen", ((TextView) activity.findViewById(R.id.assure_name_text_view)).getText().toString());
        assertEquals("Tandarts maart", ((TextView) activity.findViewById(R.id.declaration_description_value_text_view)).getText().toString());
        assertEquals(sent + 1, backend.finishedClaims().size());

        // Back on the dashboard, the recorded success asks for a review.
        steps.dashboard.pause().resume();
        assertEquals(activity.getString(R.string.review_question),
                ((TextView) waitForAlert().findViewById(android.R.id.message)).getText().toString());
    }

    /**
     * Sends a claim with a photo that the backend replacement does not take.
     */
    private void sendingSaysItFailed() throws Exception {
        // Shared by both upload-failure tests: the failure message shows, the form stays shown and
        // no claim is finished.
        int sent = backend.finishedClaims().size();
        DeclarationActivity activity = startForm(tile(true));
        activity.onActivityResult(2, Activity.RESULT_OK, capturedPhoto());
        click(activity.findViewById(R.id.start_new_declaration_button));

        assertEquals(activity.getString(R.string.sending_declaration_failure),
                ((TextView) waitForAlert().findViewById(android.R.id.message)).getText().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.declaration_fragment_container) instanceof NewDeclarationFragment);
        assertEquals(sent, backend.finishedClaims().size());
    }

    @Test
    public void uploadCutOffPartWaySaysSo() throws Exception {
        backend.setDropAttachments(true);
        sendingSaysItFailed();
    }

    @Test
    public void refusedUploadSaysSo() throws Exception {
        backend.setRefuseAttachments(true);
        sendingSaysItFailed();
    }

    @Test
    public void pdfAttachmentOpensInTheViewer() throws Exception {
        // Shared with the app, the PDF is on the form the login opens.
        steps.sharePdf(AppBackend.onePagePdf("Nota"), "nota.pdf");
        // The shared PDF arrives on the form that the login opens, under its display name.
        DeclarationActivity activity = startForm(steps.logInToClaimForm("51739"));
        assertEquals("nota.pdf", ((TextView) activity.findViewById(R.id.declaration_pdf_file_name_tv)).getText().toString());

        click(activity.findViewById(R.id.pdf_thumbnail));
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewAttachmentPdf.class.getName(), viewer.getComponent().getClassName());
        Activity pdf = Robolectric.buildActivity(NewAttachmentPdf.class, viewer).setup().get();
        // The viewer has rendered the page once its image view has a drawable; ShadowPdfProcessor,
        // from the class's config, does the rendering.
        waitFor(() -> ((ImageView) pdf.findViewById(R.id.image)).getDrawable() != null);
    }

    @Test
    public void unreadableSharedPdfLogsInToTheDashboard() throws Exception {
        // The sharing app no longer has the file.
        Robolectric.buildContentProvider(LoginSteps.SharingApp.class).create("sharing.app");
        steps.start(new Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, Uri.parse("content://sharing.app/weg.pdf")));
        steps.typePin("51739");
        steps.openDashboard();
        // After the dashboard no claim form starts, and the session's claim has no PDF.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(SessionManager.getInstance().getDeclaration().getAttachmentPdf());
    }

    @Test
    public void backReachesTheDashboard() throws Exception {
        DeclarationActivity activity = start(tile(false));
        // As the task root, back has no dashboard underneath, so the activity starts
        // DashboardActivity itself.
        shadowOf(activity).setIsTaskRoot(true);
        activity.onBackPressed();
        assertEquals(DashboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
