/*
 * Dagger factory that builds a new DatabaseMigrator on each get call from a KeyDerivationHelper,
 * the Android Context, a DatabaseOpener and a ContentProviderConfigurer. Every provider is
 * resolved at call time, so any sharing of those parts depends on how the providers themselves are
 * scoped.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import com.mirovel.mobile.sdk.android.internal.storage.db.ContentProviderConfigurer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextBoundProvider implements Factory {
  private final Provider<KeyDerivationHelper> primaryProvider;
  private final Provider<Context> contextProvider;
  private final Provider<DatabaseOpener> secondaryProvider;
  private final Provider<ContentProviderConfigurer> databaseProvider;

  private ContextBoundProvider(Provider<KeyDerivationHelper> primaryProvider, Provider<Context> contextProvider, Provider<DatabaseOpener> secondaryProvider,
      Provider<ContentProviderConfigurer> databaseProvider) {
    this.primaryProvider = primaryProvider;
    this.contextProvider = contextProvider;
    this.secondaryProvider = secondaryProvider;
    this.databaseProvider = databaseProvider;
  }

  public static ContextBoundProvider create(Provider<KeyDerivationHelper> primaryProvider, Provider<Context> contextProvider,
      Provider<DatabaseOpener> secondaryProvider, Provider<ContentProviderConfigurer> databaseProvider) {
    return new ContextBoundProvider(primaryProvider, contextProvider, secondaryProvider, databaseProvider);
  }

  @Override
  public final Object get() {
    // The argument order must match the DatabaseMigrator constructor. Each get call produces a
    // separate migrator.
    return new DatabaseMigrator(primaryProvider.get(), contextProvider.get(), secondaryProvider.get(), databaseProvider.get());
  }
}
