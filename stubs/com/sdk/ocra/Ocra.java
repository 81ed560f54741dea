// Stand-in for the OCRA library (RFC 6287 challenge-response) that the SDK's OcraCalculator calls and that is not
// served: the suite's HOTP function over the data inputs it names, written from the RFC's description.
package com.sdk.ocra;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class Ocra {

    private Ocra() {
    }

    /**
     * Computes the OCRA response for a suite such as "OCRA-1:HOTP-SHA256-8:QA64-T5m". The key, counter, password hash
     * and time stamp are hex strings; an alphanumeric question is taken as its characters, a numeric one as a decimal
     * number, a hex one as hex.
     */
    public static String generateOcra(final String suite, final String key, final String counter, final String question,
            final String password, final String sessionInformation, final String timeStamp) {
        final String[] parts = suite.split(":");
        final String[] function = parts[1].split("-");
        final int digits = Integer.parseInt(function[2]);
        final ByteArrayOutputStream message = new ByteArrayOutputStream();
        message.writeBytes(suite.getBytes(StandardCharsets.US_ASCII));
        message.write(0);
        for (final String input : parts[2].split("-")) {
            switch (input.charAt(0)) {
                case 'C':
                    message.writeBytes(padLeft(hexToBytes(counter), 8));
                    break;
                case 'Q':
                    message.writeBytes(padRight(questionBytes(input.charAt(1), question), 128));
                    break;
                case 'P':
                    message.writeBytes(hexToBytes(password));
                    break;
                case 'S':
                    message.writeBytes(padLeft(sessionInformation.getBytes(StandardCharsets.UTF_8), Integer.parseInt(input.substring(1))));
                    break;
                case 'T':
                    message.writeBytes(padLeft(hexToBytes(timeStamp), 8));
                    break;
                default:
                    throw new IllegalArgumentException("Unknown OCRA data input: " + input);
            }
        }
        try {
            final String algorithm = "Hmac" + function[1];
            final Mac mac = Mac.getInstance(algorithm);
            mac.init(new SecretKeySpec(hexToBytes(key), algorithm));
            final byte[] hash = mac.doFinal(message.toByteArray());
            // Dynamic truncation: four bytes at the offset that the last nibble gives, top bit cleared.
            final int offset = hash[hash.length - 1] & 0x0f;
            final int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            final String otp = Long.toString(binary % (long) Math.pow(10, digits));
            return "0".repeat(digits - otp.length()) + otp;
        } catch (final GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] questionBytes(final char format, final String question) {
        switch (format) {
            case 'N':
                return questionBytes('H', new BigInteger(question).toString(16));
            case 'H':
                // The question is left-aligned in its 128 bytes, so an odd hex digit count is padded on the right.
                return hexToBytes(question.length() % 2 == 0 ? question : question + "0");
            default:
                return question.getBytes(StandardCharsets.US_ASCII);
        }
    }

    private static byte[] hexToBytes(final String hex) {
        final String even = hex.length() % 2 == 0 ? hex : "0" + hex;
        final byte[] bytes = new byte[even.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(even.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    private static byte[] padLeft(final byte[] bytes, final int length) {
        final byte[] padded = new byte[Math.max(length, bytes.length)];
        System.arraycopy(bytes, 0, padded, padded.length - bytes.length, bytes.length);
        return padded;
    }

    private static byte[] padRight(final byte[] bytes, final int length) {
        final byte[] padded = new byte[Math.max(length, bytes.length)];
        System.arraycopy(bytes, 0, padded, 0, bytes.length);
        return padded;
    }
}
