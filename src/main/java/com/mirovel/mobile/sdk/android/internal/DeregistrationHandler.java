/*
 * Checks whether a profile can be deregistered and, if so, revokes its token. deregister turns a
 * false check into an error and runs a StartupCoordinator step. It then loads the session
 * credentials and revokes the token for the profile id. Success or failure is delivered on the
 * Android main thread. The static helpers hold the per-step logic used by the mapper objects.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import app.callback.ActionCallback;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.CompletableSource;
import io.reactivex.Single;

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

  static SingleSource access$2100(DeregistrationHandler handler, UserProfile profile, Boolean isKnown) {
    // Only a known profile is checked for support. An unknown one yields false without calling
    // PinKeyRepository.
    if (isKnown) {
      return handler.profileRemover.checkSupport(profile);
    }
    return Single.just(Boolean.FALSE);
  }

  /**
   * revokeToken takes the credentials first and the profile id second.
   */
  static CompletableSource access$2200(DeregistrationHandler handler, String profileId, OAuthClientCredentials credentials) {
    return handler.responseSelector.revokeToken(credentials, profileId);
  }

  public final Single<Boolean> isDeregistrable(@NonNull UserProfile profile) {
    // onErrorReturnItem sits before flatMap, so only a failed profile lookup becomes false. Errors
    // from the later support check still propagate.
    return this.profileSet.observeContainsProfile(profile.getProfileId()).onErrorReturnItem(Boolean.FALSE).flatMap(new BooleanMapper(this, profile));
  }

  @SuppressLint("CheckResult")
  public final void deregister(UserProfile profile, ActionCallback callback) {
    Single profileCheck = this.isDeregistrable(profile).flatMap(new DeregistrationResultMapper(profile));
    StartupCoordinator coordinator = this.scheduler;
    // The session Single is subscribed only after the profile check and the coordinator step
    // complete. A failure at any stage, after the executor's error transformer, reaches
    // ErrorForwarder.
    profileCheck.flatMapCompletable(new ClientResultMapper(coordinator)).andThen(this.tokenStore.loadSession().flatMapCompletable(new ProfileDeregistrationMapper(this, profile.getProfileId())).compose(this.executor.completableErrorTransformer())).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletionAction(callback), new ErrorForwarder(this, callback));
  }
}
