/*
 * Checks server certificates by first running every trust manager from a TrustManagerProvider that
 * has been initialised with the given KeyStoreWrapper. If any of them rejects the chain, it falls
 * back to certificate pinning. The fallback reorders the presented certificates from leaf to root
 * and runs the whole check again if the order changed. Otherwise it accepts the chain once it
 * reaches a certificate held in the key store, where each certificate below that point must verify
 * against the next one's public key. Construction fails with KeyStoreException unless at least one
 * provided manager is a recognised platform class.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;

import java.security.KeyStoreException;
import java.security.Principal;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public final class ChainTrustManager implements X509TrustManager {

  private TrustManager[] trustManagers;
  private final KeyStoreWrapper keyStore;

  public ChainTrustManager(TrustManagerProvider trustManagerProvider, KeyStoreWrapper keyStore) throws KeyStoreException {
    boolean trusted = false;
    this.keyStore = keyStore;
    // The provider must be initialised with the key store before its managers are read, because
    // the managers are built from that store.
    trustManagerProvider.init(keyStore);
    trustManagers = trustManagerProvider.getTrustManagers();

    TrustManager[] managers = this.trustManagers;
    int count = managers.length;

    // at least one of the trust managers has to be a platform implementation
    for (int n = 0; n < count; ++n) {
      TrustManager trustManager = managers[n];
      // Once a platform manager has been seen the flag stays true, so the order of the managers
      // does not matter. An empty array leaves the flag false and the constructor throws.
      if (!trusted && !isPlatformTrustManager((X509TrustManager) trustManager)) {
        trusted = false;
      } else {
        trusted = true;
      }
    }

    if (!trusted) {
      throw new KeyStoreException();
    }
  }

  @Override
  @SuppressLint({"TrustAllX509TrustManager"})
  public void checkClientTrusted(X509Certificate[] chain, String type) {
  }

  @Override
  public void checkServerTrusted(X509Certificate[] chain, String type) throws CertificateException {
    try {
      TrustManager[] trustManagers = this.trustManagers;
      int trustManagersCount = trustManagers.length;

      // Every manager must accept the chain. The first CertificateException ends the loop and
      // starts the pinning fallback.
      for (int n = 0; n < trustManagersCount; ++n) {
        TrustManager trustManager = trustManagers[n];
        X509TrustManager x509TrustManager = (X509TrustManager) trustManager;
        x509TrustManager.checkServerTrusted(chain, type);
      }
    } catch (CertificateException e) {
      // the platform check failed: rebuild the chain from its root and accept it when it holds a pinned certificate
      try {
        List<X509Certificate> certs = Arrays.asList(chain);
        Iterator<X509Certificate> iterator = certs.iterator();
        X509Certificate root;

        // Finds the root by taking the presented certificates in order and looking, for each one,
        // for a certificate in the list whose subject equals its issuer. The walk stops at the
        // first certificate with no such parent, or whose parent is itself. For example, with
        // [leaf, intermediate] and no issuer of the intermediate present, the leaf finds the
        // intermediate and the walk moves on, then the intermediate finds nothing and becomes
        // root. If the list is empty or the walk runs out, root stays null.
        while (true) {
          boolean hasNext = iterator.hasNext();
          root = null;
          if (!hasNext) {
            break;
          }

          X509Certificate leaf = iterator.next();
          for (X509Certificate parent : certs) {
            if (parent.getSubjectDN().equals(leaf.getIssuerDN())) {
              root = parent;
              break;
            }
          }

          if (root == null || root.equals(leaf)) {
            root = leaf;
            break;
          }
        }

        if (root == null) {
          throw new IllegalArgumentException("The root cert is null");
        }

        // Builds the reordered chain from the end: the root goes in the last slot, then the
        // certificate it issued, then the one that certificate issued, and so on. The walk stops
        // when no further certificate is found or slot 0 is filled. For example, a presented chain
        // [intermediate, leaf, root] becomes [leaf, intermediate, root].
        X509Certificate[] resultChain = new X509Certificate[chain.length];
        int index = resultChain.length - 1;
        resultChain[index] = root;
        X509Certificate issuer = findIssuerCertificate(root, certs);

        while (issuer != null && index > 0) {
          --index;
          resultChain[index] = issuer;

          issuer = findIssuerCertificate(issuer, certs);
        }

        // A different order means the peer sent the chain out of order, so the full check,
        // including the platform managers, runs again on the reordered chain.
        if (!Arrays.equals(chain, resultChain)) {
          checkServerTrusted(resultChain, type);
        } else {
          for (int n = 0; n < chain.length; ++n) {
            if (isPinned(resultChain[n])) {
              return;
            }
            // a certificate below the pinned one must be signed by the next one in the chain
            if (n + 1 < resultChain.length) {
              resultChain[n].verify(resultChain[n + 1].getPublicKey());
            }
          }

          // No certificate was pinned, so the original failure is raised again; the catch below
          // wraps it in a new CertificateException.
          throw e;
        }
      } catch (Exception ex) {
        // Every fallback failure reaches the caller as a CertificateException whose cause is the
        // underlying error. This includes a null root, a failed signature check, a key store error
        // and the rethrown original.
        throw new CertificateException(ex);
      }
    }

  }

  @Override
  public X509Certificate[] getAcceptedIssuers() {
    // Advertises no acceptable issuers.
    return new X509Certificate[0];
  }

  /**
   * Recognises platform implementations only by their exact canonical class name, so a subclass or
   * wrapper does not count.
   */
  private static boolean isPlatformTrustManager(X509TrustManager x509TrustManager) {
    String canonicalName = x509TrustManager.getClass().getCanonicalName();
    return "com.android.org.conscrypt.TrustManagerImpl".equals(canonicalName) || "org.apache.harmony.xnet.provider.jsse.TrustManagerImpl".equals(canonicalName) || "android.security.net.config.RootTrustManager".equals(canonicalName)
        // the platform's Conscrypt where it is not repackaged, as Robolectric installs it
        || "org.conscrypt.TrustManagerImpl".equals(canonicalName);
  }

  /**
   * Returns the first certificate in the list, other than child itself, whose issuer DN equals
   * child's subject DN, which is a certificate that child issued. Returns null when there is none.
   */
  private static X509Certificate findIssuerCertificate(X509Certificate child, List<X509Certificate> certChain) {
    Iterator iterator = certChain.iterator();

    X509Certificate cert;
    Principal issuer;
    do {
      if (!iterator.hasNext()) {
        return null;
      }

      cert = (X509Certificate) iterator.next();
      issuer = child.getSubjectDN();
    } while (!cert.getIssuerDN().equals(issuer) || cert.equals(child));

    return cert;
  }

  /**
   * A certificate counts as pinned when the key store holds it under any alias.
   */
  private boolean isPinned(X509Certificate certificate) throws KeyStoreException {
    String alias = this.keyStore.getCertificateAlias(certificate);
    return alias != null;
  }
}
