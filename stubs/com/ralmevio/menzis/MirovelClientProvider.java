package com.ralmevio.menzis;

import android.content.Context;

/**
 * Stands in for the app's MirovelClientProvider until the SDK client is built (the issue "The SDK
 * client builds and starts", which writes the provider under src/main and removes this file). It
 * holds only the call AuthGate makes; no client exists before then, so asking for one fails.
 */
public final class MirovelClientProvider {

    public static Client getClient(final Context context) {
        throw new IllegalStateException("The SDK client is not built yet");
    }

    /**
     * The client; c() is its user client.
     */
    public interface Client {
        UserClient c();
    }

    /**
     * The user client; e() gives the current access token.
     */
    public interface UserClient {
        String e();
    }
}
