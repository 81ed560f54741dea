/*
 * Runs the two-step custom registration through CustomRegistrationClient. Each step loads the
 * session and turns it into an authorization header with ResponseMapper4 over the
 * BasicAuthHeaderBuilder before making its call. beginRegistration sends the registration and auth
 * info; completeRegistration sends the state together with the profile ID, description, scopes and
 * imprint hash. Errors in either chain go to a recovery function built over this service.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import com.mirovel.mobile.sdk.android.internal.retrofit.CustomRegistrationClient;

import io.reactivex.Single;
import io.reactivex.SingleSource;

public final class RegistrationService {

  final CustomRegistrationClient client;
  private final SessionManager sessionStore;
  private final BasicAuthHeaderBuilder requestBuilder;
  final HttpErrorMapper errorMapper;

  public RegistrationService(CustomRegistrationClient client, SessionManager sessionStore, BasicAuthHeaderBuilder requestBuilder, HttpErrorMapper errorMapper) {
    this.client = client;
    this.sessionStore = sessionStore;
    this.requestBuilder = requestBuilder;
    this.errorMapper = errorMapper;
  }

  public Single<TransactionResponse> beginRegistration(final String customRegInfo, final String customAuthInfo) {
    return sessionStore.loadSession()
        .map(new ResponseMapper4(requestBuilder))
        .flatMap(authHeader -> {
          DataHolder data = new DataHolder(customAuthInfo);
          // The header arrives from the mapper as Object and is cast to String; the custom auth
          // info is wrapped in a DataHolder.
          return client.initRegistration((String) authHeader, customRegInfo, data);
        })
        .onErrorResumeNext(new ErrorRecoveryFunction(this));
  }

  // Failures of both calls are mapped by this service's HttpErrorMapper.
  static SingleSource mapError(final RegistrationService service, final Throwable throwable) {
    // The mapped exception replaces the original error, so subscribers never see the raw
    // throwable.
    return Single.error(service.errorMapper.toException(throwable));
  }

  public Single<TokenResponse2> completeRegistration(final String state, final UserProfile userProfile, final String description, final String[] scopes, final String imprintHash) {
    return sessionStore.loadSession()
        .map(new ResponseMapper4(requestBuilder))
        .flatMap(authHeader -> {
          // userProfile must not be null. Its profile ID is read only when the chain runs, after
          // the session has loaded.
          ImplicitAuthData authData = new ImplicitAuthData(
              userProfile.getProfileId(), description, scopes, imprintHash);
          return client.finishRegistration((String) authHeader, state, authData);
        })
        .onErrorResumeNext(new ErrorRecoveryMapper(this));
  }
}
