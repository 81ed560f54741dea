/*
 * Dagger factory that builds a new ZipArchiveReader on each get call from the current values of
 * three providers: DigestFactory, Placeholder and BytesStringCodec, passed in that order.
 * Instances are made only through create.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientFactory5 implements Factory {

  private final Provider<DigestFactory> firstProvider;

  private final Provider<Placeholder> secondProvider;

  private final Provider<BytesStringCodec> thirdProvider;

  private ClientFactory5(Provider<DigestFactory> firstProvider, Provider<Placeholder> secondProvider, Provider<BytesStringCodec> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public final Object get() {
    // Nothing is cached; every call asks each provider again and gets a new reader.
    return new ZipArchiveReader(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
  }

  public static ClientFactory5 create(Provider<DigestFactory> firstProvider, Provider<Placeholder> secondProvider, Provider<BytesStringCodec> thirdProvider) {
    return new ClientFactory5(firstProvider, secondProvider, thirdProvider);
  }
}
