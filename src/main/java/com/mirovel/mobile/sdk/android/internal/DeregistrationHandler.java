package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import app.callback.ActionCallback;
import app.sdk.mobile.api.core.model.entity.UserProfile;

import e.b.d0;
import e.b.f0.b.a_2;
import e.b.f_2;
import e.b.z;

public final class DeregistrationHandler {
  private final AuthMethodProvider profileSet;
  final PinKeyRepository profileRemover;
  private final SessionManager tokenStore;
  final OAuthTokenManager responseSelector;
  private final StartupCoordinator scheduler;
  private final DeregisterErrorMapper logger;
  private final ErrorRecovery executor;

  public DeregistrationHandler(AuthMethodProvider profileSet, PinKeyRepository profileRemover, SessionManager tokenStore, OAuthTokenManager responseSelector, StartupCoordinator scheduler, DeregisterErrorMapper logger, ErrorRecovery executor) {
    this.profileSet = profileSet;
    this.profileRemover = profileRemover;
    this.tokenStore = tokenStore;
    this.responseSelector = responseSelector;
    this.scheduler = scheduler;
    this.logger = logger;
    this.executor = executor;
  }

  /**
   * Only profiles known to profileSet reach profileRemover, and unknown ones resolve to false. A
   * null isKnown throws on unboxing.
   */
  static d0 access$2100(DeregistrationHandler handler, UserProfile profile, Boolean isKnown) {
    if (isKnown) {
      return handler.profileRemover.isProfileAvailable(profile);
    }
    return z.w(Boolean.FALSE);
  }

  /**
   * deregisterProfile takes the credentials first and the profile id second.
   */
  static f_2 access$2200(DeregistrationHandler handler, String profileId, OAuthClientCredentials credentials) {
    return handler.responseSelector.deregisterProfile(credentials, profileId);
  }

  /**
   * Starts from whether profileSet contains the profile id, then applies BooleanMapper with this
   * handler and profile.
   */
  public final z<Boolean> isDeregistrable(@NonNull UserProfile profile) {
    return this.profileSet.containsProfile(profile.getProfileId()).C(Boolean.FALSE).q(new BooleanMapper(this, profile));
  }

  /**
   * The chain's result is not kept, so callers learn the outcome only through callback.
   */
  @SuppressLint("CheckResult")
  public final void deregister(UserProfile profile, ActionCallback callback) {
    // The availability check comes first and turns a false result into error 9003.
    z profileCheck = this.isDeregistrable(profile).q(new DeregistrationResultMapper(profile));
    StartupCoordinator coordinator = this.scheduler;
    // Credentials from the loaded session drive deregistration for this profile id.
    // CompletionAction and ErrorForwarder deliver the outcome to callback.
    profileCheck.r(new ClientResultMapper(coordinator)).c(this.tokenStore.loadSession().r(new ProfileDeregistrationMapper(this, profile.getProfileId())).j(this.executor.completableErrorTransformer())).v(a_2.a()).C(new CompletionAction(callback), new ErrorForwarder(this, callback));
  }
}
