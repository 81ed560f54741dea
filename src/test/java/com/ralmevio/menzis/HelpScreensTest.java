/*
 * Opens the own-risk, finances and contact screens directly from their activities and checks what
 * they show once the backend answers. Helpers wait for views that are filled asynchronously: text
 * values, list rows and the web view that a row opens. Tests that change the backend's own-risk
 * figures rely on restoreOwnRisk to put back the values the first test expects. The tall screen in
 * the config keeps at least ten contact rows laid out at once, because a RecyclerView only creates
 * views for rows on screen, and the contact test reads the tenth row.
 */
package com.ralmevio.menzis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralmevio.menzis.controllers.activity.ContactActivity;
import com.ralmevio.menzis.controllers.activity.MyFinancesActivity;
import com.ralmevio.menzis.controllers.activity.OwnRiskActivity;

import nl.menzis.android.declareren.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Own risk (osb.zorgkosten and the questions), my finances and contact and help (osb.content, the
 * rows' pages, the analytics consent) from the dashboard after a login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class HelpScreensTest extends BackendTest {

    @After
    public void restoreOwnRisk() {
        // Restores the figures that ownRiskShowsWhatIsUsedAndOpensAQuestion expects, after tests
        // that set other figures or none.
        backend.setOwnRisk("120.50", "385.00");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Activity activity, int id) throws InterruptedException {
        RecyclerView list = activity.findViewById(id);
        // Rows exist only once the adapter is filled and laid out. The child indexes the tests use
        // count the views on screen, which match adapter positions while the list is scrolled to
        // the top.
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    private static String loadedPage(Activity activity) throws InterruptedException {
        // The web view appears only after a row opens its page, and the last URL handed to it is
        // the page that row loaded.
        waitFor(() -> activity.findViewById(R.id.webview) != null);
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void ownRiskShowsWhatIsUsedAndOpensAQuestion() throws Exception {
        Activity activity = Robolectric.buildActivity(OwnRiskActivity.class).setup().get();
        waitFor(() -> text(activity, R.id.own_risk_used_tv_value).length() > 0);
        // The backend's 120.50 is shown with a euro sign and a decimal comma, as €120,50.
        assertEquals("€120,50", text(activity, R.id.own_risk_used_tv_value));
        assertEquals("€385,00", text(activity, R.id.own_risk_per_year_tv_value));

        RecyclerView faq = list(activity, R.id.faq_recycler_view);
        // The first question expands in place, and its description view exists only after that.
        faq.getChildAt(0).performClick();
        waitFor(() -> activity.findViewById(R.id.sample_layout_expanded_description) != null);
        assertTrue(text(activity, R.id.sample_layout_expanded_description).startsWith("Het eigen risico is"));
    }

    @Test
    public void shortAmountsKeepTheirEuros() throws Exception {
        // 7.5 is shown as €7,50 and 9,5 as €9,50, so both a point and a comma are read as the
        // decimal separator and the result is padded to two decimals.
        backend.setOwnRisk("7.5", "9,5");
        Activity activity = Robolectric.buildActivity(OwnRiskActivity.class).setup().get();
        waitFor(() -> text(activity, R.id.own_risk_used_tv_value).length() > 0);
        assertEquals("€7,50", text(activity, R.id.own_risk_used_tv_value));
        assertEquals("€9,50", text(activity, R.id.own_risk_per_year_tv_value));
    }

    @Test
    public void failedOwnRiskLoadOffersARetry() throws Exception {
        // With no figures the load fails and the screen offers a retry in an alert.
        backend.setOwnRisk(null, null);
        Activity activity = Robolectric.buildActivity(OwnRiskActivity.class).setup().get();
        AlertDialog dialog = InsuranceCardTest.waitForAlert();
        assertEquals(activity.getString(R.string.something_went_wrong), shadowOf(dialog).getMessage().toString());
        // Set before the retry click, so the second load succeeds and shows €10,00.
        backend.setOwnRisk("10.00", "385.00");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(activity, R.id.own_risk_used_tv_value).equals("€10,00"));
    }

    @Test
    public void financeRowOpensItsPage() throws Exception {
        Activity activity = Robolectric.buildActivity(MyFinancesActivity.class).setup().get();
        RecyclerView rows = list(activity, R.id.recycler_view);
        // Four rows; the second one, at index 1, opens its page in a web view.
        assertEquals(4, rows.getAdapter().getItemCount());
        rows.getChildAt(1).performClick();
        assertEquals("https://www.insurer.example/geldzaken/betalingsregeling", loadedPage(activity));
    }

    @Test
    public void contactShowsTheOpeningHoursAndTheConsentStopsTheEvents() throws Exception {
        // The recorded events are static and shared across tests, so they are cleared first.
        // Opening the contact screen must then log exactly one event.
        FirebaseAnalytics.events.clear();
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class).setup().get();
        RecyclerView rows = list(activity, R.id.recycler_view);
        // Row 1's description fills with the opening hours once the backend answers, and the wait
        // looks for 20.00 in that text.
        waitFor(() -> ((TextView) rows.getChildAt(1).findViewById(R.id.description)).getText().toString().contains("20.00"));
        assertTrue(((TextView) rows.getChildAt(9).findViewById(R.id.description)).getText().toString().endsWith("2.6.6"));
        assertEquals("[view_contact_overview]", FirebaseAnalytics.events.toString());

        rows.getChildAt(0).performClick();
        assertEquals("https://www.insurer.example/klantenservice/app", loadedPage(activity));
        assertTrue(FirebaseAnalytics.events.contains("view_contact_faq"));
        activity.onBackPressed();

        // Consent off: the row's switch is stored, and no event is sent any more.
        Switch consent = list(activity, R.id.recycler_view).getChildAt(6).findViewById(R.id.analytics_switch);
        assertTrue(consent.isChecked());
        consent.performClick();
        FirebaseAnalytics.events.clear();
        // The list is fetched again after going back, because the rows may have been rebound.
        list(activity, R.id.recycler_view).getChildAt(4).performClick();
        assertEquals("https://www.facebook.com/insurer", loadedPage(activity));
        assertFalse(consent.isChecked());
        assertTrue(FirebaseAnalytics.events.isEmpty());
        activity.onBackPressed();

        // "Over deze app": the page the app ships.
        list(activity, R.id.recycler_view).getChildAt(8).performClick();
        assertEquals("file:///android_asset/about.html", loadedPage(activity));
        assertTrue(new String(activity.getAssets().open("about.html").readAllBytes(), "UTF-8").contains("<h1>Over deze app</h1>"));
    }
}
