/*
 * Records an authenticator in the device store and then applies it to each user profile.
 * selectAuthenticator inserts it first, then streams every profile from the user repository
 * through a support check and hands each result to ProfileMapper5. The static access methods hold
 * the per-profile steps that helper classes call: setting the preferred authenticator, adding it,
 * and clearing the cached preferred one. The preferred authenticator read from authenticatorCache
 * decides whether an authenticator counts as selected.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.schedulers.Schedulers;

public final class AuthenticatorSelector {
  private final AuthenticatorStore2 deviceStore;
  private final AuthMethodProvider userRepository;
  final AuthenticatorStore authenticatorStore;
  final StoreFactory2 authenticatorCache;

  public AuthenticatorSelector(final AuthenticatorStore2 deviceStore, final AuthMethodProvider userRepository,
      final AuthenticatorStore authenticatorStore, final StoreFactory2 authenticatorCache) {
    this.deviceStore = deviceStore;
    this.userRepository = userRepository;
    this.authenticatorStore = authenticatorStore;
    this.authenticatorCache = authenticatorCache;
  }

  /**
   * Selection order: prepare the user, then store the authenticator, then run
   * CompletionRunnable.
   */
  static CompletableSource access$2100(final AuthenticatorSelector selector, final UserProfile user, final Authenticator authenticator) {
    // andThen subscribes each step only after the previous one completes, so setPreferred never
    // starts before clearPreferred finishes; the last step runs on the io scheduler and
    // onErrorComplete drops its errors, so it cannot fail the chain.
    return selector.authenticatorStore.clearPreferred(user)
        .andThen(selector.authenticatorStore.setPreferred(authenticator, user))
        .andThen(Completable.fromAction(new CompletionRunnable(selector, user)).subscribeOn(Schedulers.io()).onErrorComplete());
  }

  /**
   * Adds the authenticator first, then continues with AuthSubscriber and
   * ResponseMapper6 for the same user and authenticator.
   */
  static CompletableSource access$2200(final AuthenticatorSelector selector, final Authenticator authenticator, final UserProfile user) {
    // If AuthSubscriber completes without a value, flatMapCompletable completes without ever
    // calling ResponseMapper6.
    return selector.authenticatorStore.addAuthenticator(authenticator, user)
        .andThen(Maybe.create(new AuthSubscriber(selector, user, authenticator))
            .flatMapCompletable(new ResponseMapper6(selector, user, authenticator)));
  }

  static void access$2300(final AuthenticatorSelector selector, final UserProfile user) {
    selector.authenticatorCache.createPreferredAuthenticator(user).clear();
  }

  final boolean isAuthenticatorSelected(final UserProfile user, final Authenticator authenticator) {
    final Authenticator authenticator2 = (this.authenticatorCache.createPreferredAuthenticator(user)).getPreferredAuthenticator();
    if(authenticator2 == null) {
      // With no preferred authenticator stored, only type 0 counts as selected: a type 0
      // authenticator returns true, any other type returns false.
      return authenticator.getType() == 0;
    }
    return authenticator2.equals(authenticator);
  }

  // Emits the authenticator only when it is the selected one for the user
  static void access$2400(final AuthenticatorSelector selector, final UserProfile user, final Authenticator authenticator,
      final MaybeEmitter emitter) {
    if(selector.isAuthenticatorSelected(user, authenticator)) {
      emitter.onSuccess(authenticator);
      return;
    }
    // Completes empty rather than failing, so a non-selected authenticator ends the Maybe without
    // a value.
    emitter.onComplete();
  }

  final Completable selectAuthenticator(final Authenticator authenticator, final SupportChecker supportChecker) {
    // The insert must complete before profiles are observed; an error from the insert, a support
    // check or ProfileMapper5 fails the returned Completable.
    return this.deviceStore.insert(authenticator).andThen(this.userRepository.observeAllProfiles())
        .flatMap(new SupportCheckFunction(supportChecker)).flatMapCompletable(new ProfileMapper5(this, authenticator));
  }
}
