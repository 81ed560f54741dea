/*
 * Unchecked, so callers need not declare it; the exception keeps only the error's getMessage()
 * text as its message, not the InitializationErrors value itself.
 */
package com.mirovel.mobile.sdk.android.exception;

import com.mirovel.mobile.sdk.android.internal.InitializationErrors;

/**
 * Thrown when the SDK needs a request handler that the client was built without.
 */
public class MirovelInitializationException extends RuntimeException {

  public MirovelInitializationException(final InitializationErrors error) {
    super(error.getMessage());
  }
}
