/*
 * Abstracts key store access with the same operations as java.security.KeyStore: storing, reading
 * and deleting entries by alias, listing aliases, finding a certificate's alias, and loading or
 * saving the whole store. It adds clear, and getKeyStore for the underlying KeyStore.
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

public interface KeyStoreWrapper {

  void setEntry(String profileId, KeyStore.Entry keyStoreEntry,
      KeyStore.ProtectionParameter protectionParameter) throws KeyStoreException;

  Enumeration<String> aliases() throws KeyStoreException;

  void clear();

  KeyStore.Entry getEntry(
      String alias,
      KeyStore.ProtectionParameter protectionParameter) throws NoSuchAlgorithmException, UnrecoverableEntryException, KeyStoreException;

  String getCertificateAlias(X509Certificate cert) throws KeyStoreException;

  void deleteEntry(String profileId) throws KeyStoreException;

  /**
   * If an implementation delegates to java.security.KeyStore, load must run before the entry and
   * alias methods, which otherwise throw KeyStoreException.
   */
  void load(InputStream stream, char[] password) throws IOException, NoSuchAlgorithmException, CertificateException;

  void store(OutputStream stream, char[] password) throws KeyStoreException, IOException, NoSuchAlgorithmException,
      CertificateException;

  KeyStore getKeyStore();
}
