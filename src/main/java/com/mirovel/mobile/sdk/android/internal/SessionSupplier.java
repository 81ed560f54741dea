package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

/**
 * Dagger factory kept as a singleton whose get builds a new RegistrationErrorMapper on each call,
 * needing no injected dependencies.
 */
public final class SessionSupplier implements Factory {

  private static final SessionSupplier INSTANCE = new SessionSupplier();

  @Override
  public final Object get() {
    return new RegistrationErrorMapper();
  }

  public static SessionSupplier getInstance() {
    return INSTANCE;
  }
}
