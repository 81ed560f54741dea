package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a Gateway from thirty-six providers. Each field's type argument, not its name, tells
 * which dependency it hands on. Names and types are paired the same way in the constructor, get
 * and create.
 */
public final class GatewayFactory implements Factory {
    private final Provider<PermissionRequestHandler> authHandlerProvider;
    private final Provider<DeviceRegistrar> pinProvider;
    private final Provider<UserRepository> deviceInfoProvider;
    private final Provider<DeregisterUseCase> storageProvider;
    private final Provider<PinPolicyFetcher> networkProvider;
    private final Provider<Session> cryptoProvider;
    private final Provider<DeviceRegistrationManager> keyProvider;
    private final Provider<AuthenticatorRegistrar2> signerProvider;
    private final Provider<RegistrationRemovalHandler> randomProvider;
    private final Provider<UserProfileDeregistrar> sessionProvider;
    private final Provider<DeviceRegistrationRemovalHandler> loggerProvider;
    private final Provider<DeregistrationHandler2> eventProvider;
    private final Provider<RefreshTokenHandler> userProvider;
    private final Provider<SupportedIdentityProvider.ProviderMatcher> callbackProvider;
    private final Provider<EnrollmentFlow> resourceProvider;
    private final Provider<SupportedAuthenticator.SupportedAuthenticatorChecker> dispatcherProvider;
    private final Provider<TamperDetector> clientProvider;
    private final Provider<RegistrationVerifier> configProvider;
    private final Provider<ResetDeviceHandler> tokenProvider;
    private final Provider<TokenRefreshService> browserProvider;
    private final Provider<ClientConfig.ConfigNameHolder> appProvider;
    private final Provider<ProfileFlagChecker> fingerprintProvider;
    private final Provider<UserProfileSetLoader> mobileAuthProvider;
    private final Provider<RequestConfig.SessionHolder> pushProvider;
    private final Provider<OAuthClientCredentials.CredentialsWrapper> sessionStoreProvider;
    private final Provider<AuthorizationHeaders> clockProvider;
    private final Provider<AuthenticatorCollector> uriProvider;
    private final Provider<JsonSerializer> jsonProvider;
    private final Provider<ClaimsResolver> pgpProvider;
    private final Provider<CurrentAuthenticatorProvider> httpProvider;
    private final Provider<PinPolicy.Validator> enrollProvider;
    private final Provider<MessageHandler> appInfoProvider;
    private final Provider<DeviceSetWriter> certificateProvider;
    private final Provider<FlowableSetCollector> errorProvider;
    private final Provider<AuthenticatorSetSubmitter> reportProvider;
    private final Provider<ConcurrentRequestGuard> userClientProvider;

