/*
 * Gson model that pairs a session id with a typed payload under the JSON keys "session_id" and
 * "payload". Gson can use the empty constructor to create an instance before filling its fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public class SessionResponse<T extends Participant> {

  @SerializedName("payload")
  private T payload;

  @SerializedName("session_id")
  private String sessionId;

  public SessionResponse() {
  }

  public SessionResponse(final String sessionId, final T payload) {
    this.payload = payload;
    this.sessionId = sessionId;
  }
}
