/*
 * Callback that receives one MirovelClient once a result is ready.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.client.MirovelClient;

public interface ResultCallback
{
    void onResult(MirovelClient result);
}
