/*
 * Runs a per-profile Completable for every profile that store emits, and exposes static helpers
 * that reach the two per-profile stores created by repository. The createPreferredAuthenticator
 * store is written with a fingerprint or PIN authenticator, while the createAuthenticator store is
 * read into a MaybeEmitter or cleared. registerAuthenticator hands each profile to
 * CompletionMapper and completes when all of those complete.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.Completable;
import io.reactivex.MaybeEmitter;

public final class AuthenticatorRegistrar4
{
  private final AuthMethodProvider store;
  /**
   * Each helper asks it for a store for the given profile on every call instead of keeping one.
   */
  final StoreFactory2 repository;
  
  public AuthenticatorRegistrar4(AuthMethodProvider paramAuthMethodProvider, StoreFactory2 paramStoreFactory2)
  {
    store = paramAuthMethodProvider;
    repository = paramStoreFactory2;
  }
  
  static void access$2100(AuthenticatorRegistrar4 paramRegistrar, UserProfile paramUserProfile)
  {
    paramRegistrar.repository.createPreferredAuthenticator(paramUserProfile).setPreferredAuthenticator(Authenticator.createFingerprint());
  }
  
  static void access$2200(AuthenticatorRegistrar4 paramRegistrar, UserProfile paramUserProfile)
  {
    paramRegistrar.repository.createPreferredAuthenticator(paramUserProfile).setPreferredAuthenticator(Authenticator.createPin());
  }
  
  // Emits the stored pending authenticator, or completes when none is stored.
  static void access$2300(AuthenticatorRegistrar4 paramRegistrar, UserProfile paramUserProfile, MaybeEmitter paramEmitter)
  {
    try
    {
      // Both creating the store and reading from it can throw, and either failure reaches the
      // catch below instead of escaping the emitter.
      Authenticator localAuthenticator = paramRegistrar.repository.createAuthenticator(paramUserProfile).getPreferredAuthenticator();
      if (localAuthenticator == null)
      {
        paramEmitter.onComplete();
        return;
      }
      paramEmitter.onSuccess(localAuthenticator);
    }
    catch (Exception localException)
    {
      paramEmitter.onError(localException);
    }
  }
  
  static void access$2400(AuthenticatorRegistrar4 paramRegistrar, UserProfile paramUserProfile)
  {
    paramRegistrar.repository.createAuthenticator(paramUserProfile).clear();
  }
  
  public final Completable registerAuthenticator()
  {
    // flatMapCompletable subscribes to each profile's Completable as the profile arrives and fails
    // the whole result on the first error.
    return store.observeAllProfiles().flatMapCompletable(new CompletionMapper(this));
  }
}
