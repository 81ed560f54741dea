package com.mirovel.mobile.sdk.android.internal;

import i.f.h.l0.g_2;
import i.f.h.l0.h_2;
import i.f.h.t;

/**
 * Every build call goes to PaddedSignatureVerifierFactory.access$2100 with the wrapped delegate
 * and the key.
 */
final class CryptoBuilder implements h_2
{
  private final h_2 delegate;
  
  public CryptoBuilder(h_2 paramDelegate)
  {
    delegate = paramDelegate;
  }
  
  @Override
  public final g_2 build(t paramKey)
  {
    return PaddedSignatureVerifierFactory.access$2100(delegate, paramKey);
  }
}
