/*
 * Static helper that writes MirovelClient's package-private userClient field directly; whatever
 * SdkClient it is given, null included, is what getUserClient later returns.
 */
package com.mirovel.mobile.sdk.android.client;

import com.mirovel.mobile.sdk.android.internal.SdkClient;

/**
 * Sets the injected field of a MirovelClient; SdkComponent calls it when it injects a client.
 */
public final class MirovelClient_MembersInjector {

    private MirovelClient_MembersInjector() {
    }

    public static void injectUserClient(final MirovelClient instance, final SdkClient userClient) {
        instance.userClient = userClient;
    }
}
