package com.mirovel.mobile.sdk.android.internal;

import i.f.h.PGPException;
import i.f.h.PGPPublicKey;
import i.f.h.l0.PGPContentVerifier;
import i.f.h.l0.PGPContentVerifierBuilder;
import i.f.h.l0.w.d_2;

public final class PaddedSignatureVerifierFactory extends d_2 {

  /**
   * Only key algorithms 1, 2 and 3 get the padding wrapper; all others receive the plain verifier.
   */
  static PGPContentVerifier buildVerifier(final PGPContentVerifierBuilder verifierBuilder, final PGPPublicKey publicKey)
      throws PGPException {
    final int keyAlgorithm = publicKey.d();

    // for these key algorithms the signature is padded to the key size in bytes
    if (keyAlgorithm == 1 || keyAlgorithm == 2 || keyAlgorithm == 3) {
      // Integer division by 8. For example, 2048 gives an expected signature length of 256.
      final int signatureLength = publicKey.e() / 8;
      return new PaddedSignatureVerifier(verifierBuilder.build(publicKey), signatureLength);
    }

    return verifierBuilder.build(publicKey);
  }

  @Override
  public final PGPContentVerifierBuilder get(final int symmetricAlgorithm, final int hashAlgorithm) throws PGPException {
    final PGPContentVerifierBuilder verifierFactory = super.get(symmetricAlgorithm, hashAlgorithm);

    return new CryptoBuilder(verifierFactory);
  }
}
