/*
 * Sends screen-view and user-action events to Firebase Analytics, but only while a consent flag in
 * the app's private preferences allows it. Callers take the shared instance from getInstance and
 * pass an Activity and an enum constant. The constant's name becomes the event name, and no
 * parameters are attached. The consent flag is read again on every call, so switching it off stops
 * the very next event without a restart.
 */
package com.ralmevio.menzis.utils;

import android.app.Activity;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralmevio.menzis.AppConstants;

public class AnalyticsTracker {
    /**
     * volatile lets the unsynchronized first check in getInstance see a fully built instance that
     * another thread published.
     */
    private static volatile AnalyticsTracker instance = null;

    /**
     * Renaming a constant renames the Firebase event, because name() is sent exactly as declared.
     */
    public enum ActionEvent {

        // Declaration actions
        action_declaration_submit,
        action_declaration_submitted,

        // Health insurance card actions
        action_health_card_offline_on,
        action_health_card_offline_off,

        // Photo actions
        action_accepted_kofax_processed_photo,
        action_declined_kofax_processed_photo,
        action_photo_selected_from_gallery,
        action_photo_captured,

        // Own risk actions
        action_own_risk_youtube_video_opened,
        action_own_risk_link_clicked,

        // Banner actions
        action_banner_gber

    }

    public enum ViewEvent {

        // Declaration views
        view_declaration_new_default,
        view_declaration_new_pdf,
        view_my_declarations,

        // Health insurance card views
        view_health_insurance_card_default,
        view_health_insurance_card_offline,
        view_health_insurance_policy,

        view_my_personal_details_tab_personal,
        view_my_personal_details_tab_policy,

        // Contact views
        view_contact_overview,
        view_contact_faq,
        view_contact_whatsapp,
        view_contact_facebook,
        view_contact_twitter,
        view_contact_call,
        view_contact_callAlarm,
        view_contact_feedback,
        view_contact_terms_and_conditions,
        view_contact_disclaimer,
        view_contact_blog_tour,

        // Own risk views
        view_own_risk,

        view_photo_processing_failed

    }
    /**
     * Double-checked locking: the lock is taken only while instance is still null, and the second
     * check stops two racing threads from each creating one.
     */
    public static AnalyticsTracker getInstance() {
        if (instance == null) {
            synchronized (AnalyticsTracker.class) {
                if (instance == null) {
                    instance = new AnalyticsTracker();
                }
            }
        }

        return instance;
    }

    /**
     * Both log methods share the same consent gate and pass null parameters; they differ only in
     * which enum they accept.
     */
    public void logActionEvent(Activity activity, ActionEvent event) {
        if (isAnalyticsOn(activity)) {
            FirebaseAnalytics.getInstance(activity).logEvent(event.name(), null);
        }
    }

    public void logViewEvent(Activity activity, ViewEvent event) {
        if (isAnalyticsOn(activity)) {
            FirebaseAnalytics.getInstance(activity).logEvent(event.name(), null);
        }
    }

    /**
     * The contact screen's consent switch: events are sent while it is on (on when never set).
     */
    private static boolean isAnalyticsOn(Activity activity) {
        return activity.getSharedPreferences(AppConstants.authenticationTag, Context.MODE_PRIVATE).getBoolean(AppConstants.analyticsOnKey, true);
    }
}
