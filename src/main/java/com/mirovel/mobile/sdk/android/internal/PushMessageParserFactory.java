package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

public final class PushMessageParserFactory implements b_2 {
  private final a_2<JsonMapper> parserProvider;

  private PushMessageParserFactory(a_2<JsonMapper> jsonMapperProvider) {
    this.parserProvider = jsonMapperProvider;
  }

  public static PushMessageParserFactory create(a_2<JsonMapper> jsonMapperProvider) {
    return new PushMessageParserFactory(jsonMapperProvider);
  }

  @Override
  public final Object get() {
    // Each get() builds a new PushMessageParser around the mapper the provider returns at that
    // moment.
    return new PushMessageParser(parserProvider.get());
  }
}
