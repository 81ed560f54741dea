package com.mirovel.mobile.sdk.android.internal;

import client.core.api.android.app.callback.CallResult;

/**
 * Declares a single method, so it can be implemented with a lambda.
 */
public interface ResultCallback
{
    void onResult(CallResult result);
}
