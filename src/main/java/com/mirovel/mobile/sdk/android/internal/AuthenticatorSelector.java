package com.mirovel.mobile.sdk.android.internal;

import app.model.user.UserProfile;

import e.b.b_2;
import e.b.f_2;
import e.b.k;
import e.b.l;
import e.b.n0.a_2;

public final class AuthenticatorSelector {
  private final AuthMethodProvider deviceStore;
  private final AuthenticatorStore2 userRepository;
  final AuthenticatorStore authenticatorStore;
  final StoreFactory2 authenticatorCache;

  public AuthenticatorSelector(final AuthMethodProvider deviceStore, final AuthenticatorStore2 userRepository,
      final AuthenticatorStore authenticatorStore, final StoreFactory2 authenticatorCache) {
    this.deviceStore = deviceStore;
    this.userRepository = userRepository;
    this.authenticatorStore = authenticatorStore;
    this.authenticatorCache = authenticatorCache;
  }

  /**
   * Selection order: prepare the user, then store the authenticator, then run
   * PreferenceResetAction.
   */
  static f_2 access$2100(final AuthenticatorSelector selector, final UserProfile user, final Authenticator authenticator) {
    return selector.authenticatorStore.prepare(user)
        .c(selector.authenticatorStore.store(authenticator, user))
        .c(b_2.r(new PreferenceResetAction(selector, user)).E(a_2.b()).w());
  }

  /**
   * Removes the authenticator first, then continues with SelectedAuthenticatorSource and
   * SelectedAuthenticatorMapper for the same user and authenticator.
   */
  static f_2 access$2200(final AuthenticatorSelector selector, final Authenticator authenticator, final UserProfile user) {
    return selector.authenticatorStore.remove(authenticator, user)
        .c(k.d(new SelectedAuthenticatorSource(selector, user, authenticator))
            .h(new SelectedAuthenticatorMapper(selector, user, authenticator)));
  }

  static void access$2300(final AuthenticatorSelector selector, final UserProfile user) {
    // Clears the preferred authenticator stored for this user.
    selector.authenticatorCache.createPreferredAuthenticator(user).clear();
  }

  /**
   * If no preferred authenticator is stored, only type 0 counts as selected. Otherwise, equality
   * with the stored one decides.
   */
  final boolean isAuthenticatorSelected(final UserProfile user, final Authenticator authenticator) {
    final Authenticator authenticator2 = (this.authenticatorCache.createPreferredAuthenticator(user)).getAuthenticator();
    if(authenticator2 == null) {
      return authenticator.getType() == 0;
    }
    return authenticator2.equals(authenticator);
  }

  // Emits the authenticator only when it is the selected one for the user
  static void access$2400(final AuthenticatorSelector selector, final UserProfile user, final Authenticator authenticator,
      final l emitter) {
    // An authenticator that is not selected completes empty instead of failing.
    if(selector.isAuthenticatorSelected(user, authenticator)) {
      emitter.f(authenticator);
      return;
    }
    emitter.onComplete();
  }

  /**
   * Verifies the authenticator, then runs the support check for the authenticated user before
   * ProfileMapper5 completes the selection.
   */
  final b_2 selectAuthenticator(final Authenticator authenticator, final SupportChecker supportChecker) {
    return this.deviceStore.verifyAuthenticator(authenticator).e(this.userRepository.getAuthenticatedUser())
        .flatMap(new SupportCheckFunction(supportChecker)).flatMapCompletable(new ProfileMapper5(this, authenticator));
  }
}
