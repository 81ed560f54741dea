/*
 * Turns any failure into an erroring Observable: a BaseError passes through as it is, and any
 * other Throwable is wrapped in a WrappedHttpError with code 10000.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.BaseError;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

final class ClientValidationErrorMapper implements Function {

  public static final ClientValidationErrorMapper INSTANCE = new ClientValidationErrorMapper();

  public ClientValidationErrorMapper() {}

  @Override
  public final Object apply(Object throwable) {
    Throwable ex = (Throwable) throwable;

    if (ex instanceof BaseError) {
      return Observable.error(ex);
    } else {
      // Keeps the original throwable as the cause, so its details survive the wrapping.
      SdkErrorBuilder2 builder = ((new SdkErrorBuilder2(10000)).setMessage("A generic error occurred during the client validation")).setCause(ex);
      return Observable.error(new WrappedHttpError(builder));
    }
  }
}
