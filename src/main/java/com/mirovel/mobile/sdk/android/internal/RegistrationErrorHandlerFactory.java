/*
 * Dagger factory whose get call builds a new StorageFactory around a RegistrationResult from the
 * provider; the field named clientProvider holds that RegistrationResult provider.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationErrorHandlerFactory implements Factory {
  private final Provider<RegistrationResult> clientProvider;

  private RegistrationErrorHandlerFactory(Provider<RegistrationResult> registrationResultProvider) {
    this.clientProvider = registrationResultProvider;
  }

  public static RegistrationErrorHandlerFactory create(Provider<RegistrationResult> registrationResultProvider) {
    return new RegistrationErrorHandlerFactory(registrationResultProvider);
  }

  @Override
  public final Object get() {
    return new StorageFactory(clientProvider.get());
  }
}
