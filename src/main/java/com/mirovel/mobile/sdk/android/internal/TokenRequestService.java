/*
 * Builds a token request for a profile. requestToken chains four helper objects: ResultCallable2
 * takes the body, ProfileFetchFunction uses the profile, TokenFunction uses the PIN hash, and
 * AuthErrorMapper handles failures. The package-private fields and static methods give those
 * helpers access to JSON serialization, the secret fetch, the authentication answer, and the error
 * cleanup.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.Completable;
import io.reactivex.SingleSource;
import io.reactivex.CompletableSource;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

public final class TokenRequestService {

  final MobileAuthRepository store;
  final ProfileKeyRepository client;
  final ConfigProvider2 repository;
  final JsonMapper parser;

  public TokenRequestService(MobileAuthRepository store, ProfileKeyRepository client, ConfigProvider2 repository, JsonMapper parser) {
    this.store = store;
    this.client = client;
    this.repository = repository;
    this.parser = parser;
  }

  static SingleSource sendRequest(TokenRequestService service, UserProfile profile, String body) {
    // The fetch runs on the computation scheduler, and its errors are replaced by what
    // DisenrollErrorMapper supplies.
    return service.client.fetchSecret(profile, body).subscribeOn(Schedulers.computation()).onErrorResumeNext(DisenrollErrorMapper.INSTANCE);
  }

  /**
   * Passes the error on; for error types 9020 and 100005 the repository cleanup for the profile runs first.
   */
  static CompletableSource handleError(TokenRequestService service, UserProfile profile, Throwable error) {
    Completable result = Completable.error(error);
    if (error instanceof TokenRefreshException) {
      int errorType = ((TokenRefreshException) error).getErrorType();
      // For these two codes the profile is deleted on the io scheduler, and any failure of the
      // deletion is swallowed by onErrorComplete. Either way the original error is what
      // propagates. Other codes, and errors of any other type, pass on directly.
      if (errorType == 9020 || errorType == 100005) {
        result = service.repository.deleteProfile(profile.getProfileId()).subscribeOn(Schedulers.io()).onErrorComplete().andThen(Completable.error(error));
      }
    }
    return result;
  }

  static String serializeBody(TokenRequestService service, TokenIntrospectionRequest body) {
    return service.parser.toJson(body);
  }

  static CompletableSource storeToken(TokenRequestService service, String key, String value) {
    return service.store.answerAuthentication(key, value);
  }

  public final Completable requestToken(final UserProfile profile, final String pinHash, TokenIntrospectionRequest body) {
    // fromCallable defers the work until subscription, so nothing runs until the returned
    // Completable is subscribed.
    return Single.fromCallable(new ResultCallable2(this, body))
            .flatMap(new ProfileFetchFunction(this, profile))
            .flatMapCompletable(new TokenFunction(this, pinHash))
            .onErrorResumeNext(new AuthErrorMapper(this, profile));
  }
}
