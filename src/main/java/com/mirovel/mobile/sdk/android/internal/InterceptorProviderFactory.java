/*
 * Dagger factory that holds one provider for each of HttpInterceptorProvider's thirteen
 * constructor arguments and builds a new HttpInterceptorProvider from them on every get. Instances
 * come only from create, since the constructor is private. None of the providers is consulted
 * until get, and each get pulls a full set again.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterceptorProviderFactory implements Factory {
    /**
     * Field names repeat the parameter names of HttpInterceptorProvider, so each provider is
     * matched to its parameter by name, for example mockInterceptor supplies the AuthInterceptor.
     */
    private final Provider<UserObject> authInterceptor;
    private final Provider<UserAgentInterceptor> userAgentInterceptor;
    private final Provider<OptionalRequestInterceptor> optionalInterceptor;
    private final Provider<ConditionalRequestInterceptor> digestInterceptor;
    private final Provider<HandshakeInterceptor> basicLoggingInterceptor;
    private final Provider<ReauthInterceptor> bodyLoggingInterceptor;
    private final Provider<AuthHeaderInterceptor> retryInterceptor;
    private final Provider<AuthHeaderInterceptor2> errorInterceptor;
    private final Provider<AuthInterceptor> mockInterceptor;
    private final Provider<AppHeadersInterceptor> debugInterceptor;
    private final Provider<PayloadEncryptionPreference> configProvider;
    private final Provider<AuthorizationInterceptor> headerInterceptor;
    private final Provider<RegistrationResult> featureFlags;

    /**
     * Private so that instances are made only through create; it stores the providers without
     * calling any of them, so nothing is built until get.
     */
    private InterceptorProviderFactory(
            Provider<UserObject> authInterceptor,
            Provider<UserAgentInterceptor> userAgentInterceptor,
            Provider<OptionalRequestInterceptor> optionalInterceptor,
            Provider<ConditionalRequestInterceptor> digestInterceptor,
            Provider<HandshakeInterceptor> basicLoggingInterceptor,
            Provider<ReauthInterceptor> bodyLoggingInterceptor,
            Provider<AuthHeaderInterceptor> retryInterceptor,
            Provider<AuthHeaderInterceptor2> errorInterceptor,
            Provider<AuthInterceptor> mockInterceptor,
            Provider<AppHeadersInterceptor> debugInterceptor,
            Provider<PayloadEncryptionPreference> configProvider,
            Provider<AuthorizationInterceptor> headerInterceptor,
            Provider<RegistrationResult> featureFlags) {
        this.authInterceptor = authInterceptor;
        this.userAgentInterceptor = userAgentInterceptor;
        this.optionalInterceptor = optionalInterceptor;
        this.digestInterceptor = digestInterceptor;
        this.basicLoggingInterceptor = basicLoggingInterceptor;
        this.bodyLoggingInterceptor = bodyLoggingInterceptor;
        this.retryInterceptor = retryInterceptor;
        this.errorInterceptor = errorInterceptor;
        this.mockInterceptor = mockInterceptor;
        this.debugInterceptor = debugInterceptor;
        this.configProvider = configProvider;
        this.headerInterceptor = headerInterceptor;
        this.featureFlags = featureFlags;
    }

    /**
     * Takes the providers in the same order as HttpInterceptorProvider's constructor; since each
     * has a distinct type, a mismatched order fails to compile rather than crossing dependencies.
     */
    public static InterceptorProviderFactory create(
            Provider<UserObject> authInterceptor,
            Provider<UserAgentInterceptor> userAgentInterceptor,
            Provider<OptionalRequestInterceptor> optionalInterceptor,
            Provider<ConditionalRequestInterceptor> digestInterceptor,
            Provider<HandshakeInterceptor> basicLoggingInterceptor,
            Provider<ReauthInterceptor> bodyLoggingInterceptor,
            Provider<AuthHeaderInterceptor> retryInterceptor,
            Provider<AuthHeaderInterceptor2> errorInterceptor,
            Provider<AuthInterceptor> mockInterceptor,
            Provider<AppHeadersInterceptor> debugInterceptor,
            Provider<PayloadEncryptionPreference> configProvider,
            Provider<AuthorizationInterceptor> headerInterceptor,
            Provider<RegistrationResult> featureFlags) {
        return new InterceptorProviderFactory(
                authInterceptor,
                userAgentInterceptor,
                optionalInterceptor,
                digestInterceptor,
                basicLoggingInterceptor,
                bodyLoggingInterceptor,
                retryInterceptor,
                errorInterceptor,
                mockInterceptor,
                debugInterceptor,
                configProvider,
                headerInterceptor,
                featureFlags);
    }

    /**
     * Java evaluates the arguments left to right, so get is called once on each of the thirteen
     * providers in field order and the results are passed by position; whether a provider returns
     * a shared or fresh object depends on its Dagger binding, but the HttpInterceptorProvider
     * itself is always new. The raw Factory makes the return type Object.
     */
    public final Object get() {
        return new HttpInterceptorProvider(
                authInterceptor.get(),
                userAgentInterceptor.get(),
                optionalInterceptor.get(),
                digestInterceptor.get(),
                basicLoggingInterceptor.get(),
                bodyLoggingInterceptor.get(),
                retryInterceptor.get(),
                errorInterceptor.get(),
                mockInterceptor.get(),
                debugInterceptor.get(),
                configProvider.get(),
                headerInterceptor.get(),
                featureFlags.get());
    }
}
