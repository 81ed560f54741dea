/*
 * Exposes the SDK's public operations as a thin facade. Each method either returns a constructor
 * value or forwards to one collaborator: core for profile, authenticator and flow calls;
 * eventDispatcher for storing request handlers; httpProvider for the OkHttpClient instances. Most
 * methods that take a result callback throw IllegalArgumentException on a null callback before
 * forwarding, so those paths never hand a null callback to core. Loading the class installs the
 * "SC" security provider if it is absent. All fields are final and set once in the constructor.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import app.callback.ActionCallback;
import app.callback.CompletionCallback;
import app.callback.ConfirmCallback;
import app.callback.DeleteCallback;
import app.callback.DualResultCallback;
import app.callback.EntityCallback;
import app.callback.EntitySetCallback;
import app.callback.SimpleCompletionCallback;
import app.callback.FetchCallback;
import app.callback.ItemSetCallback;
import app.callback.LoadCallback;
import app.callback.NotifyCallback;
import app.callback.PairResultCallback;
import app.callback.RefreshCallback;
import app.callback.ResultCallback;
import app.callback.SaveCallback;
import app.callback.StatusCallback;
import app.callback.ValueCallback;
import app.callback.ValueSetCallback;
import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationCustomRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.CreatePinRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.CustomAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.PinAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.RegistrationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationPinRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationFingerprintRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.FingerprintAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.OtpRequestHandler;

import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.MirovelIdentityProvider;
import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;
import com.mirovel.mobile.sdk.android.model.MirovelCustomIdentityProvider;
import com.mirovel.mobile.sdk.android.model.MirovelCustomAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.MobileAuthWithPushRequest;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import org.spongycastle.jce.provider.BouncyCastleProvider;

import java.security.Security;
import java.util.Set;

import okhttp3.OkHttpClient;

public class SdkClient {
  static {
    // Register the "SC" security provider when it is not installed yet
    if(Security.getProvider("SC") == null) {
      // Runs once when the class is loaded, before any instance exists. The provider is appended
      // to the end of the preference order, so providers already installed are consulted first for
      // the algorithms they share.
      Security.addProvider(new BouncyCastleProvider());}}

  /**
   * Receives every request handler passed to the handler-registration methods through its setters;
   * this class never reads them back.
   */
  private final DependencyRegistry eventDispatcher;
  /**
   * Target of every callback-taking method and of the profile and authenticator queries.
   */
  private final Gateway core;
  private final MirovelClientConfigModel settings;
  private final Context context;
  /**
   * Source of all five OkHttpClient getters; each getter asks it for a different client.
   */
  private final HttpClientProvider httpProvider;
  /**
   * Used only by the deprecated RemoteMessage overload of registerDeviceHandler, to parse the push
   * message.
   */
  private final PushMessageParser certificateHelper;

  /**
   * Stores the arguments as given without null checks, so a null collaborator only fails when a
   * method that uses it is called.
   */
  public SdkClient(Context context, MirovelClientConfigModel settings, Gateway core, HttpClientProvider httpProvider, PushMessageParser certificateHelper,
      DependencyRegistry eventDispatcher) {
    this.context = context;
    this.settings = settings;
    this.core = core;
    this.httpProvider = httpProvider;
    this.certificateHelper = certificateHelper;
    this.eventDispatcher = eventDispatcher;
  }

  /**
   * Callers must handle null when core reports no session result.
   */
  @Nullable
  public final UserProfile getCurrentProfile() {
    return core.getSessionResult();
  }

  public final Set<UserProfile> getProfiles() {
    return core.getAuthenticatorIds();
  }

  public final OkHttpClient getAuthenticatedClient() {
    return httpProvider.getMobileAuthClient();
  }

  public final Set<MirovelAuthenticator> getScopesFor(UserProfile profile) {
    return core.resolveClaims(profile);
  }

  public final OkHttpClient getHttpClient() {
    return httpProvider.getRegistrationClient();
  }

  /**
   * Example: passing null throws IllegalArgumentException with the message The "ConfirmCallback"
   * param can not be null, built from the class's simple name, and core.removeRegistration is not
   * called.
   */
  public final void registerCallback(ConfirmCallback callback) {
    String key = ConfirmCallback.class.getSimpleName();
    if (callback == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", key));
    } else {
      core.removeRegistration(callback);
    }
  }

  /**
   * Handler setters like this one do no null check and pass the argument straight to
   * eventDispatcher.
   */
  public final void registerEventObserver(CustomAuthenticationRequestHandler observer) {
    eventDispatcher.setAuthenticatorStore(observer);
  }

  public final void registerRequestInterceptor(RegistrationRequestHandler interceptor) {
    eventDispatcher.setListenerStore(interceptor);
  }

  public final void registerErrorListener(MobileAuthenticationCustomRequestHandler listener) {
    eventDispatcher.setTokenStore(listener);
  }

  /**
   * Only the callback is checked; checker goes to core.deregisterAuthenticator as given.
   */
  public final void registerCertificateChecker(MirovelAuthenticator checker,
      CompletionCallback callback) {
    String key = CompletionCallback.class.getSimpleName();
    if (callback == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", key));
    } else {
      core.deregisterAuthenticator(checker, callback);
    }
  }

  /**
   * Only the callback is checked; checker goes to core.registerAuthenticator as given.
   */
  public final void registerScopeChecker(MirovelAuthenticator checker, ResultCallback callback) {
    String key = ResultCallback.class.getSimpleName();
    if (callback == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", key));
    } else {
      core.registerAuthenticator(checker, callback);
    }
  }

  /**
   * Hands the request and callback to core.validate; the other overload reaches the same call
   * after parsing a RemoteMessage.
   */
  public final void registerDeviceHandler(MobileAuthWithPushRequest accountId, ValueCallback callback) {
    String key = ValueCallback.class.getSimpleName();
    if (callback == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", key));
    } else {
      core.validate(accountId, callback);
    }
  }

  /**
   * Arguments are evaluated first, so any exception from parseMessage propagates before
   * core.validate is reached.
   */
  @Deprecated
  public final void registerDeviceHandler(com.google.firebase.messaging.RemoteMessage message,
      ValueCallback callback) {
    core.validate(certificateHelper.parseMessage(message), callback);
  }

  /**
   * authenticationType is forwarded unchecked to core.refreshToken.
   */
  public final void registerAuthHandler(String authenticationType, RefreshCallback callback) {
    String key = RefreshCallback.class.getSimpleName();
    if (callback == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", key));
    } else {
      core.refreshToken(authenticationType, callback);
    }
  }

  public final MirovelAuthenticator getDefaultScopes() {
    return core.getPreferredAuthenticator();
  }

  /**
   * Returns the config model given to the constructor, not the Android Context; getContext returns
   * that.
   */
  public final MirovelClientConfigModel getApplicationContext() {
    return settings;
  }

  public final Set<MirovelAuthenticator> getScopesForProfile(UserProfile profile) {
    return core.getAuthenticatorIdsFor(profile);
  }

  /**
   * core.enroll receives only the callback and reports through it.
   */
  public final void registerAuthListener(LoadCallback callback) {
    String key = LoadCallback.class.getSimpleName();
    if (callback == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", key));
    } else {
      core.enroll(callback);
    }
  }

  public final void registerLogger(MobileAuthenticationFingerprintRequestHandler logger) {
    eventDispatcher.setClientInfoProvider(logger);
  }

  public final void registerResultListener(MobileAuthenticationPinRequestHandler listener) {
    eventDispatcher.setRequestHandler(listener);
  }

  /**
   * No callback is involved, so this call returns nothing to the caller about the outcome of
   * core.handleMessage.
   */
  public final void removeCertificateChecker(MirovelAuthenticator checker) {
    core.handleMessage(checker);
  }

  /**
   * profile is forwarded unchecked together with the validated callback.
   */
  public final void registerProfileListener(UserProfile profile,
      ActionCallback callback) {
    String key = ActionCallback.class.getSimpleName();
    if (callback == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", key));
    } else {
      core.fetchUserProfile(profile, callback);
    }
  }

  public final void registerProfiles(Set<MirovelCustomAuthenticator> clientSet) {
    core.saveDevices(clientSet);
  }

  /**
   * The returned string is whatever core.getActiveAuthenticatorName yields, whatever the method
   * name suggests, and it may be null.
   */
  @Nullable
  public final String getAccessToken() {
    return core.getActiveAuthenticatorName();
  }

  public final Context getContext() {
    return context;
  }

  /**
   * The message still names the type SimpleCompletionCallback even though the parameter is called
   * eventListener.
   */
  public final void registerEventListener(SimpleCompletionCallback eventListener) {
    String key = SimpleCompletionCallback.class.getSimpleName();
    if (eventListener == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", key));
    } else {
      core.handleCompletion(eventListener);
    }
  }

  /**
   * core.initialize receives only the validated callback.
   */
  public final void registerMessageListener(EntitySetCallback callback) {
    String key = EntitySetCallback.class.getSimpleName();
    if (callback == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", key));
    } else {
      core.initialize(callback);
    }
  }

  /**
   * core.resetDevice receives only the validated callback.
   */
  public final void registerPinListener(ItemSetCallback callback) {
    String key = ItemSetCallback.class.getSimpleName();
    if (callback == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", key));
    } else {
      core.resetDevice(callback);
    }
  }

  public final void registerPushListener(MobileAuthenticationRequestHandler pushListener) {
    eventDispatcher.setSessionCallback(pushListener);
  }

  /**
   * Routes to core.deregisterDevice; registerUserStateListener uses the same callback type but
   * routes to core.registerDevice.
   */
  public final void registerUserListener(UserProfile profile,
      DualResultCallback callback) {
    String key = DualResultCallback.class.getSimpleName();
    if (callback == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", key));
    } else {
      core.deregisterDevice(profile, callback);
    }
  }

  /**
   * Answers synchronously from core.isSupported; no callback is involved.
   */
  public final boolean isAuthenticated(UserProfile profile) {
    return core.isSupported(profile);
  }

  public final OkHttpClient getHttpClientWithCertificates() {
    return httpProvider.getOauthClient();
  }

  /**
   * uri is not checked here; core.openUri receives it as given.
   */
  public final void registerUriHandler(Uri uri, FetchCallback callback) {
    String key = FetchCallback.class.getSimpleName();
    if (callback == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", key));
    } else {
      core.openUri(uri, callback);
    }
  }

  public final void registerTokenListener(OtpRequestHandler tokenListener) {
    eventDispatcher.setClientInfo(tokenListener);
  }

  public final void registerLoginListener(PinAuthenticationRequestHandler loginListener) {
    eventDispatcher.setSessionStore(loginListener);
  }

  /**
   * The validated argument is the PairResultCallback named error. authorizationProvider and
   * clientIds are passed on unchecked, and the clientIds array is not copied.
   */
  public final void registerAuthorizationHandler(MirovelIdentityProvider authorizationProvider,
      String[] clientIds,
      PairResultCallback error) {
    String key = PairResultCallback.class.getSimpleName();
    if (error == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", key));
    } else {
      core.handlePermissions(authorizationProvider, clientIds, error);
    }
  }

  /**
   * Adds checker between profile and callback when forwarding to core.registerDevice.
   */
  public final void registerUserStateListener(UserProfile profile, MirovelAuthenticator checker, DualResultCallback callback) {
    String key = DualResultCallback.class.getSimpleName();
    if (callback == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", key));
    } else {
      core.registerDevice(profile, checker, callback);
    }
  }

  /**
   * The char array is handed to core.fetchPinPolicy by reference; this method neither copies nor
   * clears it.
   */
  public final void registerCharHandler(char[] pinHandler, NotifyCallback callback) {
    String key = NotifyCallback.class.getSimpleName();
    if (callback == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", key));
    } else {
      core.fetchPinPolicy(pinHandler, callback);
    }
  }

  /**
   * Synchronous check delegated to core.isProfileEnabled.
   */
  public final boolean isRegistered(UserProfile profile) {
    return core.isProfileEnabled(profile);
  }

  public final Set<MirovelIdentityProvider> getProfileSet() {
    return core.getAuthenticators();
  }

  public final String getDeviceId() {
    return core.getDeviceIdentifier();
  }

  public final Set<MirovelAuthenticator> getProfileScopes(UserProfile profile) {
    return core.collectAuthenticators(profile);
  }

  public final OkHttpClient getSecureHttpClient() {
    return httpProvider.getDeviceClient();
  }

  public final void registerEventHandler(CreatePinRequestHandler eventHandler) {
    eventDispatcher.setEventHandler(eventHandler);
  }

  public final void registerSecurityListener(FingerprintAuthenticationRequestHandler listener) {
    eventDispatcher.setCallbackStore(listener);
  }

  /**
   * Routes to core.deregister; clientSet is passed as the same array reference.
   */
  public final void registerTokenRequestListener(UserProfile profile, String[] clientSet,
      EntityCallback callback) {
    String key = EntityCallback.class.getSimpleName();
    if (callback == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", key));
    } else {
      core.deregister(profile, clientSet, callback);
    }
  }

  /**
   * deviceType is forwarded unchecked to core.save.
   */
  public final void registerFlowListener(String deviceType, SaveCallback callback) {
    String key = SaveCallback.class.getSimpleName();
    if (callback == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", key));
    } else {
      core.save(deviceType, callback);
    }
  }

  /**
   * flowName is forwarded unchecked to core.refreshAccessToken.
   */
  public final void registerCallbackListener(String flowName, DeleteCallback callback) {
    String key = DeleteCallback.class.getSimpleName();
    if (callback == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", key));
    } else {
      core.refreshAccessToken(flowName, callback);
    }
  }

  /**
   * Takes no callback, so there is no null check and no result is reported back.
   */
  public final void registerAuthListeners(Set<MirovelCustomIdentityProvider> idProviders) {
    core.submitRegistrations(idProviders);
  }

  /**
   * The configId array is passed unchecked to core.authenticateDevice.
   */
  public final void registerCompletionListener(String[] configId,
      StatusCallback callback) {
    String key = StatusCallback.class.getSimpleName();
    if (callback == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", key));
    } else {
      core.authenticateDevice(configId, callback);
    }
  }

  /**
   * core.verifyRegistration receives only the validated callback.
   */
  public final void registerFunction(ValueSetCallback callback) {

    String key = ValueSetCallback.class.getSimpleName();
    if (callback == null) {
      throw new IllegalArgumentException(String.format("The \"%s\" param can not be null", key));
    } else {
      core.verifyRegistration(callback);
    }
  }

  public final OkHttpClient getNetworkClient() {
    return httpProvider.getUserClient();
  }

  /**
   * Synchronous check delegated to core.isAuthenticatorEnabled.
   */
  public final boolean isUserLoggedIn(UserProfile user) {
    return core.isAuthenticatorEnabled(user);
  }

  /**
   * Callers must handle null when core has no stored profile.
   */
  @Nullable
  public final UserProfile getLastProfile() {
    return core.getStoredProfile();
  }
}
