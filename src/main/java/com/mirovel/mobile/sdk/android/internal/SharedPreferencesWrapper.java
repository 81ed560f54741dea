/*
 * Wraps an Android SharedPreferences file. Objects are stored as JSON strings through JsonMapper,
 * while ints, booleans and plain strings are stored directly. Every write goes through apply,
 * which updates memory at once, writes to disk in the background and reports no failure.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import java.util.Map;

public final class SharedPreferencesWrapper {

  private final SharedPreferences preferences;
  private final JsonMapper serializer;

  public SharedPreferencesWrapper(SharedPreferences preferences,
                           JsonMapper serializer) {
    this.preferences = preferences;
    this.serializer = serializer;
  }

  /**
   * Returns null when the key is absent. A key holding a non-string value, such as one written by
   * putInt2, makes getString throw ClassCastException.
   */
  public final <T> T get(String key, Class<T> type) {
    String json = preferences.getString(key, null);

    if (json == null) {
      return null;
    }

    return serializer.fromJson(json, type);
  }

  public final String getString(String key) {
    return preferences.getString(key, null);
  }

  public final String getStringOrDefault(String key, String defaultValue) {
    return preferences.getString(key, defaultValue);
  }

  public final Map<String, ?> getAll() {
    return preferences.getAll();
  }

  /**
   * The object is stored as its JSON text, so get with a matching type reads it back, while
   * getString returns the raw JSON.
   */
  public final void put(String key, Object object) {
    preferences.edit().putString(key, serializer.toJson(object)).apply();
  }

	@SuppressLint("CommitPrefEdits")
  public final void clear2() {
    // Removes every key in this preferences file, not only the ones written through this wrapper.
    preferences.edit().clear().apply();
  }

  @SuppressLint("CommitPrefEdits")
  public final void putInt2(String key, Integer value) {
    // The Integer is unboxed, so a null value throws NullPointerException.
    preferences.edit().putInt(key, value).apply();
  }

  @SuppressLint("CommitPrefEdits")
  public final void putBoolean2(final String key, final boolean value) {
    preferences.edit().putBoolean(key, value).apply();
  }

  /**
   * Any stored value counts as present, including values for keys
   * written by putInt2 or putBoolean2.
   */
  public final boolean contains(final String key) {
    return preferences.contains(key);
  }

  public final Integer getInt(final String key, final Integer defaultValue) {
    // The default is unboxed before the lookup, so passing null as the default throws
    // NullPointerException even when the key exists.
    return preferences.getInt(key, defaultValue);
  }

  @SuppressLint("CommitPrefEdits")
  public final void putString2(final String key, final String value) {
    preferences.edit().putString(key, value).apply();
  }

  /**
   * A missing key reads as false.
   */
  public final boolean getBoolean(String key) {
    return preferences.getBoolean(key, false);
  }
}
