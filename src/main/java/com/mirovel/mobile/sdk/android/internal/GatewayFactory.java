package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds a Gateway from thirty-six providers. Each field's type argument, not its name, tells
 * which dependency it hands on. Names and types are paired the same way in the constructor, get
 * and create.
 */
public final class GatewayFactory implements b_2 {
    private final a_2<PermissionRequestHandler> authHandlerProvider;
    private final a_2<DeviceRegistrar> pinProvider;
    private final a_2<UserRepository> deviceInfoProvider;
    private final a_2<DeregisterUseCase> storageProvider;
    private final a_2<PinPolicyFetcher> networkProvider;
    private final a_2<CryptoHandler> cryptoProvider;
    private final a_2<DeviceRegistrationManager> keyProvider;
    private final a_2<AuthenticatorRegistrar2> signerProvider;
    private final a_2<RegistrationRemovalHandler> randomProvider;
    private final a_2<UserProfileDeregistrar> sessionProvider;
    private final a_2<DeviceRegistrationRemovalHandler> loggerProvider;
    private final a_2<DeregistrationHandler2> eventProvider;
    private final a_2<RefreshTokenHandler> userProvider;
    private final a_2<SupportedIdentityProvider.ProviderMatcher> callbackProvider;
    private final a_2<EnrollmentFlow> resourceProvider;
    private final a_2<SupportedAuthenticator.SupportedAuthenticatorChecker> dispatcherProvider;
    private final a_2<TamperDetector> clientProvider;
    private final a_2<RegistrationVerifier> configProvider;
    private final a_2<ResetDeviceHandler> tokenProvider;
    private final a_2<TokenRefreshService> browserProvider;
    private final a_2<ClientConfig.ConfigNameHolder> appProvider;
    private final a_2<ProfileFlagChecker> fingerprintProvider;
    private final a_2<UserProfileSetLoader> mobileAuthProvider;
    private final a_2<RequestConfig.SessionHolder> pushProvider;
    private final a_2<OAuthClientCredentials.CredentialsWrapper> sessionStoreProvider;
    private final a_2<AuthorizationHeaders> clockProvider;
    private final a_2<AuthenticatorCollector> uriProvider;
    private final a_2<JsonSerializer> jsonProvider;
    private final a_2<ClaimsResolver> pgpProvider;
    private final a_2<CurrentAuthenticatorProvider> httpProvider;
    private final a_2<PinPolicy.Validator> enrollProvider;
    private final a_2<MessageHandler> appInfoProvider;
    private final a_2<DeviceSetWriter> certificateProvider;
    private final a_2<FlowableSetCollector> errorProvider;
    private final a_2<AuthenticatorSetSubmitter> reportProvider;
    private final a_2<ConcurrentRequestGuard> userClientProvider;

    /**
     * Private, so instances come only from create. The fields, this parameter list and create all
     * follow one order, and get forwards in that same order. Adding or moving a dependency means
     * changing all four places together.
     */
    private GatewayFactory(a_2<PermissionRequestHandler> authHandlerProvider, a_2<DeviceRegistrar> pinProvider, a_2<UserRepository> deviceInfoProvider, a_2<DeregisterUseCase> storageProvider, a_2<PinPolicyFetcher> networkProvider, a_2<CryptoHandler> cryptoProvider, a_2<DeviceRegistrationManager> keyProvider, a_2<AuthenticatorRegistrar2> signerProvider, a_2<RegistrationRemovalHandler> randomProvider, a_2<UserProfileDeregistrar> sessionProvider, a_2<DeviceRegistrationRemovalHandler> loggerProvider, a_2<DeregistrationHandler2> eventProvider, a_2<RefreshTokenHandler> userProvider, a_2<SupportedIdentityProvider.ProviderMatcher> callbackProvider,
            a_2<EnrollmentFlow> resourceProvider, a_2<SupportedAuthenticator.SupportedAuthenticatorChecker> dispatcherProvider,
            a_2<TamperDetector> clientProvider, a_2<RegistrationVerifier> configProvider,
            a_2<ResetDeviceHandler> tokenProvider, a_2<TokenRefreshService> browserProvider, a_2<ClientConfig.ConfigNameHolder> appProvider,
            a_2<ProfileFlagChecker> fingerprintProvider,
            a_2<UserProfileSetLoader> mobileAuthProvider,
            a_2<RequestConfig.SessionHolder> pushProvider, a_2<OAuthClientCredentials.CredentialsWrapper> sessionStoreProvider,
            a_2<AuthorizationHeaders> clockProvider,
            a_2<AuthenticatorCollector> uriProvider,
            a_2<JsonSerializer> jsonProvider,
            a_2<ClaimsResolver> pgpProvider,
            a_2<CurrentAuthenticatorProvider> httpProvider,
            a_2<PinPolicy.Validator> enrollProvider,
            a_2<MessageHandler> appInfoProvider,
            a_2<DeviceSetWriter> certificateProvider,
            a_2<FlowableSetCollector> errorProvider,
            a_2<AuthenticatorSetSubmitter> reportProvider,
            a_2<ConcurrentRequestGuard> userClientProvider) {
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
        return new Gateway(d.c.a_2.a(this.authHandlerProvider), d.c.a_2.a(this.pinProvider), d.c.a_2.a(this.deviceInfoProvider), d.c.a_2.a(this.storageProvider), d.c.a_2.a(this.networkProvider), d.c.a_2.a(this.cryptoProvider), d.c.a_2.a(this.keyProvider), d.c.a_2.a(this.signerProvider), d.c.a_2.a(this.randomProvider), d.c.a_2.a(this.sessionProvider), d.c.a_2.a(this.loggerProvider), d.c.a_2.a(this.eventProvider), d.c.a_2.a(this.userProvider), d.c.a_2.a(this.callbackProvider), d.c.a_2.a(this.resourceProvider), d.c.a_2.a(this.dispatcherProvider), d.c.a_2.a(this.clientProvider), d.c.a_2.a(this.configProvider), d.c.a_2.a(this.tokenProvider), d.c.a_2.a(this.browserProvider), d.c.a_2.a(this.appProvider), d.c.a_2.a(this.fingerprintProvider), d.c.a_2.a(this.mobileAuthProvider), d.c.a_2.a(this.pushProvider), d.c.a_2.a(this.sessionStoreProvider), d.c.a_2.a(this.clockProvider), d.c.a_2.a(this.uriProvider), d.c.a_2.a(this.jsonProvider), d.c.a_2.a(this.pgpProvider), d.c.a_2.a(this.httpProvider),
                d.c.a_2.a(this.enrollProvider), d.c.a_2.a(this.appInfoProvider), d.c.a_2.a(this.certificateProvider), d.c.a_2.a(this.errorProvider), d.c.a_2.a(this.reportProvider), this.userClientProvider.get());
    }

