package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.DCRClient;

import e.b.d0;
import e.b.z;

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

  /**
   * The response is calculated from the identifier and challenge. The challenge id, user id and
   * scope are copied into the request unchanged.
   */
  static DcrChallengeRequest access$2100(DcrRequestExecutor executor, String identifier, ChallengeResponse challengeResponse, String userId, String scope) {
    String response = executor.requestFactory.calculateResponse(identifier, challengeResponse);
    return new DcrChallengeRequest(challengeResponse.getChallengeId(), response, userId, scope);
  }

  static d0 access$2200(DcrRequestExecutor executor, DcrChallengeRequest request) {
    return executor.client.sendResponse(request.getChallengeId(), request.getResponse(), request.getUserId(), request.getScope());
  }

  /**
   * The error goes through responseMapper before being returned.
   */
  static d0 access$2300(DcrRequestExecutor executor, Throwable error) {
    return z.n(executor.responseMapper.map(error));
  }

  /**
   * Steps run in order: fetch the stored identifier, map it with the challenge, user id and scope,
   * apply ResultMapper2, then ProfileExtractor. ErrorResumeFunction is attached last.
   */
  public final z<OAuthClientCredentials> execute(ChallengeResponse challengeResponse, String userId, String scope) {
    return tokenStorage.fetchIdentifier().q(new TokenRequestMapper(this, challengeResponse, userId, scope)).q(new ResultMapper2(this)).x(ProfileExtractor.INSTANCE).A(new ErrorResumeFunction(this));
  }
}
