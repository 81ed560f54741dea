/*
 * RxJava completion callback that calls revokeAndFallback on the captured FingerprintAuthenticator
 * once the stream it is attached to completes.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.FingerprintAuthenticationRequestHandler;

import io.reactivex.functions.Action;

final class DeregisterCompletionAction implements Action {
  private final FingerprintAuthenticator owner;
  private final FingerprintAuthenticationRequestHandler profile;

  /**
   * run calls through owner without a null check, so owner must be non-null by the time the stream
   * completes.
   */
  public DeregisterCompletionAction(FingerprintAuthenticator owner, FingerprintAuthenticationRequestHandler profile) {
    this.owner = owner;
    this.profile = profile;
  }

  /**
   * Hands the captured dialog to FingerprintAuthenticator.revokeAndFallback. The field named
   * profile holds that dialog.
   */
  @Override
  public final void run() {
    owner.revokeAndFallback(profile);
  }
}
