package com.mirovel.mobile.sdk.android.internal;

import c.c.a.a.a.c.v.Resource;

import io.reactivex.functions.Consumer;

import java.util.Arrays;

final class CharArrayWiper implements Consumer {

  private final DefaultAuthenticationHandler userClient;

  private final Resource closeable;

  private final char[] secret;

  public CharArrayWiper(final DefaultAuthenticationHandler userClient, final Resource closeable, final char[] secret) {
    this.userClient = userClient;
    this.closeable = closeable;
    this.secret = secret;
  }

  @Override
  public final void accept(final Object passphrase) {
    final Resource resource = this.closeable;
    final char[] chars = this.secret;
    resource.release();
    if (chars != null) {
      Arrays.fill(chars, '\0');
    }
  }
}
