package com.mirovel.mobile.sdk.android.internal;

import app.sdk.mobile.client.api.model.entity.UserProfile;

import e.b.b_2;
import e.b.f_2;
import e.b.k;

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
  static f_2 requestTokenFor(SessionLoader loader, TokenRequestContext context, UserProfile profile, SessionInfo sessionInfo) {
    return loader.client.requestToken(sessionInfo, context, profile.getProfileId());
  }

  /**
   * The token request context is taken from the session's request data when enroll is called,
   * before the chain runs. After the token request, validator.recover and then notifier.clear are
   * chained.
   */
  static b_2 enroll(SessionLoader loader, UserProfile profile) {
    TokenRequestContext context = new TokenRequestContext(loader.session.getRequestData());
    PreferredProfileHolder holder = loader.session;
    return b_2.r(new PreferredProfileAction(holder)).w().f(loader.storage.loadSessionInfo())
        .r(new TokenRequestFunction(loader, context, profile)).j(loader.validator.recover(profile))
        .j(loader.notifier.clear());
  }

  /**
   * SessionCallable reads the preferred profile, and EnrollmentMapper gets this loader for the
   * next step.
   */
  public final b_2 loadProfiles() {
    PreferredProfileHolder holder = session;
    return k.j(new SessionCallable(holder)).h(new EnrollmentMapper(this)).w();
  }
}
