/*
 * Builds the SDK client once and hands the same instance to every caller, so the login, logout and
 * profile calls elsewhere all work on one client and one set of registered profiles. The builder
 * gets the app's request handlers, its config model and the class holding its security switches.
 */
package com.ralmevio.menzis;

import android.content.Context;

import com.mirovel.mobile.sdk.android.client.MirovelClient;
import com.mirovel.mobile.sdk.android.client.MirovelClientBuilder;
import com.ralmevio.menzis.handlers.FingerprintAuthHandler;
import com.ralmevio.menzis.handlers.PinCreationHandler;
import com.ralmevio.menzis.handlers.PinLoginHandler;
import com.ralmevio.menzis.handlers.QrAuthHandler;
import com.ralmevio.menzis.handlers.RegistrationCallbackHandler;

/**
 * Holds the SDK client of the running application, built on first use with the application context, the app's
 * request handlers, its config model and its security switches.
 */
public final class MirovelClientProvider {

    private static MirovelClient client;
    private static Context clientContext;

    private MirovelClientProvider() {
    }

    /**
     * Synchronized, so two threads asking at once get one client. The caller's context is swapped
     * for the application context, so the static client and its handlers hold no activity; the
     * client is rebuilt only when that application context differs from the one it was built with.
     */
    public static synchronized MirovelClient getClient(final Context context) {
        final Context appContext = context.getApplicationContext();
        if (client == null || clientContext != appContext) {
            clientContext = appContext;
            // The PIN creation and PIN login handlers are the builder's required arguments; the
            // other handlers and settings are optional, and each handler that takes a context gets
            // the application context.
            client = new MirovelClientBuilder(appContext, new PinCreationHandler(appContext), new PinLoginHandler(appContext))
                    .setBrowserRegistrationRequestHandler(new RegistrationCallbackHandler(appContext))
                    .setFingerprintAuthenticationRequestHandler(new FingerprintAuthHandler(appContext))
                    .setOtpRequestHandler(new QrAuthHandler())
                    .setConfigModel(new MirovelConfigModel())
                    .setSecurityControllerClass(SecurityController.class)
                    .build();
        }
        return client;
    }
}
