/*
 * Builds an AesCipher for dependency injection from three providers fetched anew on each get().
 * Despite their names, the fields supply ReseedingRandom, ZipArchiveReader and BytesStringCodec,
 * passed in that order.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory3 implements Factory {
  private final Provider<ReseedingRandom> clientProvider;
  private final Provider<ZipArchiveReader> tokenProvider;
  private final Provider<BytesStringCodec> storeProvider;

  private ServiceFactory3(final Provider<ReseedingRandom> clientProvider, final Provider<ZipArchiveReader> tokenProvider,
                          final Provider<BytesStringCodec> storeProvider) {
    this.clientProvider = clientProvider;
    this.tokenProvider = tokenProvider;
    this.storeProvider = storeProvider;
  }

  public static ServiceFactory3 create(final Provider<ReseedingRandom> clientProvider, final Provider<ZipArchiveReader> tokenProvider,
                                       final Provider<BytesStringCodec> storeProvider) {
    return new ServiceFactory3(clientProvider, tokenProvider, storeProvider);
  }

  @Override
  public final Object get() {
    // Each call constructs a separate AesCipher; nothing is reused between calls.
    return new AesCipher(clientProvider.get(), tokenProvider.get(), storeProvider.get());
  }
}
