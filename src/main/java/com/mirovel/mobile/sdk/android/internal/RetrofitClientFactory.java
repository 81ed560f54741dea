/*
 * Creates the Retrofit service clients used by the SDK. Each method passes one service interface
 * to Retrofit.create, so base URL, converters and HTTP client all come from the Retrofit instance
 * supplied by the caller. Every call returns a new proxy and keeps nothing. The methods are
 * package-private and are called from Dagger factories such as CustomRegistrationClientProvider.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.AppToWebSingleSignOnClient;
import com.mirovel.mobile.sdk.android.internal.retrofit.CustomAuthenticatorClient;
import com.mirovel.mobile.sdk.android.internal.retrofit.CustomRegistrationClient;
import com.mirovel.mobile.sdk.android.internal.retrofit.DCRClient;
import com.mirovel.mobile.sdk.android.internal.retrofit.ExchangePgpKeysClient;
import com.mirovel.mobile.sdk.android.internal.retrofit.MobileAuthClient;
import com.mirovel.mobile.sdk.android.internal.retrofit.OAuthClient;
import com.mirovel.mobile.sdk.android.internal.retrofit.PushEnrollmentClient;

import retrofit2.Retrofit;

public final class RetrofitClientFactory {

  /**
   * Retrofit.create validates that the class is an interface, so each method fails immediately if
   * given anything else.
   */
  AppToWebSingleSignOnClient createAppToWebClient(final Retrofit retrofit) {
    return retrofit.create(AppToWebSingleSignOnClient.class);
  }

  DCRClient createDcrClient(final Retrofit retrofit) {
    return retrofit.create(DCRClient.class);
  }

  OAuthClient createOAuthClient(final Retrofit retrofit) {
    return retrofit.create(OAuthClient.class);
  }

  PushEnrollmentClient createPushEnrollmentClient(final Retrofit retrofit) {
    return retrofit.create(PushEnrollmentClient.class);
  }

  MobileAuthClient createMobileAuthClient(final Retrofit retrofit) {
    return retrofit.create(MobileAuthClient.class);
  }

  ExchangePgpKeysClient createExchangePgpKeysClient(final Retrofit retrofit) {
    return retrofit.create(ExchangePgpKeysClient.class);
  }

  CustomRegistrationClient createCustomRegistrationClient(final Retrofit retrofit) {
    return retrofit.create(CustomRegistrationClient.class);
  }

  CustomAuthenticatorClient createCustomAuthenticatorClient(final Retrofit retrofit) {
    return retrofit.create(CustomAuthenticatorClient.class);
  }
}
