/*
 * Caches the user and the user config in memory and fetches each through its manager loader only
 * when the cache is empty; otherwise it answers from the cache at once. Each load call first
 * stores the caller's callback in a field that receives the asynchronous result. loadConfig also
 * activates the secure store when the session's app helper returns complete store data. clear
 * empties both caches.
 */
package com.ralmevio.menzis.services.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralmevio.menzis.AppConstants;
import com.ralmevio.menzis.managers.ActivateSecureStoreManager;
import com.ralmevio.menzis.managers.UserConfigLoader;
import com.ralmevio.menzis.models.entities.StoreData;
import com.ralmevio.menzis.models.entities.User;
import com.ralmevio.menzis.models.entities.UserConfig;
import com.ralmevio.menzis.requests.response.UserDataResponse;
import com.ralmevio.menzis.services.SessionManager;

public class UserDataLoader {

    private UserConfig config;
    private User user;

    /**
     * Only the most recent callback is kept; a fetch still in flight reports to whichever callback
     * was set last.
     */
    private UserConfigCallback configCallback;
    private UserDataCallback userCallback;

    private void fetchUserData(Context context) {
        new com.ralmevio.menzis.managers.UserDataLoader().load(context, new com.ralmevio.menzis.managers.UserDataLoader.UserDataCallback() {
            @Override
            public void onSuccess(UserDataResponse response) {
                // The user is cached before the callback runs. The ex-client flag is taken from
                // the response status rather than from the user object.
                applyUser(response.getUser(), response.getStatus().isExClient());
                userCallback.onUserData(user);
            }

            @Override
            public void onError(Exception e) {
                userCallback.onError(e);
            }
        });
    }

    private void fetchUserConfig(Context context) {
        new UserConfigLoader().load(context, new UserConfigLoader.UserConfigCallback() {
            @Override
            public void onSuccess(UserConfig cfg) {
                setConfig(cfg);
                configCallback.onConfig(cfg);
            }

            @Override
            public void onError(Exception e) {
                configCallback.onError(e);
            }
        });
    }

    /**
     * Sets the flag on the passed object itself, so the same User instance in the response also
     * carries it.
     */
    private void applyUser(User user, boolean isExClient) {
        this.user = user;
        user.setExClient(isExClient);
    }

    private void setConfig(UserConfig config) {
        this.config = config;
    }

    private void setConfigCallback(UserConfigCallback configCallback) {
        this.configCallback = configCallback;
    }

    private void setUserCallback(UserDataCallback userCallback) {
        this.userCallback = userCallback;
    }

    /**
     * Reads the three values from private shared preferences and returns null when hasNullValues
     * reports true. Callers get either null or a StoreData that passed that check.
     */
    public StoreData loadStoreData(Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences(AppConstants.authenticationTag, Context.MODE_PRIVATE);
        final StoreData data = new StoreData();
        data.setSeedKey(sharedPreferences.getString(AppConstants.seedKey, null));
        data.setMasterIv(sharedPreferences.getString(AppConstants.masterIvKey, null));
        data.setStoreIv(sharedPreferences.getString(AppConstants.storeIvKey, null));
        if  (data.hasNullValues()) {
            return null;
        }
        return data;
    }

    public void loadUser(Context context, UserDataCallback callback) {
        setUserCallback(callback);

        // With a cached user the callback runs synchronously on the caller's thread, before
        // loadUser returns.
        if (user == null) {
            fetchUserData(context);
        } else {
            userCallback.onUserData(user);
        }
    }

    public void loadConfig(Context context, UserConfigCallback callback) {
        setConfigCallback(callback);
        final StoreData data = SessionManager.getInstance().getAppHelper().loadStoreData(context);
        // Activation runs on every loadConfig call with usable store data, even when the config is
        // already cached.
        if (data != null && !data.hasNullValues()) {
            new ActivateSecureStoreManager().activate(context, data);
        }

        if (config == null) {
            fetchUserConfig(context);
        } else {
            callback.onConfig(config);
        }
    }

    public void clear() {
        config = null;
        user = null;
    }

    public interface UserConfigCallback {
        void onConfig(UserConfig config);
        void onError(Exception e);
    }

    public interface UserDataCallback {
        void onUserData(User user);
        void onError(Exception e);
    }

}
