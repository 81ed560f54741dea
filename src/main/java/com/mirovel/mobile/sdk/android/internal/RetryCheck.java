/*
 * Decides from a count whether a default profile must be created. A count above zero completes at
 * once. Zero or less builds the default profile lazily and passes it, with the refresher, to
 * ResponseMapper7.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.Single;

final class RetryCheck implements Function {
  private final ProfileRefresher refresher;

  public RetryCheck(ProfileRefresher refresher) {
    this.refresher = refresher;
  }

  @Override
  public final Object apply(Object state) {
    ProfileRefresher refresher = this.refresher;
    if (((Number) state).intValue() > 0) {
      return Completable.complete();
    }

    return Single.fromCallable(ProfileFactoryCallable.INSTANCE)
        .flatMapCompletable(new ResponseMapper7(refresher));
  }
}
