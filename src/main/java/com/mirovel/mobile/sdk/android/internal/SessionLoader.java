/*
 * Requests a new access token for the preferred profile. loadProfiles reads that profile lazily
 * and, if one is present, hands it to EnrollmentMapper with this loader. enroll first runs a
 * CompletableAction on the holder, then loads the stored session and maps it through
 * SessionMapper2. SessionMapper2 receives the context read earlier and the profile.
 * requestTokenFor supplies the refreshAccessToken call for that step.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;

public final class SessionLoader {
  final SessionManager storage;
  final OAuthTokenManager client;
  final PreferredProfileHolder session;
  final ErrorRecoveryHandler validator;
  final ErrorRecovery notifier;

  public SessionLoader(PreferredProfileHolder session, SessionManager storage, OAuthTokenManager client, ErrorRecovery notifier,
      ErrorRecoveryHandler validator) {
    this.storage = storage;
    this.client = client;
    this.session = session;
    this.validator = validator;
    this.notifier = notifier;
  }

  /**
   * refreshAccessToken receives the profile id, not the profile itself.
   */
  static CompletableSource requestTokenFor(SessionLoader loader, Utf8Bytes context, UserProfile profile, OAuthClientCredentials sessionInfo) {
    return loader.client.refreshAccessToken(sessionInfo, context, profile.getProfileId());
  }

  /**
   * The implicit access token is read from the holder when enroll is called,
   * before the chain runs. After the token request, validator.recover and then notifier.clear are
   * chained.
   */
  static Completable enroll(SessionLoader loader, UserProfile profile) {
    Utf8Bytes context = loader.session.getPreferredAuthenticator();
    PreferredProfileHolder holder = loader.session;
    // onErrorComplete covers only the first action, so its failure still lets loadSession run.
    // Later failures reach the validator's recovery and the notifier's error transformer.
    return Completable.fromAction(new CompletableAction(holder)).onErrorComplete().andThen(loader.storage.loadSession())
        .flatMapCompletable(new SessionMapper2(loader, context, profile)).compose(loader.validator.completableRecovery(profile))
        .compose(loader.notifier.completableErrorTransformer());
  }

  public final Completable loadProfiles() {
    PreferredProfileHolder holder = session;
    // The final onErrorComplete means callers never see a failure from this chain, including any
    // that the transformers pass on.
    return Maybe.fromCallable(new SessionCallable(holder)).flatMapCompletable(new EnrollmentMapper(this)).onErrorComplete();
  }
}
