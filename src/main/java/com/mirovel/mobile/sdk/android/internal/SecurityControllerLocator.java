/*
 * Loads a class named SecurityController through the injected loader, and returns null when the
 * loader throws ClassNotFoundException.
 */
package com.mirovel.mobile.sdk.android.internal;

public final class SecurityControllerLocator {
  private final ClassLoaderHelper classLoader;

  public SecurityControllerLocator(ClassLoaderHelper helper) {
    classLoader = helper;
  }

  public final Class findSecurityControllerClass() {
    try {
      return classLoader.loadClass("SecurityController");
    } catch (ClassNotFoundException unused) {
      return null;
    }
  }
}