    /**
     * Private, so instances come only from create. The fields, this parameter list and create all
     * follow one order, and get forwards in that same order. Adding or moving a dependency means
     * changing all four places together.
     */
    private GatewayFactory(Provider<PermissionRequestHandler> authHandlerProvider, Provider<DeviceRegistrar> pinProvider, Provider<UserRepository> deviceInfoProvider, Provider<DeregisterUseCase> storageProvider, Provider<PinPolicyFetcher> networkProvider, Provider<Session> cryptoProvider, Provider<DeviceRegistrationManager> keyProvider, Provider<AuthenticatorRegistrar2> signerProvider, Provider<RegistrationRemovalHandler> randomProvider, Provider<UserProfileDeregistrar> sessionProvider, Provider<DeviceRegistrationRemovalHandler> loggerProvider, Provider<DeregistrationHandler2> eventProvider, Provider<RefreshTokenHandler> userProvider, Provider<SupportedIdentityProvider.ProviderMatcher> callbackProvider,
            Provider<EnrollmentFlow> resourceProvider, Provider<SupportedAuthenticator.SupportedAuthenticatorChecker> dispatcherProvider,
            Provider<TamperDetector> clientProvider, Provider<RegistrationVerifier> configProvider,
            Provider<ResetDeviceHandler> tokenProvider, Provider<TokenRefreshService> browserProvider, Provider<ClientConfig.ConfigNameHolder> appProvider,
            Provider<ProfileFlagChecker> fingerprintProvider,
            Provider<UserProfileSetLoader> mobileAuthProvider,
            Provider<RequestConfig.SessionHolder> pushProvider, Provider<OAuthClientCredentials.CredentialsWrapper> sessionStoreProvider,
            Provider<AuthorizationHeaders> clockProvider,
            Provider<AuthenticatorCollector> uriProvider,
            Provider<JsonSerializer> jsonProvider,
            Provider<ClaimsResolver> pgpProvider,
            Provider<CurrentAuthenticatorProvider> httpProvider,
            Provider<PinPolicy.Validator> enrollProvider,
            Provider<MessageHandler> appInfoProvider,
            Provider<DeviceSetWriter> certificateProvider,
            Provider<FlowableSetCollector> errorProvider,
            Provider<AuthenticatorSetSubmitter> reportProvider,
            Provider<ConcurrentRequestGuard> userClientProvider) {
        this.authHandlerProvider = authHandlerProvider;
        this.pinProvider = pinProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.storageProvider = storageProvider;
        this.networkProvider = networkProvider;
        this.cryptoProvider = cryptoProvider;
        this.keyProvider = keyProvider;
        this.signerProvider = signerProvider;
        this.randomProvider = randomProvider;
        this.sessionProvider = sessionProvider;
        this.loggerProvider = loggerProvider;
        this.eventProvider = eventProvider;
        this.userProvider = userProvider;
        this.callbackProvider = callbackProvider;
        this.resourceProvider = resourceProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
        this.tokenProvider = tokenProvider;
        this.browserProvider = browserProvider;
        this.appProvider = appProvider;
        this.fingerprintProvider = fingerprintProvider;
        this.mobileAuthProvider = mobileAuthProvider;
        this.pushProvider = pushProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.clockProvider = clockProvider;
        this.uriProvider = uriProvider;
        this.jsonProvider = jsonProvider;
        this.pgpProvider = pgpProvider;
        this.httpProvider = httpProvider;
        this.enrollProvider = enrollProvider;
        this.appInfoProvider = appInfoProvider;
        this.certificateProvider = certificateProvider;
        this.errorProvider = errorProvider;
        this.reportProvider = reportProvider;
        this.userClientProvider = userClientProvider;
    }

    /**
     * Every call builds a new Gateway. Thirty-five providers are passed through d.c.a_2.a in
     * declaration order. The last one, userClientProvider, is passed as the value of its own
     * get(), so that value is fetched again on each call.
     */
    @Override
    public final Object get() {
        // Each argument's position must match Gateway's constructor. The final argument is passed
        // differently from the rest, so moving userClientProvider elsewhere in the list changes
        // what Gateway receives at that position.
        return new Gateway(dagger.internal.DoubleCheck.lazy(this.authHandlerProvider), dagger.internal.DoubleCheck.lazy(this.pinProvider), dagger.internal.DoubleCheck.lazy(this.deviceInfoProvider), dagger.internal.DoubleCheck.lazy(this.storageProvider), dagger.internal.DoubleCheck.lazy(this.networkProvider), dagger.internal.DoubleCheck.lazy(this.cryptoProvider), dagger.internal.DoubleCheck.lazy(this.keyProvider), dagger.internal.DoubleCheck.lazy(this.signerProvider), dagger.internal.DoubleCheck.lazy(this.randomProvider), dagger.internal.DoubleCheck.lazy(this.sessionProvider), dagger.internal.DoubleCheck.lazy(this.loggerProvider), dagger.internal.DoubleCheck.lazy(this.eventProvider), dagger.internal.DoubleCheck.lazy(this.userProvider), dagger.internal.DoubleCheck.lazy(this.callbackProvider), dagger.internal.DoubleCheck.lazy(this.resourceProvider), dagger.internal.DoubleCheck.lazy(this.dispatcherProvider), dagger.internal.DoubleCheck.lazy(this.clientProvider), dagger.internal.DoubleCheck.lazy(this.configProvider), dagger.internal.DoubleCheck.lazy(this.tokenProvider), dagger.internal.DoubleCheck.lazy(this.browserProvider), dagger.internal.DoubleCheck.lazy(this.appProvider), dagger.internal.DoubleCheck.lazy(this.fingerprintProvider), dagger.internal.DoubleCheck.lazy(this.mobileAuthProvider), dagger.internal.DoubleCheck.lazy(this.pushProvider), dagger.internal.DoubleCheck.lazy(this.sessionStoreProvider), dagger.internal.DoubleCheck.lazy(this.clockProvider), dagger.internal.DoubleCheck.lazy(this.uriProvider), dagger.internal.DoubleCheck.lazy(this.jsonProvider), dagger.internal.DoubleCheck.lazy(this.pgpProvider), dagger.internal.DoubleCheck.lazy(this.httpProvider),
                dagger.internal.DoubleCheck.lazy(this.enrollProvider), dagger.internal.DoubleCheck.lazy(this.appInfoProvider), dagger.internal.DoubleCheck.lazy(this.certificateProvider), dagger.internal.DoubleCheck.lazy(this.errorProvider), dagger.internal.DoubleCheck.lazy(this.reportProvider), this.userClientProvider.get());
    }

