/*
 * Fluent holder of the code, message and cause for an SdkError3 typed to OperationErrorException,
 * with setters that return this for chaining. No setter changes the details, so they stay the
 * default NullUserInfo. The message keeps its prefix unless setMessage replaces it, and
 * getThrowable gives null until setCause runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import app.callback.error.ErrorDetails;

public final class ErrorMessageBuilder implements SdkError3<OperationErrorException> {
   private String message = "The Acme SDK has encountered an error: ";
   private ErrorDetails details = new NullUserInfo();
   private Throwable cause;
   private final int code;

   public ErrorMessageBuilder(int errorCode) {
      this.code = errorCode;
   }

   @Override
   public final ErrorDetails getDescriptor() {
      return this.details;
   }

   public final ErrorMessageBuilder setCause(@NonNull Throwable cause) {
      this.cause = cause;
      return this;
   }

   @Override
   public final String getMessage() {
      return this.message;
   }

   @Override
   public final int getErrorCode() {
      return this.code;
   }

   public final ErrorMessageBuilder setMessage(@NonNull String message) {
      this.message = message;
      return this;
   }

   @Override
   public final Throwable getThrowable() {
      return this.cause;
   }
}
