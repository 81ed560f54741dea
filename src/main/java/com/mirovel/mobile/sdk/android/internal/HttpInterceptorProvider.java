/*
 * Assembles ordered OkHttp interceptor lists for different client setups from thirteen injected
 * dependencies. Three lists come from buildChain and differ only in their second entry:
 * mockInterceptor, errorInterceptor or retryInterceptor. The auth and refresh lists begin with
 * headerInterceptor and authInterceptor instead, and the minimal list drops both the finisher and
 * the trailing entry. RegistrationResult flags decide whether the debug-detection and
 * root-detection interceptors are included and whether the fresh loggers log anything;
 * PayloadEncryptionPreference picks the last entry of every list but the minimal one. Each call
 * builds a new list and new logger instances.
 */
package com.mirovel.mobile.sdk.android.internal;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpInterceptorProvider {
  private final PayloadEncryptionPreference configProvider;

  private final UserAgentInterceptor userAgentInterceptor;
  private final AuthorizationInterceptor headerInterceptor;
  private final UserObject authInterceptor;
  private final AppHeadersInterceptor debugInterceptor;
  private final AuthInterceptor mockInterceptor;
  private final HandshakeInterceptor basicLoggingInterceptor;
  private final ReauthInterceptor bodyLoggingInterceptor;
  private final AuthHeaderInterceptor retryInterceptor;
  private final AuthHeaderInterceptor2 errorInterceptor;
  private final ConditionalRequestInterceptor digestInterceptor;
  private final OptionalRequestInterceptor optionalInterceptor;
  private final RegistrationResult featureFlags;

  public HttpInterceptorProvider(
          UserObject authInterceptor,
          UserAgentInterceptor userAgentInterceptor,
          OptionalRequestInterceptor optionalInterceptor,
          ConditionalRequestInterceptor digestInterceptor,
          HandshakeInterceptor basicLoggingInterceptor,
          ReauthInterceptor bodyLoggingInterceptor,
          AuthHeaderInterceptor retryInterceptor,
          AuthHeaderInterceptor2 errorInterceptor,
          AuthInterceptor mockInterceptor,
          AppHeadersInterceptor debugInterceptor,
          PayloadEncryptionPreference configProvider,
          AuthorizationInterceptor headerInterceptor,
          RegistrationResult featureFlags) {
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
   * The flag is read on each call, so a change to isDebugLogsEnabled affects only lists built
   * afterwards; when off, the logger stays in the list but at level NONE.
   */
  private Interceptor createBasicLoggingInterceptor() {
    final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
    interceptor.setLevel(featureFlags.isDebugLogsEnabled() ? HttpLoggingInterceptor.Level.BASIC : HttpLoggingInterceptor.Level.NONE);
    return interceptor;
  }

  private Interceptor createBodyLoggingInterceptor() {
    final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
    interceptor.setLevel(featureFlags.isDebugLogsEnabled() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
    return interceptor;
  }

  /**
   * Order is user agent, then the given finisher, then the optional checks, then a new body
   * logger, then the payload-encryption interceptor chosen by the preference.
   */
  private List<Interceptor> buildChain(Interceptor chainFinisher) {
    // OkHttp calls interceptors in list order, so each later entry handles the request only after
    // the user agent interceptor and the finisher have passed it on.
    final List<Interceptor> interceptors = CollectionsKt.mutableListOf(userAgentInterceptor, chainFinisher);

    final List<Interceptor> optionalInterceptors = createOptionalInterceptors();

    interceptors.addAll(optionalInterceptors);

    final Interceptor bodyLoggingInterceptor = createBodyLoggingInterceptor();
    interceptors.add(bodyLoggingInterceptor);

    // Example: with both detection flags on and isEnabled true, getDefaultInterceptors gives
    // userAgentInterceptor, retryInterceptor, optionalInterceptor, digestInterceptor, a new body
    // logger and basicLoggingInterceptor; with both flags off and isEnabled false it gives
    // userAgentInterceptor, retryInterceptor, the body logger and bodyLoggingInterceptor.
    final Interceptor headerLoggingInterceptor = configProvider.isEnabled() ? basicLoggingInterceptor : this.bodyLoggingInterceptor;
    interceptors.add(headerLoggingInterceptor);

    // toList returns a new list, so the working list built here is not shared with the caller.
    return CollectionsKt.toList(interceptors);
  }

  private List<Interceptor> createOptionalInterceptors() {
    final List<Interceptor> optionalInterceptors = new ArrayList<>();

    // The debug check goes before the root check when both flags are set; with neither set the
    // result is empty and adds nothing to a chain.
    if (featureFlags.isDebugDetectionEnabled()) {
      optionalInterceptors.add(optionalInterceptor);
    }

    if (featureFlags.isRootDetectionEnabled()) {
      optionalInterceptors.add(digestInterceptor);
    }

    return CollectionsKt.toList(optionalInterceptors);
  }

  public List<Interceptor> getBasicInterceptors() {
    return buildChain(mockInterceptor);
  }

  public List<Interceptor> getBodyInterceptors() {
    return buildChain(errorInterceptor);
  }

  public List<Interceptor> getDefaultInterceptors() {
    return buildChain(retryInterceptor);
  }

  public List<Interceptor> getAuthInterceptors() {
    // The auth list has no detection interceptors, and its fresh logger is the BASIC one, which
    // logs request and response lines without bodies.
    final List<Interceptor> interceptors = CollectionsKt.mutableListOf(headerInterceptor, authInterceptor, userAgentInterceptor, debugInterceptor);

    final Interceptor loggingInterceptor = createBasicLoggingInterceptor();
    interceptors.add(loggingInterceptor);

    final Interceptor headerLoggingInterceptor = configProvider.isEnabled() ? basicLoggingInterceptor : this.bodyLoggingInterceptor;
    interceptors.add(headerLoggingInterceptor);

    return CollectionsKt.toList(interceptors);
  }

  public List<Interceptor> getRefreshInterceptors() {
    // Same shape as the auth list but without debugInterceptor, and with the detection
    // interceptors inserted right after the user agent.
    final List<Interceptor> interceptors = CollectionsKt.mutableListOf(headerInterceptor, authInterceptor, userAgentInterceptor);

    final List<Interceptor> optionalInterceptors = createOptionalInterceptors();

    interceptors.addAll(optionalInterceptors);

    final Interceptor loggingInterceptor = createBasicLoggingInterceptor();
    interceptors.add(loggingInterceptor);

    final Interceptor headerLoggingInterceptor = configProvider.isEnabled() ? basicLoggingInterceptor : this.bodyLoggingInterceptor;
    interceptors.add(headerLoggingInterceptor);

    return CollectionsKt.toList(interceptors);
  }

  /**
   * The minimal list has no finisher and no payload-encryption interceptor, only the user agent,
   * the optional checks and a body logger.
   */
  public List<Interceptor> getMinimalInterceptors() {
    final List<Interceptor> interceptors = CollectionsKt.mutableListOf(userAgentInterceptor);

    final List<Interceptor> optionalInterceptors = createOptionalInterceptors();

    interceptors.addAll(optionalInterceptors);

    final Interceptor loggingInterceptor = createBodyLoggingInterceptor();
    interceptors.add(loggingInterceptor);

    return CollectionsKt.toList(interceptors);
  }
}
