package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Each get() builds a new HttpInterceptorProvider. All thirteen dependencies are taken from their
 * providers at that moment, so each provider decides whether instances are shared.
 */
public final class InterceptorProviderFactory implements b_2 {
    private final a_2<AuthInterceptor> authInterceptor;
    private final a_2<UserAgentInterceptor> userAgentInterceptor;
    private final a_2<OptionalInterceptor> optionalInterceptor;
    private final a_2<DigestInterceptor> digestInterceptor;
    private final a_2<BasicLoggingInterceptor> basicLoggingInterceptor;
    private final a_2<BodyLoggingInterceptor> bodyLoggingInterceptor;
    private final a_2<RetryInterceptor> retryInterceptor;
    private final a_2<ErrorInterceptor> errorInterceptor;
    private final a_2<MockInterceptor> mockInterceptor;
    private final a_2<DebugInterceptor> debugInterceptor;
    private final a_2<ConfigProvider> configProvider;
    private final a_2<HeaderInterceptor> headerInterceptor;
    private final a_2<FeatureFlags> featureFlags;

    /**
     * The parameter order here, in create and in get() must follow the HttpInterceptorProvider
     * constructor. That order differs from the declaration order of its fields.
     */
    private InterceptorProviderFactory(
            a_2<AuthInterceptor> authInterceptor,
            a_2<UserAgentInterceptor> userAgentInterceptor,
            a_2<OptionalInterceptor> optionalInterceptor,
            a_2<DigestInterceptor> digestInterceptor,
            a_2<BasicLoggingInterceptor> basicLoggingInterceptor,
            a_2<BodyLoggingInterceptor> bodyLoggingInterceptor,
            a_2<RetryInterceptor> retryInterceptor,
            a_2<ErrorInterceptor> errorInterceptor,
            a_2<MockInterceptor> mockInterceptor,
            a_2<DebugInterceptor> debugInterceptor,
            a_2<ConfigProvider> configProvider,
            a_2<HeaderInterceptor> headerInterceptor,
            a_2<FeatureFlags> featureFlags) {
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

    public static InterceptorProviderFactory create(
            a_2<AuthInterceptor> authInterceptor,
            a_2<UserAgentInterceptor> userAgentInterceptor,
            a_2<OptionalInterceptor> optionalInterceptor,
            a_2<DigestInterceptor> digestInterceptor,
            a_2<BasicLoggingInterceptor> basicLoggingInterceptor,
            a_2<BodyLoggingInterceptor> bodyLoggingInterceptor,
            a_2<RetryInterceptor> retryInterceptor,
            a_2<ErrorInterceptor> errorInterceptor,
            a_2<MockInterceptor> mockInterceptor,
            a_2<DebugInterceptor> debugInterceptor,
            a_2<ConfigProvider> configProvider,
            a_2<HeaderInterceptor> headerInterceptor,
            a_2<FeatureFlags> featureFlags) {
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
     * The arguments are passed positionally, so reordering the constructor parameters means
     * changing this call in the same way.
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
