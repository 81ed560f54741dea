/*
 * Mapping function that forwards each String from upstream, with the captured ChallengeResponse,
 * to DeviceRegistrar2.access$2100.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class LookupMapper implements Function {
  private final DeviceRegistrar2 owner;
  private final ChallengeResponse userId;

  public LookupMapper(DeviceRegistrar2 owner, ChallengeResponse userId) {
    this.owner = owner;
    this.userId = userId;
  }

  @Override
  public final Object apply(Object value) {
    return DeviceRegistrar2.access$2100(owner, this.userId, (String)value);
  }
}
