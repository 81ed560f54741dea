package com.mirovel.mobile.sdk.android.internal;

import e.b.b_2;
import e.b.e0;
import e.b.g_2;
import e.b.q;
import e.b.w;
import e.b.z;

public final class ErrorRecovery {
  private final StartupCoordinator errorConfig;

  public ErrorRecovery(StartupCoordinator startupCoordinator) {
    this.errorConfig = startupCoordinator;
  }

  /**
   * Only errorType 9002 on one of the listed classes counts as retryable. Any other class,
   * including SdkException, gives false.
   */
  private static boolean isRetryableError(Throwable error) {
    if (error instanceof SdkError2) {
      return ((SdkError2) error).getErrorType() == 9002;
    }

    if (error instanceof RegistrationError2) {
      return ((RegistrationError2) error).getErrorType() == 9002;
    }

    if (error instanceof WrappedHttpError) {
      return ((WrappedHttpError) error).getErrorType() == 9002;
    }

    if (error instanceof SdkErrorException) {
      return ((SdkErrorException) error).getErrorType() == 9002;
    }

    if (error instanceof RegistrationError) {
      return ((RegistrationError) error).getErrorType() == 9002;
    }

    if (error instanceof RetryableHttpError) {
      return ((RetryableHttpError) error).getErrorType() == 9002;
    }

    if (error instanceof BuilderException) {
      return ((BuilderException) error).getErrorType() == 9002;
    }

    if (error instanceof ChallengeException) {
      return ((ChallengeException) error).getErrorType() == 9002;
    }

    if (error instanceof OperationErrorException) {
      return ((OperationErrorException) error).getErrorType() == 9002;
    }

    if (error instanceof RegistrationException2) {
      return ((RegistrationException2) error).getErrorType() == 9002;
    }

    return false;
  }

  /**
   * Static so the transformer lambdas can call it. A retryable error triggers fullSync() on the
   * StartupCoordinator, and every other error takes the non-sync branch.
   */
  public static b_2 recoveryForError(ErrorRecovery recovery, Throwable error) {
    if (isRetryableError(error)) {
      return recovery.errorConfig.fullSync().w();
    }

    return b_2.i();
  }

  /**
   * All three transformers apply the same rule and build their continuation from the same error
   * object that was checked.
   */
  public final <T> w<T, T> errorResumeTransformer() {
    return upstream -> upstream.onErrorResumeNext((Throwable error) -> recoveryForError(this, error).e(q.error(error)));
  }

  public final <T> e0<T, T> errorResumeSingleTransformer() {
    return upstream -> upstream.A((Throwable error) -> recoveryForError(this, error).f(z.n(error)));
  }

  public final g_2 completableErrorTransformer() {
    return upstream -> upstream.y((Throwable error) -> recoveryForError(this, error).c(b_2.q(error)));
  }
}
