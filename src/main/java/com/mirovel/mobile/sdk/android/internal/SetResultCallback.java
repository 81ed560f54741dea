/*
 * RxJava Consumer that turns an emitted List into a set and delivers it to
 * EntitySetCallback.onSuccess.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.EntitySetCallback;

import io.reactivex.functions.Consumer;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class SetResultCallback implements Consumer {

  private final EntitySetCallback callback;

  public SetResultCallback(EntitySetCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void accept(Object value) {
    List list = (List) value;
    // Duplicate elements collapse into one, and HashSet keeps no order.
    Set set = new HashSet(list);
    this.callback.onSuccess(set);
  }
}
