package com.mirovel.mobile.sdk.android.internal;

import client.core.api.android.sdk.domain.ConfigProvider;

import d.c.b_2;

import f.a.a_2;

public final class ServiceFactory10 implements b_2 {
	private final a_2<ConfigProvider> configProvider;
	private final a_2<AesCipher2> helperProvider;
	private final a_2<HttpRequestConverter> repositoryProvider;
	private final a_2<KeyDeriver> serviceProvider;
	private final a_2<UserProfileHolder> managerProvider;

	private ServiceFactory10(a_2<ConfigProvider> configProvider2, a_2<AesCipher2> helperProvider2, a_2<HttpRequestConverter> repositoryProvider2, a_2<KeyDeriver> serviceProvider2, a_2<UserProfileHolder> managerProvider2) {
		configProvider = configProvider2;
		helperProvider = helperProvider2;
		repositoryProvider = repositoryProvider2;
		serviceProvider = serviceProvider2;
		managerProvider = managerProvider2;
	}

	/**
	 * Holds providers only; nothing is resolved until get().
	 */
	public static ServiceFactory10 create(a_2<ConfigProvider> configProvider2, a_2<AesCipher2> helperProvider2, a_2<HttpRequestConverter> repositoryProvider2, a_2<KeyDeriver> serviceProvider2, a_2<UserProfileHolder> managerProvider2) {
		return new ServiceFactory10(configProvider2, helperProvider2, repositoryProvider2, serviceProvider2, managerProvider2);
	}

	@Override
	public final Object get() {
		ConfigProvider configProvider2 = configProvider.get();
		AesCipher2 helper = helperProvider.get();
		HttpRequestConverter repository = repositoryProvider.get();
		KeyDeriver service = serviceProvider.get();
		UserProfileHolder manager = managerProvider.get();

		return new MessageExchangeClient(configProvider2, helper, repository, service, manager);
	}
}
