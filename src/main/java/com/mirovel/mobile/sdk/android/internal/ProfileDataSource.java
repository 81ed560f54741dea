/*
 * Loads user profiles after refreshing the client configuration. loadProfiles fetches the config,
 * maps it through DeviceMapper, and then applies ErrorRecovery's transformer and a final
 * validation error mapper. handleConfigResult decides what each fetched result leads to: stored
 * settings and authenticators, or device registration followed by a fresh load.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public final class ProfileDataSource {
  final PinPolicyHolder dataStore;
  final HttpClientConfig cache;
  final AuthenticatorInteractor profileMapper;
  final DeviceRegistrar2 tokenStore;
  private final ClientConfigProvider remoteSource;
  private final ErrorRecovery scheduler;

  public ProfileDataSource(PinPolicyHolder dataStore, HttpClientConfig cache, AuthenticatorInteractor profileMapper, DeviceRegistrar2 tokenStore, ClientConfigProvider remoteSource, ErrorRecovery scheduler) {
    this.dataStore = dataStore;
    this.cache = cache;
    this.profileMapper = profileMapper;
    this.tokenStore = tokenStore;
    this.remoteSource = remoteSource;
    this.scheduler = scheduler;
  }

  static ObservableSource handleConfigResult(ProfileDataSource source, ClientConfigResult response) {
    // A non-null value is passed to registerDevice, after which the whole load starts over.
    ChallengeResponse challenge = response.getError();
    // Without a challenge the settings are stored first; profiles follow unless they are to be skipped
    if (challenge == null) {
      ClientConfig settings = response.getConfig();
      boolean skipProfiles = response.isCached();
      // Completable.fromAction defers ActionRunnable, so the settings are stored only at
      // subscription and before any authenticator is emitted. For example, a cached result stores
      // the settings and then completes with no items.
      return Completable.fromAction(new ActionRunnable(source, settings)).andThen(skipProfiles ? Observable.empty() : source.profileMapper.loadAuthenticators(settings));
    }
    // The restart includes a new config fetch, so the next result is judged again by this same
    // method.
    return source.tokenStore.registerDevice(challenge).andThen(source.loadProfiles());
  }

  static void access$2200(ProfileDataSource source, ClientConfig settings) {
    source.dataStore.setPolicy(settings);
    source.cache.setIdentityProviders(settings.getSupportedIdentityProviders());
  }

  public final Observable<UserProfile> loadProfiles() {
    // ErrorRecovery's transformer runs first, so ClientValidationErrorMapper sees only the errors
    // that transformer lets through.
    return this.remoteSource.fetchClientConfig().flatMapObservable(new DeviceMapper(this)).compose(this.scheduler.errorResumeTransformer()).onErrorResumeNext(ClientValidationErrorMapper.INSTANCE);
  }
}
