package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

public final class KeyDeriverFactory implements b_2 {
  private final a_2<Pbkdf2KeyDeriver> keyDeriverProvider;

  private KeyDeriverFactory(final a_2<Pbkdf2KeyDeriver> keyDeriverProvider) {
    this.keyDeriverProvider = keyDeriverProvider;
  }

  @Override
  public final KeyDeriver get() {
    return new KeyDeriver(keyDeriverProvider.get());
  }

  public static KeyDeriverFactory create(final a_2<Pbkdf2KeyDeriver> keyDeriverProvider) {
    return new KeyDeriverFactory(keyDeriverProvider);
  }
}
