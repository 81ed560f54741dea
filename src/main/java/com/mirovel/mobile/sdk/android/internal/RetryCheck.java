package com.mirovel.mobile.sdk.android.internal;

import e.b.b_2;
import e.b.i0.o;
import e.b.z;

final class RetryCheck implements o {
  private final ProfileRefresher refresher;

  public RetryCheck(ProfileRefresher refresher) {
    this.refresher = refresher;
  }

  /**
   * A stored count above zero stops here. Only a count of zero or less leads to creating a profile
   * for ResponseMapper7.
   */
  @Override
  public final Object apply(Object state) {
    ProfileRefresher refresher = this.refresher;
    if (((Number) state).intValue() > 0) {
      return b_2.i();
    }

    return z.u(ProfileFactoryCallable.INSTANCE)
        .r(new ResponseMapper7(refresher));
  }
}
