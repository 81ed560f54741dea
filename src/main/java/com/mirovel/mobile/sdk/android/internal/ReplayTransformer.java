package com.mirovel.mobile.sdk.android.internal;

import e.b.b_2;
import e.b.d0;
import e.b.e0;
import e.b.f_2;
import e.b.g_2;
import e.b.q;
import e.b.v;
import e.b.w;
import e.b.z;

/**
 * Routes single, completable and observable sources through replay(), so later subscribers see the
 * items that were already emitted.
 */
public final class ReplayTransformer<T> implements g_2, w<T, T>, e0<T, T> {

  @Override
  public final d0<T> apply(final z<T> single) {
    return single.J().replay().e().singleOrError();
  }

  @Override
  public final f_2 apply(final b_2 completable) {
    return completable.H().replay().e().ignoreElements();
  }

  @Override
  public final v<T> apply(final q<T> observable) {
    return observable.replay().e();
  }
}
