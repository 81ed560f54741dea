/*
 * Exercises the personal information activity against the in-memory backend: the personal tab,
 * edits to the e-mail address and phone numbers, and the policy tab. start() builds the activity
 * and waits until the e-mail field shows an address or the "unknown" text, which marks that the
 * user has been shown. Tests then read fields through text() and open the edit screen through
 * edit(). Clearing SessionManager's app helper drops the cached user, so the next screen loads it
 * from the backend again. restoreUser() destroys any open screen and puts back the backend's
 * e-mail address and IBAN, which some tests change on the server.
 */
package com.ralmevio.menzis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ralmevio.menzis.controllers.activity.OwnRiskActivity;
import com.ralmevio.menzis.controllers.activity.PersonalInformationActivity;
import com.ralmevio.menzis.controllers.activity.PolicyPdfActivity;
import com.ralmevio.menzis.fragments.UserInfoFieldFragment;
import com.ralmevio.menzis.services.SessionManager;

import nl.menzis.android.declareren.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Personal information from the dashboard after a login: the personal tab (osb.me) and its edits
 * (osb.mutatie), the policy tab (osb.polis) with its co-insured and links.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalInformationTest extends BackendTest {

    /**
     * Stays null in a test that never calls start(), which is why restoreUser() checks it.
     */
    private ActivityController<PersonalInformationActivity> controller;
    private PersonalInformationActivity activity;

    @After
    public void restoreUser() {
        // A screen left open would still take the edits' answers.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        backend.setUserContact("j.jansen@example.nl", "NL91ABNA0417164300");
    }

    private void start() throws InterruptedException {
        controller = Robolectric.buildActivity(PersonalInformationActivity.class).setup();
        activity = controller.get();
        // Accepting the "unknown" text as well means a user without an e-mail address does not
        // time out.
        waitFor(() -> text(R.id.email_tv_value).equals(activity.getString(R.string.unknown)) || text(R.id.email_tv_value).contains("@"));
    }

    private String text(int id) {
        TextView view = activity.findViewById(id);
        // Returns "" for a view that is not inflated yet, such as one on a pager page not yet
        // built, so polling conditions can call it early.
        return view == null ? "" : view.getText().toString();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.personal_information_fragment_container);
    }

    /**
     * Opens the edit screen from an icon and types a value: whether the send button takes it.
     */
    private boolean edit(int icon, String value) throws InterruptedException {
        activity.findViewById(icon).performClick();
        // The input field and send button exist only once the edit fragment has its view.
        waitFor(() -> shown() instanceof UserInfoFieldFragment && shown().getView() != null);
        ((EditText) activity.findViewById(R.id.missing_field_input_et)).setText(value);
        // The send button's clickability is how the test tells whether the typed value was
        // accepted.
        return activity.findViewById(R.id.send_missing_field_button).isClickable();
    }

    @Test
    public void leftWhileTheUserLoadsIsNoCrash() throws Exception {
        // Without the cached user, the activity has to fetch the user and the policy, so their
        // answers arrive after it is destroyed.
        SessionManager.getInstance().getAppHelper().clear();
        Robolectric.buildActivity(PersonalInformationActivity.class).setup().pause().stop().destroy();
        // The user and the policy answer a screen already left.
        letTheAnswerCome();
    }

    @Test
    public void changedEmailShowsAfterTheReload() throws Exception {
        start();
        assertEquals("j.jansen@example.nl", text(R.id.email_tv_value));
        assertEquals(activity.getString(R.string.unknown), text(R.id.mobile_phonenumber_tv_value));

        assertTrue(edit(R.id.missing_email_iv, "nieuw@example.nl"));
        activity.findViewById(R.id.send_missing_field_button).performClick();
        // The mutation and the reload both go through the backend, so the new address shows only
        // after both answers.
        waitFor(() -> text(R.id.email_tv_value).equals("nieuw@example.nl"));
        // After a successful send, the edit screen is no longer the shown fragment.
        assertFalse(shown() instanceof UserInfoFieldFragment);
        // The backend kept it: loaded again without the cached user, it is there.
        SessionManager.getInstance().getAppHelper().clear();
        start();
        assertEquals("nieuw@example.nl", text(R.id.email_tv_value));
    }

    @Test
    public void editAnsweredWhileTheAppWasAwayEndsOnReturn() throws Exception {
        start();
        edit(R.id.missing_email_iv, "weg@example.nl");
        activity.findViewById(R.id.send_missing_field_button).performClick();
        // The activity is stopped before the mutation's answer comes and is resumed only after it,
        // so the answer reaches a stopped screen.
        controller.pause().stop();
        letTheAnswerCome();
        controller.start().resume();
        waitFor(() -> text(R.id.email_tv_value).equals("weg@example.nl"));
    }

    @Test
    public void wrongEmailOrPhoneNumberIsNotSent() throws Exception {
        start();
        assertFalse(edit(R.id.missing_email_iv, "jansen@"));
        activity.onBackPressed();
        // Back returns to the overview; the wait lets its views come back before the next icon is
        // clicked.
        waitFor(() -> activity.findViewById(R.id.missing_phonenumber_iv) != null);
        assertFalse(edit(R.id.missing_phonenumber_iv, "06-12"));
        activity.onBackPressed();
        waitFor(() -> activity.findViewById(R.id.missing_mobile_phonenumber_iv) != null);
        assertFalse(edit(R.id.missing_mobile_phonenumber_iv, "0612345678a"));
    }

    @Test
    public void policyTabShowsThePremiumAndCoInsuredAndOpensThePolicyAndOwnRisk() throws Exception {
        start();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Page 1 is the policy tab, and its views exist only once the pager has built it.
        pager.setCurrentItem(1);
        waitFor(() -> activity.findViewById(R.id.total_premium_tv_value) != null);
        // The backend's 132.45 and "Maand" show as the Dutch amount and "per maand".
        assertEquals("€132,45", text(R.id.total_premium_tv_value));
        assertEquals("per maand", text(R.id.total_premium_frequency_tv));
        LinearLayout coInsured = activity.findViewById(R.id.co_insured_container);
        assertEquals("A. Jansen", ((TextView) coInsured.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());

        activity.findViewById(R.id.policy_tv_value).performClick();
        // getNextStartedActivity takes the intent off the queue, so the next check sees only the
        // own-risk start.
        assertEquals(PolicyPdfActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.own_risk_tv_value).performClick();
        assertEquals(OwnRiskActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
