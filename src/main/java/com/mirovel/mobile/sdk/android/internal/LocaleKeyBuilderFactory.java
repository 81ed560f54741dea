package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

public final class LocaleKeyBuilderFactory implements b_2<LocaleKeyBuilder> {

  private final a_2<ServerConfig> serverConfigProvider;

  private LocaleKeyBuilderFactory(a_2<ServerConfig> localeInfoProvider) {
    this.serverConfigProvider = localeInfoProvider;
  }

  public static LocaleKeyBuilderFactory create(a_2<ServerConfig> localeInfoProvider) {
    return new LocaleKeyBuilderFactory(localeInfoProvider);
  }

  @Override
  public LocaleKeyBuilder get() {
    // Each call builds a new LocaleKeyBuilder around whatever ServerConfig the provider returns at
    // that moment.
    return new LocaleKeyBuilder(this.serverConfigProvider.get());
  }
}
