package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import d.c.b_2;

import f.a.a_2;

/**
 * Each get() builds a new TokenStreamHolder and pulls all three dependencies from their providers
 * at that moment.
 */
public final class SdkComponentFactory4 implements b_2<Object> {
  private final a_2<Context> contextProvider;
  private final a_2<ZipArchiveReader> storageProvider;
  private final a_2<BytesStringCodec> networkProvider;

  /**
   * The field names do not match their types. What is passed is a Context, a ZipArchiveReader and
   * a BytesStringCodec, in that order.
   */
  private SdkComponentFactory4(a_2<Context> contextProvider, a_2<ZipArchiveReader> storageProvider, a_2<BytesStringCodec> networkProvider) {
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
    this.networkProvider = networkProvider;
  }

  public static SdkComponentFactory4 create(a_2<Context> contextProvider, a_2<ZipArchiveReader> storageProvider, a_2<BytesStringCodec> networkProvider) {
    return new SdkComponentFactory4(contextProvider, storageProvider, networkProvider);
  }

  public final Object get() {
    return new TokenStreamHolder(contextProvider.get(), storageProvider.get(), networkProvider.get());
  }
}
