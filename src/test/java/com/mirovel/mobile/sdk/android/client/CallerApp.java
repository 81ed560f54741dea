/*
 * Sets up, for tests under Robolectric, a token server configured with two custom identity
 * providers and one custom authenticator. It also builds an SDK client whose handlers and actions
 * all answer at once from mutable fields, so a test steers PINs and data by setting those fields.
 * Each SDK call goes through call(), which passes a dynamic proxy of the callback interface and
 * pumps the main looper until onSuccess or onError arrives. registerUser performs the start and a
 * registration in order, and stop shuts the server down.
 */
package com.mirovel.mobile.sdk.android.client;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import app.callback.PairResultCallback;
import app.callback.error.BaseError;
import app.callback.error.ExportError;
import app.callback.listener.DetailedResultListener;
import app.callback.listener.KeyFailureListener;
import app.callback.listener.ProgressListener;
import app.callback.listener.TokenFailureListener;
import com.mirovel.mobile.sdk.android.handlers.request.CreatePinRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.CustomAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.PinAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.callback.CustomCallback;
import com.mirovel.mobile.sdk.android.handlers.request.callback.CustomIdentityRegistrationCallback;
import com.mirovel.mobile.sdk.android.handlers.request.callback.PinCallback;
import com.mirovel.mobile.sdk.android.internal.SdkClient;
import com.mirovel.mobile.sdk.android.model.MirovelCustomAuthenticator;
import com.mirovel.mobile.sdk.android.model.MirovelCustomIdentityProvider;
import com.mirovel.mobile.sdk.android.model.MirovelIdentityProvider;
import com.mirovel.mobile.sdk.android.model.entity.AuthenticationAttemptCounter;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;
import com.ralmevio.menzis.MirovelConfigModel;
import com.ralmevio.menzis.SecurityController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.RuntimeEnvironment;

import tokenserver.TokenServer;

/**
 * A caller of the SDK, for tests: the Token Server stand-in with a one-step and a two-step custom identity provider
 * and a custom authenticator, and a client that MirovelClientBuilder builds (as MirovelClientProvider does) with
 * request handlers and actions that answer at once: the PIN in {@link #pin}, the data in {@link #data}.
 */
final class CallerApp {

    /**
     * Each id is registered on the server and on the client, so tests name a provider or the
     * authenticator by one constant.
     */
    static final String ONE_STEP = "one-step-idp";
    static final String TWO_STEP = "two-step-idp";
    static final String AUTHENTICATOR = "custom-authenticator";

    final TokenServer tokenServer;
    final SdkClient client;
    /**
     * Answered to every PIN request; PinCreation may replace it with newPin.
     */
    String pin = "47291";
    /** When set, the PIN that a PIN creation gives (it then becomes {@link #pin}). */
    String newPin;
    /**
     * Returned by the custom actions on success; tests change it before a call to send other data.
     */
    String data = "accepted";
    /** When set, what the identity provider's action gives the first time instead of {@link #data}. */
    String firstData;
    /** What the actions were handed: each CustomInfo of the server's answers. */
    final List<CustomInfo> customInfos = new ArrayList<>();
    /**
     * How often the SDK asked for the PIN, so a test can tell whether an operation needed PIN
     * authentication.
     */
    int pinRequests;

    /** What one call gave: onSuccess's arguments, or onError's error. */
    static final class Outcome {
        /**
         * Set to an empty array for an onSuccess without arguments, so a non-null values always
         * marks success.
         */
        Object[] values;
        BaseError error;
    }

