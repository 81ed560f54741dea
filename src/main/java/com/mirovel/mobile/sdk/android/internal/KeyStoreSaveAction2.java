/*
 * RxJava Action that, when run, passes the stored alias, password and confirmation to
 * KeyStoreManager.access$2800 on the given manager. The char arrays are stored as the same
 * references, so the caller's changes to them before run() are seen.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Action;

import java.io.IOException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

final class KeyStoreSaveAction2 implements Action {
  private final KeyStoreManager keyStoreManager;
  private final String alias;
  private final char[] password;
  private final char[] confirmPassword;

  public KeyStoreSaveAction2(KeyStoreManager keyStoreManager, String alias, char[] password, char[] confirmPassword) {
    this.keyStoreManager = keyStoreManager;
    this.alias = alias;
    this.password = password;
    this.confirmPassword = confirmPassword;
  }

  @Override
  public void run() throws IOException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException, CertificateException {
    // Checked exceptions thrown here leave run(), and RxJava delivers them as an error signal.
    KeyStoreManager.access$2800(this.keyStoreManager, this.alias, this.password, this.confirmPassword);
  }
}
