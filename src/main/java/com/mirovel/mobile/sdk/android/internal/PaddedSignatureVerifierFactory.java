/*
 * Verifier-builder provider that returns a CryptoBuilder wrapping the builder made by its JCA base
 * class. buildVerifier wraps the built verifier in PaddedSignatureVerifier when the public-key
 * algorithm id is 1, 2 or 3, and returns the plain verifier for every other id.
 */
package com.mirovel.mobile.sdk.android.internal;

import org.spongycastle.openpgp.PGPException;
import org.spongycastle.openpgp.PGPPublicKey;
import org.spongycastle.openpgp.operator.PGPContentVerifier;
import org.spongycastle.openpgp.operator.PGPContentVerifierBuilder;
import org.spongycastle.openpgp.operator.jcajce.JcaPGPContentVerifierBuilderProvider;

public final class PaddedSignatureVerifierFactory extends JcaPGPContentVerifierBuilderProvider {

  static PGPContentVerifier buildVerifier(final PGPContentVerifierBuilder verifierBuilder, final PGPPublicKey publicKey)
      throws PGPException {
    final int keyAlgorithm = publicKey.getAlgorithm();

    // for these key algorithms the signature is padded to the key size in bytes
    if (keyAlgorithm == 1 || keyAlgorithm == 2 || keyAlgorithm == 3) {
      // Integer division of the key's bit strength, so a 2048-bit key expects a 256-byte
      // signature.
      final int signatureLength = publicKey.getBitStrength() / 8;
      return new PaddedSignatureVerifier(verifierBuilder.build(publicKey), signatureLength);
    }

    return verifierBuilder.build(publicKey);
  }

  @Override
  public final PGPContentVerifierBuilder get(final int symmetricAlgorithm, final int hashAlgorithm) throws PGPException {
    // The base provider performs the algorithm lookup and may throw PGPException before any
    // wrapping happens.
    final PGPContentVerifierBuilder verifierFactory = super.get(symmetricAlgorithm, hashAlgorithm);

    return new CryptoBuilder(verifierFactory);
  }
}
