/*
 * One-method interface that tests a message string; each implementation defines the matching rule.
 */
package com.mirovel.mobile.sdk.android.internal;

public interface StringMatcher {
  boolean matches2(String sourceMessage);
}
