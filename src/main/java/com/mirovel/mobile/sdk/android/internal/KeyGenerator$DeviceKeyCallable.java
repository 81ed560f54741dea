/*
 * Callable used with Single.fromCallable in KeyGenerator to read the current device key chars from
 * the SecuritySettingsStorage only when the Single is subscribed.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class KeyGenerator$DeviceKeyCallable implements Callable {
   private KeyGenerator keyGenerator;

   KeyGenerator$DeviceKeyCallable(KeyGenerator keyGenerator) {
      this.keyGenerator = keyGenerator;
   }

   private char[] deviceKey(){
      return KeyGenerator.getKeyStore(keyGenerator).getDeviceKey();
   }

   @Override
   public final Object call(){
       return deviceKey();
   }
}
