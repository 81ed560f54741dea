/*
 * Builds a reactive request for an app-to-web single sign-on token and turns the reply into a
 * redirect URI plus token. requestLoginToken chains the steps: buildLoginTokenRequest makes the
 * Authorization value and request body, the client sends them, and mapResponse parses the redirect
 * URL through the UriProvider. A failure in any of those steps is passed through the error mapper.
 * MapResponseFunction is a Kotlin function reference that lets the static mapResponse serve as a
 * mapping function bound to one provider instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.net.Uri;

import com.mirovel.mobile.sdk.android.internal.retrofit.AppToWebSingleSignOnClient;
import com.mirovel.mobile.sdk.android.model.MirovelAppToWebSingleSignOn;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import java.util.concurrent.Callable;

/**
 * Requests an app-to-web single sign-on login token and maps the server reply into an
 * MirovelAppToWebSingleSignOn.
 */
public final class AppToWebLoginTokenProvider {
    private final BasicAuthHeaderBuilder sessionStore;
    private final AppToWebSingleSignOnClient client;
    private final ErrorMapper10 errorMapper;
    private final UriProvider urlBuilder;

    public AppToWebLoginTokenProvider(BasicAuthHeaderBuilder sessionStore, AppToWebSingleSignOnClient client,
            ErrorMapper10 errorMapper, UriProvider urlBuilder) {
        this.sessionStore = sessionStore;
        this.client = client;
        this.errorMapper = errorMapper;
        this.urlBuilder = urlBuilder;
    }

    /**
     * Nothing runs until the returned Single is subscribed. Because fromCallable defers building
     * the request, an exception there also reaches onErrorResumeNext and is mapped like a network
     * failure.
     */
    public final Single<MirovelAppToWebSingleSignOn> requestLoginToken(final String targetUri, final ByteArrayValue token) {
        return Single.fromCallable(new Callable() {
                    @Override
                    public final Object call() {
                        return buildLoginTokenRequest(targetUri, token);
                    }
                })
                .flatMap(new Function() {
                    @Override
                    public final Object apply(Object argumentProvider) {
                        // The callable's result arrives untyped, so it is cast back to the pair:
                        // first is the Authorization value, second the request body.
                        Pair<String, CreateLoginTokenRequest> pair = (Pair<String, CreateLoginTokenRequest>) argumentProvider;
                        return getClient(AppToWebLoginTokenProvider.this)
                                .requestAppToWebSingleSignOnLoginToken(pair.getFirst(), pair.getSecond());
                    }
                })
                .map(new FunctionMapper(
                        new MapResponseFunction(AppToWebLoginTokenProvider.this)))
                .onErrorResumeNext(new Function() {
                    @Override
                    public final Object apply(Object arg) {
                        Throwable argumentProvider = (Throwable) arg;
                        // The mapped throwable is re-emitted as an error, so subscribers see the
                        // mapper's result rather than the raw exception.
                        return Single.error(getErrorMapper(AppToWebLoginTokenProvider.this).mapError(argumentProvider));
                    }
                });
    }

    /**
     * The token is joined by string concatenation, so its text comes from ByteArrayValue's
     * toString. A null token yields "Bearer null".
     */
    public static final Pair<String, CreateLoginTokenRequest> buildLoginTokenRequest(String targetUri, ByteArrayValue accessToken) {
        return TuplesKt.to(
                "Bearer " + accessToken, new CreateLoginTokenRequest(targetUri));
    }

    public static final ErrorMapper10 getErrorMapper(AppToWebLoginTokenProvider provider) {
        return provider.errorMapper;
    }

    public static final AppToWebSingleSignOnClient getClient(AppToWebLoginTokenProvider provider) {
        return provider.client;
    }

    public static final MirovelAppToWebSingleSignOn mapResponse(AppToWebLoginTokenProvider provider,
            CreateLoginTokenResponse response) {
        Uri uri = provider.urlBuilder.parseUri(response.getRedirectUrl());
        String token = response.getToken();
        // A missing token becomes an empty string, so AppToWebSso is never built with a null
        // token.
        if (token == null) {
            token = "";
        }
        return new AppToWebSso(uri, token);
    }

    /**
     * Kotlin function reference of arity 1 whose receiver is the provider given to the
     * constructor. invoke forwards to the static mapResponse with that receiver.
     */
    final class MapResponseFunction extends FunctionReference
            implements Function1 {
        MapResponseFunction(AppToWebLoginTokenProvider provider) {
            super(1, provider);
        }

        @Override
        public final String getName() {
            return "mapResponse";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(AppToWebLoginTokenProvider.class);
        }

        @Override
        public final String getSignature() {
            return "mapResponse(Lcom/mirovel/mobile/sdk/android/internal/model/rest/CreateLoginTokenResponse;)Lcom/mirovel/mobile/sdk/android/model/MirovelAppToWebSingleSignOn;";
        }

        @Override
        public final MirovelAppToWebSingleSignOn invoke(Object p1) {
            // The argument is cast, so a value that is not a CreateLoginTokenResponse throws
            // ClassCastException.
            return mapResponse((AppToWebLoginTokenProvider) receiver, (CreateLoginTokenResponse) p1);
        }
    }
}