    /**
     * Static entry point. It forwards every provider, in the same order, to the private
     * constructor and does no checking of its arguments.
     */
    public static GatewayFactory create(a_2<PermissionRequestHandler> authHandlerProvider, a_2<DeviceRegistrar> pinProvider, a_2<UserRepository> deviceInfoProvider, a_2<DeregisterUseCase> storageProvider, a_2<PinPolicyFetcher> networkProvider, a_2<CryptoHandler> cryptoProvider, a_2<DeviceRegistrationManager> keyProvider, a_2<AuthenticatorRegistrar2> signerProvider, a_2<RegistrationRemovalHandler> randomProvider, a_2<UserProfileDeregistrar> sessionProvider, a_2<DeviceRegistrationRemovalHandler> loggerProvider, a_2<DeregistrationHandler2> eventProvider, a_2<RefreshTokenHandler> userProvider, a_2<SupportedIdentityProvider.ProviderMatcher> callbackProvider, a_2<EnrollmentFlow> resourceProvider,
            a_2<SupportedAuthenticator.SupportedAuthenticatorChecker> dispatcherProvider, a_2<TamperDetector> clientProvider, a_2<RegistrationVerifier> configProvider, a_2<ResetDeviceHandler> tokenProvider, a_2<TokenRefreshService> browserProvider, a_2<ClientConfig.ConfigNameHolder> appProvider, a_2<ProfileFlagChecker> fingerprintProvider, a_2<UserProfileSetLoader> mobileAuthProvider, a_2<RequestConfig.SessionHolder> pushProvider, a_2<OAuthClientCredentials.CredentialsWrapper> sessionStoreProvider, a_2<AuthorizationHeaders> clockProvider, a_2<AuthenticatorCollector> uriProvider, a_2<JsonSerializer> jsonProvider, a_2<ClaimsResolver> pgpProvider, a_2<CurrentAuthenticatorProvider> httpProvider, a_2<PinPolicy.Validator> enrollProvider, a_2<MessageHandler> appInfoProvider, a_2<DeviceSetWriter> certificateProvider, a_2<FlowableSetCollector> errorProvider, a_2<AuthenticatorSetSubmitter> reportProvider, a_2<ConcurrentRequestGuard> userClientProvider) {
        return new GatewayFactory(authHandlerProvider, pinProvider, deviceInfoProvider, storageProvider, networkProvider, cryptoProvider, keyProvider, signerProvider, randomProvider, sessionProvider, loggerProvider, eventProvider, userProvider, callbackProvider, resourceProvider, dispatcherProvider, clientProvider, configProvider, tokenProvider, browserProvider, appProvider, fingerprintProvider, mobileAuthProvider, pushProvider, sessionStoreProvider, clockProvider, uriProvider, jsonProvider, pgpProvider, httpProvider, enrollProvider, appInfoProvider, certificateProvider,
                errorProvider, reportProvider, userClientProvider);
    }
}
