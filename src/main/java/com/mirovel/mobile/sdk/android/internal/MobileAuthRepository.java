package com.mirovel.mobile.sdk.android.internal;

import c.c.a.a.a.d.g.c_2;
import c.c.a.a.a.d.g.e_2;

import com.mirovel.mobile.sdk.android.internal.retrofit.MobileAuthClient;

import e.b.b_2;
import e.b.d0;
import e.b.f_2;
import e.b.z;

import java.util.List;

/**
 * Wraps the mobile auth client and turns each call's failures into SDK errors, with a separate
 * mapper chosen per call.
 */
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
     * Bridges for the helper function classes. Each one pairs a single mapper with a failed
     * result, so the bridge a call uses decides which errors it reports.
     */
    static d0 access$2100(final MobileAuthRepository repository, final Throwable throwable) {
        return z.n(repository.fallbackErrors.mapError(throwable));
    }

    static d0 access$2200(final MobileAuthRepository repository, final Throwable throwable) {
        return z.n(repository.registrationErrors.mapError(throwable));
    }

    static f_2 access$2300(final MobileAuthRepository repository, final Throwable throwable) {
        return b_2.q(repository.pinErrors.mapError(throwable));
    }

    static String access$2400(final MobileAuthRepository repository, final OAuthClientCredentials credentials) {
        return repository.basicAuthBuilder.fromCredentials(credentials);
    }

    static f_2 access$2500(final MobileAuthRepository repository, final Throwable throwable) {
        return b_2.q(repository.signatureErrors.mapError(throwable));
    }

    public final b_2 answerAuthentication(String authenticationTransactionId, String authenticationResult) {
        return client.answerAuthenticationRequest(authenticationTransactionId, authenticationResult).y(new ThrowableMapperFunction(this));
    }

    public final z<List<c_2>> getPendingAuthenticationRequests(final OAuthClientCredentials credentials) {
        return z.u(new CredentialsCallable(this, credentials))
            .q(new PendingMessagesFunction(client))
            .A(new ThrowableHandlerFirst(this));
    }

    public final b_2 sendAuthenticationSignature(String mobileAuthTransactionId, String encryptedSignature) {
        return client.sendAuthenticationSignature(mobileAuthTransactionId, encryptedSignature).y(new ThrowableHandlerSecond(this));
    }

    /**
     * Failures are mapped through registrationErrors via ErrorFunction, not through
     * fallbackErrors.
     */
    public final z<String> fetchAuthenticationMessage(String transactionId, String oauthToken, e_2 userProfile) {
        return client.fetchAuthenticationMessage(transactionId, oauthToken, userProfile.h())
            .x(ExtractResultFunction.INSTANCE)
            .A(new ErrorFunction(this));
    }
}
