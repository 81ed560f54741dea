/*
 * Mutable error value that carries a fixed error code together with a message, a cause and
 * details. setMessage and withThrowable return the same object, so calls can be chained. Until
 * they are set, the message is the default prefix text, the details are a NullUserInfo and the
 * throwable is null.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import app.callback.error.ErrorDetails;
import app.callback.error.ExportError;

public final class ExportSdkError implements SdkError3<ExportError> {
  private Throwable throwable;
  private String message = "The Example SDK has encountered an error: ";
  private ErrorDetails details = new NullUserInfo();

  private final int errorCode;

  public ExportSdkError(final int errorCode) {
    this.errorCode = errorCode;
  }

  @Override
  public final ErrorDetails getDescriptor() {
    return this.details;
  }

  public final ExportSdkError setMessage(@NonNull final String message) {
    this.message = message;
    return this;
  }

  @Override
  public final String getMessage() {
    return this.message;
  }

  @Override
  public final int getErrorCode() {
    return this.errorCode;
  }

  @Override
  public final Throwable getThrowable() {
    return this.throwable;
  }

  public final ExportSdkError withThrowable(@NonNull final Throwable throwable) {
    this.throwable = throwable;
    return this;
  }
}
