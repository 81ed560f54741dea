/*
 * Looks up the authority string that the package manifest declares for MirovelContentProvider,
 * once at construction, and keeps it for getAuthority. A failed lookup surfaces as an AppException
 * from the constructor, so no instance exists without an authority.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import app.exception.AppException;

import com.mirovel.mobile.sdk.android.internal.storage.db.MirovelContentProvider;

public final class ContentProviderAuthority {

  private final String authority;

  public ContentProviderAuthority(Context context) {
    authority = readAuthority(context);
  }

  private static String readAuthority(Context context) {
    try {
      ComponentName componentName = new ComponentName(context, MirovelContentProvider.class.getName());
      PackageManager packageManager = context.getPackageManager();
      // Flags 0 asks for no extra provider metadata. A provider missing from the manifest throws
      // NameNotFoundException, which is caught below.
      ProviderInfo providerInfo = packageManager.getProviderInfo(componentName, 0);
      return providerInfo.authority;
    } catch (Exception e) {
      throw new AppException("Unable to initialize database storage", e);
    }
  }

  public String getAuthority() {
    return authority;
  }
}
