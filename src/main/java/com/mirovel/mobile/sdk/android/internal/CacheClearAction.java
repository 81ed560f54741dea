/*
 * Adapts a KeyStoreManager to an RxJava Action. Each run passes the stored manager to
 * KeyStoreManager.access$2400, and any IOException, NoSuchAlgorithmException or
 * CertificateException it throws propagates out of run.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Action;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

/*package*/ final class CacheClearAction implements Action {

  private final KeyStoreManager keyStore;

  public CacheClearAction(KeyStoreManager signatureStorage) {
    this.keyStore = signatureStorage;
  }

  @Override
  public final void run()
      throws IOException, NoSuchAlgorithmException, CertificateException {
    KeyStoreManager.access$2400(keyStore);
  }
}
