/*
 * Chains three steps before a push token update: the enrolled-for-push check, then loading the
 * session, then PushEnrollmentManager.update with the new token. Errors pass through
 * ErrorRecovery's completable transformer before the callback sees them, and both outcomes are
 * delivered on the Android main thread.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;

import app.callback.RefreshCallback;

import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Updates the push token at the Token Server for a device that has a profile enrolled for mobile
 * authentication with push. Every failure reaches the callback through TokenRefreshErrorMapper.
 */
public final class Config {
  private final PushEnrollmentManager pushEnrollmentManager;
  private final SessionManager sessionManager;
  private final ConfigProvider2 configProvider;
  private final ErrorRecovery errorRecovery;
  private final TokenRefreshErrorMapper errorMapper;

  public Config(final PushEnrollmentManager pushEnrollmentManager, final SessionManager sessionManager,
      final ConfigProvider2 configProvider, final ErrorRecovery errorRecovery, final TokenRefreshErrorMapper errorMapper) {
    this.pushEnrollmentManager = pushEnrollmentManager;
    this.sessionManager = sessionManager;
    this.configProvider = configProvider;
    this.errorRecovery = errorRecovery;
    this.errorMapper = errorMapper;
  }

  /**
   * Static entry to the private pushEnrollmentManager for code outside this class. The token comes
   * before the credentials here, while update takes them the other way round.
   */
  static CompletableSource access$2200(final Config config, final String pushToken, final OAuthClientCredentials credentials) {
    return config.pushEnrollmentManager.update(credentials, pushToken);
  }

  /**
   * Without any profile enrolled for push the device is not enrolled, error 9021.
   */
  @SuppressLint("CheckResult")
  public final void refresh(final String pushToken, final RefreshCallback callback) {
    // When BooleanPredicate rejects the flag, the Maybe is empty and switchIfEmpty turns it into
    // the 9021 error. The flag itself is then discarded: the value from loadSession feeds
    // ImplicitTokenFunction, whose Completable carries the update. The Disposable is dropped,
    // hence the lint suppression, so this call cannot be cancelled from here.
    configProvider.isAnyEnrolledForPush()
        .filter(BooleanPredicate.INSTANCE)
        .switchIfEmpty(Single.error(new RegistrationError(new SdkError6(9021))))
        .flatMap(enrolled -> sessionManager.loadSession())
        .flatMapCompletable(new ImplicitTokenFunction(this, pushToken))
        .compose(errorRecovery.completableErrorTransformer())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(callback::onSuccess, new ErrorConsumer9(this, callback));
  }
}
