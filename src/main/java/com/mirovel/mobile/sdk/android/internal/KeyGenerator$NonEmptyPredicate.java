/*
 * Shared predicate that passes a byte array only when it has at least one element; isEmpty ^ true
 * is just its negation. Length 0 gives false and length 16 gives true.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Predicate;

final class KeyGenerator$NonEmptyPredicate<T> implements Predicate<byte[]> {
   public static final KeyGenerator$NonEmptyPredicate INSTANCE = new KeyGenerator$NonEmptyPredicate();

   private static boolean isNotEmpty(byte[] keyBytes) {
      boolean isEmpty;
      if (keyBytes.length == 0) {
         isEmpty = true;
      } else {
         isEmpty = false;
      }

      return isEmpty ^ true;
   }

   @Override
   public final boolean test(byte[] keyBytes) {
      return isNotEmpty(keyBytes);
   }
}
