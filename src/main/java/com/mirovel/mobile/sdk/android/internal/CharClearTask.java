package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Action;

/**
 * When run, passes the captured array to FingerprintAuthenticator2.clearChars; the array is held by reference.
 */
final class CharClearTask implements Action {

  private final FingerprintAuthenticator2 owner;

  private final char[] chars;

  public CharClearTask(FingerprintAuthenticator2 owner, char[] chars) {
    this.owner = owner;
    this.chars = chars;
  }

  @Override
  public final void run() {
    this.owner.clearChars(this.chars);
  }
}
