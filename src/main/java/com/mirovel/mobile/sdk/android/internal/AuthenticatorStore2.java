package com.mirovel.mobile.sdk.android.internal;

import e.b.b_2;
import e.b.k;
import e.b.q;

import java.util.List;

/**
 * Holds Authenticator objects looked up by id; saveAll takes a whole list.
 */
public interface AuthenticatorStore2 {

  k<Authenticator> findById(final String id);

  b_2 save(final Authenticator authenticator);

  b_2 saveAll(final List<Authenticator> authenticators);

  b_2 deleteAll();

  b_2 clear();

  q<Authenticator> getAll();

}
