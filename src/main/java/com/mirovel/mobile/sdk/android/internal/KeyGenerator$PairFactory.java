/*
 * Pairs the captured key bytes with each incoming value, cast to char[], as a kotlin.Pair with the
 * bytes first and the chars second.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;


final class KeyGenerator$PairFactory<T, R> implements Function<T, R> {
   private byte[] keyBytes;

   KeyGenerator$PairFactory(byte[] keyBytes) {
      this.keyBytes = keyBytes;
   }

   @Override
   public final R apply(T value){
      kotlin.Pair pair = new kotlin.Pair<>(keyBytes, (char[]) value);
      return (R) pair;
   }
}
