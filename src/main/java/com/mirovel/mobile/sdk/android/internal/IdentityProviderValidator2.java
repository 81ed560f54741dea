/*
 * Checks a custom identity provider and returns the same object. It throws
 * IllegalArgumentException on the first rule that fails, in order: null provider, null or empty
 * id, missing registration action.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelCustomIdentityProvider;

public final class IdentityProviderValidator2 {

  public static MirovelCustomIdentityProvider validate(MirovelCustomIdentityProvider identityProvider) {
    if (identityProvider == null) {
      throw new IllegalArgumentException("MirovelCustomIdentityProvider can't be null");
    }
    final String id = identityProvider.getId();
    if (DeviceRegistrar.isNullOrEmpty(id)) {
      throw new IllegalArgumentException("IdentityProvider's id cannot be null/empty");
    }
    if (identityProvider.getRegistrationAction() == null) {
      // The id is prefixed so the message names which provider lacks the action.
      throw new IllegalArgumentException(id + ": MirovelCustomRegistrationAction can't be null");
    }
    return identityProvider;
  }
}
