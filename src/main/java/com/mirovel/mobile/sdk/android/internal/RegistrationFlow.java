/*
 * Runs a device-authentication transaction as one Completable. register builds a SignedPayload
 * from the transaction, the stored access token, the profile, the Android id and the current time.
 * It signs the transaction's signing data, stores that signature in the payload and signs the
 * payload's signing string, then continues through TokenExchangeFunction2 and SecretMapper. The
 * static helpers share the same payload object, so its fields are filled in step by step as the
 * chain runs. Any final failure goes through access$2200, which handles one error type before
 * rethrowing.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.Completable;
import io.reactivex.SingleSource;
import io.reactivex.CompletableSource;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public final class RegistrationFlow {

  final MobileAuthRepository tokenStore;
  final RequestSigner requestRepository;
  final ProfileKeyRepository signer;
  final ConfigProvider2 deviceClient;
  private final SessionManager storage;
  private final AndroidIdSource sessionManager;
  private final Clock clock;
  final JsonMapper errorMapper;

  public RegistrationFlow(MobileAuthRepository repository, RequestSigner requestSigner, ProfileKeyRepository certificateRepository, ConfigProvider2 deviceAuthenticationApiClient,
  SessionManager storage, AndroidIdSource sessionRepository, Clock clock, JsonMapper errorMapper) {
    this.tokenStore = repository;
    this.requestRepository = requestSigner;
    this.signer = certificateRepository;
    this.deviceClient = deviceAuthenticationApiClient;
    this.storage = storage;
    this.sessionManager = sessionRepository;
    this.clock = clock;
    this.errorMapper = errorMapper;
  }

  /**
   * Stores the signature first, so the signing string that is computed afterwards reflects that
   * state.
   */
  static SingleSource access$2100(RegistrationFlow flow, SignedPayload signedPayload, TransactionResponse2 transactionResponse, String signature) {
    signedPayload.setSignature(signature);

    return flow.requestRepository.signChallenge(transactionResponse.getHandle(), signedPayload.toSigningString());
  }

  /**
   * All other errors pass through unchanged. For 100005, the deletion runs on the io scheduler,
   * onErrorComplete swallows any failure of the deletion itself, and the original error is still
   * emitted.
   */
  static CompletableSource access$2200(RegistrationFlow flow, TransactionResponse2 transactionResponse, Throwable error) {
    UserProfile profile = transactionResponse.getHandle();
    Completable fallback = Completable.error(error);

    // error 100005 clears the profile's data before the error is passed on
    return (error instanceof SdkError && ((SdkError) error).getErrorType() == 100005)
        ? flow.deviceClient.deleteProfile(profile.getProfileId()).subscribeOn(Schedulers.io()).onErrorComplete().andThen(Completable.error(error))
        : fallback;
  }

  /**
   * Stores the second signature, then serialises the whole payload to JSON for fetchSecret.
   */
  static SingleSource access$2300(RegistrationFlow flow, SignedPayload signedPayload, TransactionResponse2 transactionResponse, String signature) {
    signedPayload.setTransactionSignature(signature);

    return flow.signer.fetchSecret(transactionResponse.getHandle(), flow.errorMapper.toJson(signedPayload));
  }

  static CompletableSource access$2400(RegistrationFlow flow, TransactionResponse2 transactionResponse, String secret) {
    String transactionId = transactionResponse.getTransactionId();

    return flow.tokenStore.sendAuthenticationSignature(transactionId, secret);
  }

  public final Completable register(TransactionResponse2 transactionResponse) {
    final String signingData = transactionResponse.getSigningData();
    final String transactionId = transactionResponse.getTransactionId();
    final String accessToken = this.storage.getAccessToken();
    final String profileId = transactionResponse.getHandle().getProfileId();
    // blockingGet waits for the Android id on the calling thread before any part of the chain is
    // built.
    final String androidId = sessionManager.getAndroidId().blockingGet();
    // Despite the variable name, this holds whole seconds; for example, 5,999 ms truncates to 5.
    final long wallClockMillis = TimeUnit.MILLISECONDS.toSeconds(this.clock.getWallClockMillis());
    final SignedPayload signedPayload = new SignedPayload(transactionId, accessToken, profileId, androidId, wallClockMillis);

    // subscribeOn moves the subscription to the first signing call onto the computation scheduler.
    // The flatMapped sources keep their own threading.
    return requestRepository.signChallenge(transactionResponse.getHandle(), signingData)
        .subscribeOn(Schedulers.computation())
        .flatMap(o1 -> access$2100(this, signedPayload, transactionResponse, (String) o1))
        .flatMap(new TokenExchangeFunction2(this, signedPayload, transactionResponse))
        .onErrorResumeNext(UserDisenrolledMapper.INSTANCE)
        .flatMapCompletable(new SecretMapper(this, transactionResponse))
        .onErrorResumeNext(error -> access$2200(this, transactionResponse, (Throwable) error));
  }
}
