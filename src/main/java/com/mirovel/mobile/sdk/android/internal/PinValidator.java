/*
 * Checks a PIN against a PinPolicy and reports the outcome through a NotifyCallback. validate runs
 * the length, sequence, similar-digit and blacklist checks in that order, and only the first
 * failure is reported, with its own error code; onSuccess fires only when every check passes. A
 * null policy is reported as error 10000 before any check reads it.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.NotifyCallback;
import app.callback.error.ExportError;

public final class PinValidator {

  private final PinPolicy policy;

  public PinValidator(PinPolicy pinPolicy) {
    policy = pinPolicy;
  }

  /**
   * Counts each digit and returns true as soon as one digit occurs more than getMaxSimilarDigits
   * times. For example, with a limit of 2, "1211" fails on the third 1. Any non-digit character
   * ends the check with false.
   */
  private boolean hasTooManySimilarDigits(char[] set) {
    int[] counts = new int[10];
    for (char c : set) {
      int digit = Character.getNumericValue(c);
      if (digit < 0 || digit > 9) {
        return false;
      }
      int count = counts[digit] + 1;
      if (count > policy.getMaxSimilarDigits()) {
        return true;
      }
      counts[digit] = count;
    }
    return false;
  }

  private boolean isBlacklisted(char[] pin) {
    return policy.isBlacklisted(pin);
  }

  // A forbidden sequence is a run of digits that all step by the same non-zero amount of at most 2.
  private boolean hasForbiddenSequence(char[] pin) {
    if (policy.isSequencesAllowed()) {
      return false;
    }

    int diff = 0;
    // Compares each neighbouring pair. For example, "1357" steps by -2 throughout and is a
    // forbidden sequence, while "1358" stops at -3 and passes. A PIN of length 0 or 1 skips the
    // loop and returns true.
    for (int i = 0; i < pin.length - 1; i++) {
      int digit = Character.getNumericValue(pin[i]);
      if (digit < 0 || digit > 9) {
        return false;
      }

      int next = Character.getNumericValue(pin[i + 1]);
      if (next < 0 || next > 9) {
        return false;
      }

      int difference = digit - next;
      if (difference > 2 || difference < -2 || difference == 0) {
        return false;
      }

      if (diff == 0) {
        diff = difference;
      } else if (diff != difference) {
        return false;
      }
    }

    return true;
  }

  private boolean hasInvalidLength(char[] pin) {
    return pin.length != policy.getLength();
  }

  public final void validate(char[] secret, NotifyCallback callback) {
    ExportError error;
    if (policy == null) {
      ExportSdkError builder = new ExportSdkError(10000).setMessage("PIN policy is not available");
      error = new ExportError(builder);
    } else if (hasInvalidLength(secret)) {
      ExportSdkError builder = new ExportSdkError(9014).setMessage("The length of the provided PIN is invalid.");
      error = new ExportError(builder);
    } else if (hasForbiddenSequence(secret)) {
      ExportSdkError builder = new ExportSdkError(9012).setMessage("Provided PIN contains a not allowed sequence.");
      error = new ExportError(builder);
    } else if (hasTooManySimilarDigits(secret)) {
      ExportSdkError builder = new ExportSdkError(9013).setMessage("Provided PIN contains too many similar digits.");
      error = new ExportError(builder);
    } else if (isBlacklisted(secret)) {
      ExportSdkError builder = new ExportSdkError(9011).setMessage("Provided PIN was marked as blacklisted on the Token Server.");
      error = new ExportError(builder);
    } else {
      callback.onSuccess();
      return;
    }
    callback.onError(error);
  }
}
