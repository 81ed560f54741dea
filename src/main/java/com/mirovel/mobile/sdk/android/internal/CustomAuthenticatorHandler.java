package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.EnrollmentError;
import app.callback.listener.KeyFailureListener;
import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationCustomRequestHandler;
import com.mirovel.mobile.sdk.android.model.MirovelCustomAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.MobileAuthenticationRequest;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Handles a transaction with a custom authenticator. It looks the authenticator up, asks the user
 * to confirm, forwards the authenticator's response and reports through Callback2.
 */
public final class CustomAuthenticatorHandler implements Authenticator2 {

  final SessionStore sessionStore;
  final TokenRequestService mobileAuthApi;
  final AuthenticatorRegistry pushApi;
  private final AuthenticatorStore2 customAuthApi;
  final AuthenticatorStore authenticatorRepo;
  final AuthenticationFinisher registrationApi;
  private final AuthErrorMapper3 errorMapper;
  final DependencyRegistry sessionApi;
  private final EmptyHolder enrollmentStore;
  private final EmptyValue authenticatorCallbacks;

  public CustomAuthenticatorHandler(TokenRequestService mobileAuthApi,
      SessionStore sessionStore, AuthenticatorRegistry pushApi,
      AuthenticatorStore2 customAuthApi, AuthenticatorStore authenticatorRepo,
      AuthenticationFinisher registrationApi, AuthErrorMapper3 errorMapper,
      DependencyRegistry sessionApi, EmptyHolder enrollmentStore, EmptyValue authenticatorCallbacks) {
    this.sessionStore = sessionStore;
    this.mobileAuthApi = mobileAuthApi;
    this.pushApi = pushApi;
    this.customAuthApi = customAuthApi;
    this.authenticatorRepo = authenticatorRepo;
    this.registrationApi = registrationApi;
    this.errorMapper = errorMapper;
    this.sessionApi = sessionApi;
    this.enrollmentStore = enrollmentStore;
    this.authenticatorCallbacks = authenticatorCallbacks;
  }

