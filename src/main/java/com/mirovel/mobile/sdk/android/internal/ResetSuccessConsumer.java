/*
 * Passes the items produced by a successful stream to the callback's onSuccess. The cast requires
 * the stream to emit a HashSet.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.ItemSetCallback;

import io.reactivex.functions.Consumer;

import java.util.HashSet;

final class ResetSuccessConsumer<T> implements Consumer {

  private ItemSetCallback callback;

  ResetSuccessConsumer(ItemSetCallback itemCallback) {
    callback = itemCallback;
  }

  @Override
  public final void accept(Object obj) {
    HashSet set = (HashSet) obj;
    callback.onSuccess(set);
  }
}
