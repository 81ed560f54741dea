/*
 * Dagger factory for LocaleKeyBuilder: each get call asks the provider for a ServerConfig and
 * wraps it in a new builder.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocaleKeyBuilderFactory implements Factory<LocaleKeyBuilder> {

  private final Provider<ServerConfig> serverConfigProvider;

  /**
   * Private, so instances are made only through create.
   */
  private LocaleKeyBuilderFactory(Provider<ServerConfig> localeInfoProvider) {
    this.serverConfigProvider = localeInfoProvider;
  }

  public static LocaleKeyBuilderFactory create(Provider<ServerConfig> localeInfoProvider) {
    return new LocaleKeyBuilderFactory(localeInfoProvider);
  }

  @Override
  public LocaleKeyBuilder get() {
    return new LocaleKeyBuilder(this.serverConfigProvider.get());
  }
}
