/*
 * Hands a set of custom identity providers to the HTTP client config as its registered set.
 * Because of erasure, the cast from the wildcard set to the exact element type is unchecked and
 * does no work at runtime.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelCustomIdentityProvider;

import java.util.Set;

public final class AuthenticatorSetSubmitter {

  private final HttpClientConfig manager;

  public AuthenticatorSetSubmitter(final HttpClientConfig manager) {
    this.manager = manager;
  }

  public final void submit(final Set<? extends MirovelCustomIdentityProvider> descriptors) {
    this.manager.setRegistered((Set<MirovelCustomIdentityProvider>) descriptors);
  }
}
