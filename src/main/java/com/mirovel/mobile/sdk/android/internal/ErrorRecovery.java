/*
 * Gives transformers for Observable, Single and Completable that, on an error of type 9002 from
 * any of ten listed error classes, first run the StartupCoordinator's fullSync and then pass the
 * same error on downstream. Any other error passes on without the sync. A failing sync is dropped,
 * so the subscriber gets the original error, never a sync error.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.Completable;
import io.reactivex.SingleTransformer;
import io.reactivex.CompletableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;

public final class ErrorRecovery {
  private final StartupCoordinator errorConfig;

  public ErrorRecovery(StartupCoordinator startupCoordinator) {
    this.errorConfig = startupCoordinator;
  }

  /**
   * Each branch compares one class's getErrorType with 9002; any other Throwable, including null,
   * gives false.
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
   * Example: a BuilderException of type 9002 yields fullSync().onErrorComplete(), which completes
   * even if the sync fails; a type of 9001 or a plain IOException yields an already-complete
   * Completable.
   */
  public static Completable recoveryForError(ErrorRecovery recovery, Throwable error) {
    if (isRetryableError(error)) {
      return recovery.errorConfig.fullSync().onErrorComplete();
    }

    return Completable.complete();
  }

  /**
   * andThen subscribes to Observable.error only after the recovery Completable completes, so
   * downstream sees the error only once the sync has finished.
   */
  public final <T> ObservableTransformer<T, T> errorResumeTransformer() {
    return upstream -> upstream.onErrorResumeNext((Throwable error) -> recoveryForError(this, error).andThen(Observable.error(error)));
  }

  public final <T> SingleTransformer<T, T> errorResumeSingleTransformer() {
    return upstream -> upstream.onErrorResumeNext((Throwable error) -> recoveryForError(this, error).andThen(Single.error(error)));
  }

  public final CompletableTransformer completableErrorTransformer() {
    return upstream -> upstream.onErrorResumeNext((Throwable error) -> recoveryForError(this, error).andThen(Completable.error(error)));
  }
}
