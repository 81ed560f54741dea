package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.a_2;

/**
 * When run, passes the captured array to AuthCallback.clearChars; the array is held by reference.
 */
final class CharClearTask implements a_2 {

  private final AuthCallback owner;

  private final char[] chars;

  public CharClearTask(AuthCallback owner, char[] chars) {
    this.owner = owner;
    this.chars = chars;
  }

  @Override
  public final void run() {
    this.owner.clearChars(this.chars);
  }
}
