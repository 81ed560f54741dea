/*
 * Runs a browser-based authorization-code registration. execute builds an authorization URL
 * carrying a fresh random state and hands it, with a RegistrationCallback, to the callback store.
 * The callback checks the redirect's scheme, then its state, then any error parameter, then the
 * code, and reports each failure to the caller as an UpdateError. With a valid code it loads the
 * session, exchanges the code for tokens through TokenExchangeFunction and delivers the outcome on
 * the main thread. The state field is shared between execute and the callback, so a later execute
 * replaces the state that an earlier redirect must match.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.net.Uri;

import androidx.annotation.Nullable;

import app.callback.error.UpdateError;
import com.mirovel.mobile.sdk.android.handlers.request.callback.RegistrationCallback;

import com.mirovel.mobile.sdk.android.model.MirovelIdentityProvider;
import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;

public final class BrowserRegistrationAction implements RequestExecutor {

  private final DependencyRegistry dependencyRegistry;
  private final MirovelClientConfigModel serverSettings;
  private final SessionManager sessionManager;
  final OAuthTokenManager oAuthTokenManager;
  private final LocaleKeyBuilder localeKeyBuilder;
  private final RandomStringGenerator randomStringGenerator;
  private final UriProvider uriProvider;
  private final ErrorMapper8 errorMapper;
  private final ErrorRecovery errorRecovery;
  private final ErrorRecoveryHandler errorRecoveryHandler;

  /**
   * Set by each execute call and read by matchesState. It is null before the first execute, and
   * then every state check fails.
   */
  private String state;

  public BrowserRegistrationAction(
      final MirovelClientConfigModel serverSettings,
      final SessionManager sessionManager,
      final OAuthTokenManager oAuthTokenManager,
      final RandomStringGenerator randomStringGenerator,
      final ErrorMapper8 errorMapper,
      final DependencyRegistry dependencyRegistry,
      final UriProvider uriProvider,
      final LocaleKeyBuilder localeKeyBuilder,
      final ErrorRecovery errorRecovery,
      final ErrorRecoveryHandler errorRecoveryHandler) {
    this.serverSettings = serverSettings;
    this.sessionManager = sessionManager;
    this.oAuthTokenManager = oAuthTokenManager;
    this.randomStringGenerator = randomStringGenerator;
    this.errorMapper = errorMapper;
    this.dependencyRegistry = dependencyRegistry;
    this.uriProvider = uriProvider;
    this.localeKeyBuilder = localeKeyBuilder;
    this.errorRecovery = errorRecovery;
    this.errorRecoveryHandler = errorRecoveryHandler;
  }

  /**
   * A null redirect, or one whose scheme does not start the configured redirect URI, counts as
   * invalid.
   */
  private boolean isInvalidRedirect(final Uri uri) {
    return uri == null || !matchesRedirectScheme(uri);
  }

  private boolean matchesRedirectScheme(final Uri uri) {
    return serverSettings.getRedirectUri().startsWith(uri.getScheme());
  }

  /**
   * A missing state parameter yields null, which never matches.
   */
  private boolean matchesState(final String uriState) {
    return state != null && state.equals(uriState);
  }

  @Override
  public final void execute(final UserProfile userProfile, @Nullable final MirovelIdentityProvider identityProvider, @Nullable final String[] scopes,
      final RequestExecutor.Callback2 callback) throws IOException {
    // Stored before the URL is built, so the callback always has a value to compare against.
    state = randomStringGenerator.generateString(24);
    // Combines the base URL, the redirect URI, the current access token and the state with the
    // optional scopes, identity provider and locale key.
    String url = new AuthorizationUrlBuilder(
        serverSettings.getBaseUrl(),
        serverSettings.getRedirectUri(),
        sessionManager.getAccessToken(),
        state)
        .setScopes(scopes).setIdp(identityProvider)
        .setLanguage(localeKeyBuilder.getLocaleKey())
        .buildUrl();
    Uri uri = uriProvider.parseUri(url);
    // Each path through handleRegistrationCallback either reports one failure or starts the token
    // exchange, never both.
    RegistrationCallback registrationCallback = new RegistrationCallback() {
      @Override
      public void handleRegistrationCallback(final Uri uri) {
        // Stays null on every failure path, which keeps the exchange at the end from running.
        String code = null;
        // Checked first and returns early, so uri is non-null for the query lookups below.
        if (isInvalidRedirect(uri)) {
          ErrorResultBuilderT builder = new ErrorResultBuilderT(10000)
              .setMessage("A generic error occurred during the registration action.");
          UpdateError error = new UpdateError(builder);
          callback.onFailure(error);
          return;
        }

        // A state mismatch fails with code 10002 and skips the error and code parameters entirely.
        if (!matchesState(uri.getQueryParameter("state"))) {
          ErrorResultBuilderT builder = new ErrorResultBuilderT(10002)
              .setMessage("A possible security issue was detected during registration. A potential CSRF attack was prevented.");
          final UpdateError error = new UpdateError(builder);
          callback.onFailure(error);
        } else {
          // token server returned error message
          String error = uri.getQueryParameter("error");
          // An error parameter takes precedence over any code. invalid_scope maps to 10001, while
          // invalid_request and any other value map to 10000 with different messages.
          if (error != null) {
            if (error.equals("invalid_scope")) {
              ErrorResultBuilderT builder = new ErrorResultBuilderT(10001)
                  .setMessage("The Token Server configuration does not allow one of the requested scopes.");
              UpdateError updateError = new UpdateError(builder);
              callback.onFailure(updateError);
            } else if (error.equals("invalid_request")) {
              ErrorResultBuilderT builder = new ErrorResultBuilderT(10000)
                  .setMessage(
                      "The request to the Token Server was invalid. "
                          + "Please verify that the Token Server configuration is correct and that no reverse proxy is interfering with the connection.");
              UpdateError updateError = new UpdateError(builder);
              callback.onFailure(updateError);
            } else {
              ErrorResultBuilderT builder = new ErrorResultBuilderT(10000)
                  .setMessage("A generic error occurred during the authentication action.");
              UpdateError updateError = new UpdateError(builder);
              callback.onFailure(updateError);
            }
          } else {
            final String queryCode = uri.getQueryParameter("code");
            // A null or empty code counts as a generic failure.
            if (!DeviceRegistrar.isNullOrEmpty(queryCode)) {
              code = queryCode;
            } else {
              ErrorResultBuilderT builder = new ErrorResultBuilderT(10000)
                  .setMessage("A generic error occurred during the authentication action.");
              UpdateError updateError = new UpdateError(builder);
              callback.onFailure(updateError);
            }
          }
        }

        if (DeviceRegistrar.isNotEmpty(code)) {
          // Uses the authorization_code grant with the same redirect URI that was sent in the
          // authorization URL.
          final ConnectionConfig connectionConfig =
              new ConnectionConfig("authorization_code", serverSettings.getRedirectUri(), code);
          // The loaded session value reaches TokenExchangeFunction as client credentials. Both
          // recovery transformers run before observeOn, so consumers see results or errors on the
          // main thread.
          sessionManager.loadSession()
              .flatMap(new TokenExchangeFunction(BrowserRegistrationAction.this, connectionConfig, userProfile))
              .compose(errorRecoveryHandler.singleRecovery(userProfile))
              .compose(errorRecovery.errorResumeSingleTransformer())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new ResultConsumer5(callback),
                  new ErrorConsumer2(BrowserRegistrationAction.this, callback));
        }
      }

      // A user cancellation is reported as code 9006.
      public void denyRegistration() {
        ErrorResultBuilderT builder = new ErrorResultBuilderT(9006)
            .setMessage("The registration action was canceled by the user");
        UpdateError error = new UpdateError(builder);
        callback.onFailure(error);
      }
    };
    // Launching comes last, so the state and the callback are both in place before the URI is
    // handed off.
    dependencyRegistry.getCallbackStore().launch(uri, registrationCallback);

  }
}
