/*
 * Value holder that pairs a UserProfile with a byte payload, an RsaKeyPair and two boolean flags.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

public final class PendingRequest {

  private final UserProfile key;
  private final byte[] payload;
  private final RsaKeyPair callback;
  private final boolean isAuthRequired;
  private final boolean isForced;

  public PendingRequest(final UserProfile key, final byte[] payload, final RsaKeyPair callback) {
    // The short form sets both flags to false.
    this(key, payload, callback, false, false);
  }

  public PendingRequest(final UserProfile key, final byte[] payload, final RsaKeyPair callback, final boolean isAuthRequired, final boolean isForced) {
    this.key = key;
    // A null payload becomes an empty array, so getPayload never returns null. Otherwise the bytes
    // are copied, so later changes to the caller's array don't reach this object.
    this.payload = (payload == null) ? new byte[]{} : payload.clone();
    this.callback = callback;
    this.isAuthRequired = isAuthRequired;
    this.isForced = isForced;
  }

  public final RsaKeyPair getCallback() {
    return callback;
  }

  public final boolean isAuthRequiredFlag() {
    return isAuthRequired;
  }

  public final boolean isForcedFlag() {
    return isForced;
  }

  public final byte[] getPayload() {
    // Returns a new copy on every call, so callers can't alter the stored bytes.
    return payload.clone();
  }

  public final UserProfile getKey() {
    return key;
  }

}
