/*
 * Builds a FingerprintAuthenticator for dependency injection from nine providers, one per
 * constructor dependency. Each get() fetches all nine values again and constructs a new
 * authenticator, so this class caches nothing. The providers are stored and used in the same
 * positional order they are given to create. That order must match the FingerprintAuthenticator
 * constructor, whose parameter types the compiler checks against each fetched value. Swapping two
 * providers of different types fails to compile, while a change in the constructor's parameter
 * order must be mirrored in the get() call below.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SdkComponentFactory2 implements Factory {
  private final Provider<EncryptedDataHandler> providerOne;
  private final Provider<OAuthTokenManager> providerTwo;
  private final Provider<SessionManager> providerThree;
  private final Provider<AuthMethodProvider> providerFour;
  private final Provider<AuthenticatorStore> providerFive;
  private final Provider<ErrorRecoveryHandler> providerSix;
  private final Provider<ErrorRecovery> providerSeven;
  private final Provider<ErrorMapper4> providerEight;
  private final Provider<DependencyRegistry> providerNine;

  private SdkComponentFactory2(
      final Provider<EncryptedDataHandler> providerOne, final Provider<OAuthTokenManager> providerTwo,
      final Provider<SessionManager> providerThree, final Provider<AuthMethodProvider> providerFour,
      final Provider<AuthenticatorStore> providerFive, final Provider<ErrorRecoveryHandler> providerSix,
      final Provider<ErrorRecovery> providerSeven, final Provider<ErrorMapper4> providerEight,
      final Provider<DependencyRegistry> providerNine) {
    this.providerOne = providerOne;
    this.providerTwo = providerTwo;
    this.providerThree = providerThree;
    this.providerFour = providerFour;
    this.providerFive = providerFive;
    this.providerSix = providerSix;
    this.providerSeven = providerSeven;
    this.providerEight = providerEight;
    this.providerNine = providerNine;
  }

  public static SdkComponentFactory2 create(
      final Provider<EncryptedDataHandler> providerOne, final Provider<OAuthTokenManager> providerTwo,
      final Provider<SessionManager> providerThree, final Provider<AuthMethodProvider> providerFour,
      final Provider<AuthenticatorStore> providerFive, final Provider<ErrorRecoveryHandler> providerSix,
      final Provider<ErrorRecovery> providerSeven, final Provider<ErrorMapper4> providerEight,
      final Provider<DependencyRegistry> providerNine) {
    return new SdkComponentFactory2(providerOne, providerTwo, providerThree, providerFour, providerFive, providerSix, providerSeven, providerEight,
        providerNine);
  }

  @Override
  public final Object get() {
    // The providers are fetched left to right as Java evaluates arguments, so providerOne's get()
    // runs first and providerNine's runs last before the constructor executes.
    return new FingerprintAuthenticator(providerOne.get(), providerTwo.get(), providerThree.get(),
        providerFour.get(), providerFive.get(), providerSix.get(),
        providerSeven.get(), providerEight.get(), providerNine.get());
  }
}
