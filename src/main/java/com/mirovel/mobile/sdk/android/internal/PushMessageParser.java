/*
 * Turns a Firebase push message into a MobileAuthWithPushRequest by reading the message's content
 * data entry and decoding it as JSON with the injected JsonMapper.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.firebase.messaging.RemoteMessage;
import com.mirovel.mobile.sdk.android.model.entity.MobileAuthWithPushRequest;

public final class PushMessageParser {
  private final JsonMapper jsonParser;

  public PushMessageParser(JsonMapper jsonMapper) {
    jsonParser = jsonMapper;
  }

  public final MobileAuthWithPushRequest parseMessage(RemoteMessage remoteMessage) {
    try {
      String string = (String) remoteMessage.getData().get("content");
      // Only content that passes DeviceRegistrar.isNotEmpty is decoded; anything else falls
      // through to the null return.
      if (DeviceRegistrar.isNotEmpty(string)) {
        return jsonParser.fromJson(string, MobileAuthWithPushRequest.class);
      }
    } catch (Exception ignored) {
      // content that cannot be parsed yields no message
    }
    return null;
  }
}
