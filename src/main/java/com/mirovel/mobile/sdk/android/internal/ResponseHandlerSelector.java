/*
 * Picks the request executor for an identity provider. A missing or browser provider gets
 * BrowserRegistrationAction, an API provider gets CustomIdentityRegistrationHandler, and any other
 * type gets null.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.Nullable;

import com.mirovel.mobile.sdk.android.model.MirovelIdentityProvider;

public final class ResponseHandlerSelector {
  private final BrowserRegistrationAction defaultHandler;
  private final CustomIdentityRegistrationHandler alternateHandler;

  public ResponseHandlerSelector(BrowserRegistrationAction defaultHandler, CustomIdentityRegistrationHandler alternateHandler) {
    this.defaultHandler = defaultHandler;
    this.alternateHandler = alternateHandler;
  }

  @Nullable
  public final RequestExecutor select(@Nullable MirovelIdentityProvider identityProvider) {
    if (identityProvider == null) {
      return defaultHandler;
    } else if (identityProvider instanceof BrowserIdentityProvider) {
      return defaultHandler;
    } else if (identityProvider instanceof ApiIdentityProvider) {
      return alternateHandler;
    } else {
      // Callers must handle null here, for example for a provider that is neither a
      // BrowserIdentityProvider nor an ApiIdentityProvider.
      return null;
    }
  }
}
