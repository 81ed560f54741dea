/*
 * Wraps MobileAuthClient calls for answering, listing, signing and fetching mobile authentication
 * requests as RxJava streams, and replaces each failure with an error produced by an injected
 * mapper. Each public method attaches its own recovery function through onErrorResumeNext. The
 * static access$ methods let those helper classes reach the package-private mappers and the Basic
 * header builder.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.MobileAuthWithPushRequest;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import com.mirovel.mobile.sdk.android.internal.retrofit.MobileAuthClient;

import io.reactivex.Completable;
import io.reactivex.SingleSource;
import io.reactivex.CompletableSource;
import io.reactivex.Single;

import java.util.List;

public final class MobileAuthRepository {

    final ErrorMapper11 registrationErrors;
    final RegistrationErrorMapper3 pinErrors;
    final HttpErrorMapper2 signatureErrors;
    final ClientErrorMapper fallbackErrors;
    final BasicAuthHeaderBuilder basicAuthBuilder;
    private final MobileAuthClient client;

    public MobileAuthRepository(final MobileAuthClient client,
                                final BasicAuthHeaderBuilder basicAuthBuilder,
                                final ErrorMapper11 registrationErrors,
                                final RegistrationErrorMapper3 pinErrors,
                                final HttpErrorMapper2 signatureErrors,
                                final ClientErrorMapper fallbackErrors) {
        this.client = client;
        this.basicAuthBuilder = basicAuthBuilder;
        this.registrationErrors = registrationErrors;

        this.pinErrors = pinErrors;

        this.signatureErrors = signatureErrors;
        this.fallbackErrors = fallbackErrors;
    }

    /**
     * Each of these access$ helpers maps the throwable with one mapper and returns it as an error
     * source of the matching Rx type: fallbackErrors here, registrationErrors in access$2200
     * (called by ErrorFunction), pinErrors in access$2300 and signatureErrors in access$2500.
     */
    static SingleSource access$2100(final MobileAuthRepository repository, final Throwable throwable) {
        return Single.error(repository.fallbackErrors.mapError(throwable));
    }

    static SingleSource access$2200(final MobileAuthRepository repository, final Throwable throwable) {
        return Single.error(repository.registrationErrors.mapError(throwable));
    }

    static CompletableSource access$2300(final MobileAuthRepository repository, final Throwable throwable) {
        return Completable.error(repository.pinErrors.mapError(throwable));
    }

    /**
     * Builds the Basic authorization value from OAuth client credentials through the shared header
     * builder.
     */
    static String access$2400(final MobileAuthRepository repository, final OAuthClientCredentials credentials) {
        return repository.basicAuthBuilder.fromCredentials(credentials);
    }

    static CompletableSource access$2500(final MobileAuthRepository repository, final Throwable throwable) {
        return Completable.error(repository.signatureErrors.map(throwable));
    }

    public final Completable answerAuthentication(String authenticationTransactionId, String authenticationResult) {
        return client.answerAuthenticationRequest(authenticationTransactionId, authenticationResult).onErrorResumeNext(new ThrowableMapperFunction(this));
    }

    public final Single<List<MobileAuthWithPushRequest>> getPendingAuthenticationRequests(final OAuthClientCredentials credentials) {
        // fromCallable runs the callable only on subscription, and its result goes to
        // PendingMessagesFunction, which holds the client. A failure anywhere in the chain is
        // replaced through ThrowableHandlerFirst.
        return Single.fromCallable(new CredentialsCallable(this, credentials))
            .flatMap(new PendingMessagesFunction(client))
            .onErrorResumeNext(new ThrowableHandlerFirst(this));
    }

    public final Completable sendAuthenticationSignature(String mobileAuthTransactionId, String encryptedSignature) {
        return client.sendAuthenticationSignature(mobileAuthTransactionId, encryptedSignature).onErrorResumeNext(new ThrowableHandlerSecond(this));
    }

    public final Single<String> fetchAuthenticationMessage(String transactionId, String oauthToken, UserProfile userProfile) {
        // userProfile is dereferenced when this method is called, not on subscription, so a null
        // profile throws at once instead of reaching the error handler. The response is then
        // mapped through ExtractResultFunction.
        return client.fetchAuthenticationMessage(transactionId, oauthToken, userProfile.getProfileId())
            .map(ExtractResultFunction.INSTANCE)
            .onErrorResumeNext(new ErrorFunction(this));
    }
}
