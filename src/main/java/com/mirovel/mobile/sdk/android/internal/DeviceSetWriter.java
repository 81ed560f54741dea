/*
 * Hands a set of custom authenticators to the AuthenticatorRegistry.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelCustomAuthenticator;

import java.util.Set;

public final class DeviceSetWriter {

  private final AuthenticatorRegistry deviceStore;

  public DeviceSetWriter(AuthenticatorRegistry deviceStore) {
    this.deviceStore = deviceStore;
  }

  public void saveDevices(final Set<? extends MirovelCustomAuthenticator> devices) {
    // The raw Set cast lets a wildcard-typed set reach setAuthenticators. The caller's set object
    // itself is passed on, not a copy.
    this.deviceStore.setAuthenticators((Set) devices);
  }
}
