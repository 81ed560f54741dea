/*
 * Coordinates user authentication. authenticate loads the user with retry and hands the result to
 * ResponseConsumer on the main thread; any load error goes to RegistrationErrorConsumer4.
 * authenticateUser picks a RequestExecutor for the identity provider and runs it with an
 * AuthenticationCallback, which reads this manager's package-private collaborators.
 * resolveAuthMethods and executeForProfile are static helpers that take the manager as an argument
 * and act on its stores.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import app.callback.PairResultCallback;
import app.callback.error.UpdateError;
import com.mirovel.mobile.sdk.android.model.MirovelIdentityProvider;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.CompletableSource;

import java.io.IOException;

public final class AuthenticationManager {

  /**
   * Package-private so AuthenticationCallback can reach config, channelFactory, client and
   * sessionRepo directly. The static methods below read the rest.
   */
  final PinPolicyHolder config;
  final AuthenticatorStore tokenBuilder;
  final StoreFactory2 sessionManager;
  final ResponseHandlerSelector providerRegistry;
  final DependencyRegistry channelFactory;
  final PinKeyRepository client;
  final AuthMethodProvider sessionRepo;
  private final UserLoader scheduler;
  private final ErrorMapper8 context;

  public AuthenticationManager(
      final PinPolicyHolder config,
      final AuthMethodProvider sessionRepo,
      final AuthenticatorStore tokenBuilder,
      final UserLoader scheduler,
      final PinKeyRepository client,
      final StoreFactory2 sessionManager,
      final ResponseHandlerSelector providerRegistry,
      final DependencyRegistry channelFactory,
      final ErrorMapper8 context) {
    this.config = config;
    this.sessionRepo = sessionRepo;
    this.scheduler = scheduler;
    this.tokenBuilder = tokenBuilder;
    this.client = client;
    this.sessionManager = sessionManager;
    this.providerRegistry = providerRegistry;
    this.channelFactory = channelFactory;
    this.context = context;
  }

  // Chooses the follow-up work once the auth methods lookup for the profile has completed.
  static CompletableSource resolveAuthMethods(
      final AuthenticationManager manager,
      final UserProfile userProfile,
      final Boolean hasAuthMethods) {
    // A null Boolean throws NullPointerException on unboxing. When true, only CompletionAction4
    // runs and nothing is saved here.
    if (hasAuthMethods) {
      return io.reactivex.Completable.fromAction(new CompletionAction4(manager, userProfile));
    }
    // For a profile without auth methods the steps run in sequence: save the profile, add a new
    // PIN authenticator, clear the preferred authenticator, then set the PIN one as preferred.
    // andThen stops at the first failing step, so later steps are skipped.
    final io.reactivex.Completable saveProfile = manager.sessionRepo.saveProfile(userProfile);
    final Authenticator authenticator = Authenticator.createPin();
    return saveProfile.andThen(manager.tokenBuilder.addAuthenticator(authenticator, userProfile)
        .andThen(manager.tokenBuilder.clearPreferred(userProfile))
        .andThen(manager.tokenBuilder.setPreferred(authenticator, userProfile)));
  }

  static void authenticateUser(
      final AuthenticationManager manager,
      final MirovelIdentityProvider provider,
      final String[] scopes,
      final PairResultCallback callback,
      final UserProfile userProfile) throws IOException {
    final RequestExecutor executor = manager.providerRegistry.select(provider);
    // No executor matches this provider, so the caller gets error 10020 and no request is made.
    if (executor == null) {
      final ErrorResultBuilderT builder = new ErrorResultBuilderT(10020)
          .setMessage("The IdentityProvider that you tried to use is invalid. It may have an unknown class or incorrect properties, please verify whether you have supplied the correct IdentityProvider.");
      callback.onError(new UpdateError(builder));
      return;
    }
    // The executor reports back through AuthenticationCallback, which continues into PIN creation
    // when a response arrives.
    executor.execute(userProfile, provider, scopes, new AuthenticationCallback(manager, callback));
  }

  static void executeForProfile(final AuthenticationManager manager, final UserProfile userProfile) {
    // The profile is known already: its PIN attempts start again from zero.
    manager.sessionManager.createPinAttempts(userProfile).resetAttempts();
  }

  @SuppressLint("CheckResult")
  public final void authenticate(
      @Nullable final MirovelIdentityProvider provider,
      final String[] scopes,
      final PairResultCallback callback) {
    // The Disposable from subscribe is discarded, so this load cannot be cancelled from here. Both
    // the result and any error arrive on the main thread.
    this.scheduler.loadUserWithRetry().observeOn(AndroidSchedulers.mainThread()).subscribe(
        new ResponseConsumer(this, provider, scopes, callback),
        new RegistrationErrorConsumer4(callback));
  }
}
