/*
 * Dagger factory that delegates to one StorageModule instance. Each get fetches an
 * AuthMethodProvider and a PinKeyRepository from their providers at that moment and passes them to
 * the module in that order. It refuses a null result before returning it as an untyped Object.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a ProfileRefresher through StorageModule.provideProfileRefresher.
 */
public final class StorageModuleProvider implements Factory {
  private final StorageModule module;
  /**
   * provider1 feeds the module's first parameter and provider2 its second.
   */
  private final Provider<AuthMethodProvider> provider1;
  private final Provider<PinKeyRepository> provider2;

  private StorageModuleProvider(StorageModule module, Provider<AuthMethodProvider> provider1,
      Provider<PinKeyRepository> provider2) {
    this.module = module;
    this.provider1 = provider1;
    this.provider2 = provider2;
  }

  public static StorageModuleProvider create(StorageModule module,
      Provider<AuthMethodProvider> p1,
      Provider<PinKeyRepository> p2) {
    return new StorageModuleProvider(module, p1, p2);
  }

  @Override
  public final Object get() {
    ProfileRefresher instance = module.provideProfileRefresher(provider1.get(), provider2.get());
    // A null from the module throws NullPointerException with this message, so the failure shows
    // up at injection rather than at first use.
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
