/*
 * Immutable pair of two values, either of which may be null, with value-based equality and
 * hashing.
 */
package com.mirovel.mobile.sdk.android.internal;

public final class Pair<F, S> {
  private final F first;
  private final S second;

  public Pair(F f, S s) {
    first = f;
    second = s;
  }

  @Override
  public final boolean equals(Object obj) {
    // The flag starts true for the same-instance case, is reset to false, and turns true again
    // only when both components match.
    boolean z = true;
    if (this != obj) {
      z = false;
      if (obj != null) {
        // The class must match exactly, so only another Pair can be equal.
        if (Pair.class == obj.getClass()) {
          Pair pair = (Pair) obj;
          Object obj2 = first;
          if (obj2 == null ? pair.first == null : obj2.equals(pair.first)) {
            Object obj3 = second;
            Object obj4 = pair.second;
            if (obj3 == null ? obj4 == null : obj3.equals(obj4))
              z = true;
          }
        }
      }
    }

    return z;
  }

  @Override
  public final int hashCode() {
    Object obj = first;
    // The hash is 31 times the first hash plus the second, with null counting as 0; for example, a
    // first hashing to 2 and a null second give 62.
    int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
    Object obj3 = second;

    return hashCode + (obj3 != null ? obj3.hashCode() : 0);
  }

  public final S getSecond() {
    return second;
  }

  public final F getFirst() {
    return first;
  }
}
