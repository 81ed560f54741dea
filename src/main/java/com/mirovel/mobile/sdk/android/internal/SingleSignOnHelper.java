/*
 * Requests an app-to-web login token for a target when a user session is present. It reads the
 * stored UserProfile and profile bytes from SessionStore, asks AppToWebLoginTokenProvider for the
 * token and reports the outcome to a FetchCallback.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;

import app.callback.FetchCallback;
import app.callback.error.TokenError;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public final class SingleSignOnHelper {
  private final SessionStore authProvider;
  private final AppToWebLoginTokenProvider repository;
  private final SsoErrorMapper errorProvider;

  public SingleSignOnHelper(SessionStore authProvider, AppToWebLoginTokenProvider repository,
      SsoErrorMapper errorProvider) {
    this.authProvider = authProvider;
    this.repository = repository;
    this.errorProvider = errorProvider;
  }

  @SuppressLint("CheckResult")
  public final void authenticate(String target, final FetchCallback callback) {
    UserProfile userProfile = this.authProvider.getKey();
    final Utf8Bytes profile = this.authProvider.getProfile();
    // Both the profile and its bytes must be non-null. Otherwise the callback fails at once on the
    // calling thread with code 9010.
    if (userProfile != null && profile != null) {
      // Results arrive on the Android main thread. On success SuccessHandler casts the value to
      // MirovelAppToWebSingleSignOn, and errors are mapped through the static
      // SsoErrorMapper.mapSsoError. The returned Disposable is dropped, so the request cannot be
      // cancelled from here.
      this.repository.requestLoginToken(target, profile)
          .observeOn(AndroidSchedulers.mainThread()).subscribe(new SuccessHandler<>(callback),
          new Consumer() {
            @Override
            public void accept(Object e) {
              callback.onError(SsoErrorMapper.mapSsoError((Throwable) e));
            }
          });
    } else {
      TokenErrorBuilder descriptor = new TokenErrorBuilder(9010)
          .setMessage("No user is currently authenticated, possibly due to the fact that the access token has expired. A user must be authenticated in order to perform the Single Sign-On.");
      callback.onError(new TokenError(descriptor));
    }
  }

  /**
   * Static accessor for the errorProvider field.
   */
  public static final SsoErrorMapper getErrorProvider(SingleSignOnHelper $this) {
    return $this.errorProvider;
  }
}
