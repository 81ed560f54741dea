/*
 * Callable that opens the app's own package file, found by getPackageCodePath, as a ZipFile; an
 * IOException propagates out of call, and the caller must close the result.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.zip.ZipFile;

final class PackageZipLoader implements Callable<ZipFile> {
  private final Context context;
  public PackageZipLoader(Context context) {
    this.context = context;
  }

  @Override
  public final ZipFile call() throws IOException {
      Context context = this.context;
      return new ZipFile(new File(context.getPackageCodePath()));
  }
}
