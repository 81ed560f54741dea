package com.mirovel.mobile.sdk.android.internal;

import android.net.Uri;

import androidx.annotation.Nullable;

import app.callback.ActionCallback;
import app.callback.ConfirmCallback;
import app.callback.CompletionCallback;
import app.callback.DeleteCallback;
import app.callback.DualResultCallback;
import app.callback.EntityCallback;
import app.callback.EntitySetCallback;
import app.callback.FetchCallback;
import app.callback.ItemSetCallback;
import app.callback.LoadCallback;
import app.callback.NotifyCallback;
import app.callback.PairResultCallback;
import app.callback.RefreshCallback;
import app.callback.ResultCallback;
import app.callback.SaveCallback;
import app.callback.SimpleCompletionCallback;
import app.callback.StatusCallback;
import app.callback.ValueCallback;
import app.callback.ValueSetCallback;
import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.MirovelIdentityProvider;
import com.mirovel.mobile.sdk.android.model.MirovelCustomAuthenticator;
import com.mirovel.mobile.sdk.android.model.MirovelCustomIdentityProvider;
import com.mirovel.mobile.sdk.android.model.entity.MobileAuthWithPushRequest;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import dagger.Lazy;

import java.util.Set;

/**
 * Facade that forwards each public call to one collaborator. Every collaborator is fetched with
 * get() at call time and never stored in a field, so this class holds no collaborator instance
 * between calls.
 */
public final class Gateway {

  private final Lazy<PermissionRequestHandler>
      permissionHandlerProvider;
  private final Lazy<DeviceRegistrar>
      deviceRegistrarProvider;
  private final Lazy<UserRepository>
      userRepositoryProvider;
  private final Lazy<DeregisterUseCase2>
      deregisterUseCaseProvider;
  private final Lazy<PinPolicyFetcher>
      pinPolicyFetcherProvider;
  private final Lazy<Session>
      pinAuthenticatorProvider;
  private final Lazy<DeviceRegistrationManager>
      registrationManagerProvider;
  private final Lazy<AuthenticatorRegistrar2>
      registrarProvider;
  private final Lazy<RegistrationRemovalHandler>
      removalHandlerProvider;
  private final Lazy<UserProfileDeregistrar>
      userProfileDeregistrarProvider;
  private final Lazy<DeviceRegistrationRemovalHandler>
      deviceRemovalHandlerProvider;
  private final Lazy<DeregistrationHandler2>
      deregistrationHandlerProvider;
  private final Lazy<RefreshTokenHandler>
      refreshTokenHandlerProvider;
  private final Lazy<SupportedIdentityProvider.ProviderMatcher>
      providerMatcherProvider;
  private final Lazy<EnrollmentFlow>
      enrollmentFlowProvider;
  private final Lazy<AuthenticatorSupport.SupportedAuthenticatorChecker>
      supportedAuthenticatorCheckerProvider;
  private final Lazy<TamperDetector>
      tamperDetectorProvider;
  private final Lazy<RegistrationVerifier>
      registrationVerifierProvider;
  private final Lazy<ResetDeviceHandler>
      resetDeviceHandlerProvider;
  private final Lazy<TokenRefreshService> tokenRefreshServiceProvider;
  private final Lazy<ClientConfig.ConfigNameHolder>
      configNameHolderProvider;
  private final Lazy<ProfileFlagChecker>
      profileFlagCheckerProvider;
  private final Lazy<UserProfileSetLoader>
      userProfileSetLoaderProvider;
  private final Lazy<SessionState.SessionHolder> sessionHolderProvider;
  private final Lazy<StoredCredentials.CredentialsWrapper> credentialsWrapperProvider;
  private final Lazy<AuthorizationHeaders>
      authorizationHeadersProvider;
  private final Lazy<AuthenticatorCollector>
      authenticatorCollectorProvider;
  private final Lazy<AuthenticatorSource>
      authenticatorSourceProvider;
  private final Lazy<ClaimsResolver>
      claimsResolverProvider;
  private final Lazy<CurrentAuthenticatorProvider>
      currentAuthenticatorProvider;
  private final Lazy<PinPolicy.Validator> validatorProvider;
  private final Lazy<MessageHandler>
      messageHandlerProvider;
  private final Lazy<DeviceSetWriter>
      deviceSetWriterProvider;
  private final Lazy<FlowableSetCollector>
      setCollectorProvider;
  private final Lazy<AuthenticatorSetSubmitter>
      setSubmitterProvider;
  /**
   * Held directly, unlike the others. Each callback-taking method first asks it for the callback
   * to use, and a null answer means the request must not start.
   */
  private final ConcurrentRequestGuard concurrentRequestGuard;


