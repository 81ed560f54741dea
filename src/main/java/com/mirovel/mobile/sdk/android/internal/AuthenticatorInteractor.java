/*
 * Rebuilds the locally stored authenticator list from a client configuration and then emits the
 * registered user profiles. loadAuthenticators chains four steps in strict order: disable every
 * stored entry, insert the new list (PIN first, then the config's custom entries, then fingerprint
 * when that function is allowed), pass each profile/authenticator pair that survives
 * isAllowedAuthenticator to ResponseMapper9 with the registry, and finally observe the registered
 * profiles through ProfileResponseMapper. loadUserAuthenticators syncs one profile through the
 * startup coordinator and re-emits that profile.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public final class AuthenticatorInteractor {

  private final AuthMethodProvider authenticatorStore;
  private final AuthenticatorStore2 tokenStore;
  private final AuthenticatorStore registry;
  final StartupCoordinator userAuthenticatorsLoader;

  public AuthenticatorInteractor(final AuthMethodProvider authenticatorStore,
                                 final AuthenticatorStore2 tokenStore,
                                 final AuthenticatorStore registry,
                                 final StartupCoordinator userAuthenticatorsLoader) {
    this.authenticatorStore = authenticatorStore;
    this.tokenStore = tokenStore;
    this.registry = registry;
    this.userAuthenticatorsLoader = userAuthenticatorsLoader;
  }

  /**
   * Only entries whose isCustomType is true are kept, since PIN and fingerprint are added
   * separately by loadAuthenticators; for example three supported entries with one custom yield a
   * one-element list.
   */
  private static List<Authenticator> toAuthenticatorList(final List<SupportedAuthenticator> supportedAuthenticators) {
    final List<Authenticator> authenticators = new ArrayList<>(supportedAuthenticators.size());

    for (SupportedAuthenticator supportedAuthenticator : supportedAuthenticators) {
      if (!supportedAuthenticator.isCustomType()) {
        continue;
      }

      authenticators.add(Authenticator
          .create(supportedAuthenticator.getName(), supportedAuthenticator.getId(), supportedAuthenticator.isEnabled()));
    }

    return authenticators;
  }

  /**
   * Waits for the coordinator's sync of this profile to complete, then emits that same profile
   * once.
   */
  static Observable loadUserAuthenticators(final AuthenticatorInteractor interactor, final UserProfile userProfile) {
    return interactor.userAuthenticatorsLoader.syncProfileFor(userProfile).toSingleDefault(userProfile).toObservable();
  }

  /**
   * Raw-typed bridge called by the filter lambda; it only casts its arguments and delegates.
   */
  static boolean matchesAuthenticator(final List supportedAuthenticators, final Pair pair) throws Exception {
    return isAllowedAuthenticator((Pair<String, String>) pair, (List<SupportedAuthenticator>) supportedAuthenticators);
  }

  private static boolean isAllowedAuthenticator(final Pair<String, String> profileAuthenticatorPair,
                                                final List<SupportedAuthenticator> supportedAuthenticators) {
    String profileId = profileAuthenticatorPair.getFirst();
    String authenticatorId = profileAuthenticatorPair.getSecond();

    // Pairs naming "fingerprint" or "pin" are always filtered out, whatever the supported list
    // contains.
    if ("fingerprint".equals(authenticatorId) || "pin".equals(authenticatorId)) {
      return false;
    }

    // The first supported entry with a matching id decides: the pair passes only if that entry is
    // not registered for the pair's profile, so ("p1", "x") with "x" registered for "p1" gives
    // false; an id missing from the list passes.
    for (SupportedAuthenticator supportedAuthenticator : supportedAuthenticators) {
      if (!authenticatorId.equals(supportedAuthenticator.getId())) {
        continue;
      }

      return !supportedAuthenticator.isRegisteredFor(profileId);
    }

    return true;
  }

  public final Observable<UserProfile> loadAuthenticators(final ClientConfig clientConfig) {
    final List<Authenticator> authenticators = new ArrayList<>();
    authenticators.add(Authenticator.createPin());
    authenticators.addAll(toAuthenticatorList(clientConfig.getSupportedAuthenticators()));

    if (clientConfig.isFunctionAllowed("finger_print")) {
      authenticators.add(Authenticator.createFingerprint());
    }

    final List<SupportedAuthenticator> supportedAuthenticators = clientConfig.getSupportedAuthenticators();

    // Each completable must finish before the next starts, so pairs are filtered only after the
    // new list is stored, and profiles are observed only after all of it; an error in any earlier
    // step ends the stream without emitting profiles.
    return this.tokenStore.disableAll().andThen(this.tokenStore.insertAll(authenticators)).andThen(this.registry.getPairs().filter(
        profileAuthenticatorPair -> matchesAuthenticator(supportedAuthenticators, profileAuthenticatorPair))
        .flatMapCompletable(new ResponseMapper9(this.registry))).andThen(this.authenticatorStore.observeProfiles(clientConfig.getRegisteredProfilesIds())
        .flatMap(new ProfileResponseMapper(this)));
  }
}
