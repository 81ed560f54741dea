package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Each get() creates a fresh ErrorResponseMapper from the parser the provider supplies at that
 * moment.
 */
public final class ClientResponseFactory implements b_2
{
  private final a_2<ErrorBodyParser<ErrorResponse>> parser;
  
  private ClientResponseFactory(a_2<ErrorBodyParser<ErrorResponse>> paramParser)
  {
    parser = paramParser;
  }
  
  public static ClientResponseFactory create(a_2<ErrorBodyParser<ErrorResponse>> paramParser)
  {
    return new ClientResponseFactory(paramParser);
  }
  
  @Override
  public final Object get()
  {
    return new ErrorResponseMapper(parser.get());
  }
}
