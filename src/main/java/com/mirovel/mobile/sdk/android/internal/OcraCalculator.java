package com.mirovel.mobile.sdk.android.internal;

import com.sdk.ocra.Ocra;

import java.nio.ByteBuffer;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * A calculator of OCRA data.
 */
public final class OcraCalculator {

  /**
   * Five minutes, matching the T5m step in the suite string; e.g. 600000 ms since the epoch is
   * step 2.
   */
  private static final long timeStepMillis = TimeUnit.MINUTES.toMillis(5L);

  private final Clock clock;

  /**
   * Construct a calculator for OCRA data.
   */
  public OcraCalculator(final Clock clock) {
    this.clock = clock;
  }

  private static String toHex(final byte[] raw) {
    final StringBuilder sb = new StringBuilder(raw.length);

    for (final byte b : raw) {
      // Masking with 0xFF stops sign extension, so (byte) -1 gives "ff" rather than "ffffffff";
      // single digits get a leading 0, so 10 becomes "0A".
      String hex = Integer.toHexString(b & 0xFF);
      if (hex.length() < 2) {
        sb.append(0);
      }
      sb.append(hex.toUpperCase(Locale.US));
    }
    return sb.toString();
  }

  private static byte[] toBytes(final Long value) {
    // Eight big-endian bytes, so step 2 becomes the hex string 0000000000000002.
    return ByteBuffer.allocate(8).putLong(value).array();
  }

  private static String computeOcra(final String secret, final String challenge, long timeStepsSinceEpoch) {
    final String tHex = toHex(toBytes(timeStepsSinceEpoch));

    return Ocra.generateOcra("OCRA-1:HOTP-SHA256-8:QA64-T5m", toHex(secret.getBytes(CharsetConstants.utf8)), "", challenge, "",
        "", tHex);
  }

  /**
   * Computes an OCRA one-time password for the shared secret and the challenge.
   */
  public final String computeOtp(final String sharedSecret, final ChallengeResponse challengeResponse) {

    // without a time reference the current five-minute time step is used
    if (challengeResponse.getTimeReference() == null) {
      return computeOcra(sharedSecret, challengeResponse.getChallenge(), clock.getWallClockMillis() / timeStepMillis);
    }
    // A supplied time reference is used as-is, so it must already be a count of time steps, not
    // milliseconds.
    return computeOcra(sharedSecret, challengeResponse.getChallenge(), challengeResponse.getTimeReference());
  }
}
