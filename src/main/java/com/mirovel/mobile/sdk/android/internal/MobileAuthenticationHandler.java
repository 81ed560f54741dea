/*
 * Coordinates push-driven mobile authentication. authenticate rejects a request id that is already
 * in progress, records it, and passes the request to the authenticated-user repository. It maps
 * the API result with ApiResultMapper and delivers it on the main thread through a
 * TrackingCallback that releases the id. The static helpers take the handler explicitly:
 * checkAccess verifies profile support, startAuthentication picks an authenticator and wraps the
 * caller in a RetryCallback, isRetryableError decides when a prompt fallback is allowed, and
 * sendResponse posts a token-only reply. The package-visible fields are shared with those
 * callbacks.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.ValueCallback;
import app.callback.error.EnrollmentError;

import com.mirovel.mobile.sdk.android.model.entity.MobileAuthWithPushRequest;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;

import java.util.HashSet;
import java.util.Set;

public final class MobileAuthenticationHandler {

  final PinKeyRepository gateway;
  final AuthenticatorProviderSelector handlerFactory;
  final TokenRequestService connector;
  final RegistrationFlow sessionStore;
  /**
   * Ids of requests being handled. They are added in authenticate and removed by TrackingCallback
   * on success or error, so an id blocks duplicates only while its request runs.
   */
  final Set<String> handledRequestIds;
  private final AuthErrorMapper3 tokenProvider;
  private final EmptyHolder cryptoKeyStore;
  private final AuthenticatedUserRepository pgpKeysRepository;

  public MobileAuthenticationHandler(final PinKeyRepository gateway,
      final AuthenticatorProviderSelector handlerFactory,
      final AuthenticatedUserRepository pgpKeysRepository,
      final TokenRequestService connector,
      final RegistrationFlow sessionStore,
      final AuthErrorMapper3 tokenProvider,
      final EmptyHolder cryptoKeyStore) {
    this.gateway = gateway;
    this.handlerFactory = handlerFactory;
    this.pgpKeysRepository = pgpKeysRepository;
    this.connector = connector;
    this.sessionStore = sessionStore;
    this.tokenProvider = tokenProvider;
    this.cryptoKeyStore = cryptoKeyStore;
    this.handledRequestIds = new HashSet<>();
  }

  /**
   * Responds with only the transaction's token set. The flag is false and the other four result
   * fields are null.
   */
  static void sendResponse(final MobileAuthenticationHandler handler, final TransactionResponse2 transactionResponse) {
    final UserProfile userProfile = transactionResponse.getHandle();
    final String requestId = transactionResponse.getTransactionId();
    final TokenIntrospectionRequest result =
        new TokenIntrospectionRequest(transactionResponse.getToken(), false, null, null, null, null);
    // onErrorComplete swallows any failure and nothing is reported back, so this call is
    // fire-and-forget.
    handler.connector.requestToken(userProfile, requestId, result).onErrorComplete().subscribe();
  }

  /**
   * Emits the transaction when the support check yields true and fails with 9003 when it yields
   * false. On any error, including that 9003, StoreCredentialsConsumer runs before the error
   * propagates.
   */
  static Single checkAccess(final MobileAuthenticationHandler handler, final TransactionResponse2 transactionResponse) {
    return handler.gateway
        .checkSupport(transactionResponse.getHandle())
        .flatMap(new AccessCheckFunction(transactionResponse))
        .doOnError(new StoreCredentialsConsumer(handler, transactionResponse));
  }

  static void startAuthentication(final MobileAuthenticationHandler handler, final ValueCallback callback,
      final TransactionResponse2 transactionResponse) {
    // The chosen authenticator is also given to RetryCallback, which asks it whether it is still
    // busy.
    final Authenticator2 authenticator = handler.handlerFactory.selectProviderForResult(transactionResponse);
    authenticator.authenticate(transactionResponse,
        new RetryCallback(handler, transactionResponse, callback, authenticator));
  }

  /**
   * Codes 9015, 9022, 9027, 10007 and 10017 allow a fallback. Any other code, such as 9003,
   * returns false, and the error goes straight to the caller.
   */
  static boolean isRetryableError(final EnrollmentError error) {
    switch (error.getErrorType()) {
      case 9015:
      case 9022:
      case 9027:
      case 10007:
      case 10017:
        return true;
      default:
        return false;
    }
  }

  public final void authenticate(final MobileAuthWithPushRequest account, final ValueCallback callback) {
    // A repeat call for a running id fails with 9029 without touching the set, so the first
    // request keeps its entry.
    if (handledRequestIds.contains(account.getId())) {
      final ErrorResultBuilderP errorBuilder = new ErrorResultBuilderP(9029)
          .setMessage("Requested mobile authentication request is already handled.");

      callback.onError(new EnrollmentError(errorBuilder));
      return;
    }

    // Recorded before subscribing, so a repeat call made while this request runs is rejected.
    handledRequestIds.add(account.getId());

    final TrackingCallback trackingCallback = new TrackingCallback(this, account, callback);

    // Both consumers get the tracking wrapper rather than the raw callback, so the id is released
    // on either outcome.
    pgpKeysRepository
        .authenticate(account)
        .flatMap(new ApiResultMapper(this))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CredentialsConsumer(this, trackingCallback), new ErrorForwardingConsumer(this, trackingCallback));
  }
}
