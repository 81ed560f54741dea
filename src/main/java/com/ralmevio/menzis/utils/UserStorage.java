/*
 * Persists the signed-in user in the same private preferences file that holds the analytics
 * consent flag and the identifier. The User is converted to JSON with Gson, Base64-encoded and
 * stored under "USER_DATA", and getUser reverses these steps. saveUser also marks the offline
 * health card as available, and clearUser marks it unavailable.
 */
package com.ralmevio.menzis.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.ralmevio.menzis.AppConstants;
import com.ralmevio.menzis.models.entities.User;

public class UserStorage {

    public static User getUser(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(AppConstants.authenticationTag, Context.MODE_PRIVATE);
        com.google.gson.Gson jsonConverter = new com.google.gson.Gson();

        String userDataString = prefs.getString("USER_DATA", null);
        // Decoding uses the same DEFAULT flags as the encoding in saveUser, which is what lets the
        // round trip succeed.
        byte[] decodedBytes = Base64.decode(userDataString, Base64.DEFAULT);

        return jsonConverter.fromJson(new String(decodedBytes), User.class);
    }

    public static boolean isHealthCardOfflineAvailable(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(AppConstants.authenticationTag, Context.MODE_PRIVATE);
        // Defaults to false when the flag has never been written.
        return prefs.getBoolean("IS_HEALTH_CARD_OFFLINE_AVAILABLE", false);
    }

    public static void clearUser(Context context) {
        // The flag and the user data are written through separate editors and apply calls, so each
        // write is committed on its own.
        UserStorage.setHealthCardOfflineAvailable(context, false);

        SharedPreferences.Editor editor = context.getSharedPreferences(AppConstants.authenticationTag, Context.MODE_PRIVATE).edit();
        editor.remove("USER_DATA");
        editor.apply();
    }

    private static void setHealthCardOfflineAvailable(Context context, boolean isOfflineAvailable) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConstants.authenticationTag, Context.MODE_PRIVATE).edit();

        editor.putBoolean("IS_HEALTH_CARD_OFFLINE_AVAILABLE", isOfflineAvailable);
        editor.apply();
    }

    public static void saveUser(Context context, User user) {
        UserStorage.setHealthCardOfflineAvailable(context, true);

        com.google.gson.Gson jsonConverter = new com.google.gson.Gson();
        String userDataString = Base64.encodeToString(jsonConverter.toJson(user).getBytes(), Base64.DEFAULT);

        SharedPreferences.Editor editor = context.getSharedPreferences(AppConstants.authenticationTag, Context.MODE_PRIVATE).edit();
        editor.putString("USER_DATA", userDataString);
        editor.apply();
    }
}
