/*
 * Builds cryptographic objects for the injection factories and turns checked JCA lookup exceptions
 * into unchecked ones, so the factories' get() methods need no throws clause.
 */
package com.mirovel.mobile.sdk.android.internal;

import org.spongycastle.openpgp.operator.jcajce.JcaPGPKeyConverter;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.Signature;

public final class SecurityModule {

  final SecureRandom createSecureRandom() {
    try {
      // Each call returns a separate generator.
      return SecureRandom.getInstance("SHA1PRNG");
    }
    catch (final NoSuchAlgorithmException e) {
      throw new RuntimeException(e);
    }
  }

  final RequestSigner createRequestSigner(final ConfigProvider2 configProvider, final DeviceIdentifierProvider deviceIdentifierProvider, final ByteStringCodec byteStringCodec,
      final KeyRingReader keyRingReader, final RsaKeyGenerator rsaKeyGenerator) {
    try {
      // The SC provider must already be registered with the JCA, otherwise NoSuchProviderException
      // is rethrown below as SecurityException; each signer gets its own stateful Signature.
      return new RequestSigner(configProvider, deviceIdentifierProvider, Signature.getInstance("SHA256WithRSA", "SC"), new JcaPGPKeyConverter(), byteStringCodec, keyRingReader, rsaKeyGenerator);
    }
    catch (final NoSuchAlgorithmException | NoSuchProviderException e) {
      throw new SecurityException("Unable to initialize signature algorithm", e);
    }
  }
}