  public Gateway(Lazy<PermissionRequestHandler> permissionHandlerProvider, Lazy<DeviceRegistrar> deviceRegistrarProvider, Lazy<UserRepository> userRepositoryProvider,
      Lazy<DeregisterUseCase2> deregisterUseCaseProvider, Lazy<PinPolicyFetcher> pinPolicyFetcherProvider,
      Lazy<Session> pinAuthenticatorProvider,
      Lazy<DeviceRegistrationManager> registrationManagerProvider,
      Lazy<AuthenticatorRegistrar2> registrarProvider,
      Lazy<RegistrationRemovalHandler> removalHandlerProvider,
      Lazy<UserProfileDeregistrar> userProfileDeregistrarProvider,
      Lazy<DeviceRegistrationRemovalHandler> deviceRemovalHandlerProvider,
      Lazy<DeregistrationHandler2> deregistrationHandlerProvider,
      Lazy<RefreshTokenHandler> refreshTokenHandlerProvider,
      Lazy<SupportedIdentityProvider.ProviderMatcher> providerMatcherProvider,
      Lazy<EnrollmentFlow> enrollmentFlowProvider,
      Lazy<AuthenticatorSupport.SupportedAuthenticatorChecker> supportedAuthenticatorCheckerProvider,
      Lazy<TamperDetector> tamperDetectorProvider,
      Lazy<RegistrationVerifier> registrationVerifierProvider,
      Lazy<ResetDeviceHandler> resetDeviceHandlerProvider,
      Lazy<TokenRefreshService> tokenRefreshServiceProvider,
      Lazy<ClientConfig.ConfigNameHolder> configNameHolderProvider,
      Lazy<ProfileFlagChecker> profileFlagCheckerProvider,
      Lazy<UserProfileSetLoader> userProfileSetLoaderProvider,
      Lazy<SessionState.SessionHolder> sessionHolderProvider,
      Lazy<StoredCredentials.CredentialsWrapper> credentialsWrapperProvider,
      Lazy<AuthorizationHeaders> authorizationHeadersProvider,
      Lazy<AuthenticatorCollector> authenticatorCollectorProvider,
      Lazy<AuthenticatorSource> authenticatorSourceProvider,
      Lazy<ClaimsResolver> claimsResolverProvider,
      Lazy<CurrentAuthenticatorProvider> currentAuthenticatorProvider,
      Lazy<PinPolicy.Validator> validatorProvider,
      Lazy<MessageHandler> messageHandlerProvider,
      Lazy<DeviceSetWriter> deviceSetWriterProvider,
      Lazy<FlowableSetCollector> setCollectorProvider,
      Lazy<AuthenticatorSetSubmitter> setSubmitterProvider,
      ConcurrentRequestGuard concurrentRequestGuard) {
    this.permissionHandlerProvider = permissionHandlerProvider;
    this.deviceRegistrarProvider = deviceRegistrarProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.deregisterUseCaseProvider = deregisterUseCaseProvider;
    this.pinPolicyFetcherProvider = pinPolicyFetcherProvider;
    this.pinAuthenticatorProvider = pinAuthenticatorProvider;
    this.registrationManagerProvider = registrationManagerProvider;
    this.registrarProvider = registrarProvider;
    this.removalHandlerProvider = removalHandlerProvider;
    this.userProfileDeregistrarProvider = userProfileDeregistrarProvider;
    this.deviceRemovalHandlerProvider = deviceRemovalHandlerProvider;
    this.deregistrationHandlerProvider = deregistrationHandlerProvider;
    this.refreshTokenHandlerProvider = refreshTokenHandlerProvider;
    this.providerMatcherProvider = providerMatcherProvider;
    this.enrollmentFlowProvider = enrollmentFlowProvider;
    this.supportedAuthenticatorCheckerProvider = supportedAuthenticatorCheckerProvider;
    this.tamperDetectorProvider = tamperDetectorProvider;
    this.registrationVerifierProvider = registrationVerifierProvider;
    this.resetDeviceHandlerProvider = resetDeviceHandlerProvider;
    this.tokenRefreshServiceProvider = tokenRefreshServiceProvider;
    this.configNameHolderProvider = configNameHolderProvider;
    this.profileFlagCheckerProvider = profileFlagCheckerProvider;
    this.userProfileSetLoaderProvider = userProfileSetLoaderProvider;
    this.sessionHolderProvider = sessionHolderProvider;
    this.credentialsWrapperProvider = credentialsWrapperProvider;
    this.authorizationHeadersProvider = authorizationHeadersProvider;
    this.authenticatorCollectorProvider = authenticatorCollectorProvider;
    this.authenticatorSourceProvider = authenticatorSourceProvider;
    this.claimsResolverProvider = claimsResolverProvider;
    this.currentAuthenticatorProvider = currentAuthenticatorProvider;
    this.validatorProvider = validatorProvider;
    this.messageHandlerProvider = messageHandlerProvider;
    this.deviceSetWriterProvider = deviceSetWriterProvider;
    this.setCollectorProvider = setCollectorProvider;
    this.setSubmitterProvider = setSubmitterProvider;
    this.concurrentRequestGuard = concurrentRequestGuard;
  }

