/*
 * A Dagger factory that asks a RetrofitClientFactory module to create a CustomAuthenticatorClient
 * from the Retrofit instance supplied by the provider, calling the module once for each get.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.CustomAuthenticatorClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CustomAuthenticatorClientFactory implements Factory
{
    private final RetrofitClientFactory module;
    private final Provider<Retrofit> retrofitProvider;
    
    private CustomAuthenticatorClientFactory(final RetrofitClientFactory module, final Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }
    
    public static CustomAuthenticatorClientFactory create(final RetrofitClientFactory module, final Provider<Retrofit> retrofitProvider) {
        return new CustomAuthenticatorClientFactory(module, retrofitProvider);
    }
    
    @Override
    public final Object get() {
        // The Retrofit provider is resolved on every get, not when create is called.
        final CustomAuthenticatorClient provideCustomAuthenticatorClient = this.module.createCustomAuthenticatorClient(this.retrofitProvider.get());
        // If the module returns a null client, a NullPointerException with this message is thrown
        // here and the null never reaches an injection site.
        Preconditions.checkNotNull(provideCustomAuthenticatorClient, "Cannot return null from a non-@Nullable @Provides method");
        return provideCustomAuthenticatorClient;
    }
}
