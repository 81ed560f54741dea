package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import e.b.b_2;
import e.b.d0;
import e.b.k;
import e.b.z;

/**
 * Reads, saves and clears stored OAuth client credentials. Secrets of protected credentials are
 * transformed with a key obtained from pinStore.
 */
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
  static d0 encryptIfNeeded(SessionManager manager, OAuthClientCredentials credentials) {
    if (credentials.isProtected()) {
      return manager.pinStore.getKey().q(new SecretEncryptFunction(manager, credentials))
          .x(new EncryptedCredentialsFunction(credentials));
    }
    return z.w(credentials);
  }

  /**
   * Mirrors encryptIfNeeded: unprotected credentials pass through unchanged.
   */
  static d0 decryptIfNeeded(SessionManager manager, OAuthClientCredentials credentials) {
    if (credentials.isProtected()) {
      return manager.pinStore.getKey().q(new SecretDecryptFunction(manager, credentials))
          .x(new DecryptedCredentialsFunction(credentials));
    }
    return z.w(credentials);
  }

  /**
   * Only the secret goes through pushApi, together with the key supplied by the caller.
   */
  static d0 encryptSecret(SessionManager manager, OAuthClientCredentials credentials, String key) {
    return manager.pushApi.encrypt(credentials.getSecret(), key);
  }

  static void storeCredentials(SessionManager manager, OAuthClientCredentials credentials) {
    manager.client.saveCredentials(credentials);
  }

  static d0 decryptSecret(SessionManager manager, OAuthClientCredentials credentials, String key) {
    return manager.pushApi.decrypt(credentials.getSecret(), key);
  }

  /**
   * Any failure while clearing is replaced by an AuthenticationException that keeps the original
   * throwable.
   */
  public final b_2 clearSession() {
    return b_2.r(new ClearSessionAction(this.client))
        .y(new ErrorToCompletableFunction(this));
  }

  /**
   * Same chain as hasSession() with the result negated afterwards, so the two always return
   * opposite values.
   */
  public final z<Boolean> isSessionExpired() {
    return k.j(new CallableTask(this.client)).k()
        .A(new ErrorToResultMapper(this))
        .x(NegateBooleanFunction.INSTANCE);
  }

  public final b_2 handleError(Throwable throwable) {
    // How the throwable is mapped depends on whether a session currently exists.
    return this.hasSession().r(new BooleanErrorMapper(throwable));
  }

  public final z<OAuthClientCredentials> getSession() {
    return k.j(new CallableTask(this.client)).t()
        .A(new ErrorWrapFunction(this));
  }

  public final b_2 saveSession(@NonNull OAuthClientCredentials credentials) {
    return z.w(credentials).q(new LoadFunction(this))
        .r(new ObservableMapper(this)).y(new SingleErrorMapper(this));
  }

  /**
   * Differs from getSession() only by the extra RepositoryApplyFunction step on the stored
   * credentials.
   */
  public final z<OAuthClientCredentials> loadSession() {
    return k.j(new CallableTask(this.client)).t()
        .q(new RepositoryApplyFunction(this))
        .A(new ErrorToObservable(this));
  }

  @Nullable
  public final String getAccessToken() {
    // Unlike the other readers this returns a plain value, so the lookup completes before the
    // method returns. Null is possible.
    return (String) k.j(new CallableTask(this.client))
        .m(ValueExtractor.INSTANCE).n().c();
  }

  public final z<Boolean> hasSession() {
    return k.j(new CallableTask(this.client)).k()
        .A(new ErrorToResultMapper(this));
  }

  /**
   * Uses a different action and error mapper from clearSession(). The two are not interchangeable.
   */
  public final b_2 removeSession() {
    return b_2.r(new CleanupRunnable(this.client))
        .y(new ErrorToSingleMapper(this));
  }

}
