package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelCustomAuthenticator;

import io.reactivex.functions.Function;
import io.reactivex.Single;

/**
 * Maps a {@link DeviceRecord} to a {@link z} that emits its value.
 */
final class ResponseMapper8 implements Function {

  /**
   * Holds no state, so a single shared instance can serve every caller.
   */
  public static final ResponseMapper8 INSTANCE = new ResponseMapper8();

  public ResponseMapper8() {
  }

  @Override
  public Object apply(final Object o) {
    // Input must be a DeviceRecord; any other type throws ClassCastException.
    MirovelCustomAuthenticator device = (MirovelCustomAuthenticator) o;
    return Single.just(device.getDeregistrationAction());
  }
}
