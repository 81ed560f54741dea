/*
 * Holds the SdkClient that MirovelClient_MembersInjector writes; the constructor is
 * package-private, so code outside this package gets instances from MirovelClientBuilder.build().
 */
package com.mirovel.mobile.sdk.android.client;

import com.mirovel.mobile.sdk.android.internal.SdkClient;

/**
 * The SDK's client, built by MirovelClientBuilder. The object graph injects its user client.
 */
public final class MirovelClient {

    SdkClient userClient;

    MirovelClient() {
    }

    /**
     * The user client: every SDK call the app makes goes through it.
     */
    public SdkClient getUserClient() {
        return userClient;
    }
}
