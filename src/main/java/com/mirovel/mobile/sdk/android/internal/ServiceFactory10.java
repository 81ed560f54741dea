/*
 * Dagger factory that builds a new MessageExchangeClient on each get from five providers: the
 * client config, an AesCipher2, an HttpRequestConverter, a KeyDeriver and a UserProfileHolder.
 * Providers are only stored when the factory is built, and nothing is resolved until get runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory10 implements Factory {
	private final Provider<MirovelClientConfigModel> configProvider;
	private final Provider<AesCipher2> helperProvider;
	private final Provider<HttpRequestConverter> repositoryProvider;
	private final Provider<KeyDeriver> serviceProvider;
	private final Provider<UserProfileHolder> managerProvider;

	/**
	 * The constructor is private, so the static create is the only way to obtain this factory; the
	 * field names do not match the provided types, so go by the type parameters.
	 */
	private ServiceFactory10(Provider<MirovelClientConfigModel> configProvider2, Provider<AesCipher2> helperProvider2, Provider<HttpRequestConverter> repositoryProvider2, Provider<KeyDeriver> serviceProvider2, Provider<UserProfileHolder> managerProvider2) {
		configProvider = configProvider2;
		helperProvider = helperProvider2;
		repositoryProvider = repositoryProvider2;
		serviceProvider = serviceProvider2;
		managerProvider = managerProvider2;
	}

	public static ServiceFactory10 create(Provider<MirovelClientConfigModel> configProvider2, Provider<AesCipher2> helperProvider2, Provider<HttpRequestConverter> repositoryProvider2, Provider<KeyDeriver> serviceProvider2, Provider<UserProfileHolder> managerProvider2) {
		return new ServiceFactory10(configProvider2, helperProvider2, repositoryProvider2, serviceProvider2, managerProvider2);
	}

	@Override
	public final Object get() {
		// Every provider is queried on each call, so whether the dependencies are shared depends
		// on the providers themselves. The values are passed in the order the
		// MessageExchangeClient constructor expects.
		MirovelClientConfigModel configProvider2 = configProvider.get();
		AesCipher2 helper = helperProvider.get();
		HttpRequestConverter repository = repositoryProvider.get();
		KeyDeriver service = serviceProvider.get();
		UserProfileHolder manager = managerProvider.get();

		return new MessageExchangeClient(configProvider2, helper, repository, service, manager);
	}
}
