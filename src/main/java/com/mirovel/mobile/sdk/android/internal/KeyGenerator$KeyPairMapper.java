package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;

import g.j;

final class KeyGenerator$KeyPairMapper<T, R> implements o {
   final KeyGenerator keyGenerator;

   KeyGenerator$KeyPairMapper(KeyGenerator keyGenerator) {
      this.keyGenerator = keyGenerator;
   }

   @Override
   public final Object apply(Object obj) {
      j pair = (j)obj;
      byte[] keyBytes = (byte[])pair.a();
      char[] keyChars = (char[])pair.b();
      return KeyGenerator.getKeyStoreStream(this.keyGenerator)
              .flatMapCompletable(new KeyGenerator$KeyPairMapper$SaveFunction(this, keyBytes, keyChars));
   }
}
