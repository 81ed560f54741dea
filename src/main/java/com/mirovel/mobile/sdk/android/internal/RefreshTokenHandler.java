/*
 * Checks two preconditions before a refresh-token login and routes the result to a DeleteCallback.
 * refreshAccessToken first requires an existing session and then a non-empty token, failing with
 * one of two prebuilt ChangeError values. If both checks pass, it hands the token and callback to
 * UserSessionManager on the main thread. Any error is mapped through ExceptionMapper2 before it
 * reaches the callback.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;

import app.callback.DeleteCallback;
import app.callback.error.ChangeError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.Single;

public final class RefreshTokenHandler {

  private final SessionManager scheduler;

  private final UserSessionManager registrationStore;

  private final ExceptionMapper2 errorMapper;

  /**
   * Built once in the constructor with code 10000 and reused for every call.
   */
  private final ChangeError nullTokenError;

  /**
   * Also built once and reused, with code 9002; it is raised when hasSession emits false.
   */
  private final ChangeError removedDeviceError;

  public RefreshTokenHandler(final SessionManager scheduler, final UserSessionManager registrationStore,
                             final ExceptionMapper2 errorMapper) {
    this.scheduler = scheduler;
    this.registrationStore = registrationStore;
    this.errorMapper = errorMapper;
    final ErrorResultBuilderO nullTokenBuilder = new ErrorResultBuilderO(10000)
            .setMessage("Provided refresh token is null or empty");
    this.nullTokenError = new ChangeError(nullTokenBuilder);
    final ErrorResultBuilderO removedDeviceBuilder = new ErrorResultBuilderO(9002)
            .setMessage(
                    "The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
    this.removedDeviceError = new ChangeError(removedDeviceBuilder);
  }

  @SuppressLint({"CheckResult"})
  public final void refreshAccessToken(final String refreshToken, final DeleteCallback deleteCallback) {
    final RefreshTokenHandler handler = this;
    this.scheduler.hasSession()
            .filter(BooleanPredicate.INSTANCE)
            .switchIfEmpty(Single.error(this.removedDeviceError))
            .filter(new Predicate() {
              // Checks the captured refreshToken, not the emitted item: null or length 0 fails, so
              // "" leads to nullTokenError while " " passes.
              private boolean isNotEmpty() {
                final CharSequence token = refreshToken;
                boolean empty;
                if (token != null && token.length() != 0) {
                  empty = false;
                } else {
                  empty = true;
                }
                return !empty;
              }

              public final boolean test(final Object obj) {
                return isNotEmpty();
              }
            })
            .switchIfEmpty(Single.error(this.nullTokenError))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer() {
              public final void accept(final Object obj) {
                getRegistrationStore(handler).authenticateWithRefreshToken(refreshToken, deleteCallback);
              }
            }, new Consumer() {
              public final void accept(final Object obj) {
                final Throwable thrown = (Throwable) obj;
                final DeleteCallback callback = deleteCallback;
                getErrorMapper(handler);
                callback.onError(ExceptionMapper2.mapException(thrown));
              }
            });
  }

  public static final UserSessionManager getRegistrationStore(final RefreshTokenHandler handler) {
    return handler.registrationStore;
  }

  public static final ExceptionMapper2 getErrorMapper(final RefreshTokenHandler handler) {
    return handler.errorMapper;
  }
}
