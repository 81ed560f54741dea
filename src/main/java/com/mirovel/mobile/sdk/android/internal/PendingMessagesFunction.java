/*
 * RxJava Function that takes a profile id string and returns whatever
 * MobileAuthClient.getPendingMessages returns for it.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.MobileAuthClient;

import io.reactivex.functions.Function;

final class PendingMessagesFunction implements Function {

  private final MobileAuthClient client;

  public PendingMessagesFunction(MobileAuthClient client) {
    this.client = client;
  }

  @Override
  public final Object apply(Object value) {
    // Input that is not a String fails here with ClassCastException.
    String profileId = (String) value;
    return this.client.getPendingMessages(profileId);
  }
}
