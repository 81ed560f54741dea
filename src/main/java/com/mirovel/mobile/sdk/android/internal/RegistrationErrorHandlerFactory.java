package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

public final class RegistrationErrorHandlerFactory implements b_2 {
  private final a_2<RegistrationResult> clientProvider;

  private RegistrationErrorHandlerFactory(a_2<RegistrationResult> registrationResultProvider) {
    this.clientProvider = registrationResultProvider;
  }

  public static RegistrationErrorHandlerFactory create(a_2<RegistrationResult> registrationResultProvider) {
    return new RegistrationErrorHandlerFactory(registrationResultProvider);
  }

  @Override
  public final Object get() {
    // Returns a new StorageFactory on each call, built from the RegistrationResult the provider
    // gives at that moment.
    return new StorageFactory(clientProvider.get());
  }
}
