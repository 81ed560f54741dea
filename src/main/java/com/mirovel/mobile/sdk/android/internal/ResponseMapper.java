package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

/**
 * Passes a HexBytes result to PinChangeHandler.storeKeyWithPin with the captured profile and pin. Any
 * other input type throws ClassCastException.
 */
final class ResponseMapper implements Function {

  private final PinChangeHandler owner;
  private final UserProfile key;
  private final char[] password;

  public ResponseMapper(final PinChangeHandler pinKeyStore, final UserProfile userProfile, final char[] pin) {
    owner = pinKeyStore;
    key = userProfile;
    // The pin array is held by reference, not copied.
    password = pin;
  }

  @Override
  public final Object apply(final Object o) {
    return PinChangeHandler.storeKeyWithPin(owner, key, password, (HexBytes) o);
  }
}