  /**
   * Unguarded and synchronous: no callback, so no guard entry is consulted.
   */
  public final Set<MirovelIdentityProvider> getAuthenticators() {
    FlowableSetCollector result = setCollectorProvider.get();
    return result.collectAll();
  }

  public final boolean isAuthenticatorEnabled(UserProfile profile) {
    SupportedIdentityProvider.ProviderMatcher result = providerMatcherProvider.get();
    return result.matches(profile);
  }
  public final String getDeviceIdentifier() {
    ClientConfig.ConfigNameHolder result = configNameHolderProvider.get();
    return result.getValue();
  }

  /**
   * Read from the credentials wrapper on every call. Null means nothing is stored, so callers must
   * check.
   */
  @Nullable
  public final UserProfile getStoredProfile() {
    StoredCredentials.CredentialsWrapper result = credentialsWrapperProvider.get();
    return result.getStore();
  }

  public final Set<MirovelAuthenticator> resolveClaims(UserProfile profile) {
    ClaimsResolver result = claimsResolverProvider.get();
    return result.resolveClaims(profile);
  }

  /**
   * The guard may hand back a different callback or null. On null nothing is started and the
   * callback is never called from here, so the caller gets no reply through this path. The same
   * rule holds for every guarded method below.
   */
  public final void openUri(Uri url, FetchCallback callback) {
    callback = concurrentRequestGuard.appToWeb(callback);
    if (callback != null) {
      UserRepository result = userRepositoryProvider.get();
      result.openUri(url, callback);
    }
  }

  /**
   * Guarded through the changePin entry, not one named after this method. Each method is paired
   * with its guard entry by hand, so renaming either side must keep the pair.
   */
  public final void handleCompletion(SimpleCompletionCallback callback) {
    callback = concurrentRequestGuard.changePin(callback);
    if (callback != null) {
      Session result = pinAuthenticatorProvider.get();
      result.deregister(callback);
    }
  }

  /**
   * Guarded by initialize, but the work done is DeregisterUseCase2.deregister.
   */
  public final void initialize(EntitySetCallback callback) {
    callback = concurrentRequestGuard.initialize(callback);
    if (callback != null) {
      DeregisterUseCase2 result = deregisterUseCaseProvider.get();
      result.deregister(callback);
    }
  }

  /**
   * Uses the logout guard entry.
   */
  public final void removeRegistration(ConfirmCallback callback) {
    callback = concurrentRequestGuard.logout(callback);
    if (callback != null) {
      RegistrationRemovalHandler result = removalHandlerProvider.get();
      result.removeRegistration(callback);
    }
  }

