package com.mirovel.mobile.sdk.android.internal;

import c.b.c.f_2;
import com.mobile.sdk.android.api.model.ApiSettings;

import d.c.b_2;
import d.c.d_2;

import f.a.a_2;

import retrofit2.Retrofit;

/**
 * Provider that builds a Retrofit instance from the module on every get call; nothing is cached
 * here.
 */
public final class RetrofitProvider2 implements b_2
{
    private final RetrofitModule module;
    private final a_2<ApiSettings> apiSettings;
    private final a_2<HttpClientProvider> httpClientProvider;
    private final a_2<f_2> gson;

    private RetrofitProvider2(RetrofitModule module, a_2<ApiSettings> apiSettings, a_2<HttpClientProvider> httpClientProvider, a_2<f_2> gson)
    {
        this.module = module;
        this.apiSettings = apiSettings;
        this.httpClientProvider = httpClientProvider;
        this.gson = gson;
    }

    public static RetrofitProvider2 create(RetrofitModule module, a_2<ApiSettings> apiSettings, a_2<HttpClientProvider> httpClientProvider, a_2<f_2> gson)
    {
        return new RetrofitProvider2(module, apiSettings, httpClientProvider, gson);
    }


    @Override
    public final Object get()
    {
        Retrofit result = module.createRetrofit(apiSettings.get(), httpClientProvider.get(), gson.get());
        // The message states the rule the result is held to: a provides method not marked Nullable
        // must not return null.
        d_2.c(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
