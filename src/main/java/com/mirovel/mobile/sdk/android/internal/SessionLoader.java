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
   * requestToken receives the profile id, not the profile itself.
   */
  static CompletableSource requestTokenFor(SessionLoader loader, TokenRequestContext context, UserProfile profile, SessionInfo sessionInfo) {
    return loader.client.requestToken(sessionInfo, context, profile.getProfileId());
  }

  /**
   * The token request context is taken from the session's request data when enroll is called,
   * before the chain runs. After the token request, validator.recover and then notifier.clear are
   * chained.
   */
  static Completable enroll(SessionLoader loader, UserProfile profile) {
    TokenRequestContext context = new TokenRequestContext(loader.session.getRequestData());
    PreferredProfileHolder holder = loader.session;
    return Completable.fromAction(new PreferredProfileAction(holder)).onErrorComplete().andThen(loader.storage.loadSessionInfo())
        .flatMapCompletable(new TokenRequestFunction(loader, context, profile)).compose(loader.validator.completableRecovery(profile))
        .compose(loader.notifier.completableErrorTransformer());
  }

  /**
   * SessionCallable reads the preferred profile, and EnrollmentMapper gets this loader for the
   * next step.
   */
  public final Completable loadProfiles() {
    PreferredProfileHolder holder = session;
    return Maybe.fromCallable(new SessionCallable(holder)).flatMapCompletable(new EnrollmentMapper(this)).onErrorComplete();
  }
}
