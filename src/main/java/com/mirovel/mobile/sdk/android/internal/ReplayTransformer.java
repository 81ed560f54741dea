package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.Completable;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;

/**
 * Routes single, completable and observable sources through replay().refCount(): subscribers that
 * come while a source runs share it and see the items it already emitted; one that comes after it
 * has ended runs it again.
 */
public final class ReplayTransformer<T> implements CompletableTransformer, ObservableTransformer<T, T>, SingleTransformer<T, T> {

  @Override
  public final SingleSource<T> apply(final Single<T> single) {
    return single.toObservable().replay().refCount().singleOrError();
  }

  @Override
  public final CompletableSource apply(final Completable completable) {
    return completable.toObservable().replay().refCount().ignoreElements();
  }

  @Override
  public final ObservableSource<T> apply(final Observable<T> observable) {
    return observable.replay().refCount();
  }
}
