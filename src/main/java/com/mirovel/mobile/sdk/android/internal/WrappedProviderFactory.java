/*
 * Dagger factory whose get builds a new DeviceSetWriter around the AuthenticatorRegistry that the
 * injected provider returns at that moment. The constructor is private, so instances come only
 * from create.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WrappedProviderFactory implements Factory<DeviceSetWriter> {

  private final Provider<AuthenticatorRegistry> provider;

  private WrappedProviderFactory(final Provider<AuthenticatorRegistry> provider) {
    this.provider = provider;
  }

  public static WrappedProviderFactory create(final Provider<AuthenticatorRegistry> provider) {
    return new WrappedProviderFactory(provider);
  }

  @Override
  public final DeviceSetWriter get() {
    return new DeviceSetWriter(this.provider.get());
  }
}
