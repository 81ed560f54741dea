/*
 * Dagger factory that makes a TokenStreamHolder from a Context, a ZipArchiveReader and a
 * BytesStringCodec, taken from the three providers passed to create.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SdkComponentFactory4 implements Factory {
  private final Provider<Context> contextProvider;
  private final Provider<ZipArchiveReader> storageProvider;
  private final Provider<BytesStringCodec> networkProvider;

  private SdkComponentFactory4(Provider<Context> contextProvider, Provider<ZipArchiveReader> storageProvider, Provider<BytesStringCodec> networkProvider) {
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
    this.networkProvider = networkProvider;
  }

  public static SdkComponentFactory4 create(Provider<Context> contextProvider, Provider<ZipArchiveReader> storageProvider, Provider<BytesStringCodec> networkProvider) {
    return new SdkComponentFactory4(contextProvider, storageProvider, networkProvider);
  }

  /**
   * Every call builds a new TokenStreamHolder, pulling each provider once in argument order; the
   * result is typed Object because Factory is used raw.
   */
  public final Object get() {
    return new TokenStreamHolder(contextProvider.get(), storageProvider.get(), networkProvider.get());
  }
}
