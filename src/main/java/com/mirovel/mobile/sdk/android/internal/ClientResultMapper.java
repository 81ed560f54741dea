/*
 * Maps each emitted UserProfile to the result of StartupCoordinator.syncProfileFor for that
 * profile, using the coordinator bound at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

final class ClientResultMapper implements Function {
  private final StartupCoordinator mapper;

  public ClientResultMapper(final StartupCoordinator mapper) {
    this.mapper = mapper;
  }

  @Override
  public final Object apply(final Object value) {
    return mapper.syncProfileFor((UserProfile) value);
  }
}
