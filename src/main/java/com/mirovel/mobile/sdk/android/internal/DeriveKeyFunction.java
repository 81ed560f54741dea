/*
 * Maps a String item to a deferred Single that runs DeleteCallable with the held
 * KeyDerivationHelper, so the work starts only when that inner Single is subscribed. A non-String
 * item fails with ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;
import io.reactivex.Single;

final class DeriveKeyFunction implements Function {
  private final KeyDerivationHelper keyDerivationHelper;

  public DeriveKeyFunction(final KeyDerivationHelper keyDerivationHelper) {
    this.keyDerivationHelper = keyDerivationHelper;
  }

  @Override
  public final Object apply(final Object arg0) {
    return Single.fromCallable(new DeleteCallable(this.keyDerivationHelper, (String) arg0));
  }
}
