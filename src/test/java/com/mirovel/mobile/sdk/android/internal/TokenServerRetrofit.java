/*
 * Builds a Retrofit client whose OkHttp accepts only the certificate found in the server's PKCS12
 * bundle, with Gson converters and RxJava2 call adapters. Two helpers sit beside it: one turns
 * error bodies from that Retrofit into a given type, and one builds the app's RegistrationResult
 * for tests. create throws on any key store or TLS setup failure instead of falling back to the
 * platform defaults.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import com.ralmevio.menzis.SecurityController;

import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import tokenserver.TokenServer;

/** The Retrofit client the tests reach the Token Server stand-in with: plain OkHttp trusting the stand-in's certificate. */
final class TokenServerRetrofit {

    private TokenServerRetrofit() {
    }

    static Retrofit create(final String baseUrl) throws Exception {
        // Loaded from the test classpath next to TokenServer; load throws if the password does not
        // match the one the bundle was written with.
        final KeyStore server = KeyStore.getInstance("PKCS12");
        try (InputStream in = TokenServer.class.getResourceAsStream("server.p12")) {
            server.load(in, "changeit".toCharArray());
        }
        // An empty key store of the platform default type that will hold only this one
        // certificate, so no other issuer is accepted.
        final KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        trusted.load(null, null);
        // Takes the certificate under the bundle's first alias; a bundle with no entries would
        // make nextElement throw NoSuchElementException.
        trusted.setCertificateEntry("token-server", server.getCertificate(server.aliases().nextElement()));
        final TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(trusted);
        final SSLContext tls = SSLContext.getInstance("TLS");
        // No key managers are given, so the client presents no certificate of its own; a null
        // SecureRandom leaves the choice to the TLS implementation.
        tls.init(null, trust.getTrustManagers(), null);
        // OkHttp needs the X509TrustManager alongside the socket factory; the first manager from
        // the default factory is of that type.
        final OkHttpClient client = new OkHttpClient.Builder()
                .sslSocketFactory(tls.getSocketFactory(), (X509TrustManager) trust.getTrustManagers()[0]).build();
        return new Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    static <T> ErrorBodyParser<T> errorBodies(final Retrofit retrofit, final Class<T> type) {
        // An empty annotation array asks Retrofit for the converter that fits the type alone,
        // which here is Gson's.
        return new ErrorBodyParser<>(retrofit.<T>responseBodyConverter(type, new Annotation[0]));
    }

    /** The app's shared secret as the SDK derives it with tampering protection off. */
    static RegistrationResult sharedSecret(final Context context) {
        // Built directly rather than through a registration call: only the SecurityFlags over
        // SecurityController and the application's identifier are supplied, and the three middle
        // fields are null.
        return new RegistrationResult(new SecurityFlags(SecurityController.class), null, null, null,
                new AppIdentifier(context, new ZipArchiveReader(new DigestFactory(), new Placeholder(), new Base64Codec2())));
    }
}
