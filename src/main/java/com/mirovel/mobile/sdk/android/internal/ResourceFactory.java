package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Each get() builds a fresh ErrorMapper11 from the parser the provider supplies at that moment.
 */
public final class ResourceFactory implements b_2
{
  private final a_2<ErrorBodyParser<ErrorResponse>> provider;
  
  private ResourceFactory(a_2<ErrorBodyParser<ErrorResponse>> paramProvider)
  {
    provider = paramProvider;
  }
  
  public static ResourceFactory create(a_2<ErrorBodyParser<ErrorResponse>> paramProvider)
  {
    return new ResourceFactory(paramProvider);
  }
  
  @Override
  public final Object get()
  {
    return new ErrorMapper11(provider.get());
  }
}
