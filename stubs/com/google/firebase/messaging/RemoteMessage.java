package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Messaging's RemoteMessage (Firebase is not served): a push message built
 * from the extras of its intent; getData() gives the app's own key/value pairs.
 */
public final class RemoteMessage {
  private final Bundle bundle;

  public RemoteMessage(final Bundle bundle) {
    this.bundle = bundle;
  }

  /**
   * The message's data payload: every string extra except Firebase's own keys.
   */
  public final Map<String, String> getData() {
    final Map<String, String> data = new HashMap<>();
    for (final String key : bundle.keySet()) {
      final Object value = bundle.get(key);
      if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
          && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
        data.put(key, (String) value);
      }
    }
    return data;
  }
}
