/*
 * Dagger factory that resolves the error-body parser on each get() and passes it to a new
 * ErrorMapper11; ClientResponseFactory builds ErrorResponseMapper from a provider of the same
 * type.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceFactory implements Factory
{
  private final Provider<ErrorBodyParser<ErrorResponse>> provider;
  
  private ResourceFactory(Provider<ErrorBodyParser<ErrorResponse>> paramProvider)
  {
    provider = paramProvider;
  }
  
  public static ResourceFactory create(Provider<ErrorBodyParser<ErrorResponse>> paramProvider)
  {
    return new ResourceFactory(paramProvider);
  }
  
  @Override
  public final Object get()
  {
    return new ErrorMapper11(provider.get());
  }
}
