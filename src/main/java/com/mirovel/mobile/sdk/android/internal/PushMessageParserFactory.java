/*
 * Dagger factory that builds a new PushMessageParser on each get call, handing it a JsonMapper
 * fetched from the provider at that moment.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushMessageParserFactory implements Factory {
  private final Provider<JsonMapper> parserProvider;

  /**
   * The constructor is private, so instances come only through create.
   */
  private PushMessageParserFactory(Provider<JsonMapper> jsonMapperProvider) {
    this.parserProvider = jsonMapperProvider;
  }

  public static PushMessageParserFactory create(Provider<JsonMapper> jsonMapperProvider) {
    return new PushMessageParserFactory(jsonMapperProvider);
  }

  @Override
  public final Object get() {
    return new PushMessageParser(parserProvider.get());
  }
}
