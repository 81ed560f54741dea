/*
 * Fluent holder of the code, message and cause for an SdkError3 typed to SdkError; its setters
 * return this so they chain. getDescriptor always returns the NullUserInfo made at construction,
 * because no setter replaces it. The cause stays null until setCause runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import app.callback.error.ErrorDetails;

public final class SdkErrorBuilder4 implements SdkError3<SdkError> {
   private String message = "The Acme SDK has encountered an error: ";
   private ErrorDetails reporter = new NullUserInfo();
   private Throwable cause;
   private final int code;

   public SdkErrorBuilder4(int errorCode) {
      this.code = errorCode;
   }

   @Override
   public final ErrorDetails getDescriptor() {
      return this.reporter;
   }

   public final SdkErrorBuilder4 setCause(@NonNull Throwable cause) {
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

   public final SdkErrorBuilder4 setMessage(@NonNull String message) {
      this.message = message;
      return this;
   }

   @Override
   public final Throwable getThrowable() {
      return this.cause;
   }
}
