/*
 * Checks that loading the user config while the preferences hold a legacy store's seed key and IVs
 * reports it with a SecureStorageRestartedAlert, leaves the seed key in place and activates
 * nothing at the backend. The test subscribes itself to the default EventBus only around the load,
 * so onAlert collects just those alerts, and loadConfig turns the callback API into a blocking
 * call.
 */
package com.ralmevio.menzis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ralmevio.menzis.models.entities.SecureStorageRestartedAlert;
import com.ralmevio.menzis.models.entities.UserConfig;
import com.ralmevio.menzis.services.SessionManager;
import com.ralmevio.menzis.services.callbacks.UserDataLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The legacy secure store's activation, which loading the user config starts while the
 * preferences still hold its seed key and IVs.
 */
@RunWith(RobolectricTestRunner.class)
public class SecureStoreActivationTest extends BackendTest {

    private final List<Object> alerts = new ArrayList<>();

    @Subscribe
    public void onAlert(SecureStorageRestartedAlert alert) {
        alerts.add(alert);
    }

    private static UserConfig loadConfig(Context context) throws InterruptedException {
        // A one-element array lets the anonymous callback hand back its result.
        UserConfig[] config = new UserConfig[1];
        SessionManager.getInstance().getAppHelper().loadConfig(context, new UserDataLoader.UserConfigCallback() {
            @Override
            public void onConfig(UserConfig userConfig) {
                config[0] = userConfig;
            }

            @Override
            public void onError(Exception e) {
                // Any load error fails the test.
                throw new AssertionError(e);
            }
        });
        waitFor(() -> config[0] != null);
        return config[0];
    }

    @Test
    public void lockedLegacyStoreIsReportedAndNothingIsActivated() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so all three values are in place before the load reads
        // them.
        context.getSharedPreferences(AppConstants.authenticationTag, Context.MODE_PRIVATE).edit()
                .putString(AppConstants.seedKey, "c2VlZA==").putString(AppConstants.masterIvKey, "bWFzdGVy")
                .putString(AppConstants.storeIvKey, "c3RvcmU=").commit();
        EventBus.getDefault().register(this);
        try {
            // As the PIN screen does, once the web services are known.
            assertEquals("continue", loadConfig(context).getLoginStatus().getState());
        } finally {
            // Unregistering in finally keeps this object off the shared default bus even if the
            // load fails.
            EventBus.getDefault().unregister(this);
        }
        assertFalse(alerts.isEmpty());
        // The seed key is left exactly as written.
        assertEquals("c2VlZA==", context.getSharedPreferences(AppConstants.authenticationTag, Context.MODE_PRIVATE).getString(AppConstants.seedKey, null));
        assertTrue(backend.activations().isEmpty());
    }
}
