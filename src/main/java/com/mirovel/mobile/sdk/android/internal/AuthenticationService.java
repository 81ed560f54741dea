package com.mirovel.mobile.sdk.android.internal;

import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import e.b.n0.a_2;
import e.b.z;

public final class AuthenticationService {
  private final Context context;
  final PinPolicyHolder pinPolicyHolder;

  final z<Boolean> registrationState;
  private final FingerprintManagerCompat fingerprintManager;

  public AuthenticationService(final Context context, final PinPolicyHolder pinPolicyHolder, final RegistrationResult registrationResult,
                               final FingerprintManagerCompat fingerprintManagerCompat) {
    this.context = context;
    this.pinPolicyHolder = pinPolicyHolder;
    this.fingerprintManager = fingerprintManagerCompat;
    // Obtained once here and shared by every later availability check.
    registrationState = registrationResult.checkRegistrationState().g();
  }

  static Boolean access$2100(final AuthenticationService service) {
    // Fingerprint needs both device support and a PIN policy that allows "finger_print".
    return service.isFingerprintSupported() && service.pinPolicyHolder.isAllowed("finger_print");
  }

  /**
   * getSystemService(Class) needs API level 23. Hardware, at least one enrolled fingerprint and a
   * secure keyguard must all be present; a missing KeyguardManager counts as unsupported.
   */
  @TargetApi(23)
  final boolean isFingerprintSupported() {
    if (!this.fingerprintManager.isHardwareDetected() || !this.fingerprintManager.hasEnrolledFingerprints()) {
      return false;
    }

    final KeyguardManager keyguardManager = this.context.getSystemService(KeyguardManager.class);
    if (keyguardManager == null || !keyguardManager.isKeyguardSecure()) {
      return false;
    }

    return true;
  }

  static z access$2200(final AuthenticationService service, final boolean supported) {
    // When unsupported, the result is FALSE without consulting the registration state.
    if (supported) {
      return service.registrationState.x(RegistrationStateMapper.INSTANCE);
    }
    return z.w(Boolean.FALSE);
  }

  public final z<Boolean> isAvailable() {
    return z.u(new AuthenticationCallable(this)).q(new BooleanMapper2(this)).G(a_2.a());
  }
}
