/*
 * Keeps each logged event's name, unchecked, and drops its parameters; Firebase Analytics
 * validates names and sends parameters.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Firebase Analytics' FirebaseAnalytics. The library is served, but under Robolectric it
 * starts with measurement disabled (no Google Play services, no Firebase project id, no upload server)
 * and drops every event; this stand-in records the names of the events logged instead.
 */
public final class FirebaseAnalytics {
  /**
   * The names of the events logged so far, in order.
   */
  public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

  private static final FirebaseAnalytics instance = new FirebaseAnalytics();

  private FirebaseAnalytics() {
  }

  public static FirebaseAnalytics getInstance(final Context context) {
    return instance;
  }

  public void logEvent(final String name, final Bundle params) {
    events.add(name);
  }
}
