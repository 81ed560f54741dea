/*
 * Dagger factory that builds a new KeyDeriver around a Pbkdf2KeyDeriver taken from its provider on
 * every get call; create is the only way to obtain one, since the constructor is private.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeyDeriverFactory implements Factory {
  private final Provider<Pbkdf2KeyDeriver> keyDeriverProvider;

  private KeyDeriverFactory(final Provider<Pbkdf2KeyDeriver> keyDeriverProvider) {
    this.keyDeriverProvider = keyDeriverProvider;
  }

  @Override
  public final KeyDeriver get() {
    return new KeyDeriver(keyDeriverProvider.get());
  }

  public static KeyDeriverFactory create(final Provider<Pbkdf2KeyDeriver> keyDeriverProvider) {
    return new KeyDeriverFactory(keyDeriverProvider);
  }
}
