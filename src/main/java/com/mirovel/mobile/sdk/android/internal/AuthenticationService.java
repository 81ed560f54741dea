/*
 * Decides whether fingerprint authentication can be offered on this device. isAvailable builds a
 * Single from AuthenticationCallable, passes its value to BooleanMapper2 and runs on the
 * computation scheduler. The static helpers hold the two parts of the decision: access$2100
 * combines device support with the "finger_print" policy flag, and access$2200 picks between the
 * cached registration state and a plain false.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

public final class AuthenticationService {
  private final Context context;
  final PinPolicyHolder pinPolicyHolder;

  final Single<Boolean> registrationState;
  private final FingerprintManagerCompat fingerprintManager;

  public AuthenticationService(final Context context, final PinPolicyHolder pinPolicyHolder, final RegistrationResult registrationResult,
                               final FingerprintManagerCompat fingerprintManagerCompat) {
    this.context = context;
    this.pinPolicyHolder = pinPolicyHolder;
    this.fingerprintManager = fingerprintManagerCompat;
    // cache() subscribes to the registration check at most once and replays its result, or its
    // error, to every later subscriber, so repeated isAvailable calls do not repeat the check.
    registrationState = registrationResult.checkRegistrationState().cache();
  }

  static Boolean access$2100(final AuthenticationService service) {
    return service.isFingerprintSupported() && service.pinPolicyHolder.isAllowed("finger_print");
  }

  @TargetApi(23)
  final boolean isFingerprintSupported() {
    // Hardware alone is not enough: a device with a sensor but no enrolled fingerprints reports
    // false before the keyguard is ever queried.
    if (!this.fingerprintManager.isHardwareDetected() || !this.fingerprintManager.hasEnrolledFingerprints()) {
      return false;
    }

    final KeyguardManager keyguardManager = this.context.getSystemService(KeyguardManager.class);
    // A missing KeyguardManager is treated like an insecure lock screen, so both cases give false.
    if (keyguardManager == null || !keyguardManager.isKeyguardSecure()) {
      return false;
    }

    return true;
  }

  static Single access$2200(final AuthenticationService service, final boolean supported) {
    if (supported) {
      // When supported is true, the cached registration state is passed through BooleanNegator2.
      // When it is false, the result is false and the registration check is never subscribed.
      return service.registrationState.map(BooleanNegator2.INSTANCE);
    }
    return Single.just(Boolean.FALSE);
  }

  public final Single<Boolean> isAvailable() {
    return Single.fromCallable(new AuthenticationCallable(this)).flatMap(new BooleanMapper2(this)).subscribeOn(Schedulers.computation());
  }
}
