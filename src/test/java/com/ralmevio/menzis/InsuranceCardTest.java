/*
 * Opens the insurance card activities directly and checks several things: one page per insured,
 * the flip to the EHIC side, saving the offline copy and reading it back after a logout.
 * waitForAlert and waitForPages wait for the asynchronous load to end either in an error alert or
 * in a filled pager; HelpScreensTest also uses waitForAlert. A test that makes the user inactive
 * relies on activateUser to restore the backend.
 */
package com.ralmevio.menzis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralmevio.menzis.controllers.activity.HealthInsuranceCardActivity;
import com.ralmevio.menzis.controllers.activity.OfflineHealthInsuranceCardActivity;
import com.ralmevio.menzis.utils.UserStorage;

import java.time.Duration;

import eu.davidea.flipview.FlipView;
import nl.menzis.android.declareren.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The insurance card from the dashboard after a login: a page per insured (osb.me), the EHIC side
 * with the alarm number, the offline copy; the offline card from the login screens' menu.
 */
@RunWith(RobolectricTestRunner.class)
public class InsuranceCardTest extends BackendTest {

    @After
    public void activateUser() {
        // Undoes the inactive user that failedLoadOffersARetry sets, even when that test fails.
        backend.setUserActive(true);
    }

    /**
     * Waits for an alert that is showing and is not the loading dialog, then returns it. The null
     * check covers the time before any alert exists.
     */
    static AlertDialog waitForAlert() throws InterruptedException {
        // The loading dialog is an AlertDialog too.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static ViewPager waitForPages(Activity activity) throws InterruptedException {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The adapter is set only once the card data has loaded, so its presence shows the pages
        // are ready.
        waitFor(() -> pager.getAdapter() != null);
        return pager;
    }

    @Test
    public void cardShowsEveryInsuredFlipsToTheAlarmNumberAndSavesTheOfflineCopy() throws Exception {
        Activity activity = Robolectric.buildActivity(HealthInsuranceCardActivity.class).setup().get();
        ViewPager pager = waitForPages(activity);
        // One page per insured: page 1's title is the second insured, and the customer_name found
        // through the pager belongs to the first page.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("A. Jansen", pager.getAdapter().getPageTitle(1));
        assertEquals("J. Jansen", ((TextView) pager.findViewById(R.id.customer_name)).getText().toString());
        // The first visit shows the card's info.
        assertTrue(((HealthInsuranceCardActivity) activity).getSupportFragmentManager().findFragmentByTag("CARD_DIALOG_INFO_FRAGMENT_TAG") != null);

        // The EHIC side shows the alarm number, which opens the dialer.
        FlipView card = pager.findViewById(R.id.flip_layout);
        // The alarm button stays invisible on the front of the card and becomes visible after the
        // flip.
        View alarm = activity.findViewById(R.id.bottom_alarm_button);
        assertEquals(View.INVISIBLE, alarm.getVisibility());
        pager.findViewById(R.id.btn_switch_to_ehic).performClick();
        // Advances Robolectric's clock by one second so the flip has finished before isFlipped is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(card.isFlipped());
        assertEquals(View.VISIBLE, alarm.getVisibility());
        alarm.performClick();
        // Clicking the alarm number starts the dialer, with the number as a tel: URI.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+31000000000", dial.getDataString());

        ((SwitchCompat) activity.findViewById(R.id.frag_health_insurance_card_switch_compat)).setChecked(true);
        // Turning the switch on asks for confirmation. The copy is written only after the positive
        // button, which is why the wait is on the storage flag.
        waitForAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> UserStorage.isHealthCardOfflineAvailable(activity));
        // The stored user is the first insured, the name shown on the first page.
        assertEquals("J. Jansen", UserStorage.getUser(activity).getAanschrijfNaam());
        assertTrue(FirebaseAnalytics.events.contains("action_health_card_offline_on"));
    }

    @Test
    public void failedLoadOffersARetry() throws Exception {
        backend.setUserActive(false);
        Activity activity = Robolectric.buildActivity(HealthInsuranceCardActivity.class).setup().get();
        AlertDialog dialog = waitForAlert();
        assertEquals(activity.getString(R.string.something_went_wrong), shadowOf(dialog).getMessage().toString());
        backend.setUserActive(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(2, waitForPages(activity).getAdapter().getCount());
    }

    @Test
    public void offlineCardShowsTheSavedCopy() throws Exception {
        Activity card = Robolectric.buildActivity(HealthInsuranceCardActivity.class).setup().get();
        waitForPages(card);
        ((SwitchCompat) card.findViewById(R.id.frag_health_insurance_card_switch_compat)).setChecked(true);
        waitForAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> UserStorage.isHealthCardOfflineAvailable(card));
        // The copy is saved and then the user logs out, so the offline card below can only read
        // from storage.
        logOut();

        Activity offline = Robolectric.buildActivity(OfflineHealthInsuranceCardActivity.class).setup().get();
        ViewPager pager = waitForPages(offline);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("J. Jansen", ((TextView) pager.findViewById(R.id.customer_name)).getText().toString());
        // The offline card offers no switch for saving a copy, so its container is hidden.
        assertEquals(View.GONE, offline.findViewById(R.id.frag_health_insurance_card_switch_compat_container).getVisibility());
    }

    @Test
    public void offlineCardWithoutACopySaysSo() throws Exception {
        // Nothing was saved in this test, so the offline card finds no copy and says so in an
        // alert.
        Activity offline = Robolectric.buildActivity(OfflineHealthInsuranceCardActivity.class).setup().get();
        AlertDialog dialog = waitForAlert();
        assertEquals(offline.getString(R.string.no_offline_health_card), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the alert closes the offline card, which then reports isFinishing as true.
        waitFor(offline::isFinishing);
    }
}
