/*
 * Builds Retrofit instances and error-body parsers. Both Retrofit variants share one builder setup
 * using the config's base URL and the given Gson, and differ only in which OkHttp client they take
 * from HttpClientProvider. Each provide method reuses the given Retrofit's converter chain to
 * parse error bodies into one response type.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.Gson;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitModule {

  /**
   * Converter factories are consulted in the order they are added. Calls adapted to RxJava types
   * subscribe on Schedulers.io(), so network work runs off the calling thread.
   */
  private static Retrofit.Builder createBuilder(MirovelClientConfigModel configModel, Gson gson) {
    return new Retrofit.Builder()
        .baseUrl(configModel.getBaseUrl())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addConverterFactory(StringConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()));
  }

  final Retrofit createRetrofit(MirovelClientConfigModel configModel, HttpClientProvider clientProvider, Gson gson) {
    Retrofit.Builder builder = createBuilder(configModel, gson);
    return builder.client(clientProvider.getApiClient()).build();
  }

  final ErrorBodyParser<ErrorResponse> provideTokenService(Retrofit httpClient) {
    // responseBodyConverter returns the first registered converter that can handle the class; the
    // empty annotation array means no qualifiers affect that choice.
    Converter<ResponseBody, ErrorResponse> errorBodyConverter = httpClient.responseBodyConverter(ErrorResponse.class, new Annotation[0]);
    return new ErrorBodyParser<>(errorBodyConverter);
  }

  final ErrorBodyParser<ErrorResponse2> provideProfileService(Retrofit client) {
    Converter<ResponseBody, ErrorResponse2> errorBodyConverter = client.responseBodyConverter(ErrorResponse2.class, new Annotation[0]);
    return new ErrorBodyParser<>(errorBodyConverter);
  }

  final ErrorBodyParser<ChallengeResponse> provideDeviceService(Retrofit client) {
    Converter<ResponseBody, ChallengeResponse> errorBodyConverter = client.responseBodyConverter(ChallengeResponse.class, new Annotation[0]);
    return new ErrorBodyParser<>(errorBodyConverter);
  }

  /**
   * Identical to createRetrofit except that it uses the session client instead of the API client.
   */
  final Retrofit createSecureRetrofit(MirovelClientConfigModel configModel, HttpClientProvider clientProvider, Gson gson) {
    Retrofit.Builder builder = createBuilder(configModel, gson);
    return builder.client(clientProvider.getSessionClient()).build();
  }

}
