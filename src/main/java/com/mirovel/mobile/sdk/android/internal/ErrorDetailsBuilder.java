/*
 * Fluent holder of the code, message, details and cause for an SdkError3 typed to SessionError.
 * Each setter returns this so calls chain. The message defaults to a fixed prefix and the details
 * to a new NullUserInfo, while the cause stays null unless setCause runs. The code is fixed at
 * construction and cannot change.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import app.callback.error.ErrorDetails;
import app.callback.error.SessionError;

public final class ErrorDetailsBuilder implements SdkError3<SessionError> {
   private String message = "The Acme SDK has encountered an error: ";
   private ErrorDetails details = new NullUserInfo();
   private Throwable cause;
   private final int code;

   public ErrorDetailsBuilder(int errorCode) {
      this.code = errorCode;
   }

   @Override
   public final ErrorDetails getDescriptor() {
      return this.details;
   }

   @Override
   public final String getMessage() {
      return this.message;
   }

   @Override
   public final int getErrorCode() {
      return this.code;
   }

   public final ErrorDetailsBuilder setDetails(@NonNull ErrorDetails details) {
      this.details = details;
      return this;
   }

   public final ErrorDetailsBuilder setCause(@NonNull Throwable cause) {
      this.cause = cause;
      return this;
   }

   @Override
   public final Throwable getThrowable() {
      return this.cause;
   }

   public final ErrorDetailsBuilder setMessage(@NonNull String message) {
      this.message = message;
      return this;
   }
}
