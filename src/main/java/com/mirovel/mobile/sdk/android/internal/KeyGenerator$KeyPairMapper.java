/*
 * Unpacks a pair of key bytes and key chars, then runs the save step on every secret store from
 * the profile stream. flatMapCompletable merges these saves, so the result completes after all of
 * them succeed and fails on the first error.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;


final class KeyGenerator$KeyPairMapper<T, R> implements Function {
   final KeyGenerator keyGenerator;

   KeyGenerator$KeyPairMapper(KeyGenerator keyGenerator) {
      this.keyGenerator = keyGenerator;
   }

   @Override
   public final Object apply(Object obj) {
      kotlin.Pair pair = (kotlin.Pair)obj;
      byte[] keyBytes = (byte[])pair.component1();
      char[] keyChars = (char[])pair.component2();
      return KeyGenerator.getKeyStoreStream(this.keyGenerator)
              .flatMapCompletable(new KeyGenerator$KeyPairMapper$SaveFunction(this, keyBytes, keyChars));
   }
}
