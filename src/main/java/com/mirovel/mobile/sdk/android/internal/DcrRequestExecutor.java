/*
 * Obtains OAuth client credentials by answering a server challenge. execute pulls a stored
 * identifier from RegistrationResult and pipes it through mapper objects in this package. The
 * static helpers hold the per-step work: computing an OTP with OcraCalculator, sending the request
 * via DCRClient, and turning failures from AppErrorMapper into a failed Single.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.DCRClient;

import io.reactivex.SingleSource;
import io.reactivex.Single;

public final class DcrRequestExecutor {
  final DCRClient client;
  final AppErrorMapper responseMapper;
  private final RegistrationResult tokenStorage;
  final OcraCalculator requestFactory;

  public DcrRequestExecutor(DCRClient client, AppErrorMapper responseMapper, RegistrationResult tokenStorage, OcraCalculator requestFactory) {
    this.client = client;
    this.responseMapper = responseMapper;
    this.tokenStorage = tokenStorage;
    this.requestFactory = requestFactory;
  }

  static MobileAuthRequest access$2100(DcrRequestExecutor executor, String identifier, ChallengeResponse challengeResponse, String userId, String scope) {
    // The OTP is computed from the passed identifier, but the request is built with the
    // challenge's own identifier.
    String response = executor.requestFactory.computeOtp(identifier, challengeResponse);
    return new MobileAuthRequest(challengeResponse.getIdentifier(), response, userId, scope);
  }

  static SingleSource handleResponse(DcrRequestExecutor executor, MobileAuthRequest request) {
    return executor.client.sendResponse(request.getIdentifier(), request.getResponse(), request.getDeviceName(), request.getDeviceId());
  }

  static SingleSource access$2300(DcrRequestExecutor executor, Throwable error) {
    // The mapped error becomes the error of a new Single, so the chain fails with it rather than
    // with the raw throwable.
    return Single.error(executor.responseMapper.mapError(error));
  }

  /**
   * Steps run in order: fetch the stored identifier, map it with the challenge, user id and scope,
   * apply ResultMapper2, then ProfileMapper. DcrErrorMapper is attached last.
   */
  public final Single<OAuthClientCredentials> execute(ChallengeResponse challengeResponse, String userId, String scope) {
    return tokenStorage.fetchIdentifier().flatMap(new TokenRequestMapper(this, challengeResponse, userId, scope)).flatMap(new ResultMapper2(this)).map(ProfileMapper.instance).onErrorResumeNext(new DcrErrorMapper(this));
  }
}
