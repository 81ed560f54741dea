/*
 * Dagger factory that assembles a StartupCoordinator from eleven injected providers. create stores
 * the providers, and every get call asks each provider for a value and passes all eleven to the
 * StartupCoordinator constructor in a fixed order, so a new coordinator is built on each call. The
 * factory keeps no other state than the providers themselves.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get is declared to return Object and callers must cast the
 * result to StartupCoordinator.
 */
public final class AppComponentFactory implements Factory {
	/**
	 * Field names do not match their provider types; the constructor, create and get pair them
	 * only by position, so keep the same order in all three places when adding or removing a
	 * dependency.
	 */
	private final Provider<SessionStore> sessionProvider;
	private final Provider<PreferredProfileHolder> tokenHolderProvider;
	private final Provider<SessionManager> sessionRegistryProvider;
	private final Provider<StoreFactory2> registrarProvider;
	private final Provider<AuthMethodProvider> deregistrarProvider;
	private final Provider<AuthenticatorStore2> resetterProvider;
	private final Provider<AuthenticatorStore> deviceRegistryProvider;
	private final Provider<ConfigProvider2> userImplProvider;
	private final Provider<SecuritySettingsStorage> userClientProvider;
	private final Provider<PayloadEncryptionPreference> userRegistrationProvider;
	private final Provider<SdkVersionStore> operatorProvider;

	/**
	 * Only way to build the factory, since the constructor is private; providers are stored as
	 * given with no null check, so a null provider fails only when get is called.
	 */
	public static AppComponentFactory create(
			final Provider<SessionStore> sessionProvider,
			final Provider<PreferredProfileHolder> tokenHolderProvider,
			final Provider<SessionManager> sessionRegistryProvider,
			final Provider<StoreFactory2> registrarProvider,
			final Provider<AuthMethodProvider> deregistrarProvider,
			final Provider<AuthenticatorStore2> resetterProvider,
			final Provider<AuthenticatorStore> deviceRegistryProvider,
			final Provider<ConfigProvider2> userImplProvider,
			final Provider<SecuritySettingsStorage> userClientProvider,
			final Provider<PayloadEncryptionPreference> userRegistrationProvider,
			final Provider<SdkVersionStore> operatorProvider
	) {
		return new AppComponentFactory(
				sessionProvider,
				tokenHolderProvider,
				sessionRegistryProvider,
				registrarProvider,
				deregistrarProvider,
				resetterProvider,
				deviceRegistryProvider,
				userImplProvider,
				userClientProvider,
				userRegistrationProvider,
				operatorProvider
		);
	}

	@Override
	public final Object get() {
		// Providers are called in field order on every call; whether two coordinators share a
		// value depends only on what each provider returns.
		return new StartupCoordinator(
				sessionProvider.get(),
				tokenHolderProvider.get(),
				sessionRegistryProvider.get(),
				registrarProvider.get(),
				deregistrarProvider.get(),
				resetterProvider.get(),
				deviceRegistryProvider.get(),
				userImplProvider.get(),
				userClientProvider.get(),
				userRegistrationProvider.get(),
				operatorProvider.get()
		);
	}

	private AppComponentFactory(
			final Provider<SessionStore> sessionProvider,
			final Provider<PreferredProfileHolder> tokenHolderProvider,
			final Provider<SessionManager> sessionRegistryProvider,
			final Provider<StoreFactory2> registrarProvider,
			final Provider<AuthMethodProvider> deregistrarProvider,
			final Provider<AuthenticatorStore2> resetterProvider,
			final Provider<AuthenticatorStore> deviceRegistryProvider,
			final Provider<ConfigProvider2> userImplProvider,
			final Provider<SecuritySettingsStorage> userClientProvider,
			final Provider<PayloadEncryptionPreference> userRegistrationProvider,
			final Provider<SdkVersionStore> operatorProvider
	) {
		this.sessionProvider = sessionProvider;
		this.tokenHolderProvider = tokenHolderProvider;
		this.sessionRegistryProvider = sessionRegistryProvider;
		this.registrarProvider = registrarProvider;
		this.deregistrarProvider = deregistrarProvider;
		this.resetterProvider = resetterProvider;
		this.deviceRegistryProvider = deviceRegistryProvider;
		this.userImplProvider = userImplProvider;
		this.userClientProvider = userClientProvider;
		this.userRegistrationProvider = userRegistrationProvider;
		this.operatorProvider = operatorProvider;
	}
}
