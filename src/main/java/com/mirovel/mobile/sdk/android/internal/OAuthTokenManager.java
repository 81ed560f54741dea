/*
 * Wraps the OAuth endpoints of OAuthClient in RxJava chains. Every public method starts with
 * Single.fromCallable over a ClientCredentialsCallable built from the client credentials, then
 * flatMaps into a helper object built with this manager. Most of the static access$ methods
 * forward to oAuthClient and take the authorization value as their last parameter. Successful
 * responses go to success handlers built with tokenStore, pinStore or this manager. Failures are
 * passed to ErrorMapper, which produces access$2900's SdkError2, or to ErrorMapper2 in the
 * Completable chains.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.Nullable;

import com.mirovel.mobile.sdk.android.internal.retrofit.OAuthClient;

import io.reactivex.Completable;
import io.reactivex.SingleSource;
import io.reactivex.CompletableSource;
import io.reactivex.Single;

public final class OAuthTokenManager {
  final OAuthClient oAuthClient;
  /**
   * Holds the latest access token, written by access$2800.
   */
  final TokenHolder userStore;
  /**
   * Turns client credentials into the authorization string in access$3100.
   */
  final BasicAuthHeaderBuilder deviceStore;
  /**
   * Turns any failure into an AuthorizationException whose error type drives both error switches
   * below.
   */
  final ErrorResponseMapper errorMapperSource;
  private final SessionStore tokenStore;
  private final PreferredProfileHolder pinStore;
  private final EmptyHolder3 pushStore;
  private final NoOpRegistry sessionStore;

  public OAuthTokenManager(final OAuthClient oAuthClient, final SessionStore tokenStore, final PreferredProfileHolder pinStore,
                           final TokenHolder userStore, final BasicAuthHeaderBuilder deviceStore, final ErrorResponseMapper errorMapperSource,
                           final EmptyHolder3 authenticateUserStore, final NoOpRegistry configurationStore) {
    this.oAuthClient = oAuthClient;
    this.tokenStore = tokenStore;
    this.pinStore = pinStore;
    this.userStore = userStore;
    this.deviceStore = deviceStore;
    this.errorMapperSource = errorMapperSource;
    this.pushStore = authenticateUserStore;
    this.sessionStore = configurationStore;
  }

  /**
   * Reorders the arguments into the client's order: authorization first, then public key, hex
   * bytes, key id and paths.
   */
  static SingleSource access$2100(final OAuthTokenManager manager, final String publicKey, final HexBytes hexBytes, final String keyId,
                        final String paths, final String authorization) {
    return manager.oAuthClient.requestTokenRefresh(authorization, publicKey, hexBytes, keyId, paths);
  }

  static SingleSource access$2200(final OAuthTokenManager manager, final String[] scopes, final String headers, final String authorization) {
    // The grant type is a fixed URN. The scopes are joined into one string by UserRepository.joinScopes
    // before sending.
    return manager.oAuthClient.requestImplicitAccessToken(authorization, "urn:mirovel.com:oauth2:grant_type:implicit_authentication",
      UserRepository.joinScopes(scopes), headers);
  }

  /**
   * Never completes normally: every path returns Completable.error with a TokenRevocationError
   * wrapped in RegistrationError2. Codes 9000 to 9003 keep their number and get a fixed message.
   * Any other type, for example the OAuth code 100000, falls to 10000 with the generic message.
   */
  static Completable access$2300(final OAuthTokenManager manager, final Throwable throwable) {
    final AuthorizationException authError = manager.errorMapperSource.mapError(throwable);
    final TokenRevocationError error;
    final String msg;
    switch (authError.getErrorType()) {
      case 9000: {
        error = new TokenRevocationError(9000);
        msg = "Due to a problem with the device internet connection it was not possible to initiate the requested action.";
        break;
      }
      case 9001: {
        error = new TokenRevocationError(9001);
        msg = "It is not possible to connect with the Token Server.";
        break;
      }
      case 9002: {
        error = new TokenRevocationError(9002);
        msg = "The device registration was removed from the Token Server."
          + " All locally stored data is removed from the device and the user needs to register again.";
        break;
      }
      case 9003: {
        error = new TokenRevocationError(9003);
        msg = "The profile for which authentication was requested is no longer available on the Token Server."
          + " Therefore, any local data associated to this user profile has also been removed.";
        break;
      }
      default: {
        error = new TokenRevocationError(10000);
        msg = "A generic error occurred during the authentication action.";
      }
    }

    // The mapped AuthorizationException is attached as the throwable, so the cause stays reachable
    // from the error.
    final TokenRevocationError revocationError = error.setMessage(msg).setThrowable(authError);
    return Completable.error(new RegistrationError2(revocationError));
  }

  static CompletableSource access$2400(final OAuthTokenManager manager, final String profileId, final String authorization) {
    return manager.oAuthClient.requestRevoke(authorization, null, profileId);
  }

  /**
   * Takes the grant type, authorization code and redirect URI from the ConnectionConfig and sends
   * clientSessionId as the last field.
   */
  static SingleSource access$2500(final OAuthTokenManager manager, final ConnectionConfig connectionConfig, final String clientSessionId,
                        final String authorization) {
    final String grantType = connectionConfig.getGrantType();
    final String authorizationCode = connectionConfig.getAuthorizationCode();
    final String redirectUri = connectionConfig.getRedirectUri();
    return manager.oAuthClient.requestToken(authorization, grantType, authorizationCode, redirectUri, clientSessionId);
  }

  /**
   * Uses the fixed grant type client_credentials; the scopes are joined by
   * UserRepository.joinScopes, as in the implicit request.
   */
  static SingleSource access$2600(final OAuthTokenManager manager, final String[] scopes, final String authorization) {
    return manager.oAuthClient.requestClientToken(authorization, "client_credentials", UserRepository.joinScopes(scopes));
  }

  /**
   * The only revoke call here that sends a token: the refresh token, together with the fixed type
   * value access_token.
   */
  static CompletableSource access$2700(final OAuthTokenManager manager, final Utf8Bytes refreshToken, final String profileId, final String authorization) {
    return manager.oAuthClient.requestRevoke(authorization, refreshToken, "access_token", profileId);
  }

  /**
   * Keeps only the access token from the response; no other response field is stored here.
   */
  static void access$2800(final OAuthTokenManager manager, final TokenResponse tokenResponse) {
    manager.userStore.setToken(tokenResponse.getAccessToken());
  }

  /**
   * Single counterpart of access$2300 for token requests, and it also never succeeds. Worked case:
   * errorType 100002 misses the outer cases 9000 to 9003 and hits the inner switch, which yields
   * SdkError5(10001) with the scopes message. 100003 maps to the same code 10001 with the PIN
   * message, so only the message tells the two apart. 100000 and 100001 keep their number, with
   * the OAuth error name as the message; anything else becomes 10000.
   */
  static Single access$2900(final OAuthTokenManager manager, final Throwable throwable) {
    final AuthorizationException authError = manager.errorMapperSource.mapError(throwable);
    final int errorType = authError.getErrorType();
    final SdkError5 error;
    final String msg;
    switch (errorType) {
      case 9000: {
        error = new SdkError5(9000);
        msg = "Due to a problem with the device internet connection it was not possible to initiate the requested action.";
        break;
      }
      case 9001: {
        error = new SdkError5(9001);
        msg = "It is not possible to connect with the Token Server.";
        break;
      }
      case 9002: {
        error = new SdkError5(9002);
        msg = "The device registration was removed from the Token Server."
          + " All locally stored data is removed from the device and the user needs to register again.";
        break;
      }
      case 9003: {
        error = new SdkError5(9003);
        msg = "The profile for which authentication was requested is no longer available on the Token Server."
          + " Therefore, any local data associated to this user profile has also been removed.";
        break;
      }
      default: {
        // OAuth errors reported by the Token Server
        switch (errorType) {
          case 100000: {
            error = new SdkError5(100000);
            msg = "invalid_grant";
            break;
          }
          case 100001: {
            error = new SdkError5(100001);
            msg = "unsupported_grant_type";
            break;
          }
          case 100002: {
            error = new SdkError5(10001);
            msg = "The Token Server configuration does not allow one of the requested scopes.";
            break;
          }
          case 100003: {
            error = new SdkError5(10001);
            msg = "The Token Server configuration is invalid. It must allow the app to perform PIN authentication.";
            break;
          }
          default: {
            error = new SdkError5(10000);
            msg = "A generic error occurred during the authentication action.";
          }
        }
      }
    }

    // The AuthorizationException is attached as the cause, then wrapped in SdkError2 for the error
    // Single.
    final SdkError5 sdkError = error.setMessage(msg).setCause(authError);
    return Single.error(new SdkError2(sdkError));
  }

  static CompletableSource access$3000(final OAuthTokenManager manager, final String profileId, final String options, final String authorization) {
    return manager.oAuthClient.requestRevoke(authorization, profileId, options);
  }

  static String access$3100(final OAuthTokenManager manager, final OAuthClientCredentials oAuthClientCredentials) {
    return manager.deviceStore.fromCredentials(oAuthClientCredentials);
  }

  /**
   * Completes without a value; a failure in the credentials callable or in the ProfileMapper3 step
   * goes through ErrorMapper2.
   */
  public final Completable refreshAccessToken(final OAuthClientCredentials oAuthClientCredentials, final Utf8Bytes refreshToken, final String profileId) {
    return Single.fromCallable(new ClientCredentialsCallable(this, oAuthClientCredentials))
      .flatMapCompletable(new ProfileMapper3(this, refreshToken, profileId))
      .onErrorResumeNext(new ErrorMapper2(this));
  }

  /**
   * doOnSuccess sits before onErrorResumeNext, so only successful responses reach tokenStore's
   * ResponseHandler, and an exception thrown there is also mapped by ErrorMapper.
   */
  public final Single<TokenResponse> requestTokenWithCredentials(final ConnectionConfig connectionConfig, final OAuthClientCredentials oAuthClientCredentials,
                                                            final String clientSessionId) {
    return Single.fromCallable(new ClientCredentialsCallable(this, oAuthClientCredentials))
      .flatMap(new KeyMapper(this, connectionConfig, clientSessionId))
      .doOnSuccess(new ResponseHandler(tokenStore))
      .onErrorResumeNext(new ErrorMapper(this));
  }

  public final Completable revokeToken(final OAuthClientCredentials oAuthClientCredentials, final String profileId) {
    return Single.fromCallable(new ClientCredentialsCallable(this, oAuthClientCredentials))
      .flatMapCompletable(new ExchangeFunction(this, profileId))
      .onErrorResumeNext(new ErrorMapper2(this));
  }

  /**
   * pinStore receives the TokenResponse3 through ResultConsumer8 before the subscriber gets it.
   */
  public final Single<TokenResponse3> requestClientToken(final OAuthClientCredentials oAuthClientCredentials, final String[] scopes, final String headers) {
    return Single.fromCallable(new ClientCredentialsCallable(this, oAuthClientCredentials))
      .flatMap(new TokenStoreStringMapper(this, scopes, headers))
      .doOnSuccess(new ResultConsumer8(pinStore))
      .onErrorResumeNext(new ErrorMapper(this));
  }

  /**
   * Unlike the other Single methods, errors are mapped before doOnSuccess, so an exception thrown
   * by ResultConsumer7 reaches the subscriber unmapped. ignoreElement then drops the value, and
   * only completion or an error is signalled. scopes may be null and is handed to
   * ListFilterFunction as it is.
   */
  public final Completable requestClientAuthentication(final OAuthClientCredentials oAuthClientCredentials, @Nullable final String[] scopes) {
    return Single.fromCallable(new ClientCredentialsCallable(this, oAuthClientCredentials))
      .flatMap(new ListFilterFunction(this, scopes))
      .onErrorResumeNext(new ErrorMapper(this))
      .doOnSuccess(new ResultConsumer7(this))
      .ignoreElement();
  }

  /**
   * Same shape as requestTokenWithCredentials, but the request step is TokenRequestFunction; the
   * response is again stored through ResponseHandler on tokenStore.
   */
  public final Single<TokenResponse> requestTokenByScopes(final OAuthClientCredentials oAuthClientCredentials, final HexBytes hexBytes, final String publicKey,
                                                     final String keyId, final String paths) {
    return Single.fromCallable(new ClientCredentialsCallable(this, oAuthClientCredentials))
      .flatMap(new TokenRequestFunction(this, publicKey, hexBytes, keyId, paths))
      .doOnSuccess(new ResponseHandler(tokenStore))
      .onErrorResumeNext(new ErrorMapper(this));
  }

  /**
   * Revokes for profileId with options, signalling completion only; errors go through
   * ErrorMapper2.
   */
  public final Completable revokeTokenForUser(final OAuthClientCredentials oAuthClientCredentials, final String profileId, final String options) {
    return Single.fromCallable(new ClientCredentialsCallable(this, oAuthClientCredentials))
      .flatMapCompletable(new TokenStoreKeyMapper(this, profileId, options))
      .onErrorResumeNext(new ErrorMapper2(this));
  }
}
