/*
 * Fallback for the onErrorResumeNext in saveKey. The throwable passed to apply is ignored, and
 * changePassword is retried on the same store, this time converting the key bytes with
 * toCharsSecond instead of toCharsFirst. If this attempt also fails, its error is what the
 * Completable reports.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class KeyGenerator$KeySaver<T, R> implements Function {
   private KeyGenerator keyGenerator;
   private KeyStoreManager keyStoreManager;
   private byte[] keyBytes;
   private char[] keyChars;

   KeyGenerator$KeySaver(KeyGenerator keyGenerator, KeyStoreManager keyStoreManager, byte[] keyBytes, char[] keyChars) {
      this.keyGenerator = keyGenerator;
      this.keyStoreManager = keyStoreManager;
      this.keyBytes = keyBytes;
      this.keyChars = keyChars;
   }

   @Override
   public final Object apply(Object token){
      KeyStoreManager manager = this.keyStoreManager;
      ByteToCharEncoder encoder = KeyGenerator.getStorage(this.keyGenerator);
      byte[] data = this.keyBytes;
      char[] items = encoder.toCharsSecond(data);
      return manager.changePassword(items, this.keyChars);
   }
}
