/*
 * Second step of PushEnrollmentManager.enroll: receives the header string built from the
 * credentials and returns the client's enroll call for it, the stored payload and push token.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class EnrollFunction implements Function {
  private final PushEnrollmentManager manager;
  private final Utf8Bytes payload;
  private final String pushToken;

  public EnrollFunction(final PushEnrollmentManager manager, final Utf8Bytes payload, final String pushToken) {
    this.manager = manager;
    this.payload = payload;
    this.pushToken = pushToken;
  }

  @Override
  public final Object apply(final Object value) {
    return PushEnrollmentManager.access$2100(manager, payload, pushToken, (String) value);
  }
}
