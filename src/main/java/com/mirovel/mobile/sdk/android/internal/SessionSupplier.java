package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

public final class SessionSupplier implements b_2 {

  private static final SessionSupplier INSTANCE = new SessionSupplier();

  @Override
  public final Object get() {
    return new RegistrationErrorMapper();
  }

  public static SessionSupplier getInstance() {
    return INSTANCE;
  }
}
