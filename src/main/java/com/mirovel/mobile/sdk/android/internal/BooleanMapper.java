/*
 * Adapts a Boolean stream value into a call on DeregistrationHandler. The handler and profile are
 * bound when the mapper is built, and each emitted value is paired with them.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

final class BooleanMapper implements Function {
  private final DeregistrationHandler helper;
  private final UserProfile profile;

  public BooleanMapper(final DeregistrationHandler helper, final UserProfile profile) {
    this.helper = helper;
    this.profile = profile;
  }

  @Override
  public final Object apply(final Object value) {
    // The value is cast to Boolean, so a non-Boolean emission throws ClassCastException before the
    // handler is reached.
    return DeregistrationHandler.access$2100(helper, profile, (Boolean) value);
  }
}
