package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;

final class CharArrayMapper implements o {
  public static final CharArrayMapper instance = new CharArrayMapper();

  public CharArrayMapper() {}

  @Override
  public final Object apply(Object object) {
    // The input must be a String; toCharArray returns a newly allocated array.
    return ((String) object).toCharArray();
  }
}
