package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Utility class that's supposed to de-serialize a {@link HttpException}'s response body
 * @param <T>  The type of the de-serialized error body
 * @see TokenErrorMapper
 * @see ClientErrorMapper
 * @see RegistrationErrorMapper3
 */
public final class ErrorBodyParser<T> {
  /**
   * The converter decides the result type T and how the body is read.
   */
  private final Converter<ResponseBody, T> converter;

  public ErrorBodyParser(Converter<ResponseBody, T> converter) {
    this.converter = converter;
  }

  /**
   * Utility function that de-serializes the given {@link HttpException}'s response body.
   * @param httpException The {@link HttpException} whose {@link Response} contains the {@link ResponseBody} that needs to be de-serialized
   * @return  The de-serialized response body or null
   */
  @Nullable
  public T parseErrorBody(HttpException httpException) {
    // first get the http response object
    if (httpException == null) {
      return null;
    }
    Response<?> httpResponse = httpException.response();
    if (httpResponse == null) {
      return null;
    }

    // now convert the error body
    try {
      // An IOException during conversion is swallowed and yields null, like a null exception or
      // response; callers must handle null. Other exceptions propagate.
      return this.converter.convert(httpResponse.errorBody());
    } catch (IOException conversionError) {
      return null;
    }
  }

}
