/*
 * Holds the code, message, details and cause for an SdkError3 typed to ChallengeException. Only
 * the cause has a setter, so the message keeps its fixed prefix and the details stay the
 * NullUserInfo made at construction. getThrowable returns null until setCause is called.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import app.callback.error.ErrorDetails;

public final class ErrorCodeBuilder implements SdkError3<ChallengeException> {
   private String message = "The Acme SDK has encountered an error: ";
   private ErrorDetails details = new NullUserInfo();
   private Throwable cause;
   private final int code;

   public ErrorCodeBuilder(int errorCode) {
      this.code = errorCode;
   }

   @Override
   public final ErrorDetails getDescriptor() {
      return this.details;
   }

   public final ErrorCodeBuilder setCause(@NonNull Throwable cause) {
      this.cause = cause;
      return this;
   }

   @Override
   public final Throwable getThrowable() {
      return this.cause;
   }

   @Override
   public final String getMessage() {
      return this.message;
   }

   @Override
   public final int getErrorCode() {
      return this.code;
   }
}
