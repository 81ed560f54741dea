package com.mirovel.mobile.sdk.android.internal;

import i.f.d.h0.f.a_2;

public final class StorageFactory {

  private final RegistrationResult passwordSource;

  public StorageFactory(RegistrationResult registrationResult) {
    passwordSource = registrationResult;
  }

  public final SrpHandshake createStorage(String username) {
    // The identifier is mapped with CharArrayMapper and must come out as a char[], or the cast
    // throws.
    a_2 storage = new a_2(username,
        (char[]) passwordSource.fetchIdentifier().x(CharArrayMapper.instance).e());

    return new SrpHandshake(storage);
  }
}
