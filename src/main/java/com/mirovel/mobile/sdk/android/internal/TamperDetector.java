/*
 * Enrolls the user for mobile authentication from a base64 OTP. The chain checks for an active
 * session, rejects an empty OTP, decodes and parses the OTP into an OtpResponse, then hands it to
 * MobileAuthEnroller on the main thread. Every failure reaches the callback after passing through
 * ErrorMapper7.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;

import app.callback.SaveCallback;
import app.callback.error.LogoutError;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.Callable;

public final class TamperDetector {

  /**
   * Errors are created once per instance and reused on every call; the empty-OTP and invalid-OTP
   * errors share code 10018 and differ only in their message.
   */
  private final LogoutError deviceRemovedError = new LogoutError(new ServerErrorBuilder(9002)
      .setMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again."));
  
  private final LogoutError emptyOtpError = new LogoutError(new ServerErrorBuilder(10018).setMessage("The OTP code can't be empty"));

  private final LogoutError invalidOtpError = new LogoutError(new ServerErrorBuilder(10018).setMessage("Provided OTP code is invalid."));

  private final SessionManager sessionManager;

  private final ByteStringCodec byteStringCodec;

  private final JsonMapper jsonMapper;

  private final MobileAuthEnroller mobileAuthEnroller;

  private final ErrorMapper7 errorMapper;

  public TamperDetector(SessionManager sessionManager, ByteStringCodec byteStringCodec, JsonMapper jsonMapper, MobileAuthEnroller mobileAuthEnroller,
      ErrorMapper7 errorMapper) {
    this.sessionManager = sessionManager;
    this.byteStringCodec = byteStringCodec;
    this.jsonMapper = jsonMapper;
    this.mobileAuthEnroller = mobileAuthEnroller;
    this.errorMapper = errorMapper;
  }

  @SuppressLint("CheckResult")
  public final void enrollWithOtp(final String otpBase64, final SaveCallback callback) {
    // The session check comes first, so a missing session reports the device-removed error even
    // when the OTP is also empty. Decode or parse failures, including a null parse result that
    // fromCallable signals as NullPointerException, all become invalidOtpError and lose their
    // original cause.
    sessionManager
        .hasSession()
        // a false value means the device registration is gone
        .filter(value -> value)
        .switchIfEmpty(Single.error(deviceRemovedError))
        .filter(__ -> !(otpBase64 == null || otpBase64.length() == 0))
        .switchIfEmpty(Single.error(emptyOtpError))
        // Decode and parse the OTP; any failure becomes the invalid OTP error
        .flatMap(__ -> Single.fromCallable((Callable<OtpResponse>) () -> jsonMapper.fromJson(new String(byteStringCodec.decodeNoWrap(otpBase64), CharsetConstants.utf8), OtpResponse.class))
        .onErrorResumeNext(throwable -> Single.error(invalidOtpError)))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(otpResponse -> mobileAuthEnroller.enroll(otpResponse, callback), throwable -> callback.onError(errorMapper.mapError(throwable)));
  }
}