  /**
   * Uses the reset guard entry.
   */
  public final void resetDevice(ItemSetCallback callback) {
    callback = concurrentRequestGuard.reset(callback);
    if (callback != null) {
      ResetDeviceHandler result = resetDeviceHandlerProvider.get();
      result.resetDevice(callback);
    }
  }

  /**
   * Guarded by handlePush while the work is PIN policy validation of the Account.
   */
  public final void validate(MobileAuthWithPushRequest input, ValueCallback callback) {
    callback = concurrentRequestGuard.handlePush(callback);
    if (callback != null) {
      PinPolicy.Validator result = validatorProvider.get();
      result.validate(input, callback);
    }
  }

  /**
   * Uses authenticateUserImpl, which is a separate entry from authenticateUser used by
   * registerDevice.
   */
  public final void deregister(UserProfile profile, String[] types, EntityCallback callback) {
    callback = concurrentRequestGuard.authenticateUserImpl(callback);
    if (callback != null) {
      AuthenticatorRegistrar2 result = registrarProvider.get();
      result.deregister(profile, types, callback);
    }
  }

  /**
   * Read fresh from the session holder; null when the holder has no result.
   */
  @Nullable
  public final UserProfile getSessionResult() {
    SessionState.SessionHolder result = sessionHolderProvider.get();
    return result.getResult();
  }

  public final void enroll(LoadCallback callback) {
    callback = concurrentRequestGuard.enrollMobileAuth(callback);
    if (callback != null) {
      EnrollmentFlow result = enrollmentFlowProvider.get();
      result.enroll(callback);
    }
  }

  /**
   * Guarded by getPendingMobileAuthWithPushRequests.
   */
  public final void verifyRegistration(ValueSetCallback callback) {
    callback = concurrentRequestGuard.getPendingMobileAuthWithPushRequests(callback);
    if (callback != null) {
      RegistrationVerifier result = registrationVerifierProvider.get();
      result.verifyRegistration(callback);
    }
  }

  public final void deregisterAuthenticator(MirovelAuthenticator authenticatorId, CompletionCallback callback) {
    callback = concurrentRequestGuard.deregisterAuthenticator(callback);
    if (callback != null) {
      DeregistrationHandler2 result = deregistrationHandlerProvider.get();
      result.deregister(authenticatorId, callback);
    }
  }

  public final void handlePermissions(MirovelIdentityProvider info, String[] types, PairResultCallback callback) {
    callback = concurrentRequestGuard.registerUser(callback);
    if (callback != null) {
      PermissionRequestHandler result = permissionHandlerProvider.get();
      result.handlePermissions(info, types, callback);
    }
  }

  /**
   * Guarded by enrollMobileAuthWithPush, not a refresh-named entry.
   */
  public final void refreshAccessToken(String input, DeleteCallback callback) {
    callback = concurrentRequestGuard.enrollMobileAuthWithPush(callback);
    if (callback != null) {
      RefreshTokenHandler result = refreshTokenHandlerProvider.get();
      result.refreshAccessToken(input, callback);
    }
  }

  public final void refreshToken(String token, RefreshCallback callback) {
    callback = concurrentRequestGuard.refreshPushToken(callback);
    if (callback != null) {
      TokenRefreshService result = tokenRefreshServiceProvider.get();
      result.refreshToken(token, callback);
    }
  }

  /**
   * No guard and no callback: the set goes straight to the submitter.
   */
  public final void submitRegistrations(Set<MirovelCustomIdentityProvider> registrations) {
    AuthenticatorSetSubmitter result = setSubmitterProvider.get();
    result.submit(registrations);
  }

  /**
   * The password array is passed through unchanged. This method does not clear it, so wiping stays
   * with the caller or the fetcher.
   */
  public final void fetchPinPolicy(char[] password, NotifyCallback callback) {
    callback = concurrentRequestGuard.validatePin(callback);
    if (callback != null) {
      PinPolicyFetcher result = pinPolicyFetcherProvider.get();
      result.fetchPinPolicy(password, callback);
    }
  }

  public final boolean isSupported(UserProfile profile) {
    AuthenticatorSupport.SupportedAuthenticatorChecker result = supportedAuthenticatorCheckerProvider.get();
    return result.isSupported(profile);
  }

