/*
 * SSLSocketFactory that builds a TLS context from the given key managers and single trust manager
 * and delegates every socket creation to it. Each createSocket overload then limits the returned
 * socket to TLSv1.1 and TLSv1.2, so the enabled protocols do not depend on platform defaults.
 * Cipher suite queries pass straight through to the delegate.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public final class TlsSocketFactory extends SSLSocketFactory {
    /**
     * Applied to each SSLSocket after it is created. The setEnabledProtocols call throws
     * IllegalArgumentException if the platform does not support a listed protocol.
     */
    private static final String[] ENABLED_PROTOCOLS = new String[] { "TLSv1.1", "TLSv1.2" };
    private final SSLSocketFactory delegate;

    public TlsSocketFactory(KeyManager[] keyManagers, TrustManager trustManager) throws KeyManagementException, NoSuchAlgorithmException {
        TrustManager m2 = trustManager;

        SSLContext context = SSLContext.getInstance("TLS");
        // A null SecureRandom makes the provider use its default source of randomness.
        context.init(keyManagers, new TrustManager[]{ m2 }, null);

        delegate = context.getSocketFactory();
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    @Override
    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an existing connected socket. The autoClose flag decides whether closing
        // the TLS socket also closes the underlying one.
        Socket socket2 = this.delegate.createSocket(socket, host, port, autoClose);

        // The instanceof check leaves any non-SSL socket from the delegate untouched instead of
        // failing the cast.
        if (socket2 instanceof SSLSocket) {
            ((SSLSocket)socket2).setEnabledProtocols(ENABLED_PROTOCOLS);
        }
        return socket2;
    }

    @Override
    public final Socket createSocket(String host, int portInt) throws IOException {
        Socket socket = this.delegate.createSocket(host, portInt);

        if (socket instanceof SSLSocket) {
            ((SSLSocket)socket).setEnabledProtocols(ENABLED_PROTOCOLS);
        }
        return socket;
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket socket = this.delegate.createSocket(host, port, localAddress, localPort);

        if (socket instanceof SSLSocket) {
            ((SSLSocket)socket).setEnabledProtocols(ENABLED_PROTOCOLS);
        }
        return socket;
    }

    @Override
    public final Socket createSocket(InetAddress address, int portInt) throws IOException {
        Socket socket = this.delegate.createSocket(address, portInt);

        if (socket instanceof SSLSocket) {
            ((SSLSocket)socket).setEnabledProtocols(ENABLED_PROTOCOLS);
        }
        return socket;
    }

    @Override
    public final Socket createSocket(InetAddress address, int portInt, InetAddress localAddress, int localPort) throws IOException {
        Socket socket = this.delegate.createSocket(address, portInt, localAddress, localPort);

        if (socket instanceof SSLSocket) {
            ((SSLSocket)socket).setEnabledProtocols(ENABLED_PROTOCOLS);
        }
        return socket;
    }
}
