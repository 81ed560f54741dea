/*
 * Runs implicit authentication for a profile as one RxJava chain and reports the outcome to an
 * EntityCallback on the Android main thread. The chain looks up the profile, checks consent
 * support, enforces the implicit_authentication permission, loads the session, and then requests a
 * client token for the given scopes. The package-private static helpers are the step bodies called
 * by small helper classes such as ConsentMapper and ImplicitAuthCompletable.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;

import app.callback.EntityCallback;
import app.callback.error.CancelError;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;

/**
 * Implicit Authentication
 */
public final class ImplicitAuthenticator {

  private final AuthMethodProvider tokenRepository;
  /**
   * authRequestService, consentChecker and featureToggle are package-private so the static helpers
   * can reach them through the instance passed in.
   */
  final OAuthTokenManager authRequestService;
  private final SessionManager configuration;
  final PinKeyRepository consentChecker;
  final PinPolicyHolder featureToggle;
  private final AuthErrorMapper2 profileResolver;
  private final ErrorRecovery schedulers;
  private final ErrorRecoveryHandler requestFactory;

  public ImplicitAuthenticator(AuthMethodProvider tokenRepository, OAuthTokenManager authRequestService, SessionManager configuration, PinKeyRepository consentChecker, PinPolicyHolder featureToggle, AuthErrorMapper2 profileResolver, ErrorRecovery schedulers, ErrorRecoveryHandler requestFactory) {
    this.tokenRepository = tokenRepository;
    this.authRequestService = authRequestService;
    this.configuration = configuration;
    this.consentChecker = consentChecker;
    this.featureToggle = featureToggle;
    this.profileResolver = profileResolver;
    this.schedulers = schedulers;
    this.requestFactory = requestFactory;
  }

  static SingleSource checkConsent(ImplicitAuthenticator authenticator, UserProfile profile, Boolean enabled) {
    // When the lookup gave false, support is not checked and false flows on unchanged.
    if (enabled) {
      return authenticator.consentChecker.checkSupport(profile);
    }
    return Single.just(Boolean.FALSE);
  }

  static SingleSource requestImplicitToken(ImplicitAuthenticator authenticator, String[] scopes, UserProfile profile, OAuthClientCredentials credentials) {
    // Uses the session credentials from loadSession, the caller's scopes and the profile id.
    return authenticator.authRequestService.requestClientToken(credentials, scopes, profile.getProfileId());
  }

  /**
   * Completes when the token server configuration allows implicit authentication, fails with error 10001 otherwise.
   */
  static void checkImplicitAllowed(ImplicitAuthenticator authenticator, CompletableEmitter emitter) {
    if (authenticator.featureToggle.isAllowed("implicit_authentication")) {
      emitter.onComplete();
      return;
    }
    // This error ends the chain before loadSession is reached, so a disallowed configuration never
    // loads a session.
    CancelErrorBuilder builder = new CancelErrorBuilder(10001)
            .setMessage("The Token Server configuration does not allow you to use implicit authentication. Enable implicit authentication for the current application in the Token Server configuration.");
    emitter.onError(new CancelError(builder));
  }

  /**
   * The chain subscribes immediately and the Disposable is discarded, which is why the CheckResult
   * lint warning is suppressed.
   */
  @SuppressLint({"CheckResult"})
  public final void authenticate(final UserProfile profile, final String[] scopes, final EntityCallback callback) {
    // A failed profile lookup becomes false through onErrorReturnItem, so it takes the same path
    // as a missing profile. The andThen steps run strictly in sequence: the permission check waits
    // for the consent step, and the session load waits for the check. Recovery and error-resume
    // transformers wrap the token request before observeOn, so both callbacks run on the main
    // thread.
    this.tokenRepository
            .observeContainsProfile(profile.getProfileId())
            .onErrorReturnItem(false)
            .flatMap(new ConsentMapper(this, profile))
            .flatMapCompletable(ProfileRemovedMapper.INSTANCE)
            .andThen(Completable.create(new ImplicitAuthCompletable(this)))
            .andThen(this.configuration.loadSession())
            .flatMap(new ScopesMapper(this, scopes, profile))
            .compose(this.requestFactory.singleRecovery(profile))
            .compose(this.schedulers.errorResumeSingleTransformer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SuccessConsumer2(callback, profile), new ErrorConsumer13(this, callback));
  }
}
