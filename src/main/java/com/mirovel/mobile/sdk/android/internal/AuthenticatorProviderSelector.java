/*
 * Holds seven authentication handlers and picks one for a request. selectProviderForResult chooses
 * by the authenticator kind named in a transaction response, and selectProviderForAuthenticator
 * chooses by a local authenticator's numeric type. In both, the checks run in a fixed order, the
 * first match wins, and a default handler covers everything else; all handlers are set once in the
 * constructor.
 */
package com.mirovel.mobile.sdk.android.internal;

public final class AuthenticatorProviderSelector {

  private final MobileAuthenticationHandler2 defaultProvider;
  private final MobileAuthenticationFlow fallbackProvider;
  private final DefaultAuthenticationHandler userProvider;
  private final CustomAuthenticatorHandler customProvider;
  private final FingerprintAuthenticator fingerprintProvider;
  private final FingerprintAuthenticator3 fingerprintResultProvider;
  private final AuthenticationHandler pinProvider;

  public AuthenticatorProviderSelector(final DefaultAuthenticationHandler userProvider,
                                       final FingerprintAuthenticator fingerprintProvider,
                                       final AuthenticationHandler pinProvider,
                                       final MobileAuthenticationHandler2 defaultProvider,
                                       final MobileAuthenticationFlow fallbackProvider,
                                       final FingerprintAuthenticator3 fingerprintResultProvider,
                                       final CustomAuthenticatorHandler customProvider) {
    this.userProvider = userProvider;
    this.fingerprintProvider = fingerprintProvider;
    this.pinProvider = pinProvider;
    this.defaultProvider = defaultProvider;
    this.fallbackProvider = fallbackProvider;
    this.fingerprintResultProvider = fingerprintResultProvider;
    this.customProvider = customProvider;
  }

  public final MobileAuthenticationFlow getFallbackProvider() {
    return this.fallbackProvider;
  }

  /**
   * Checks run PIN, then fingerprint, then custom, so a type that answers true to several gets the
   * earliest; any other type goes to defaultProvider.
   */
  public final Authenticator2 selectProviderForResult(final TransactionResponse2 responseInfo) {
    final AuthenticatorResponse2 responseAuthenticator = responseInfo.getType();

    if (responseAuthenticator.isPin()) {
      return this.fallbackProvider;
    }

    if (responseAuthenticator.isFingerprint()) {
      return this.fingerprintResultProvider;
    }

    if (responseAuthenticator.isCustomAuthenticator()) {
      return this.customProvider;
    }

    return this.defaultProvider;
  }

  /**
   * Type 1 selects fingerprintProvider and type 3 selects pinProvider; every other type value
   * falls through to userProvider.
   */
  public final AuthenticationHandler2 selectProviderForAuthenticator(final Authenticator authenticator) {
    if (authenticator.getType() == 1) {
      return this.fingerprintProvider;
    }

    if (authenticator.getType() == 3) {
      return this.pinProvider;
    }

    return this.userProvider;
  }

  public final DefaultAuthenticationHandler getUserProvider() {
    return this.userProvider;
  }
}
