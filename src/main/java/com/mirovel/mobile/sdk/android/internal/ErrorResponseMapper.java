/*
 * Classifies a failure by its type and, for HTTP errors, by status and OAuth error string, into a
 * numeric code carried by AuthorizationErrorBuilder. Statuses 400 and 401 get specific handling,
 * NoNetworkException and other IOExceptions get their own codes, and anything else becomes 10000.
 * The response body is parsed only for status 400.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Turns a failure into an AuthorizationException whose AuthorizationErrorBuilder carries the original
 * throwable as its cause.
 */
public final class ErrorResponseMapper
{
  /**
   * Reads the error body of an HTTP 400 response; a null result is treated as the generic case.
   */
  private final ErrorBodyParser<ErrorResponse> responseParser;
  
  public ErrorResponseMapper(ErrorBodyParser<ErrorResponse> paramErrorBodyParser)
  {
    responseParser = paramErrorBodyParser;
  }
  
  public final AuthorizationException mapError(Throwable paramThrowable)
  {
    AuthorizationErrorBuilder localErrorType;
    if ((paramThrowable instanceof HttpException))
    {
      HttpException localHttpException = (HttpException)paramThrowable;
      int code = localHttpException.code();
      // Statuses above 409, and any status up to 409 other than 400 and 401, such as 403 or 404,
      // all end as 10000.
      if (code > 409)
      {
        localErrorType = new AuthorizationErrorBuilder(10000);
      }
      else if (code == 400)
      {
        ErrorResponse localErrorResponse = responseParser.parseErrorBody(localHttpException);
        if (localErrorResponse == null)
        {
          localErrorType = new AuthorizationErrorBuilder(10000);
        }
        else
        {
          String error = localErrorResponse.getError();
          // An error field that is null or empty gives 10000 without any matching.
          if (DeviceRegistrar.isNullOrEmpty(error))
          {
            localErrorType = new AuthorizationErrorBuilder(10000);
          }
          else
          {
            int i = -1;
            // The first pass maps the OAuth error string to an index, with the hash only narrowing
            // the candidates and equals confirming the match; any unmatched string keeps -1.
            switch (error.hashCode())
            {
            case -847806252: 
              if (error.equals("invalid_grant")) {
                i = 1;
              }
              break;
            case -837157364: 
              if (error.equals("invalid_scope")) {
                i = 4;
              }
              break;
            case -190904121: 
              if (error.equals("unsupported_grant_type")) {
                i = 2;
              }
              break;
            case 712260449: 
              if (error.equals("invalid_profile")) {
                i = 0;
              }
              break;
            case 1330404726: 
              if (error.equals("unauthorized_client")) {
                i = 3;
              }
              break;
            case 2117379143: 
              if (error.equals("invalid_request")) {
                i = 5;
              }
              break;
            default: 
              break;
            }
            // Example: "invalid_scope" sets index 4 and yields 100002; "invalid_request" sets 5,
            // which has no case, so it falls to 10000 like an unknown string.
            switch (i)
            {
            case 0: 
              localErrorType = new AuthorizationErrorBuilder(9003);
              break;
            case 1: 
              localErrorType = new AuthorizationErrorBuilder(100000);
              break;
            case 2: 
              localErrorType = new AuthorizationErrorBuilder(100001);
              break;
            case 3: 
              localErrorType = new AuthorizationErrorBuilder(100003);
              break;
            case 4: 
              localErrorType = new AuthorizationErrorBuilder(100002);
              break;
            default: 
              localErrorType = new AuthorizationErrorBuilder(10000);
              break;
            }
          }
        }
      }
      else if (code == 401)
      {
        // A 401 needs no body parsing and always yields 9002.
        localErrorType = new AuthorizationErrorBuilder(9002);
      }
      else
      {
        localErrorType = new AuthorizationErrorBuilder(10000);
      }
    }
    else if ((paramThrowable instanceof NoNetworkException))
    {
      localErrorType = new AuthorizationErrorBuilder(9000);
    }
    else if ((paramThrowable instanceof IOException))
    {
      localErrorType = new AuthorizationErrorBuilder(9001);
    }
    else
    {
      localErrorType = new AuthorizationErrorBuilder(10000);
    }
    AuthorizationErrorBuilder localErrorWithCause = localErrorType.setCause(paramThrowable);
    return new AuthorizationException(localErrorWithCause);
  }
}
