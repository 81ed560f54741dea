/*
 * Starts a single sign-on fetch for a URI and reports failures to a FetchCallback. fetch rejects a
 * null or blank URI at once with error 10000. Otherwise it subscribes to
 * sessionManager.handleError with the registration-removed error and, once that completes on the
 * main thread, hands the URI string to ssoHelper.authenticate. If that step fails, the error is
 * mapped by SsoErrorMapper before reaching the callback. joinScopes is a standalone helper that
 * joins scopes with spaces.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.net.Uri;

import app.callback.FetchCallback;
import app.callback.error.TokenError;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.text.StringsKt;

public final class UserRepository {

  private SessionManager sessionManager;
  private SingleSignOnHelper ssoHelper;
  private SsoErrorMapper errorMapper;
  private TokenError registrationRemovedError;
  private TokenError invalidUriError;

  /**
   * Leaves all five fields null. Only the three-argument constructor sets up the session manager,
   * helper, mapper and errors that fetch uses.
   */
  public UserRepository() {
  }

  public UserRepository(final SessionManager sessionManager, final SingleSignOnHelper ssoHelper, final SsoErrorMapper errorMapper) {
    this.sessionManager = sessionManager;
    this.ssoHelper = ssoHelper;
    this.errorMapper = errorMapper;
    // Both errors are built once per repository and reused by every fetch call.
    this.registrationRemovedError = new TokenError(new TokenErrorBuilder(9002).setMessage(
        "The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again."));
    this.invalidUriError = new TokenError(new TokenErrorBuilder(10000).setMessage("The provided Uri can't be null nor empty"));
  }

  public final void fetch(final Uri uri, final FetchCallback responseHandler) {
    final String fetchUriString = uri != null ? uri.toString() : null;
    // isBlank also rejects whitespace-only strings, so " " is treated like "" and null.
    if (fetchUriString == null || StringsKt.isBlank(fetchUriString)) {
      responseHandler.onError(this.invalidUriError);
      return;
    }
    // Subscribing is what starts the handleError work. The Disposable is discarded, so a fetch in
    // progress cannot be cancelled from here.
    this.sessionManager.handleError(this.registrationRemovedError).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Action() {
      @Override
      public final void run() {
        UserRepository.getSsoHelper(UserRepository.this).authenticate(fetchUriString, responseHandler);
      }
    }, new FailureConsumer<>(this, responseHandler));
  }

  /**
   * Receives the error that the handleError Completable emits. The cast to Throwable holds because
   * RxJava delivers only Throwables to an error consumer.
   */
  private static final class FailureConsumer<T> implements Consumer {
    private UserRepository repository;
    private FetchCallback callback;

    FailureConsumer(final UserRepository repository, final FetchCallback callback) {
      this.repository = repository;
      this.callback = callback;
    }

    @Override
    public final void accept(final Object obj) {
      this.callback.onError(UserRepository.getErrorMapper(this.repository).mapSsoError((Throwable) obj));
    }
  }

  /**
   * Joins with single spaces and no leading separator, so {"openid","profile"} becomes "openid
   * profile". An empty array gives "" and a null array gives null, while a null element is
   * appended as the text "null".
   */
  public static String joinScopes(final String[] scopes) {
    if (scopes == null) {
      return null;
    }
    final StringBuilder scopesBuilder = new StringBuilder();
    for (final String scope : scopes) {
      if (scopesBuilder.length() > 0) {
        scopesBuilder.append(' ');
      }
      scopesBuilder.append(scope);
    }
    return scopesBuilder.toString();
  }

  /**
   * These static accessors let the anonymous Action and FailureConsumer reach the private helper
   * and mapper.
   */
  public static final SingleSignOnHelper getSsoHelper(final UserRepository repository) {
    return repository.ssoHelper;
  }

  public static final SsoErrorMapper getErrorMapper(final UserRepository repository) {
    return repository.errorMapper;
  }
}
