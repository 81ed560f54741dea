/*
 * Checks a MirovelCustomAuthenticator and returns the same instance, so the call can wrap an
 * argument inline.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelCustomAuthenticator;

public final class CustomAuthenticatorValidator {
  public static MirovelCustomAuthenticator validate(MirovelCustomAuthenticator authenticator) {
    // The checks run in a fixed order and the first failure throws IllegalArgumentException naming
    // the missing part. The order is: a null authenticator, then the authentication,
    // deregistration and registration actions, and last an id that DeviceRegistrar.isNullOrEmpty
    // rejects.
    if (authenticator == null) {
      throw new IllegalArgumentException("MirovelCustomAuthenticator cannot be null");
    } else if (authenticator.getAuthenticationAction() == null) {
      throw new IllegalArgumentException("MirovelCustomAuthAuthenticationAction cannot be null");
    } else if (authenticator.getDeregistrationAction() == null) {
      throw new IllegalArgumentException("MirovelCustomAuthDeregistrationAction cannot be null");
    } else if (authenticator.getRegistrationAction() == null) {
      throw new IllegalArgumentException("MirovelCustomAuthRegistrationAction cannot be null");
    } else if (DeviceRegistrar.isNullOrEmpty(authenticator.getId())) {
      throw new IllegalArgumentException("Authenticator's id cannot be null/empty");
    } else {
      return authenticator;
    }
  }
}
