package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;
import d.c.d_2;

import f.a.a_2;

/**
 * Builds a ProfileRefresher through StorageModule.createProfileRefresher.
 */
public final class StorageModuleProvider implements b_2 {
  private final StorageModule module;
  private final a_2<AuthMethodProvider> provider1;
  private final a_2<PinKeyRepository> provider2;

  private StorageModuleProvider(StorageModule module, a_2<AuthMethodProvider> provider1,
      a_2<PinKeyRepository> provider2) {
    this.module = module;
    this.provider1 = provider1;
    this.provider2 = provider2;
  }

  public static StorageModuleProvider create(StorageModule module,
      a_2<AuthMethodProvider> p1,
      a_2<PinKeyRepository> p2) {
    return new StorageModuleProvider(module, p1, p2);
  }

  @Override
  public final Object get() {
    // The module is called again on every get, with the current AuthMethodProvider and
    // PinKeyRepository.
    ProfileRefresher instance = module.createProfileRefresher(provider1.get(), provider2.get());
    d_2.c(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
