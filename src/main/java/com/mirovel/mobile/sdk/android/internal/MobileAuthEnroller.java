package com.mirovel.mobile.sdk.android.internal;

import app.callback.SaveCallback;
import app.callback.error.LogoutError;
import com.mirovel.mobile.sdk.android.handlers.request.OtpRequestHandler;
import com.mirovel.mobile.sdk.android.model.entity.MobileAuthWithPushRequest;
import com.mirovel.mobile.sdk.android.model.entity.MobileAuthenticationRequest;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Enrols the signed-in user for mobile authentication. It authenticates the transaction account,
 * asks the user to confirm, then reports through the stored SaveCallback.
 */
public final class MobileAuthEnroller {

  private final SessionStore userStore;
  private final AuthenticatedUserRepository enrollApi;
  final TokenRequestService mobileAuthApi;
  final RegistrationFlow mobileAuthErrorMapper;
  private final ErrorMapper7 errorMapper;
  final DependencyRegistry sessionApi;
  private final EmptyHolder enrollmentStore;
  /**
   * Set by enroll() and read by the static helpers. A later enroll() replaces it, so only the
   * latest caller is notified.
   */
  SaveCallback callback;


  public MobileAuthEnroller(SessionStore userStore, AuthenticatedUserRepository enrollApi,
      TokenRequestService mobileAuthApi, RegistrationFlow mobileAuthErrorMapper,
      ErrorMapper7 errorMapper, DependencyRegistry sessionApi, EmptyHolder enrollmentStore) {
    this.userStore = userStore;
    this.enrollApi = enrollApi;
    this.mobileAuthApi = mobileAuthApi;
    this.mobileAuthErrorMapper = mobileAuthErrorMapper;
    this.errorMapper = errorMapper;
    this.sessionApi = sessionApi;
    this.enrollmentStore = enrollmentStore;
  }

  /**
   * If the transaction has a pending action, success waits until that action finishes. Otherwise
   * it is reported at once.
   */
  static void finishEnrollment(MobileAuthEnroller enroller, TransactionResponse2 transaction,
      OtpRequestHandler session) {
    if (transaction.hasPendingAction()) {
      enroller.mobileAuthErrorMapper.finishPendingAction(transaction).v(AndroidSchedulers.mainThread())
          .C(new CompleteRunnable(enroller, session), new EnrollErrorConsumer(enroller, session));
      return;
    }
    // In every outcome the session is closed before the callback runs.
    session.close();
    enroller.callback.onSuccess();
  }

  static void onEnrollmentSuccess(MobileAuthEnroller enroller, OtpRequestHandler session) {
    session.close();
    enroller.callback.onSuccess();
  }

  static void onEnrollmentError(MobileAuthEnroller enroller, OtpRequestHandler session,
      Throwable throwable) {
    session.close();
    enroller.callback.onError(ErrorMapper7.mapError(throwable));
  }

  static void sendDenial(MobileAuthEnroller enroller, UserProfile profile,
      TransactionResponse2 transaction) {
    // The outcome of the denial request is never passed to the callback.
    enroller.mobileAuthApi.requestToken(profile, transaction.getTransactionId(),
        new TokenIntrospectionRequest(transaction.getToken(), false, null, null, null, null)).onErrorComplete().subscribe();
  }

  static void requestConfirmation(MobileAuthEnroller enroller, UserProfile profile,
      Utf8Bytes accessToken, OtpResponse otp, TransactionResponse2 transaction) {
    // A new enrolment session is created for each confirmation request.
    OtpRequestHandler session = enroller.sessionApi.getClientInfo();
    String message = transaction.getMessage();
    String typeId = transaction.getType().getId();
    String transactionId = transaction.getTransactionId();
    String signingData = transaction.getSigningData();
    session.requestAuthentication(
        new MobileAuthenticationRequest(message, typeId, profile, transactionId, signingData),
        new EnrollRequestHandler(enroller, profile, accessToken, otp, transaction, session));
  }

  static void onAuthenticationError(MobileAuthEnroller enroller, OtpRequestHandler session,
      Throwable throwable) {
    session.close();
    enroller.callback.onError(ErrorMapper7.mapError(throwable));
  }

  static void sendAcceptance(MobileAuthEnroller enroller, UserProfile profile,
      Utf8Bytes accessToken, OtpResponse otp, TransactionResponse2 transaction,
      OtpRequestHandler session) {
    String otpValue = otp.getOtp();
    // Acceptance carries the access token and the OTP value. Denial sends neither.
    TokenIntrospectionRequest request = new TokenIntrospectionRequest(transaction.getToken(), true,
        accessToken, null, null, otpValue);
    enroller.mobileAuthApi.requestToken(profile, transaction.getTransactionId(), request)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new PendingActionRunnable(enroller, transaction, session),
            new RegistrationErrorConsumer(enroller, session));
  }

  public final void enroll(OtpResponse otp, SaveCallback callback) {
    this.callback = callback;
    UserProfile profile = this.userStore.getKey();
    Utf8Bytes bytes = userStore.getProfile();
    // Both the profile and its stored bytes are required. If either is null, the callback gets a
    // LogoutError and no request is made.
    if (profile != null && bytes != null) {
      MobileAuthWithPushRequest account = new MobileAuthWithPushRequest(otp.getTransactionId(), "", profile.getProfileId());
      this.enrollApi.authenticate(account).observeOn(AndroidSchedulers.mainThread())
          .subscribe(new AuthResultConsumer(this, profile, bytes, otp),
              new ErrorConsumer18(this, callback));
    } else {
      ServerErrorBuilder errorBuilder = (new ServerErrorBuilder(9010)).setMessage(
          "No user is currently authenticated, possibly due to the fact that the access token has expired. A user must be authenticated in order to enroll for mobile authentication.");
      callback.onError(new LogoutError(errorBuilder));
    }

  }
}
