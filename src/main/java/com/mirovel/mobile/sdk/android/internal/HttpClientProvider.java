/*
 * Builds and holds the SDK's OkHttp clients, one for each interceptor set, all at construction.
 * Every client shares the same setup from newClientBuilder: millisecond timeouts and a cookie jar.
 * Each then gets its own interceptor list from HttpInterceptorProvider. Last, applyTlsSettings
 * adds hostname verification, a tagging socket factory and the configured SSL socket factory. The
 * getters only return the prebuilt instances, so the cost of building falls on the constructor.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class HttpClientProvider {

    /**
     * These four dependencies are read by the build methods, so they must be set before any client
     * is built.
     */
    private final HttpInterceptorProvider interceptorSets;
    private final SslPinningConfig tlsConfig;
    private final CookieSetup      cookieStore;
    private final RequestConfig    timeouts;
    private final OkHttpClient     apiClient;
    private final OkHttpClient     registrationClient;
    private final OkHttpClient     sessionClient;
    private final OkHttpClient     userClient;
    private final OkHttpClient     deviceClient;
    private final OkHttpClient     oauthClient;
    private final OkHttpClient     mobileAuthClient;

    public HttpClientProvider(HttpInterceptorProvider interceptorSets, SslPinningConfig tlsConfig, CookieSetup cookieStore, RequestConfig timeouts) {
        this.interceptorSets = interceptorSets;
        this.tlsConfig = tlsConfig;
        this.cookieStore = cookieStore;
        this.timeouts = timeouts;
        // Clients are built eagerly, in this order, after the dependency fields are set. Moving a
        // build call above those assignments would dereference null.
        apiClient = buildApiClient();
        registrationClient = buildRegistrationClient();
        // buildApiClient is called a second time here, so sessionClient is a separate OkHttpClient
        // with the same refresh interceptors and its own connection state.
        sessionClient = buildApiClient();
        userClient = buildUserClient();
        deviceClient = buildDeviceClient();
        oauthClient = buildOauthClient();
        mobileAuthClient = buildMobileAuthClient();
    }

    private OkHttpClient buildApiClient() {
        OkHttpClient.Builder builder = newClientBuilder();

        // Interceptors are added in the order the provider returns them, and OkHttp runs
        // application interceptors in that order.
        for (Interceptor interceptor : interceptorSets.getRefreshInterceptors()) {
            builder.addInterceptor(interceptor);
        }

        // TLS settings are applied after the interceptors; both only change the builder, so their
        // order here does not affect the result.
        return applyTlsSettings(builder).build();
    }

    private OkHttpClient buildRegistrationClient() {
        OkHttpClient.Builder builder = newClientBuilder();
        for (Interceptor interceptor : interceptorSets.getAuthInterceptors()) {
            builder.addInterceptor(interceptor);
        }
        return applyTlsSettings(builder).build();
    }

    private OkHttpClient.Builder applyTlsSettings(OkHttpClient.Builder builder) {
        // Every client uses the strict hostname verifier, a TrafficTaggingSocketFactory wrapping
        // the platform default, and the configured socket factory paired with its trust manager.
        return builder.hostnameVerifier(SslPinningConfig.strictHostnameVerifier())
                .socketFactory(new TrafficTaggingSocketFactory(SocketFactory.getDefault()))
                .sslSocketFactory(tlsConfig.getSocketFactory(), tlsConfig.getTrustManager());
    }

    private OkHttpClient.Builder newClientBuilder() {
        // Both timeouts are read as milliseconds; for example, a stored value of 30000 means 30
        // seconds.
        return new OkHttpClient.Builder()
                .connectTimeout(timeouts.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(timeouts.getReadTimeout(), TimeUnit.MILLISECONDS)
                .cookieJar(cookieStore.createCookieJar(timeouts.isEnabled()));
    }

    private OkHttpClient buildMobileAuthClient() {
        OkHttpClient.Builder builder = newClientBuilder();

        for (Interceptor interceptor : interceptorSets.getMinimalInterceptors()) {
            builder.addInterceptor(interceptor);
        }

        return applyTlsSettings(builder).build();
    }

    private OkHttpClient buildOauthClient() {
        OkHttpClient.Builder builder = newClientBuilder();

        for (Interceptor interceptor : interceptorSets.getBodyInterceptors()) {
            builder.addInterceptor(interceptor);
        }

        return applyTlsSettings(builder).build();
    }

    private OkHttpClient buildUserClient() {
        OkHttpClient.Builder builder = newClientBuilder();
        for (Interceptor interceptor : interceptorSets.getBasicInterceptors()) {
            builder.addInterceptor(interceptor);
        }
        return applyTlsSettings(builder).build();
    }

    private OkHttpClient buildDeviceClient() {
        OkHttpClient.Builder builder = newClientBuilder();
        for (Interceptor interceptor : interceptorSets.getDefaultInterceptors()) {
            builder.addInterceptor(interceptor);
        }
        return applyTlsSettings(builder).build();
    }

    /**
     * Getters return the instances built in the constructor, so repeated calls share the same
     * client and its connection pool.
     */
    public final OkHttpClient getMobileAuthClient() {
        return mobileAuthClient;
    }

    public final OkHttpClient getApiClient() {
        return apiClient;
    }

    public final OkHttpClient getRegistrationClient() {
        return sessionClient;
    }

    public final OkHttpClient getDeviceClient() {
        return deviceClient;
    }

    public final OkHttpClient getSessionClient() {
        return registrationClient;
    }

    public final OkHttpClient getOauthClient() {
        return oauthClient;
    }

    public final OkHttpClient getUserClient() {
        return userClient;
    }
}