    CallerApp() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // Fixes ANDROID_ID in the Robolectric settings before the server or client is created.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e3b1c0a9d2f4e67");
        tokenServer = new TokenServer(app.getPackageName());
        tokenServer.settings.customIdentityProviders.putAll(Map.of(ONE_STEP, "ONE_STEP", TWO_STEP, "TWO_STEP"));
        tokenServer.settings.customAuthenticators.add(AUTHENTICATOR);
        tokenServer.settings.allowedFunctions.add("implicit_authentication");
        // The address the server returns is published under token.server.url before the client
        // below is built.
        System.setProperty("token.server.url", tokenServer.start(0));
        client = new MirovelClientBuilder(app, new PinCreation(), new PinAuthentication())
                .setCustomAuthenticationRequestHandler(new CustomAuthentication())
                .setConfigModel(new MirovelConfigModel())
                .setSecurityControllerClass(SecurityController.class)
                .addCustomIdentityProvider(identityProvider(ONE_STEP, (callback, info) -> answer(callback, info)))
                .addCustomIdentityProvider(identityProvider(TWO_STEP, new DetailedResultListener() {
                    @Override
                    public void onDetailedResult(final CustomIdentityRegistrationCallback callback, final CustomInfo info) {
                        // The two-step provider answers its first step with this fixed string. Its
                        // last step comes through answer(), as the one-step provider's only step
                        // does.
                        callback.returnSuccess("first step");
                    }

                    @Override
                    public void onResult(final CustomIdentityRegistrationCallback callback, final CustomInfo info) {
                        answer(callback, info);
                    }
                }))
                .addCustomAuthenticator(new CustomAuthenticator())
                .build()
                .getUserClient();
    }

    void stop() {
        tokenServer.stop();
    }

    /** Starts the client and registers a user with the one-step custom identity provider. */
    UserProfile registerUser() {
        // Each step asserts that no error came, with the error's text as the failure message; the
        // profile is the first onSuccess argument.
        final Outcome start = call(app.callback.EntitySetCallback.class, client::registerMessageListener);
        assertTrue(String.valueOf(start.error), start.error == null);
        final Outcome registration = call(PairResultCallback.class,
                callback -> client.registerAuthorizationHandler(identityProvider(ONE_STEP), new String[]{"read"}, callback));
        assertTrue(String.valueOf(registration.error), registration.error == null);
        return (UserProfile) registration.values[0];
    }

    /** The identity provider of that id among the SDK's identity providers. */
    MirovelIdentityProvider identityProvider(final String id) {
        // Searches the client's profile set; orElseThrow throws NoSuchElementException when no
        // provider has that id.
        return client.getProfileSet().stream().filter(idp -> idp.getId().equals(id)).findFirst().orElseThrow();
    }

    /** Makes a call with a callback of the given type and waits for its answer. */
    static <T> Outcome call(final Class<T> type, final Consumer<T> call) {
        final Outcome outcome = new Outcome();
        // The proxy records onError and onSuccess by method name. Any other callback method is
        // ignored, and every method returns null.
        call.accept(type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if ("onError".equals(method.getName())) {
                outcome.error = (BaseError) args[0];
            } else if ("onSuccess".equals(method.getName())) {
                outcome.values = args == null ? new Object[0] : args;
            }
            return null;
        })));
        // Returns as soon as either field is set, so an error leaves values null.
        await(() -> outcome.values != null || outcome.error != null);
        return outcome;
    }

    static void await(final BooleanSupplier done) {
        // Up to 1000 rounds of idling the main looper and sleeping 10 ms. A call therefore fails
        // with "timed out" after roughly 10 seconds plus the time spent running queued work.
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 1000);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (final InterruptedException e) {
                // Unchecked, so await and its callers need no throws clause.
                throw new IllegalStateException(e);
            }
        }
    }

    private void answer(final CustomIdentityRegistrationCallback callback, final CustomInfo info) {
        customInfos.add(info);
        // The size after adding decides. Size 1 means the list was empty, so the first answer
        // gives firstData when set and every later one gives data. Clearing customInfos makes the
        // next answer a first one again.
        callback.returnSuccess(customInfos.size() == 1 && firstData != null ? firstData : data);
    }

    private static MirovelCustomIdentityProvider identityProvider(final String id, final app.callback.listener.ResultListener action) {
        return new MirovelCustomIdentityProvider() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public app.callback.listener.ResultListener getRegistrationAction() {
                return action;
            }
        };
    }

    private final class PinCreation implements CreatePinRequestHandler {
        @Override
        public void startPinCreation(final UserProfile userProfile, final PinCallback callback, final int pinLength) {
            // With newPin set, the created PIN also becomes what later authentications answer;
            // without it the current pin is used again.
            pin = newPin != null ? newPin : pin;
            callback.acceptAuthenticationRequest(pin.toCharArray());
        }

        @Override
        public void onNextPinCreationAttempt(final ExportError error) {
        }

        @Override
        public void finishPinCreation() {
        }
    }

    private final class PinAuthentication implements PinAuthenticationRequestHandler {
        @Override
        public void startAuthentication(final UserProfile userProfile, final PinCallback callback, final AuthenticationAttemptCounter counter) {
            // Counted before answering. The answer reads pin at that moment, so a change between
            // operations applies to the next request.
            pinRequests++;
            callback.acceptAuthenticationRequest(pin.toCharArray());
        }

        @Override
        public void onNextAuthenticationAttempt(final AuthenticationAttemptCounter counter) {
        }

        @Override
        public void finishAuthentication() {
        }
    }

    private static final class CustomAuthentication implements CustomAuthenticationRequestHandler {
        @Override
        public void startAuthentication(final UserProfile userProfile, final CustomCallback callback) {
            // Every custom authentication request is accepted at once.
            callback.acceptAuthenticationRequest();
        }

        @Override
        public void finish() {
        }
    }

    private final class CustomAuthenticator implements MirovelCustomAuthenticator {
        @Override
        public String getId() {
            return AUTHENTICATOR;
        }

        @Override
        public KeyFailureListener getAuthenticationAction() {
            // All three actions read data when they run, not when the authenticator was built.
            return (callback, message) -> callback.returnSuccess(data);
        }

        @Override
        public ProgressListener getRegistrationAction() {
            return callback -> callback.acceptRegistrationRequest(data);
        }

        @Override
        public TokenFailureListener getDeregistrationAction() {
            return (callback, message) -> callback.acceptDeregistrationRequest(data);
        }
    }
}
