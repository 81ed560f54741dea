/*
 * Wraps a KeyStore of type BKS behind the KeyStoreWrapper interface and forwards each operation to
 * the current instance. That instance starts unloaded, so load must run before aliases, entries or
 * certificates are read. clear swaps in a new unloaded instance instead of deleting entries one by
 * one.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

public final class BksKeyStoreWrapper implements KeyStoreWrapper {
  private KeyStore keyStore;

  public BksKeyStoreWrapper() {
    this.keyStore = BksKeyStoreWrapper.createKeyStore();
  }

  /**
   * getInstance fails when no provider supports BKS; the checked KeyStoreException is rethrown
   * unchecked, so both the constructor and clear can throw RuntimeException.
   */
  private static KeyStore createKeyStore() {
    try {
      return KeyStore.getInstance("BKS");
    } catch (final KeyStoreException e) {
      throw new RuntimeException("Unable to initialize secure KeyStore", e);
    }
  }

  @Override
  public final void clear() {
    keyStore = BksKeyStoreWrapper.createKeyStore();
  }

  @Override
  public final void load(final InputStream inStream, final char[] password) throws IOException, NoSuchAlgorithmException, CertificateException {
    // Given a null stream, the standard KeyStore.load initialises an empty store.
    keyStore.load(inStream, password);
  }

  @Override
  public final void store(final OutputStream outputStream, final char[] password)
      throws KeyStoreException, IOException, NoSuchAlgorithmException, CertificateException {
    keyStore.store(outputStream, password);
  }

  @Override
  public final String getCertificateAlias(final X509Certificate bundle) throws KeyStoreException {
    return keyStore.getCertificateAlias(bundle);
  }

  @Override
  public final Enumeration<String> aliases() throws KeyStoreException {
    return keyStore.aliases();
  }

  @Override
  public final KeyStore.Entry getEntry(final String alias, final KeyStore.ProtectionParameter protParam)
      throws NoSuchAlgorithmException, UnrecoverableEntryException, KeyStoreException {
    return keyStore.getEntry(alias, protParam);
  }

  @Override
  public final void deleteEntry(final String alias) throws KeyStoreException {
    keyStore.deleteEntry(alias);
  }

  @Override
  public final KeyStore getKeyStore() {
    // Returns the live instance; a reference kept across clear() still points at the old, replaced
    // store.
    return keyStore;
  }

  @Override
  public final void setEntry(final String alias, final KeyStore.Entry entry, final KeyStore.ProtectionParameter param) throws KeyStoreException {
    keyStore.setEntry(alias, entry, param);
  }
}
