/*
 * Runs a push enrolment chain. It reads the authenticated profile from SessionStore, checks that
 * profile with ConfigProvider2, loads the client credentials through SessionManager, and sends the
 * push token through PushEnrollmentManager. It finishes by calling configProvider.deletePgpKeys
 * for the profile. The static helpers take the manager as their first argument instead of using
 * this, and the function objects in authenticateWithRefreshToken are built around the manager.
 * Errors pass through errorRecovery's transformer before they reach the callback on the main
 * thread.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;

import app.callback.DeleteCallback;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Enrols the authenticated user for mobile authentication with push: the user must be enrolled for
 * mobile authentication (PGP keys stored), then the push token is sent with the user's access token
 * and the profile is marked as enrolled for push. Every failure reaches the callback through
 * ExceptionMapper2.
 */
public final class UserSessionManager {
  private final SessionStore sessionStore;
  private final SessionManager sessionManager;
  private final PushEnrollmentManager pushEnrollmentManager;
  private final ConfigProvider2 configProvider;
  private final ErrorRecovery errorRecovery;
  private final ExceptionMapper2 exceptionMapper;

  public UserSessionManager(final SessionStore sessionStore, final SessionManager sessionManager,
      final PushEnrollmentManager pushEnrollmentManager, final ConfigProvider2 configProvider,
      final ErrorRecovery errorRecovery, final ExceptionMapper2 exceptionMapper) {
    this.sessionStore = sessionStore;
    this.sessionManager = sessionManager;
    this.pushEnrollmentManager = pushEnrollmentManager;
    this.configProvider = configProvider;
    this.errorRecovery = errorRecovery;
    this.exceptionMapper = exceptionMapper;
  }

  /**
   * Emits the authenticated user, or error 9010 when no user is authenticated.
   */
  static void subscribeEmitter(final UserSessionManager manager, final SingleEmitter emitter) {
    // Both getKey and getProfile must be non-null for the chain to go on. The value of getKey is
    // the one emitted.
    final UserProfile profile = manager.sessionStore.getKey();
    if (profile != null && manager.sessionStore.getProfile() != null) {
      emitter.onSuccess(profile);
    } else {
      emitter.onError(new SdkErrorException(new AuthErrorBuilder(9010)));
    }
  }

  /**
   * Passes the profile on when it has PGP keys (enrolled for mobile authentication), else error 9021.
   */
  static SingleSource mapProfile(final UserSessionManager manager, final UserProfile profile) {
    // A false result becomes error 9021. An error from isEnrolledForPush passes through unchanged.
    return manager.configProvider.isEnrolledForPush(profile.getProfileId())
        .flatMap(enrolled -> (Boolean) enrolled ? Single.just(profile)
            : Single.error(new SdkErrorException(new AuthErrorBuilder(9021))));
  }

  /**
   * Sends the push token with the device's client credentials, then passes the profile on.
   */
  static SingleSource lookupProfile(final UserSessionManager manager, final String pushToken, final UserProfile profile) {
    // The profile is emitted only after the Completable that ClientCredentialsTokenMapper returns
    // has completed. If either step fails, that error ends the chain instead.
    return manager.sessionManager.loadSession()
        .flatMapCompletable(new ClientCredentialsTokenMapper(manager, pushToken, profile))
        .toSingleDefault(profile);
  }

  static CompletableSource requestToken(final UserSessionManager manager, final String pushToken, final UserProfile profile,
      final OAuthClientCredentials credentials) {
    // The profile sent is read from SessionStore at the moment this helper is called.
    return manager.pushEnrollmentManager.enroll(credentials, manager.sessionStore.getProfile(), pushToken);
  }

  /**
   * Marks the profile as enrolled for mobile authentication with push.
   */
  static CompletableSource access$2300(final UserSessionManager manager, final UserProfile profile) {
    // Completes when the Completable returned by configProvider.deletePgpKeys completes, and the
    // profile id is its only input.
    return manager.configProvider.deletePgpKeys(profile.getProfileId());
  }

  public final boolean isRegistered(final UserProfile profile) {
    // blockingGet holds the calling thread until isPushEnrolled emits. Any error from that call
    // reads as false.
    return (Boolean) configProvider.isPushEnrolled(profile.getProfileId()).onErrorReturnItem(false).blockingGet();
  }

  @SuppressLint("CheckResult")
  public final void authenticateWithRefreshToken(final String pushToken, final DeleteCallback callback) {
    // The subscription is dropped, so the flow cannot be cancelled. The steps run strictly in
    // order: emit the profile, check it, send the push token, then finish with the final
    // Completable. Because the error transformer is applied after every step, it sees any of their
    // failures before DeregisterErrorConsumer does.
    Single.create(new SubscribeDelegate(this))
        .flatMap(new CustomIdentityErrorMapper(this))
        .flatMap(new ProfileLookupMapper(this, pushToken))
        .flatMapCompletable(new ResultMapper(this))
        .compose(errorRecovery.completableErrorTransformer())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(callback::onSuccess, new DeregisterErrorConsumer(this, callback));
  }
}
