/*
 * Success consumer for the single sign-on request. It casts each emitted value to
 * MirovelAppToWebSingleSignOn and passes it to FetchCallback.onSuccess, and any other type throws
 * ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.FetchCallback;
import com.mirovel.mobile.sdk.android.model.MirovelAppToWebSingleSignOn;

import io.reactivex.functions.Consumer;

final class SuccessHandler<T> implements Consumer {
  private FetchCallback callback;

  SuccessHandler(FetchCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void accept(Object authResult) {
    callback.onSuccess((MirovelAppToWebSingleSignOn) authResult);
  }
}
