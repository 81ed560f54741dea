/*
 * Maps each ClientConfigResult in a stream through ProfileDataSource.handleConfigResult, together
 * with the bound owner.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class DeviceMapper implements Function {
  private final ProfileDataSource owner;

  public DeviceMapper(final ProfileDataSource owner) {
    this.owner = owner;
  }

  @Override
  public final Object apply(final Object value) {
    return ProfileDataSource.handleConfigResult(owner, (ClientConfigResult) value);
  }
}
