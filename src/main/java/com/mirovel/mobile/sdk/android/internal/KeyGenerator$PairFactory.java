package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;

import g.j;

final class KeyGenerator$PairFactory<T, R> implements o<T, R> {
   private byte[] keyBytes;

   KeyGenerator$PairFactory(byte[] keyBytes) {
      this.keyBytes = keyBytes;
   }

   /**
    * value must be a char[], otherwise the cast fails. The pair is (keyBytes, value) in that
    * order.
    */
   @Override
   public final R apply(T value){
      j pair = new j<>(keyBytes, (char[]) value);
      return (R) pair;
   }
}