    /**
     * Static entry point. It forwards every provider, in the same order, to the private
     * constructor and does no checking of its arguments.
     */
    public static GatewayFactory create(Provider<PermissionRequestHandler> authHandlerProvider, Provider<DeviceRegistrar> pinProvider, Provider<UserRepository> deviceInfoProvider, Provider<DeregisterUseCase> storageProvider, Provider<PinPolicyFetcher> networkProvider, Provider<Session> cryptoProvider, Provider<DeviceRegistrationManager> keyProvider, Provider<AuthenticatorRegistrar2> signerProvider, Provider<RegistrationRemovalHandler> randomProvider, Provider<UserProfileDeregistrar> sessionProvider, Provider<DeviceRegistrationRemovalHandler> loggerProvider, Provider<DeregistrationHandler2> eventProvider, Provider<RefreshTokenHandler> userProvider, Provider<SupportedIdentityProvider.ProviderMatcher> callbackProvider, Provider<EnrollmentFlow> resourceProvider,
            Provider<SupportedAuthenticator.SupportedAuthenticatorChecker> dispatcherProvider, Provider<TamperDetector> clientProvider, Provider<RegistrationVerifier> configProvider, Provider<ResetDeviceHandler> tokenProvider, Provider<TokenRefreshService> browserProvider, Provider<ClientConfig.ConfigNameHolder> appProvider, Provider<ProfileFlagChecker> fingerprintProvider, Provider<UserProfileSetLoader> mobileAuthProvider, Provider<RequestConfig.SessionHolder> pushProvider, Provider<OAuthClientCredentials.CredentialsWrapper> sessionStoreProvider, Provider<AuthorizationHeaders> clockProvider, Provider<AuthenticatorCollector> uriProvider, Provider<JsonSerializer> jsonProvider, Provider<ClaimsResolver> pgpProvider, Provider<CurrentAuthenticatorProvider> httpProvider, Provider<PinPolicy.Validator> enrollProvider, Provider<MessageHandler> appInfoProvider, Provider<DeviceSetWriter> certificateProvider, Provider<FlowableSetCollector> errorProvider, Provider<AuthenticatorSetSubmitter> reportProvider, Provider<ConcurrentRequestGuard> userClientProvider) {
        return new GatewayFactory(authHandlerProvider, pinProvider, deviceInfoProvider, storageProvider, networkProvider, cryptoProvider, keyProvider, signerProvider, randomProvider, sessionProvider, loggerProvider, eventProvider, userProvider, callbackProvider, resourceProvider, dispatcherProvider, clientProvider, configProvider, tokenProvider, browserProvider, appProvider, fingerprintProvider, mobileAuthProvider, pushProvider, sessionStoreProvider, clockProvider, uriProvider, jsonProvider, pgpProvider, httpProvider, enrollProvider, appInfoProvider, certificateProvider,
                errorProvider, reportProvider, userClientProvider);
    }
}
