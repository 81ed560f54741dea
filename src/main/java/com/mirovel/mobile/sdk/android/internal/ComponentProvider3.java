/*
 * Supplies the session object for dependency injection by asking
 * AuthObjectFactory.createSessionObject for a new one on each get(). Despite their names,
 * contextProvider yields the client config model and certificateProvider yields DeviceInfo. Both
 * are fetched again on every call and passed in that order.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComponentProvider3 implements Factory {
  private final AuthObjectFactory module;
  private final Provider<MirovelClientConfigModel> contextProvider;
  private final Provider<DeviceInfo> certificateProvider;

  private ComponentProvider3(final AuthObjectFactory module, final Provider<MirovelClientConfigModel> contextProvider,
      final Provider<DeviceInfo> certificateProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.certificateProvider = certificateProvider;
  }

  public static ComponentProvider3 create(final AuthObjectFactory module,
      final Provider<MirovelClientConfigModel> contextProvider, final Provider<DeviceInfo> certificateProvider) {
    return new ComponentProvider3(module, contextProvider, certificateProvider);
  }

  /**
   * Nothing is cached, so two get() calls give whatever two createSessionObject calls return. A
   * null result throws a NullPointerException with the message below instead of being returned.
   */
  @Override
  public final Object get() {
    return Preconditions
        .checkNotNull(module.createSessionObject(contextProvider.get(), certificateProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
