/*
 * Builds OkHttp POST requests to the client validate endpoint, in an identifier variant and a
 * version variant. buildValidateRequest has signTransaction derive the transaction header from the
 * fetched identifier, the timestamp and either the app identifier or version. It takes the
 * Authorization value from the saved session or, on error, from the ClientIdProvider fallback.
 * Both helper steps wait with blockingGet, so building a request blocks the calling thread until
 * they finish.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import io.reactivex.Single;

import java.io.IOException;
import java.util.Date;

import okhttp3.Request;
import okhttp3.RequestBody;

public final class ValidateRequestBuilder {
    private final SessionManager registrationStore;
    final RandomStringGenerator randomGenerator;
    private final String userAgent;
    final BasicAuthHeaderBuilder signer;
    private final RegistrationResult sessionManager;
    private final MirovelClientConfigModel appInfo;
    private final ZipArchiveReader timeProvider;

    public ValidateRequestBuilder(SessionManager registrationStore, RandomStringGenerator randomGenerator,
            UserAgentProvider userAgentProvider, BasicAuthHeaderBuilder signer, RegistrationResult sessionManager,
            MirovelClientConfigModel appInfo, ZipArchiveReader timeProvider) {
        this.registrationStore = registrationStore;
        this.randomGenerator = randomGenerator;
        // The user agent is read once here, and this instance reuses that string for every request
        // it builds.
        this.userAgent = userAgentProvider.getUserAgent();
        this.signer = signer;
        this.sessionManager = sessionManager;
        this.appInfo = appInfo;
        this.timeProvider = timeProvider;
    }

    private String buildAuthorizationToken() {
        Single sessionSingle = registrationStore.loadSession();
        BasicAuthHeaderBuilder authHeaderBuilder = signer;
        // onErrorReturn means a failed session load never fails the request build; the value from
        // ClientIdProvider is used as the header instead.
        return (String) sessionSingle.map(new TokenMapper(authHeaderBuilder))
                .onErrorReturn(new ClientIdProvider(this))
                .blockingGet();
    }

    private String signTransaction(int validateType, MirovelClientConfigModel appInfo, String timestamp) {
        // Only 1 selects the app identifier; every other value, including 2, selects the version.
        String transaction = validateType == 1 ? appInfo.getAppIdentifier() : appInfo.getAppVersion();
        // The fetched identifier is wrapped as timestamp + identifier + transaction. For timestamp
        // "1000", identifier "id" and app identifier "app" that gives "1000idapp", which is then
        // turned into bytes and passed to DecodeBytesFunction.
        return (String) sessionManager.fetchIdentifier()
                .map(new StringWrapFunction(timestamp, transaction))
                .map(StringToBytesFunction.INSTANCE)
                .flatMap(new DecodeBytesFunction(timeProvider))
                .blockingGet();
    }

    /**
     * The timestamp is taken once and used both in the signed transaction and in the
     * X-Mirovel-App-Time header, so the two always match.
     */
    private Request buildValidateRequest(int type) {
        String time = String.valueOf(new Date().getTime());
        String transaction = signTransaction(type, appInfo, time);
        String authToken = buildAuthorizationToken();
        return new Request.Builder()
                .url(appInfo.getBaseUrl() + "/oauth/v2/client/validate")
                .removeHeader("User-Agent")
                .addHeader("User-Agent", "")
                .addHeader("X-Mirovel-User-Agent", userAgent)
                .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                .addHeader("Accept", "application/json")
                .addHeader("X-Mirovel-App-Platform", appInfo.getAppPlatform())
                .addHeader("X-Mirovel-App-Identifier", appInfo.getAppIdentifier())
                .addHeader("X-Mirovel-App-Version", appInfo.getAppVersion())
                .addHeader("X-Mirovel-App-Time", time)
                .addHeader("X-Mirovel-App-Transaction", transaction)
                .addHeader("Authorization", authToken)
                .post(RequestBody.create(null, new byte[0]))
                .build();
    }

    // Authorization header built from two freshly generated random values.
    static String buildRandomAuthorizationHeader(ValidateRequestBuilder builder) throws IOException {
        // Two separate 64-character values are generated. An IOException from generating them or
        // from building the header propagates to the caller.
        String first = builder.randomGenerator.generateString(64);
        String second = builder.randomGenerator.generateString(64);
        return builder.signer.buildBasicHeader(first, second);
    }

    public final Request buildIdentifierValidateRequest() {
        // Type 1 builds the transaction from the app identifier.
        return buildValidateRequest(1);
    }

    public final Request buildVersionValidateRequest() {
        // Type 2 builds the transaction from the app version.
        return buildValidateRequest(2);
    }
}
