package com.mirovel.mobile.sdk.android.internal;

import com.client.mobile.api.android.model.entity.UserProfile;

import e.b.b_2;
import e.b.d0;
import e.b.f_2;
import e.b.n0.a_2;
import e.b.z;

public final class TokenRequestService {

  final MobileAuthRepository store;
  final ProfileKeyRepository client;
  final ConfigProvider2 repository;
  final JsonMapper parser;

  public TokenRequestService(MobileAuthRepository store, ProfileKeyRepository client, ConfigProvider2 repository, JsonMapper parser) {
    this.store = store;
    this.client = client;
    this.repository = repository;
    this.parser = parser;
  }

  /**
   * Static helpers receive the service explicitly. Each one uses a single collaborator field for
   * one step.
   */
  static d0 sendRequest(TokenRequestService service, UserProfile profile, String body) {
    return service.client.sendRequest(profile, body).G(a_2.a()).A(TokenResponseMapper.INSTANCE);
  }

  /**
   * Passes the error on; for error types 9020 and 100005 the repository cleanup for the profile runs first.
   */
  static f_2 handleError(TokenRequestService service, UserProfile profile, Throwable error) {
    b_2 result = b_2.q(error);
    if (error instanceof SdkException) {
      int errorType = ((SdkException) error).getErrorType();
      if (errorType == 9020 || errorType == 100005) {
        // profile is dereferenced only on this path, so callers may pass null only when other
        // error types are certain.
        result = service.repository.removeProfileData(profile.getProfileId()).E(a_2.b()).w().c(b_2.q(error));
      }
    }
    return result;
  }

  static String serializeBody(TokenRequestService service, TokenIntrospectionRequest body) {
    return service.parser.toJson(body);
  }

  static f_2 storeToken(TokenRequestService service, String key, String value) {
    return service.store.storeToken(key, value);
  }

  /**
   * Step order: ResultCallable2 over the body, then ProfileFetchFunction, then TokenFunction with
   * pinHash. AuthErrorMapper is attached last.
   */
  public final b_2 requestToken(final UserProfile profile, final String pinHash, TokenIntrospectionRequest body) {
    return z.u(new ResultCallable2(this, body))
            .q(new ProfileFetchFunction(this, profile))
            .r(new TokenFunction(this, pinHash))
            .y(new AuthErrorMapper(this, profile));
  }
}
