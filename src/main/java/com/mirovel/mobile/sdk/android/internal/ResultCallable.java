/*
 * Callable that defers PasswordCipher.encryptUnchecked until call runs, passing the owner,
 * HexBytes and char array captured at construction. The array is held by reference, so edits made
 * before call are seen.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class ResultCallable implements Callable {

  private final PasswordCipher owner;

  private final HexBytes request;

  private final char[] chars;

  public ResultCallable(PasswordCipher owner, HexBytes request, char[] chars) {
    this.owner = owner;
    this.request = request;
    this.chars = chars;
  }

  @Override
  public final Object call() {
    return PasswordCipher.encryptUnchecked(this.owner, request, chars);
  }
}
