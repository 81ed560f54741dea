/*
 * Final step of DeregistrationService's chain: takes the header string made by the previous step,
 * reads the current profile from the session store, and returns the client's finishDeregistration
 * Completable for the header, the authenticator's id and that profile.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class FinishDeregistrationFunction implements Function {

  private final DeregistrationService deregistrationService;
  private final Authenticator authenticator;

  public FinishDeregistrationFunction(final DeregistrationService deregistrationService, final Authenticator authenticator) {
    this.deregistrationService = deregistrationService;
    this.authenticator = authenticator;
  }

  @Override
  public final Object apply(Object obj) {
    String authenticatorHeader = (String) obj;

    Utf8Bytes profile = deregistrationService.sessionManager.getProfile();
    // Only the profile is set on the payload; the other three fields are null for this request.
    AuthorizationPayload authorizationPayload = new AuthorizationPayload(profile, null, null, null);

    return deregistrationService.client.finishDeregistration(authenticatorHeader, this.authenticator.getId(), authorizationPayload);
  }
}
