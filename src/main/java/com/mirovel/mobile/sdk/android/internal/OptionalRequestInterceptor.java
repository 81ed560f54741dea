/*
 * OkHttp interceptor that, when the registration check yields true, replaces the outgoing request
 * with the identifier validation request; otherwise the original request passes through.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class OptionalRequestInterceptor implements Interceptor {
  private final ValidateRequestBuilder requestProvider;
  private final RegistrationResult settings;
  
  public OptionalRequestInterceptor(ValidateRequestBuilder requestProvider, RegistrationResult settings) {
    this.requestProvider = requestProvider;
    this.settings = settings;
  }
  
  @Override
  public final Response intercept(Interceptor.Chain chain) throws IOException {
    // blockingGet holds the OkHttp call thread until the registration check finishes.
    return chain.proceed(((Boolean)settings.checkRegistrationState().blockingGet()).booleanValue() ? requestProvider.buildIdentifierValidateRequest() : chain.request());
  }
}
