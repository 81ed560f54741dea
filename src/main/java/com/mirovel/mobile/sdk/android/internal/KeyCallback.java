/*
 * Result sink for a key operation: bytes on success, GeneralSecurityException on failure.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.security.GeneralSecurityException;

public interface KeyCallback {
  void onSuccess(final byte[] result);

  void onError(final GeneralSecurityException error);
}
