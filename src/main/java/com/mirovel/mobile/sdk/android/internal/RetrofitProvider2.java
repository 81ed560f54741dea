/*
 * Dagger factory that asks RetrofitModule.createSecureRetrofit for a Retrofit built from the
 * client config model, the HTTP client provider and Gson. It pulls each of these from its provider
 * at every get call and refuses a null result.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.Gson;
import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitProvider2 implements Factory
{
    /**
     * Module instance held directly; the other three inputs come through providers.
     */
    private final RetrofitModule module;
    private final Provider<MirovelClientConfigModel> apiSettings;
    private final Provider<HttpClientProvider> httpClientProvider;
    private final Provider<Gson> gson;

    private RetrofitProvider2(RetrofitModule module, Provider<MirovelClientConfigModel> apiSettings, Provider<HttpClientProvider> httpClientProvider, Provider<Gson> gson)
    {
        this.module = module;
        this.apiSettings = apiSettings;
        this.httpClientProvider = httpClientProvider;
        this.gson = gson;
    }

    public static RetrofitProvider2 create(RetrofitModule module, Provider<MirovelClientConfigModel> apiSettings, Provider<HttpClientProvider> httpClientProvider, Provider<Gson> gson)
    {
        return new RetrofitProvider2(module, apiSettings, httpClientProvider, gson);
    }


    @Override
    public final Object get()
    {
        Retrofit result = module.createSecureRetrofit(apiSettings.get(), httpClientProvider.get(), gson.get());
        // Throws NullPointerException with this message when the module returns null, because the
        // binding is not marked nullable.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
