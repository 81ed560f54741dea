package com.mirovel.mobile.sdk.android.internal;

import c.b.c.x.c_2;

/**
 * Holds two strings tagged with the keys "random" and "identifier".
 */
public class TokenRecord
{
  @c_2("random")
  private String random;
  @c_2("identifier")
  private String identifier;
}
