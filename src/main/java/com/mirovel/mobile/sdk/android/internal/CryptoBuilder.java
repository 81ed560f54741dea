/*
 * Lets code that takes a PGPContentVerifierBuilder get verifiers made by
 * PaddedSignatureVerifierFactory, which receives the wrapped builder to use itself.
 */
package com.mirovel.mobile.sdk.android.internal;

import org.spongycastle.openpgp.operator.PGPContentVerifier;
import org.spongycastle.openpgp.operator.PGPContentVerifierBuilder;
import org.spongycastle.openpgp.PGPException;
import org.spongycastle.openpgp.PGPPublicKey;

/**
 * Every build call goes to PaddedSignatureVerifierFactory.buildVerifier with the wrapped delegate
 * and the key.
 */
final class CryptoBuilder implements PGPContentVerifierBuilder
{
  private final PGPContentVerifierBuilder delegate;
  
  public CryptoBuilder(PGPContentVerifierBuilder paramDelegate)
  {
    delegate = paramDelegate;
  }
  
  @Override
  public final PGPContentVerifier build(PGPPublicKey paramKey) throws PGPException
  {
    // A PGPException from the factory propagates unchanged to the caller.
    return PaddedSignatureVerifierFactory.buildVerifier(delegate, paramKey);
  }
}
