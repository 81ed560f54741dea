package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Creates a new UserRepository on every get(). Field names do not match their types.
 */
public final class UserRepositoryFactory implements b_2 {

  private final a_2<SessionManager> clientProvider;
  private final a_2<SingleSignOnHelper> storageProvider;
  private final a_2<SsoErrorMapper> keyProvider;

  private UserRepositoryFactory(final a_2<SessionManager> clientProvider,
                                final a_2<SingleSignOnHelper> storageProvider,
                                final a_2<SsoErrorMapper> keyProvider) {
    this.clientProvider = clientProvider;
    this.storageProvider = storageProvider;
    this.keyProvider = keyProvider;
  }

  public static UserRepositoryFactory create(final a_2<SessionManager> clientProvider,
                                             final a_2<SingleSignOnHelper> storageProvider,
                                             final a_2<SsoErrorMapper> keyProvider) {

    return new UserRepositoryFactory(clientProvider, storageProvider, keyProvider);
  }

  @Override
  public final Object get() {
    // Arguments are positional: SessionManager, SingleSignOnHelper, then SsoErrorMapper, matching
    // the UserRepository constructor.
    return new UserRepository(
            clientProvider.get(),
            storageProvider.get(),
            keyProvider.get()
    );
  }
}
