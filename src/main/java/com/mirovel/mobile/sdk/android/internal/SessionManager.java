/*
 * Wraps a ClientCredentialsStore in RxJava types so OAuth client credentials can be saved, loaded,
 * checked and cleared. Each public method reads the store lazily through Maybe.fromCallable or
 * Completable.fromAction and turns store failures into SDK errors with its own resume function. A
 * client secret marked as encrypted goes through CipherFacade with a key from
 * pinStore.fetchIdentifier, in encryptIfNeeded or decryptIfNeeded; other credentials pass through
 * unchanged. The static helpers take the manager explicitly and are used by the function classes
 * in these chains.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Completable;
import io.reactivex.SingleSource;
import io.reactivex.Maybe;
import io.reactivex.Single;

public final class SessionManager {

  final ClientCredentialsStore client;
  final RegistrationResult pinStore;
  final CipherFacade pushApi;
  private final Defaults2 enrollmentApi;

  public SessionManager(ClientCredentialsStore client, RegistrationResult pinStore,
      CipherFacade pushApi, Defaults2 enrollmentApi) {
    this.client = client;
    this.pinStore = pinStore;
    this.pushApi = pushApi;
    this.enrollmentApi = enrollmentApi;
  }

  // Only protected credentials need their secret transformed with the key.
  static SingleSource encryptIfNeeded(SessionManager manager, OAuthClientCredentials credentials) {
    if (credentials.isClientSecretEncrypted()) {
      // The key is fetched first and the secret transformed with it, then RefreshTokenMapper
      // combines that result with the original credentials.
      return manager.pinStore.fetchIdentifier().flatMap(new ParsedStringMapper(manager, credentials))
          .map(new RefreshTokenMapper(credentials));
    }
    return Single.just(credentials);
  }

  static SingleSource decryptIfNeeded(SessionManager manager, OAuthClientCredentials credentials) {
    if (credentials.isClientSecretEncrypted()) {
      return manager.pinStore.fetchIdentifier().flatMap(new SecretDecryptFunction(manager, credentials))
          .map(new RefreshTokenMapper(credentials));
    }
    return Single.just(credentials);
  }

  static SingleSource encryptSecret(SessionManager manager, OAuthClientCredentials credentials, String key) {
    return manager.pushApi.encrypt(credentials.getClientSecret(), key);
  }

  static void storeCredentials(SessionManager manager, OAuthClientCredentials credentials) {
    manager.client.saveCredentials(credentials);
  }

  static SingleSource decryptSecret(SessionManager manager, OAuthClientCredentials credentials, String key) {
    return manager.pushApi.decrypt(credentials.getClientSecret(), key);
  }

  public final Completable clearSession() {
    return Completable.fromAction(new ClearSessionAction(this.client))
        .onErrorResumeNext(new ErrorToCompletableFunction(this));
  }

  /**
   * Same chain as isSessionMissing() with the result negated afterwards, so the two always return
   * opposite values.
   */
  public final Single<Boolean> hasSession() {
    return Maybe.fromCallable(new CallableTask(this.client)).isEmpty()
        .onErrorResumeNext(new ErrorToResultMapper(this))
        .map(NegateBooleanFunction.INSTANCE);
  }

  public final Completable handleError(Throwable throwable) {
    // Runs isSessionMissing first and lets BooleanErrorMapper choose the Completable from that
    // Boolean and the given throwable.
    return this.isSessionMissing().flatMapCompletable(new BooleanErrorMapper(throwable));
  }

  public final Single<OAuthClientCredentials> getSession() {
    // toSingle fails with NoSuchElementException when nothing is stored, and ErrorWrapFunction
    // handles that error like any other store failure.
    return Maybe.fromCallable(new CallableTask(this.client)).toSingle()
        .onErrorResumeNext(new ErrorWrapFunction(this));
  }

  public final Completable saveSession(@NonNull OAuthClientCredentials credentials) {
    // Credentials pass through LoadFunction and then ObservableMapper; an error in either step is
    // resumed by SingleErrorMapper.
    return Single.just(credentials).flatMap(new LoadFunction(this))
        .flatMapCompletable(new ObservableMapper(this)).onErrorResumeNext(new SingleErrorMapper(this));
  }

  public final Single<OAuthClientCredentials> loadSession() {
    // Behaves like getSession when the store is empty, then RepositoryApplyFunction runs on the
    // stored credentials before they are returned.
    return Maybe.fromCallable(new CallableTask(this.client)).toSingle()
        .flatMap(new RepositoryApplyFunction(this))
        .onErrorResumeNext(new ErrorToObservable(this));
  }

  @Nullable
  public final String getAccessToken() {
    // Blocks the calling thread; onErrorComplete makes a store failure return null instead of
    // throwing, and an empty Maybe also gives null.
    return (String) Maybe.fromCallable(new CallableTask(this.client))
        .map(ValueExtractor.INSTANCE).onErrorComplete().blockingGet();
  }

  public final Single<Boolean> isSessionMissing() {
    // Maybe.fromCallable completes empty when the callable returns null, so isEmpty gives true
    // when nothing is stored.
    return Maybe.fromCallable(new CallableTask(this.client)).isEmpty()
        .onErrorResumeNext(new ErrorToResultMapper(this));
  }

  public final Completable removeSession() {
    // Uses CleanupRunnable and ErrorToSingleMapper, where clearSession uses ClearSessionAction and
    // ErrorToCompletableFunction.
    return Completable.fromAction(new CleanupRunnable(this.client))
        .onErrorResumeNext(new ErrorToSingleMapper(this));
  }

}
