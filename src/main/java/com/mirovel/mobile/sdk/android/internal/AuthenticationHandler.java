/*
 * Runs one custom-authenticator authentication. handleAuthentication stores the profile,
 * authenticator and callback in fields, finds the matching app-supplied custom authenticator and
 * passes its action on through ResultConsumer9. handleKeyFailure then asks the app's
 * CustomAuthenticationRequestHandler to start, and protectKey sends the returned data to the Token
 * Server. handleAccessToken turns the response into a stored session, a deregistration with error
 * 9022, or error 9027. The static helpers take the handler as an argument and all report through
 * the stored AuthenticationCallback.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.SessionError;
import app.callback.listener.KeyFailureListener;
import com.mirovel.mobile.sdk.android.handlers.request.CustomAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.model.MirovelCustomAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Authenticates a user with a custom authenticator. The app's authentication action returns the
 * data that is sent to the Token Server; the outcome goes back through the AuthenticationCallback.
 */
public final class AuthenticationHandler implements AuthenticationHandler2 {

  private final AuthenticatorRegistry authenticatorRegistry;
  private final SessionStore sessionStore;
  private final AuthenticationFinisher authenticationFinisher;
  private final AuthenticatorStore authenticatorStore;
  private final ErrorMapper4 errorMapper;
  private final ErrorRecovery errorRecovery;
  private final DependencyRegistry dependencyRegistry;
  private final EmptyValue emptyValue;

  /**
   * Set by handleAuthentication and read by every later step, so each step uses the values from
   * the most recent handleAuthentication call.
   */
  UserProfile userProfile;

  Authenticator authenticator;

  AuthenticationHandler2.AuthenticationCallback listener;

  public AuthenticationHandler(final AuthenticatorRegistry authenticatorRegistry,
      final SessionStore sessionStore, final AuthenticationFinisher authenticationFinisher,
      final AuthenticatorStore authenticatorStore, final ErrorMapper4 errorMapper,
      final ErrorRecovery errorRecovery, final DependencyRegistry dependencyRegistry,
      final EmptyValue emptyValue) {
    this.authenticatorRegistry = authenticatorRegistry;
    this.sessionStore = sessionStore;
    this.authenticationFinisher = authenticationFinisher;
    this.authenticatorStore = authenticatorStore;
    this.errorMapper = errorMapper;
    this.errorRecovery = errorRecovery;
    this.dependencyRegistry = dependencyRegistry;
    this.emptyValue = emptyValue;
  }

  // Matches the app's custom authenticator to the stored one by id.
  static boolean validate(final Authenticator authenticator,
      final MirovelCustomAuthenticator customAuthenticator) throws Exception {
    // Compares ids with equals, so a null id on the stored authenticator throws
    // NullPointerException, while a null id on the app's authenticator gives false.
    return authenticator.getId().equals(customAuthenticator.getId());
  }

  // The app's authentication action is known: the app is asked to confirm the authentication.
  static void handleKeyFailure(final AuthenticationHandler handler, final KeyFailureListener action) {
    // The request handler comes from DependencyRegistry.getSessionStore(), and the same instance
    // is handed to AuthenticationRequestListener along with the action.
    final CustomAuthenticationRequestHandler session = handler.dependencyRegistry.getSessionStore();
    session.startAuthentication(handler.userProfile,
        new AuthenticationRequestListener(handler, action, session));
  }

  // The action's data goes to the Token Server; the session is finished when the answer is in.
  final void protectKey(final String data, final CustomAuthenticationRequestHandler session) {
    // Only the profile id and the action's data are filled in; the two other payload slots stay
    // null.
    final AuthorizationPayload payload = new AuthorizationPayload(null,
        this.userProfile.getProfileId(), data, null);
    // observeOn comes before doFinally, so session.finish runs on the main thread after
    // ResultConsumer10 or ErrorConsumer14 has handled the result, and also when the subscription
    // is disposed.
    this.authenticationFinisher.authenticate(this.authenticator, payload)
        .compose(this.errorRecovery.<AccessTokenResponse>errorResumeSingleTransformer())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(session::finish)
        .subscribe(new ResultConsumer10(this), new ErrorConsumer14(this));
  }

  // Success stores the access token as the session; a server error deregisters the authenticator.
  static void handleAccessToken(final AuthenticationHandler handler,
      final AccessTokenResponse response) {
    // Built before the branch so every outcome carries the server's status and data, for example
    // through UserInfo on a server error or CustomInfoException otherwise.
    final CustomInfo customInfo = new CustomInfo(response.getStatus(), response.getData());
    if (response.isSuccessful()) {
      // The session is stored before the listener hears of success, so the listener already sees
      // the new bearer token.
      handler.sessionStore.update(new TokenResponse("bearer", response.getAccessToken(),
          handler.userProfile.getProfileId()));
      handler.listener.onAuthenticationRequest(handler.userProfile, customInfo);
      return;
    }
    if (response.isServerError()) {
      final SessionError error = new SessionError(new ErrorDetailsBuilder(9022)
          .setMessage(
              "Authentication with custom authenticator has failed and the authenticator has been deregistered. Please check the CustomInfo for details.")
          .setDetails(new UserInfo(customInfo)));
      // onErrorComplete turns a failed removal into completion, so CompletionRunnable2 still runs
      // with the 9022 error whether or not the removal worked.
      handler.authenticatorStore.removeAuthenticator(handler.authenticator, handler.userProfile)
          .onErrorComplete().observeOn(AndroidSchedulers.mainThread())
          .subscribe(new CompletionRunnable2(handler, error));
      return;
    }
    // Any response that is neither successful nor a server error ends here with 9027; this branch
    // does not remove the authenticator.
    handleSessionError(handler, new SessionError(new ErrorDetailsBuilder(9027)
        .setMessage(
            "Authentication with the custom authenticator has failed. Please check the CustomInfo for details.")
        .setCause(new CustomInfoException(customInfo))));
  }

  static void handleSessionError(final AuthenticationHandler handler, final SessionError error) {
    handler.listener.onChallenge(error);
  }

  static void handleError(final AuthenticationHandler handler, final Throwable throwable) {
    // Maps any thrown error through the static ErrorMapper4.mapError before it reaches
    // onChallenge.
    handler.listener.onChallenge(ErrorMapper4.mapError(throwable));
  }

  /**
   * A cancelled custom authentication falls back to the PIN.
   */
  @Override
  public final boolean isAuthenticationNeeded() {
    // Returns true unconditionally.
    return true;
  }

  @Override
  public final void handleAuthentication(final UserProfile userProfile,
      final Authenticator authenticator, final AuthenticationCallback callback) {
    this.userProfile = userProfile;
    this.authenticator = authenticator;
    this.listener = callback;
    // The app's custom authenticator of the same id supplies the authentication action.
    Observable.fromIterable(this.authenticatorRegistry.getAuthenticators())
        .filter(new RethrowingPredicate(authenticator))
        .firstOrError()
        .flatMap(CustomAuthActionMapper3.INSTANCE)
        .subscribe(new ResultConsumer9(this), new ErrorConsumer14(this));
  }
}
