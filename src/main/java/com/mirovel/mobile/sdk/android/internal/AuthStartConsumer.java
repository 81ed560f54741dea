/*
 * Handles a failure to load a profile's stored fingerprint data. It shows progress, removes the
 * profile's fingerprint authenticator, deletes its stored data through the
 * FingerprintAuthenticator's repositories, and then runs DeregisterCompletionAction on the main
 * thread. It reads request and authContext from the authenticator, so handleAuthentication must
 * already have set them.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.FingerprintAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

final class AuthStartConsumer implements Consumer<Throwable> {

  private final FingerprintAuthenticator authenticator;
  private final FingerprintAuthenticationRequestHandler dialog;

  public AuthStartConsumer(FingerprintAuthenticator authenticator, FingerprintAuthenticationRequestHandler dialog) {
    this.authenticator = authenticator;
    this.dialog = dialog;
  }

  @Override
  public final void accept(Throwable throwable) {
    // The throwable itself is never inspected, and onErrorComplete below means
    // DeregisterCompletionAction runs even if removal or deletion fails.
    dialog.showProgress();
    UserProfile request = authenticator.request;

    // Deregister the fingerprint authenticator and delete its stored data
    authenticator.fingerprintRepository.removeAuthenticator(authenticator.authContext, request)
        .andThen(authenticator.userRepository.deleteData(request))
        .onErrorComplete()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DeregisterCompletionAction(authenticator, dialog));
  }
}
