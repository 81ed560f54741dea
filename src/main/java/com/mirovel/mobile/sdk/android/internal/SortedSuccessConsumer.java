/*
 * Success handler at the end of SortedCertificateLoader's chain. It casts the emitted value to a
 * SortedSet and passes it unchanged to the stored callback's onSuccess.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.ValueSetCallback;

import io.reactivex.functions.Consumer;

import java.util.SortedSet;

final class SortedSuccessConsumer<T> implements Consumer {

  private ValueSetCallback callback;

  SortedSuccessConsumer(ValueSetCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void accept(Object sortedUserProfile) {
    final SortedSet profiles = (SortedSet) sortedUserProfile;
    callback.onSuccess(profiles);
  }
}
