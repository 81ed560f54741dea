/*
 * RxJava Function applied to each KeyStoreManager from the profile stream; it calls
 * KeyGenerator.saveKey with the key bytes and key chars captured from one pair and returns that
 * Completable.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class KeyGenerator$KeyPairMapper$SaveFunction<T, R> implements Function {
   private KeyGenerator$KeyPairMapper mapper;
   private byte[] keyBytes;
   private char[] keyChars;

   KeyGenerator$KeyPairMapper$SaveFunction(KeyGenerator$KeyPairMapper mapper, byte[] keyBytes, char[] keyChars) {
      this.mapper = mapper;
      this.keyBytes = keyBytes;
      this.keyChars = keyChars;
   }

   @Override
   public final Object apply(Object key){
      return KeyGenerator.saveKey(mapper.keyGenerator, (KeyStoreManager) key, keyBytes, keyChars);
   }
}