  /**
   * Returns AuthorizationHeaders.getAccessToken(), whatever the method name says. It may be null.
   */
  @Nullable
  public final String getActiveAuthenticatorName() {
    AuthorizationHeaders result = authorizationHeadersProvider.get();
    return result.getAccessToken();
  }

  /**
   * Shares the authenticateUser guard entry with deregisterDevice, so whatever that entry tracks
   * covers both a register and a deregister.
   */
  public final void registerDevice(UserProfile profile, MirovelAuthenticator authenticatorId, DualResultCallback callback) {
    callback = concurrentRequestGuard.authenticateUser(callback);
    if (callback != null) {
      DeviceRegistrationManager result = registrationManagerProvider.get();
      result.registerDevice(profile, authenticatorId, callback);
    }
  }

  /**
   * No guard and no callback; the set goes straight to the writer.
   */
  public final void saveDevices(Set<MirovelCustomAuthenticator> devices) {
    DeviceSetWriter result = deviceSetWriterProvider.get();
    result.saveDevices(devices);
  }

  public final boolean isProfileEnabled(UserProfile profile) {
    ProfileFlagChecker result = profileFlagCheckerProvider.get();
    return result.isProfileEnabled(profile);
  }

  /**
   * Returns user profiles from the profile set loader, not authenticator ids.
   */
  public final Set<UserProfile> getAuthenticatorIds() {
    UserProfileSetLoader result = userProfileSetLoaderProvider.get();
    return result.loadProfiles();
  }

  public final Set<MirovelAuthenticator> getAuthenticatorIdsFor(UserProfile profile) {
    AuthenticatorSource result = authenticatorSourceProvider.get();
    return result.getAuthenticatorIds(profile);
  }

  public final void registerAuthenticator(MirovelAuthenticator authenticatorId, ResultCallback callback) {
    callback = concurrentRequestGuard.registerAuthenticator(callback);
    if (callback != null) {
      DeviceRegistrationRemovalHandler result = deviceRemovalHandlerProvider.get();
      result.registerAuthenticator(authenticatorId, callback);
    }
  }

  /**
   * Same guard entry as registerDevice, and the same manager instance type handles both.
   */
  public final void deregisterDevice(UserProfile profile, DualResultCallback callback) {
    callback = concurrentRequestGuard.authenticateUser(callback);
    if (callback != null) {
      DeviceRegistrationManager result = registrationManagerProvider.get();
      result.deregisterDevice(profile, callback);
    }
  }

  /**
   * Guarded by deregisterUser while the work is fetchUserProfile.
   */
  public final void fetchUserProfile(UserProfile profile, ActionCallback callback) {
    callback = concurrentRequestGuard.deregisterUser(callback);
    if (callback != null) {
      UserProfileDeregistrar result = userProfileDeregistrarProvider.get();
      result.fetchUserProfile(profile, callback);
    }
  }

  /**
   * Guarded by handleMobileAuthWithOtp; the work goes to TamperDetector.save.
   */
  public final void save(String name, SaveCallback callback) {
    callback = concurrentRequestGuard.handleMobileAuthWithOtp(callback);
    if (callback != null) {
      TamperDetector result = tamperDetectorProvider.get();
      result.save(name, callback);
    }
  }

  public final MirovelAuthenticator getPreferredAuthenticator() {
    CurrentAuthenticatorProvider result = currentAuthenticatorProvider.get();
    return result.getCurrentAuthenticator();
  }

  public final Set<MirovelAuthenticator> collectAuthenticators(UserProfile profile) {
    AuthenticatorCollector result = authenticatorCollectorProvider.get();
    return result.collect(profile);
  }

  /**
   * Fire-and-forget: no guard, no callback.
   */
  public final void handleMessage(MirovelAuthenticator message) {
    MessageHandler result = messageHandlerProvider.get();
    result.handleMessage(message);
  }

  /**
   * Uses the authenticateDevice guard entry; the scopes array is passed through unchanged.
   */
  public final void authenticateDevice(String[] scopes, StatusCallback callback) {
    callback = concurrentRequestGuard.authenticateDevice(callback);
    if (callback != null) {
      DeviceRegistrar result = deviceRegistrarProvider.get();
      result.authenticateDevice(scopes, callback);
    }
  }

}
