/*
 * Delegates to android.net.Uri: buildUri appends str as an already-encoded path segment, and
 * parseUri builds a Uri from a string.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.net.Uri;

public final class UriWrapper implements UriProvider {
  @Override
  public final Uri buildUri(Uri uri, String str) {
    return Uri.withAppendedPath(uri, str);
  }

  @Override
  public final Uri parseUri(String str) {
    return Uri.parse(str);
  }
}
