/*
 * Stores three values in a private preferences file: how many declarations were sent, whether an
 * offline card was saved, and whether the review question was shown. The record methods only
 * write. maybeShowReview reads all three and shows a two-button dialog at most once, until the
 * app's data is cleared.
 */
package com.ralmevio.menzis.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import nl.menzis.android.declareren.R;

/**
 * Records the user's successes (a sent declaration, a saved offline card) and, once one is
 * recorded, asks one time whether the user wants to review the app in the store.
 */
public class ReviewPrompter {

    private static final String PREFERENCES_NAME = "REVIEW_PROMPTER";
    private static final String DECLARATION_SUCCESSES_KEY = "DECLARATION_SUCCESSES";
    private static final String OFFLINE_CARD_SUCCESS_KEY = "OFFLINE_CARD_SUCCESS";
    private static final String REVIEW_ASKED_KEY = "REVIEW_ASKED";

    private static SharedPreferences preferences(Activity activity) {
        return activity.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static void recordDeclarationSuccess(Activity activity) {
        SharedPreferences preferences = preferences(activity);
        // Reads and increments on one preferences object. apply commits asynchronously but updates
        // the in-memory values at once, so a following maybeShowReview already sees the new count.
        preferences.edit().putInt(DECLARATION_SUCCESSES_KEY, preferences.getInt(DECLARATION_SUCCESSES_KEY, 0) + 1).apply();
    }

    public static void markOfflineCardSuccess(Activity activity) {
        preferences(activity).edit().putBoolean(OFFLINE_CARD_SUCCESS_KEY, true).apply();
    }

    /**
     * Shows the review question when a success is recorded and it was not asked before; the
     * positive answer opens the app's store page.
     */
    public static void maybeShowReview(final Activity activity) {
        SharedPreferences preferences = preferences(activity);
        // Either success is enough: a count of at least 1, or the offline card flag.
        boolean succeeded = preferences.getInt(DECLARATION_SUCCESSES_KEY, 0) > 0 || preferences.getBoolean(OFFLINE_CARD_SUCCESS_KEY, false);
        if (!succeeded || preferences.getBoolean(REVIEW_ASKED_KEY, false)) {
            return;
        }
        // Marked before the dialog appears, so dismissing it, pressing either button or leaving
        // the activity all count as asked.
        preferences.edit().putBoolean(REVIEW_ASKED_KEY, true).apply();

        Dialogs.createTwoButtonDialog(activity, activity.getString(R.string.review_question), activity.getString(R.string.review_yes),
                activity.getString(R.string.review_later), new Dialogs.TwoButtonListener() {
                    @Override
                    public void onPositive() {
                        // The store page address is built from the running package name, so it
                        // always follows the installed app's id.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                    }

                    @Override
                    public void onNegative() {
                        // Not now: the question is not asked again.
                    }
                }).show();
    }
}
