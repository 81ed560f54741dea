/*
 * Lists a profile's authenticators as UserAuthenticator items and derives subsets from that list.
 * loadProfiles defers createTask, which reads the preferred id once, walks every stored
 * authenticator through ResultFlatMapper, and tags each one with whether the profile has it and
 * whether it is preferred. The filtered views, firstProfile, checkRegistration and deregister all
 * start from loadProfiles. The app's custom authenticators held here feed the type-3 check.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelCustomAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import java.util.Collections;
import java.util.Set;

/**
 * The authenticators a profile can use: every enabled authenticator in the store that is available
 * on this device, marked registered and preferred for the profile. Also holds the custom
 * authenticators the app supplies.
 */
public final class AuthenticatorRegistry {
  private final AuthenticationService authenticationService;
  private final AuthenticatorStore2 authenticatorStore2;
  private final AuthenticatorStore authenticatorStore;
  private Set<MirovelCustomAuthenticator> authenticators = Collections.emptySet();

  /**
   * The store factory that the graph hands over is not needed here.
   */
  public AuthenticatorRegistry(final AuthenticationService authenticationService, final StoreFactory2 storeFactory,
                               final AuthenticatorStore2 authenticatorStore2, final AuthenticatorStore authenticatorStore) {
    this.authenticationService = authenticationService;
    this.authenticatorStore2 = authenticatorStore2;
    this.authenticatorStore = authenticatorStore;
  }

  /**
   * PIN is always available, fingerprint when the device and the PIN policy allow it, a custom
   * authenticator when the app supplied one with its id.
   */
  static Single<Boolean> checkFingerprintCount(final AuthenticatorRegistry registry, final Authenticator authenticator, final Integer type) {
    // type is an Integer compared with int literals, so it is unboxed, and a null type throws
    // NullPointerException. For example, type 3 with no custom authenticators gives false, and
    // type 2 gives true.
    if (type == 1) {
      return registry.authenticationService.isAvailable();
    }
    if (type == 3) {
      for (final MirovelCustomAuthenticator customAuthenticator : registry.authenticators) {
        if (authenticator.getId().equals(customAuthenticator.getId())) {
          return Single.just(Boolean.TRUE);
        }
      }
      return Single.just(Boolean.FALSE);
    }
    return Single.just(Boolean.TRUE);
  }

  /**
   * Without a stored preferred authenticator PIN counts as the preferred one.
   */
  static ObservableSource<UserAuthenticator> createTask(final AuthenticatorRegistry registry, final UserProfile profile) {
    // blockingGet waits on the calling thread; with no stored preferred id it returns the PIN id,
    // so PIN is tagged preferred.
    final String preferredId = registry.authenticatorStore.getPreferredAuthenticatorId(profile).blockingGet(Authenticator.createPin().getId());
    return registry.authenticatorStore2.getAll()
        .flatMap(new ResultFlatMapper(registry))
        .flatMapSingle(object -> {
          final Authenticator authenticator = (Authenticator) object;
          return registry.authenticatorStore.hasAuthenticator(authenticator, profile)
              .map(new AuthenticationResultMapper(profile, authenticator, authenticator.getId().equals(preferredId)));
        });
  }

  static boolean isValidResult(final UserAuthenticator userAuthenticator) {
    // True for authenticators that the profile has not registered.
    return !userAuthenticator.isRegistered();
  }

  public final Set<MirovelCustomAuthenticator> getAuthenticators() {
    return this.authenticators;
  }

  public final void setAuthenticators(final Set<MirovelCustomAuthenticator> authenticators) {
    // Replaces the whole set; until this is called, the empty default makes every type-3 check
    // false.
    this.authenticators = authenticators;
  }

  public final Observable<UserAuthenticator> loadProfiles(final UserProfile profile) {
    // defer reruns createTask on every subscription, so each subscription reads the current
    // preferred id and store contents.
    return Observable.defer(new TaskCallable(this, profile));
  }

  /**
   * The authenticators the profile has not registered. The names are the callers': the registration
   * checks read unregisteredDevices as the registered ones.
   */
  public final Observable<UserAuthenticator> registeredDevices(final UserProfile profile) {
    return this.loadProfiles(profile).filter(ValidResultPredicate.INSTANCE);
  }

  /**
   * The authenticators the profile has registered.
   */
  public final Observable<UserAuthenticator> unregisteredDevices(final UserProfile profile) {
    return this.loadProfiles(profile).filter(RegisteredAuthenticatorPredicate.INSTANCE);
  }

  /**
   * The profile's preferred authenticator.
   */
  public final Single<Authenticator> firstProfile(final UserProfile profile) {
    // When no item passes PreferredFilter, first falls back to a new PIN authenticator instead of
    // failing on an empty stream.
    return this.loadProfiles(profile).filter(PreferredFilter.INSTANCE).map(ResultValueFunction.INSTANCE).first(Authenticator.createPin());
  }

  public final Single<Boolean> checkRegistration(final Authenticator authenticator, final UserProfile profile) {
    // contains compares with equals, so an Authenticator equal to a listed one counts even if it
    // is a different instance.
    return this.unregisteredDevices(profile).map(ResultValueFunction.INSTANCE).contains(authenticator);
  }

  /**
   * Makes a registered authenticator the profile's preferred one.
   */
  public final Completable deregister(final Authenticator authenticator, final UserProfile profile) {
    return this.checkRegistration(authenticator, profile).flatMap(new RegisteredAuthenticatorMapper(authenticator))
        .flatMapCompletable(registered -> this.authenticatorStore.clearPreferred(profile).andThen(this.authenticatorStore.setPreferred(authenticator, profile)));
  }
}
