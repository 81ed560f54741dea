/*
 * Handles a successful fingerprint token refresh. It stores the response's refresh token for the
 * current profile, then on the main thread runs ProfileRemovalAction if the store completes or
 * ErrorConsumer3 if it fails.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.FingerprintAuthenticationRequestHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

final class AuthSuccessConsumer implements Consumer<TokenResponse> {

  private final FingerprintAuthenticator authenticator;
  private final FingerprintAuthenticationRequestHandler dialog;

  public AuthSuccessConsumer(FingerprintAuthenticator authenticator, FingerprintAuthenticationRequestHandler dialog) {
    this.authenticator = authenticator;
    this.dialog = dialog;
  }

  @Override
  public final void accept(TokenResponse tokenResponse) {
    HexBytes refreshToken = tokenResponse.getRefreshToken();
    // The profile key is authenticator.request, which handleAuthentication set at the start of
    // this attempt.
    authenticator.userRepository.storeData(authenticator.request, refreshToken)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ProfileRemovalAction(authenticator, dialog), new ErrorConsumer3(authenticator, dialog));
  }
}
