/*
 * Wraps a J-PAKE participant for the given username in an SrpHandshake. The password is the
 * registration result's identifier mapped to a char array, and blockingGet makes the caller wait
 * for it.
 */
package com.mirovel.mobile.sdk.android.internal;

import org.spongycastle.crypto.agreement.jpake.JPAKEParticipant;

public final class StorageFactory {

  private final RegistrationResult passwordSource;

  public StorageFactory(RegistrationResult registrationResult) {
    passwordSource = registrationResult;
  }

  public final SrpHandshake createStorage(String username) {
    JPAKEParticipant storage = new JPAKEParticipant(username,
        (char[]) passwordSource.fetchIdentifier().map(CharArrayMapper.instance).blockingGet());

    return new SrpHandshake(storage);
  }
}
