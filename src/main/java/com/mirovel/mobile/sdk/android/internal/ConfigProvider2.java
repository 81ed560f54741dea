package com.mirovel.mobile.sdk.android.internal;

import e.b.b_2;
import e.b.z;

/**
 * Every lookup is keyed by identity provider id; save stores a PendingRequest that load returns by
 * that id.
 */
public interface ConfigProvider2 {

  z<Boolean> isSupported(String identityProviderId);

  b_2 delete(String identityProviderId);

  z<Boolean> isEmpty();

  b_2 markCompleted(String identityProviderId);

  z<Boolean> isAuthRequired(String identityProviderId);

  b_2 clear();

  b_2 save(PendingRequest request);

  z<PendingRequest> load(String identityProviderId);

}
