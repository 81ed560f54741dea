/*
 * Dagger factory that resolves the error-body parser on each get() and wraps it in a new
 * ErrorResponseMapper, which turns request failures into AuthorizationException.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientResponseFactory implements Factory
{
  private final Provider<ErrorBodyParser<ErrorResponse>> parser;
  
  private ClientResponseFactory(Provider<ErrorBodyParser<ErrorResponse>> paramParser)
  {
    parser = paramParser;
  }
  
  public static ClientResponseFactory create(Provider<ErrorBodyParser<ErrorResponse>> paramParser)
  {
    return new ClientResponseFactory(paramParser);
  }
  
  @Override
  public final Object get()
  {
    return new ErrorResponseMapper(parser.get());
  }
}
