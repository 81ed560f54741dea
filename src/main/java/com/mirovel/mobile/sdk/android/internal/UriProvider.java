/*
 * Declares two Uri operations: one from a string, one from a base Uri plus a path.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.net.Uri;

public interface UriProvider
{
    Uri parseUri(String source);

    Uri buildUri(Uri base, String path);

}
