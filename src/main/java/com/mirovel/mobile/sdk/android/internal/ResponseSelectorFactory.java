package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Each get builds a new ResponseHandlerSelector. clientProvider supplies the browser action and
 * storeProvider the custom identity handler.
 */
public final class ResponseSelectorFactory implements b_2 {
  private final a_2<BrowserRegistrationAction> clientProvider;
  private final a_2<CustomIdentityRegistrationHandler> storeProvider;

  private ResponseSelectorFactory(a_2<BrowserRegistrationAction> clientProvider, a_2<CustomIdentityRegistrationHandler> storeProvider) {
    this.clientProvider = clientProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public final Object get() {
    return new ResponseHandlerSelector(clientProvider.get(), storeProvider.get());
  }

  /**
   * Stores both providers without resolving them.
   */
  public static ResponseSelectorFactory of(a_2<BrowserRegistrationAction> clientProvider, a_2<CustomIdentityRegistrationHandler> storeProvider) {
    return new ResponseSelectorFactory(clientProvider, storeProvider);
  }
}
