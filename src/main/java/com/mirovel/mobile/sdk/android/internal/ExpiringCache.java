/*
 * In-memory store of values serialized to JSON, each with an absolute expiry time taken from the
 * Clock. put purges every expired entry before storing, while get checks only the requested key.
 * Values are read back by deserializing the stored JSON into the class the caller asks for.
 */
package com.mirovel.mobile.sdk.android.internal;

import kotlin.Pair;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ExpiringCache {
  private final Clock clock;
  private final JsonMapper serializer;
  /**
   * Maps each key to a pair of JSON text and expiry in wall-clock millis. ConcurrentHashMap
   * rejects null keys and lets removeExpired delete while iterating.
   */
  private final Map<String, Pair<String, Long>> entries;

  public ExpiringCache(Clock clock, JsonMapper serializer) {
    this.clock = clock;
    this.serializer = serializer;
    this.entries = new ConcurrentHashMap<String, Pair<String, Long>>();
  }

  private final void removeExpired() {
    for (String key : this.entries.keySet()) {
      this.removeIfExpired(key);
    }
  }

  private final void removeIfExpired(String key) {
    if (this.entries.containsKey(key)) {
      Pair<String, Long> entry = this.entries.get(key);

      long expiration = entry.getSecond();
      // The comparison is strict: an entry expiring at 6000 is still returned when the clock reads
      // 6000, and it is removed from 6001 on.
      if (expiration < this.clock.getWallClockMillis()) {
        removeEntry(key);
      }
    }
  }

  private void removeEntry(String key) {
    if (key == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    this.entries.remove(key);
  }

  public final void put(String key, Object value, long ttl) {
    if (value == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    // Purging first means expired entries are dropped only here, or in get for the key being read.
    removeExpired();
    String json = this.serializer.toJson(value);
    // a zero TTL keeps the entry until a far-off point in time
    this.entries.put(key, new Pair<String, Long>(json,
        this.clock.getWallClockMillis() + (ttl == 0L ? 7258118400000L : ttl)));
  }

  public final <T> T get(String key, Class<T> type) {
    removeIfExpired(key);
    if (this.entries.containsKey(key)) {
      JsonMapper mapper = this.serializer;
      Map<String, Pair<String, Long>> map = this.entries;
      Pair<String, Long> entry = map.get(key);

      String json = entry.getFirst();
      return type.cast(mapper.fromJson(json, type));
    }
    // Absent keys and keys that have just expired both yield null.
    return null;
  }

  public final void clear() {
    this.entries.clear();
  }
}
