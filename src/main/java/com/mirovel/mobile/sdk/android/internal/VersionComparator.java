/*
 * Compares dotted three-part version strings numerically, part by part.
 */
package com.mirovel.mobile.sdk.android.internal;

public final class VersionComparator {
  /**
   * Returns true only when current is strictly lower than required, comparing major, minor, then
   * patch. For example, "1.9.0" against "1.10.0" gives true, since 9 < 10. An empty current counts
   * as older, but both empty throws.
   */
  public static boolean isOlderThan(String current, String required) {
    if (current == null) {
      throw new IllegalArgumentException("Version number cannot be null");
    } else if (current.equals("") && required.equals("")) {
      throw new IllegalArgumentException("Both versions names cannot be empty");
    } else if (current.isEmpty()) {
      return true;
    }

    int[] currentParts = parseVersion(current);
    int[] requiredParts = parseVersion(required);

    return isLess(currentParts, requiredParts);
  }

  private static boolean isLess(int[] a, int[] b) {
    for (int i = 0; i < 3; ++i) {
      if (a[i] < b[i]) {
        return true;
      } else if (a[i] > b[i]) {
        return false;
      }
    }

    return false;
  }

  private static int[] parseVersion(final String version) {
    String[] parts = version.split("\\.");
    int[] numbers = new int[3];

    // Any part count other than three throws, so "1.2" is rejected. Only the patch part loses its
    // non-digits, so "2.0.1-beta" parses as 2, 0, 1.
    if (parts.length != 3) {
      throw new IllegalArgumentException("Incorrect version name: " + version);
    }

    // Drop any non-digit suffix of the patch part
    parts[2] = parts[2].replaceAll("\\D+", "");

    for (int i = 0; i < 3; i++) {
      numbers[i] = Integer.parseInt(parts[i]);
    }

    return numbers;
  }
}