  /**
   * The payload's first field is null. Only the profile id, authenticator response and transaction
   * id are sent.
   */
  static void sendAuthenticationResult(CustomAuthenticatorHandler handler,
      TransactionResponse2 transaction, Authenticator authenticator, String authenticatorResponse,
      Authenticator2.Callback2 callback, MobileAuthenticationCustomRequestHandler session) {
    String transactionId = transaction.getTransactionId();
    String profileId = transaction.getHandle().getProfileId();
    AuthorizationPayload payload = new AuthorizationPayload(null, profileId, authenticatorResponse,
        transactionId);
    handler.registrationApi.authenticate(authenticator, payload).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RegistrationResultConsumer(handler, profileId, transaction, callback, session,
                authenticator),
            new AuthErrorConsumer(handler, session, callback));
  }

  static void requestUserConfirmation(CustomAuthenticatorHandler handler,
      TransactionResponse2 transaction, Authenticator2.Callback2 callback,
      ValuePair authenticatorPair) {
    MobileAuthenticationCustomRequestHandler session = handler.sessionApi.getTokenStore();
    // The pair must hold the Authenticator first and the KeyFailureListener second, or these casts
    // fail.
    Authenticator authenticator = (Authenticator) authenticatorPair.getFirst();
    KeyFailureListener listener = (KeyFailureListener) authenticatorPair.getSecond();
    String message = transaction.getMessage();
    String typeId = transaction.getType().getId();
    String transactionId = transaction.getTransactionId();
    String signingData = transaction.getSigningData();
    session.requestAuthentication(
        new MobileAuthenticationRequest(message, typeId, transaction.getHandle(), transactionId, signingData),
        new CustomRequestHandler(handler, transaction, authenticator, listener, session, callback));
  }

  static void handleAuthenticationResult(CustomAuthenticatorHandler handler, String profileId,
      TransactionResponse2 transaction, Authenticator2.Callback2 callback, MobileAuthenticationCustomRequestHandler session,
      Authenticator authenticator, AuthenticationResult result) {
    // On success the access token is built from the result and sent back as acceptance.
    if (result.isSuccessful()) {
      CustomInfo customInfo = new CustomInfo(result.getStatus(), result.getData());
      Utf8Bytes tokenValue = result.getAccessToken();
      AccessToken accessToken = new AccessToken("bearer", tokenValue, profileId);
      // The token is stored only when the transaction's profile matches the session store. For
      // other profiles it is used once and not kept.
      if (handler.isRegistered(transaction)) {
        handler.sessionStore.storeAccessToken(accessToken);
      }
      Utf8Bytes storedToken = accessToken.getValue();
      TokenIntrospectionRequest request = new TokenIntrospectionRequest(transaction.getToken(),
          true, storedToken, null, null, null);
      handler.mobileAuthApi.requestToken(transaction.getHandle(), transaction.getTransactionId(),
              request)
          .observeOn(AndroidSchedulers.mainThread()).o(new SessionCloseAction(session))
          .C(new AuthSuccessAction(callback, customInfo), new AuthFailureConsumer(handler, callback));
      return;
    }
    // On failure, required deregistration takes priority over reporting an error.
    CustomInfo customInfo = new CustomInfo(result.getStatus(), result.getData());
    // When deregistration is required, the authenticator is removed and DeregisterCompleteAction
    // runs. The error below is not sent.
    if (result.isDeregistrationRequired()) {
      handler.authenticatorRepo.removeAuthenticator(authenticator, transaction.getHandle()).w()
          .v(AndroidSchedulers.mainThread()).B(new DeregisterCompleteAction(session, customInfo, callback));
      return;
    }
    // Plain failure: the session closes first, then the CustomInfo is reported as the error's
    // cause.
    session.close();
    ErrorResultBuilderP errorBuilder = new ErrorResultBuilderP(9027)
        .setMessage(
            "Authentication with the custom authenticator has failed. Please check the CustomInfo for details.")
        .setCause(new CustomInfoException(customInfo));
    callback.onFailure(new EnrollmentError(errorBuilder));
  }

  final boolean isRegistered(TransactionResponse2 authorizationPayload) {
    UserProfile profile = authorizationPayload.getHandle();
    return this.sessionStore.matchesKey(profile);
  }

  /**
   * The outcome of the denial request is never reported to the caller.
   */
  static void sendDenial(CustomAuthenticatorHandler handler, TransactionResponse2 transaction) {
    handler.mobileAuthApi.requestToken(transaction.getHandle(), transaction.getTransactionId(),
        new TokenIntrospectionRequest(transaction.getToken(), false, null, null, null, null)).onErrorComplete().subscribe();
  }

  // Combines the stored registration with the registered authenticator of the same id.
  static SingleSource resolveAuthenticator(CustomAuthenticatorHandler handler,
      TransactionResponse2 transaction, Authenticator authenticator) {
    Single registration = handler.authenticatorRepo.hasAuthenticator(authenticator,
        transaction.getHandle()).q(new AuthenticatorPairFunction(authenticator));
    String authenticatorId = authenticator.getId();
    // If no registered authenticator has this id, firstOrError ends in an error, so the combined
    // result fails.
    return Single.zip(registration,
        Observable.fromIterable(handler.pushApi.getAuthenticators())
            .filter(new MatchingIdPredicate(authenticatorId)).firstOrError()
            .flatMap(RegisteredAuthenticatorFunction.INSTANCE),
        PairCombiner.INSTANCE);
  }

  /**
   * Throws if the device id is null. The given id may be null.
   */
  static boolean matchesId(String id, MirovelCustomAuthenticator device) throws Exception {
    return device.getId().equals(id);
  }

  @Override
  public final boolean isBusy() {
    return true;
  }

  @Override
  public final void authenticate(TransactionResponse2 authorizationPayload,
      Callback2 callback) {
    // The custom authenticator is looked up by the transaction type's name, not its id.
    String typeName = authorizationPayload.getType().getName();
    this.customAuthApi.findById(typeName).i(new AuthMapper(this, authorizationPayload))
        .E(new ResultConsumer(this, authorizationPayload, callback),
            new AuthenticatorNotRegisteredHandler(callback));

  }

}
