/*
 * Registers a device in one reactive chain. An identifier from the registration settings is zipped
 * with the client-registration response, and an OTP is computed from that pair. The result is sent
 * back as a MobileAuthRequest and mapped to OAuth client credentials. The static helpers are what
 * the small mapper classes call for each step.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.DCRClient;

import io.reactivex.SingleSource;
import io.reactivex.Single;

public final class DeviceRegistrationRepository {

    final        DCRClient          client;
    final        ErrorMapper9   errorMapper;
    private final RegistrationResult settings;

    final OcraCalculator encryptor;

    public DeviceRegistrationRepository(DCRClient client, ErrorMapper9 errorMapper, RegistrationResult settings, OcraCalculator encryptor) {
        this.client = client;
        this.errorMapper = errorMapper;
        this.settings = settings;
        this.encryptor = encryptor;
    }

    /**
     * Wraps the throwable that errorMapper produces in an error Single, so the failure stays on
     * the stream's error path.
     */
    static SingleSource mapRegistrationError(DeviceRegistrationRepository repository, Throwable throwable) {
        return Single.error(repository.errorMapper.mapError(throwable));
    }

    static Single sendRegistrationResponse(DeviceRegistrationRepository repository, MobileAuthRequest request) {
        return repository.client.sendResponse(request.getIdentifier(), request.getResponse(), request.getDeviceName(), request.getDeviceId());
    }

    static MobileAuthRequest createRegistrationRequest(DeviceRegistrationRepository repository, String userId, String scope, Pair pair) {
        // The pair comes from PairCombiner in zipWith order: first is the settings identifier and
        // second is the ChallengeResponse from registerClient.
        ChallengeResponse response = (ChallengeResponse) pair.getSecond();
        // The OTP is computed from the identifier and the challenge, and the challenge's own
        // identifier is carried into the request.
        String string = repository.encryptor.computeOtp((String) pair.getFirst(), response);
        return new MobileAuthRequest(response.getIdentifier(), string, userId, scope);
    }

    public final Single<OAuthClientCredentials> registerDevice(final String userId, final String scope) {
        // Both sources must succeed before zipWith emits. Any error from any stage, including the
        // send, reaches onErrorResumeNext.
        return settings.fetchIdentifier().zipWith(client.registerClient(), PairCombiner.INSTANCE)
                .map(new RegistrationResultMapper2(this, userId, scope))
                .flatMap(new ClientSendMapper(this))
                .map(ProfileMapper.instance)
                .onErrorResumeNext(new ErrorRecoveryMapper2(this));
    }
}
