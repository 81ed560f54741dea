/*
 * Supplies an AuthenticatorStore2 to the injection graph by passing the current ContentResolver
 * and DatabaseUris from their providers to StorageModule.provideAuthenticatorDao, which wraps them
 * in a new AuthenticatorDao on every get().
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.ContentResolver;

import com.mirovel.mobile.sdk.android.internal.storage.db.DatabaseUris;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatorStoreFactory implements Factory<AuthenticatorStore2> {
  private final StorageModule storageModule;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<DatabaseUris> databaseUrisProvider;

  private AuthenticatorStoreFactory(StorageModule storageModule,
      Provider<ContentResolver> contentResolverProvider, Provider<DatabaseUris> databaseUrisProvider) {
    this.storageModule = storageModule;
    this.contentResolverProvider = contentResolverProvider;
    this.databaseUrisProvider = databaseUrisProvider;
  }

  @Override
  public AuthenticatorStore2 get() {
    // Both providers are queried on each call, so the store is built from whatever resolver and
    // URI set the graph supplies at that moment.
    AuthenticatorStore2 authenticatorStore2 = storageModule.provideAuthenticatorDao(contentResolverProvider.get(), databaseUrisProvider.get());
    // A null result from the module fails fast here with a NullPointerException instead of
    // reaching the caller.
    Preconditions.checkNotNull(authenticatorStore2, "Cannot return null from a non-@Nullable @Provides method");
    return authenticatorStore2;
  }

  public static AuthenticatorStoreFactory create(StorageModule storageModule,
      Provider<ContentResolver> contentResolverProvider, Provider<DatabaseUris> databaseUrisProvider) {
    return new AuthenticatorStoreFactory(storageModule, contentResolverProvider, databaseUrisProvider);
  }
}
