/*
 * Supplies UserRepository instances from three providers held in final fields. Each get resolves
 * them in order and builds a new repository, so nothing is cached here. The values reach
 * UserRepository positionally as SessionManager, SingleSignOnHelper and SsoErrorMapper.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepositoryFactory implements Factory {

  private final Provider<SessionManager> clientProvider;
  private final Provider<SingleSignOnHelper> storageProvider;
  private final Provider<SsoErrorMapper> keyProvider;

  private UserRepositoryFactory(final Provider<SessionManager> clientProvider,
                                final Provider<SingleSignOnHelper> storageProvider,
                                final Provider<SsoErrorMapper> keyProvider) {
    this.clientProvider = clientProvider;
    this.storageProvider = storageProvider;
    this.keyProvider = keyProvider;
  }

  /**
   * This is the only way to build the factory because the constructor is private, and the
   * providers are stored unresolved.
   */
  public static UserRepositoryFactory create(final Provider<SessionManager> clientProvider,
                                             final Provider<SingleSignOnHelper> storageProvider,
                                             final Provider<SsoErrorMapper> keyProvider) {

    return new UserRepositoryFactory(clientProvider, storageProvider, keyProvider);
  }

  @Override
  public final Object get() {
    return new UserRepository(
            clientProvider.get(),
            storageProvider.get(),
            keyProvider.get()
    );
  }
}
