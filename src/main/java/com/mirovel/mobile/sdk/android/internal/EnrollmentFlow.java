/*
 * Runs enrollment for mobile authentication and reports the outcome through a LoadCallback. It
 * first checks SessionManager for a session, then reads a UserProfile and key bytes from
 * SessionStore. On success it hands both to RsaKeyRequestHandler on the main thread. A false
 * session check yields the 9002 ResetError, and a missing profile or key yields 9010. Every error
 * passes through EnrollmentErrorMapper before it reaches the callback.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;

import app.callback.LoadCallback;
import app.callback.error.ResetError;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.Maybe;
import io.reactivex.Single;


import java.util.concurrent.Callable;

public final class EnrollmentFlow {

  private final SessionStore registrationStore;

  private final SessionManager apiClient;

  private final RsaKeyRequestHandler sessionStore;

  private final EnrollmentErrorMapper errorHandler;

  private final ResetError notAuthenticatedError;

  private final ResetError removedError;

  public EnrollmentFlow(SessionStore registrationStore,
      SessionManager apiClient, RsaKeyRequestHandler sessionStore,
      EnrollmentErrorMapper errorHandler) {
    this.registrationStore = registrationStore;
    this.apiClient = apiClient;
    this.sessionStore = sessionStore;
    this.errorHandler = errorHandler;
    // Used when hasSession emits false.
    this.removedError =
        new ResetError(new ResetErrorBuilder(9002)
        .setMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again."));
    // Used when a session exists but the profile or key bytes are missing.
    this.notAuthenticatedError =
        new ResetError(new ResetErrorBuilder(9010)
        .setMessage(
          "No user is currently authenticated, possibly due to the fact that the access token has expired. A user must be authenticated in order to enroll for mobile authentication."));
  }

  /**
   * The returned Disposable is not kept, which is why the CheckResult lint check is suppressed.
   * Because observeOn comes after both fallbacks, success and error both arrive on the main
   * thread.
   */
  @SuppressLint("CheckResult")
  public final void enroll(final LoadCallback callback) {
    // Example: false is dropped by the filter and the first switchIfEmpty emits 9002. True reaches
    // flatMapMaybe, and a null pair leaves it empty, so the second switchIfEmpty emits 9010.
    this.apiClient.hasSession()
        .filter(EnrollmentFlowBooleanFilter.INSTANCE)
        .switchIfEmpty(Single.error(removedError))
        .flatMapMaybe(new Function() {

          @Override
          public final Object apply(Object obj) {
            // Maybe.fromCallable completes empty when the callable returns null, which is how
            // missing data reaches the 9010 branch.
            return Maybe.fromCallable(new EnrollmentResultCallable(EnrollmentFlow.this));
          }
        })
        .switchIfEmpty(Single.error(notAuthenticatedError))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer() {

              @Override
              public final void accept(Object obj) {
                // The pair's first element is the UserProfile and its second is the Utf8Bytes, in
                // the order EnrollmentResultCallable builds it.
                kotlin.Pair pair = (kotlin.Pair) obj;
                sessionStore.requestRsaKey((UserProfile)pair.getFirst(),
                    (Utf8Bytes) pair.getSecond(), callback);
              }
            },

            new Consumer() {

              @Override
              public final void accept(Object throwable) {
                // The two ResetErrors are mapped here as well, not passed on unchanged.
                callback.onError(errorHandler.toEnrollmentError((Throwable)throwable));
              }
            });
  }

  /**
   * Turns the Boolean session check into a Maybe that is empty when the value is false.
   */
  static final class EnrollmentFlowBooleanFilter<T> implements Predicate {

    public static final EnrollmentFlowBooleanFilter INSTANCE = new EnrollmentFlowBooleanFilter();

    @Override
    public final boolean test(final Object obj) {
      return (Boolean)obj;
    }
  }

  /**
   * Reads the store at call time, so it sees the values present when the chain reaches this step,
   * not those present at construction.
   */
  static final class EnrollmentResultCallable implements Callable {

    private EnrollmentFlow flow;

    EnrollmentResultCallable(EnrollmentFlow flow) {
      this.flow = flow;
    }

    @Override
    public final Object call() {
      // getKey supplies the UserProfile and getProfile supplies the key bytes; if either is null
      // the result is null.
      UserProfile userProfile = flow.registrationStore.getKey();
      Utf8Bytes keyIdentifier = flow.registrationStore.getProfile();
      return userProfile != null && keyIdentifier != null ? new kotlin.Pair(userProfile, keyIdentifier) : null;
    }
  }
}
