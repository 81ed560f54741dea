package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

public final class AppComponentFactory implements b_2 {
	private final a_2<SessionStore> sessionProvider;
	private final a_2<PreferredProfileHolder> tokenHolderProvider;
	private final a_2<SessionManager> sessionRegistryProvider;
	private final a_2<StoreFactory2> registrarProvider;
	private final a_2<AuthMethodProvider> deregistrarProvider;
	private final a_2<AuthenticatorStore2> resetterProvider;
	private final a_2<AuthenticatorStore> deviceRegistryProvider;
	private final a_2<ConfigProvider2> userImplProvider;
	private final a_2<SecuritySettingsStorage> userClientProvider;
	private final a_2<PayloadEncryptionPreference> userRegistrationProvider;
	private final a_2<SdkVersionStore> operatorProvider;

	public static AppComponentFactory create(
			final a_2<SessionStore> sessionProvider,
			final a_2<PreferredProfileHolder> tokenHolderProvider,
			final a_2<SessionManager> sessionRegistryProvider,
			final a_2<StoreFactory2> registrarProvider,
			final a_2<AuthMethodProvider> deregistrarProvider,
			final a_2<AuthenticatorStore2> resetterProvider,
			final a_2<AuthenticatorStore> deviceRegistryProvider,
			final a_2<ConfigProvider2> userImplProvider,
			final a_2<SecuritySettingsStorage> userClientProvider,
			final a_2<PayloadEncryptionPreference> userRegistrationProvider,
			final a_2<SdkVersionStore> operatorProvider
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
			final a_2<SessionStore> sessionProvider,
			final a_2<PreferredProfileHolder> tokenHolderProvider,
			final a_2<SessionManager> sessionRegistryProvider,
			final a_2<StoreFactory2> registrarProvider,
			final a_2<AuthMethodProvider> deregistrarProvider,
			final a_2<AuthenticatorStore2> resetterProvider,
			final a_2<AuthenticatorStore> deviceRegistryProvider,
			final a_2<ConfigProvider2> userImplProvider,
			final a_2<SecuritySettingsStorage> userClientProvider,
			final a_2<PayloadEncryptionPreference> userRegistrationProvider,
			final a_2<SdkVersionStore> operatorProvider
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
