package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;

/**
 * Maps an update failure through access$2200, which uses mobileErrorMapper.
 */
final class UpdateErrorMapper implements o {
  private final PushEnrollmentManager manager;

  public UpdateErrorMapper(final PushEnrollmentManager manager) {
    this.manager = manager;
  }

  @Override
  public final Object apply(final Object value) {
    return PushEnrollmentManager.access$2200(manager, (Throwable) value);
  }
}
