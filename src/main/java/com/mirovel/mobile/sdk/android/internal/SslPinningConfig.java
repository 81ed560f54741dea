/*
 * Builds pinned TLS settings from a keystore bundled as a raw resource. The constructor reads the
 * resource through the archive reader and rejects it unless the result matches the configured
 * keystore hash. It then loads it into the key store and derives a trust manager and a socket
 * factory from it, and the getters only return those. Failures surface as SecurityException, so an
 * instance either holds both objects or is never created.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;
import android.content.res.Resources;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.X509HostnameVerifier;

public final class SslPinningConfig {

    private static final char[] EMPTY_PASSWORD = new char[0];
    private final ZipArchiveReader archiveReader;
    private final X509TrustManager trustManager;
    private final SSLSocketFactory socketFactory;

    public SslPinningConfig(Context context, MirovelClientConfigModel clientConfig, ZipArchiveReader archiveReader, KeyManagerProvider keyManagerProvider, KeyStoreWrapper keyStore, ChainTrustManagerFactory trustManagerFactory) {
        this.archiveReader = archiveReader;
        try (InputStream stream = context.getResources().openRawResource(clientConfig.getCertificatePinningKeyStore())) {
            String keyStoreHash = clientConfig.getKeyStoreHash();
            // The bundled keystore must match the configured hash before it is loaded
            String actualHash = (String) Single.fromCallable(new ReadStreamCallable(this.archiveReader, stream)).subscribeOn(Schedulers.computation()).onErrorReturnItem("").blockingGet();
            // Reading consumed the stream; rewinding lets keyStore.load parse the keystore from
            // its first byte.
            stream.reset();
            if (DeviceRegistrar.isNullOrEmpty(actualHash) || !actualHash.equalsIgnoreCase(keyStoreHash)) {
                throw new SecurityException("The certificate pinning keystore was tampered.");
            }
            keyStore.load(stream, EMPTY_PASSWORD);
            this.trustManager = trustManagerFactory.createTrustManager(keyStore);
            KeyManager[] managers = keyManagerProvider.createKeyManagers(keyStore, EMPTY_PASSWORD);
            this.socketFactory = new TlsSocketFactory(managers, this.trustManager);
        } catch (GeneralSecurityException | IOException | Resources.NotFoundException e) {
            throw new SecurityException("Failed to pin SSL certificate", e);
        }
    }

    public static X509HostnameVerifier strictHostnameVerifier() {
        return org.apache.http.conn.ssl.SSLSocketFactory.STRICT_HOSTNAME_VERIFIER;
    }

    public final X509TrustManager getTrustManager() {
        return this.trustManager;
    }

    public final SSLSocketFactory getSocketFactory() {
        return this.socketFactory;
    }
}
