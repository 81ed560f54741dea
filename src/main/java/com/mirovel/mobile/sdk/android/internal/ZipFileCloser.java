/*
 * RxJava Action that closes the ZipFile given at construction when run; an IOException from close
 * passes to RxJava.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Action;

import java.io.IOException;
import java.util.zip.ZipFile;

final class ZipFileCloser implements Action {

  private final ZipFile zipFile;

  public ZipFileCloser(ZipFile zipFile) {
    this.zipFile = zipFile;
  }

  @Override
  public final void run() throws IOException {
    this.zipFile.close();
  }
}
