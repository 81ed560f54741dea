/*
 * Enrolls PGP keys through ExchangePgpKeysClient. It builds a header string with
 * BasicAuthHeaderBuilder.fromCredentials, then sends that string with the access token and the
 * extra string argument. Any failure is mapped through TokenErrorMapper.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.ExchangePgpKeysClient;

import io.reactivex.functions.Function;
import io.reactivex.Single;

public final class PgpKeysEnroller {
    private final ExchangePgpKeysClient exchangeClient;
    private final TokenErrorMapper pgpStore;
    private final BasicAuthHeaderBuilder tokenProvider;

    public PgpKeysEnroller(
            ExchangePgpKeysClient exchangePgpKeysClient,
            TokenErrorMapper tokenErrorMapper,
            BasicAuthHeaderBuilder basicAuthHeaderBuilder) {
        this.exchangeClient = exchangePgpKeysClient;
        this.pgpStore = tokenErrorMapper;
        this.tokenProvider = basicAuthHeaderBuilder;
    }

    public final Single<ServerKeyResponse> enrollPgpKeys2(OAuthClientCredentials oAuthClientCredentials,
            Utf8Bytes accessToken, String str) {
        // fromCredentials runs when this method is called, not on subscription, so an exception
        // from it reaches the caller directly instead of onErrorResumeNext.
        return Single.just(this.tokenProvider.fromCredentials(oAuthClientCredentials)).flatMap(new Function() {
            public final Object apply(Object obj) {
                return PgpKeysEnroller.this.exchangeClient.
                        enrollPgpKeys((String) obj, accessToken, str);
            }
        }).onErrorResumeNext(new Function() {
            @Override
            public final Object apply(Object obj) {
                // Errors from the enroll call are replaced by the mapped error, so subscribers
                // only ever see mapError's output.
                return Single.error(pgpStore.mapError((Throwable) obj));
            }
        });
    }
}
