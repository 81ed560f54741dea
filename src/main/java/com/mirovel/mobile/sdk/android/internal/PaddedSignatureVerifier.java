/*
 * Wraps a PGP content verifier so that a signature shorter than the expected length is left-padded
 * with zero bytes before it is checked; all other calls go straight to the delegate. This lets a
 * signature encoded without its leading zero bytes still match a fixed-length expectation.
 */
package com.mirovel.mobile.sdk.android.internal;

import org.spongycastle.openpgp.operator.PGPContentVerifier;

import java.io.OutputStream;

final class PaddedSignatureVerifier implements PGPContentVerifier {

  private final PGPContentVerifier delegate;
  private final int signatureLength;

  PaddedSignatureVerifier(final PGPContentVerifier delegate, final int signatureLength) {
    this.delegate = delegate;
    this.signatureLength = signatureLength;
  }

  @Override
  public final int getHashAlgorithm() {
    return this.delegate.getHashAlgorithm();
  }

  @Override
  public final int getKeyAlgorithm() {
    return this.delegate.getKeyAlgorithm();
  }

  @Override
  public final long getKeyID() {
    return this.delegate.getKeyID();
  }

  @Override
  public final OutputStream getOutputStream() {
    return this.delegate.getOutputStream();
  }

  @Override
  public final boolean verify(final byte[] signature) {
    if (signature.length == signatureLength) {
      return this.delegate.verify(signature);
    }

    // we pad the signature to the expected length
    final byte[] paddedSignature = new byte[signatureLength];
    // The bytes are copied to the end of the new array: with 256 expected and 255 given, index 0
    // stays zero and indices 1 to 255 hold the signature. A signature longer than expected gives a
    // negative offset, and arraycopy throws.
    System.arraycopy(signature, 0, paddedSignature, signatureLength - signature.length, signature.length);

    return this.delegate.verify(paddedSignature);
  }
}
