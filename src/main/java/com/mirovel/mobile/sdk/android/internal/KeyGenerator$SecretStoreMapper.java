/*
 * Maps each emitted UserProfile to the secret store that the generator's StoreFactory2 creates for
 * it, turning the profile stream into a stream of stores.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

final class KeyGenerator$SecretStoreMapper<T, R> implements Function {
   private KeyGenerator keyGenerator;

   KeyGenerator$SecretStoreMapper(KeyGenerator keyGenerator) {
      this.keyGenerator = keyGenerator;
   }

   @Override
   public final Object apply(Object user_profile){
      return  KeyGenerator.getConfig(this.keyGenerator).createSecretStore((UserProfile)user_profile);
   }

}
