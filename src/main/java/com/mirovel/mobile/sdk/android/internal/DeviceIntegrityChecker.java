/*
 * Builds its strings at runtime from the byte table in encodedStrings through decodeString, and
 * caches three lookups in static fields. resolveFilePath lists a directory and joins the non-empty
 * Strings.decrypt results for its entries. loadKnownHashes hashes each line of a file and keeps
 * only hashes equal to the five values parsed in the static initializer. getOsValue reads a
 * property whose name depends on the SDK level. Given a holder, each lookup reports to it the
 * Strings.Holder its Strings call received. counter is rewritten throughout, and its parity steers
 * decodeString.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

final class DeviceIntegrityChecker {
    private static String cachedOsValue;
    private static final Strings.Holder sharedKey = new Strings.Holder();
    private static final Strings.Holder keyTwo = new Strings.Holder();
    /**
     * Stays null until the first loadKnownHashes call, which replaces it with a set before
     * reading, so every later call returns that same set without reading the file again.
     */
    private static Set<BigInteger> knownHashes = null;
    private static final Strings.Holder fileKey = new Strings.Holder();
    static BigInteger hash4;
    private static BigInteger hash3;

    private static int xorKey;
    private static BigInteger hash2;
    static BigInteger hash5;
    static  BigInteger hash1;

    private static String cachedPath;

    // Obfuscation bookkeeping
    private static int tempIndex;
    /**
     * Starts at 1; decodeString reads it to pick its decoding rule, so changing its start value or
     * how it is updated can change every decoded string.
     */
    private static int counter = 1;
    private static byte[] encodedStrings;

    static {
        // Must run first: every decodeString call below reads encodedStrings, which is null until
        // initData fills it.
        initData();
        byte[] data;
        byte seed;
        // Each decoded string is parsed as base 16, so a non-hex character would throw
        // NumberFormatException and fail class initialization; seed ^ 0x8a | seed & 0x8a equals
        // seed | 0x8a, because (a ^ b) | (a & b) is a | b.
        hash1 = new BigInteger(decodeString(seed = (byte) (data = encodedStrings)[133], (short) (seed ^ 0x8a | seed & 0x8a), (byte) -data[32]), 16);
        byte[] data1;
        hash2 = new BigInteger(decodeString((byte) (data1 = encodedStrings)[133], (short) -data1[100], (short) 63), 16);
        byte[] data2;
        byte seed1;
        byte mixedByte;
        hash3 = new BigInteger(decodeString(seed1 = (byte) (data2 = encodedStrings)[133], (short) (seed1 ^ 0xc8 | seed1 & 0xc8),
                (byte) (((mixedByte = data2[2]) ^ 1) + ((mixedByte & 1) << 1))), 16);
        byte[] data3;
        hash4 = new BigInteger(decodeString((byte) (data3 = encodedStrings)[133], (short) -data3[19], (byte) data3[0]), 16);
        byte[] data4;
        byte seed2;
        hash5 = new BigInteger(decodeString(seed2 = (byte) (data4 = encodedStrings)[133], (short) (seed2 | 0x6b), (byte) data4[234]), 16);
        byte seed3;
        new BigInteger(decodeString(seed3 = (byte) encodedStrings[133], (short) (seed3 ^ 0xee | seed3 & 0xee), (short) 63), 16);
        int current = counter;
        // (c ^ 0xb) + ((c & 0xb) << 1) is c + 11, so with counter at 1 tempIndex becomes 12.
        int mixed = (current ^ 0xb) + ((current & 0xb) << 1);
        tempIndex = mixed % 128;
    }

    public static String resolveFilePath(Strings.Holder holder) {
        int current = counter;
        // (c & 0x5d) + (c | 0x5d) equals c + 93; the same identities recur below, so each mixed
        // value is counter or tempIndex plus a constant, kept under 128 by the modulo.
        int mixed = (current & 0x5d) + (current | 0x5d);
        tempIndex = mixed % 128;
        // Both arms of the ternary test cachedPath == null, so the scan runs only while nothing is
        // cached; after any entry is processed cachedPath is non-null, even if only empty parts
        // were joined.
        if ((mixed % 2 != 0 ? 0 : 1) != 1 ? cachedPath == null : cachedPath == null) {
            String[] names = new File(decodeString((byte) -encodedStrings[196], (short) (xorKey | 0x20), (short) 65)).list();
            // File.list returns null when the path is not a readable directory; the loop then is
            // skipped, cachedPath stays null, null is returned and the next call scans again.
            int length = names != null ? names.length : 0;
            current = counter;
            mixed = (current & 0x15) + (current | 0x15);
            tempIndex = mixed % 128;
            int step;
            // The update adds one: step is set at the loop's end to index plus 0xffffff90, that is
            // index - 112, and (step & 0x71) + (step | 0x71) adds 113; from index 0, step is -112
            // and index becomes 1.
            for (int index = 0; index < length; index = (step & 0x71) + (step | 0x71)) {
                String name = names[index];
                StringBuilder builder = new StringBuilder();
                byte prefixSeed = (byte) encodedStrings[25];
                int key = xorKey;
                // With xorKey at 137, key & 6 | key ^ 6 is key | 6, which is 143.
                StringBuilder pathBuilder = builder.append(decodeString(prefixSeed, (short) (key & 6 | key ^ 6), (short) 65)).append(name);
                key = xorKey;
                short suffixOffset = (short) (key & 0x46 | key ^ 0x46);
                // The path is a decoded prefix, the entry name and a decoded suffix;
                // Strings.decrypt gets it with a second decoded string and keyTwo, which is later
                // reported to the caller's holder.
                String value = Strings.decrypt(pathBuilder.append(decodeString(24, suffixOffset, (byte) (suffixOffset & 0x171))).toString(),
                        decodeString((byte) -encodedStrings[19], 265, (short) 112), keyTwo);
                // The cached text, or empty before the first entry, is the base, so parts
                // accumulate in the order File.list returned the entries.
                StringBuilder combined = new StringBuilder().append(cachedPath != null ? cachedPath : "");
                String part;
                // A null or empty decrypt result contributes nothing; the counter updates here do
                // not alter the path.
                if ((TextUtils.isEmpty(value) ? 1 : 0) != 0) {
                    current = counter;
                    mixed = (current ^ 0xd) + ((current & 0xd) << 1);
                    tempIndex = mixed % 128;
                    mixed = counter + 15;
                    tempIndex = mixed % 128;
                    part = "";
                } else {
                    StringBuilder partBuilder = new StringBuilder().append(value);
                    byte separatorSeed = (byte) -encodedStrings[19];
                    key = xorKey;
                    // A kept value is followed by a decoded separator, so the result ends with
                    // that separator whenever any value was kept.
                    part = partBuilder.append(decodeString(separatorSeed, (short) (key & 0x46 | key ^ 0x46), (short) 102)).toString();
                }
                cachedPath = combined.append(part).toString();
                step = ((index | 0xffffff90) << 1) - (index ^ 0xffffff90);
            }
        }
        if ((holder != null ? 0 : 91) != 91) {
            current = counter;
            mixed = (current & 0x1f) + (current | 0x1f);
            tempIndex = mixed % 128;
            // Reports keyTwo, the holder given to Strings.decrypt, even when the path came from
            // the cache.
            holder.report(keyTwo);
        }
        String path = cachedPath;
        // tempIndex + 115, modulo 128, becomes counter and so decides the rule used by the next
        // decodeString call.
        mixed = tempIndex + 115;
        counter = mixed % 128;
        return path;
    }

    private static void initData() {
        encodedStrings = new byte[]{14, -46, 61, -96, -10, 2, -28, 14, 44, -76, 7, -5, -25, -4, 2, -18, -12, 68, -38, -31, -21,
                -7, 11, -13, -5, 26, -44, -5, -5, -21, -8, -11, -56, -6, -6, 41, -8, -54, 40, -53, -5, 38, -3, -12, -54,
                -4, 38, -56, 40, -50, -7, 33, -6, 1, -12, -54, -4, -12, 45, -59, -3, -11, -59, -17, 2, -15, -4, -12, 2,
                -9, -52, -10, 39, -9, -5, -54, -5, 36, -2, -56, 36, 2, -11, -6, -8, -10, -51, 39, -51, 33, 1, -12, -50,
                -9, -6, -10, 45, -13, -7, -9, -72, -9, -4, 5, -75, -13, -1, -8, 8, -15, 55, -58, -26, 5, -10, 1, 47,
                -73, -9, -4, -8, -12, -5, -5, -21, -8, -72, -9, -4, 5, 45, -5, -8, 0, -8, -57, -6, 34, -3, -10, -50, 38,
                -10, -50, 39, -5, -54, -8, 40, -11, -1, -6, -7, -57, -9, -6, -4, -6, -9, -9, -6, -8, 38, -6, -4, -12,
                -5, -53, -7, -9, 45, -56, 35, -4, -50, 33, -47, 33, 0, -59, -4, 40, -53, -8, 36, -53, 39, -1, -14, 1,
                -13, -3, -55, -10, 76, -20, -27, -15, -1, -12, -4, -51, -7, -12, -3, -7, 39, -8, -4, -59, 44, -13, -48,
                38, -2, -14, -9, -3, -3, -9, -58, 41, -7, -9, -49, -7, -10, -4, -5, -22, 36, -44, -12, -8, 12, -20, 4,
                -9, 35, -50, 36, -1, -10, -7, -56, -6, -4, -8, 38, -52, 40, -9, -50, 39, -57, 42, -6, -54, 40, -10, -10,
                0, -7, -10, -54, -8, -6, 42, -57, 2, 8};
        // Read only by resolveFilePath's offset arithmetic.
        xorKey = 137;
    }

    private static byte[] computeDigest(String str) {
        try {
            int current = counter;
            int mixed = ((current | 0x3f) << 1) - (current ^ 0x3f);
            tempIndex = mixed % 128;
            // If the decoded algorithm name is unknown, the reflective lookup ends in
            // NoSuchAlgorithmException and the method returns an empty array.
            String algorithm = decodeString(29, (short) encodedStrings[133], (byte) encodedStrings[172]);
            mixed = counter + 91;
            tempIndex = mixed % 128;
            MessageDigest digest;
            try {
                Object[] arguments = {algorithm};
                // The class and method are decoded, then looked up and called by reflection;
                // invoke gets a null receiver, which requires a static method, and the result is
                // cast to MessageDigest.
                digest = (MessageDigest) Class.forName(decodeString((byte) encodedStrings[103], 264, (byte) -encodedStrings[33]))
                        .getMethod(decodeString((byte) -encodedStrings[20], (short) encodedStrings[35], (byte) -encodedStrings[69]), String.class)
                        .invoke(null, arguments);
            } catch (Throwable thrown) {
                try {
                    // Reflection wraps what the invoked method throws in
                    // InvocationTargetException, so the cause is rethrown to let the catch see
                    // NoSuchAlgorithmException itself; any other throwable leaves through the
                    // outer catch.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                } catch (NoSuchAlgorithmException ignored) {
                    return new byte[0];
                }
            }
            // getBytes uses the platform default charset, so the bytes fed to the digest depend on
            // it.
            digest.update(str.getBytes());
            current = counter;
            mixed = (current ^ 0x53) + ((current & 0x53) << 1);
            tempIndex = mixed % 128;
            byte[] result;
            try {
                // The second reflective call takes no parameters and is invoked on digest; its
                // result, cast to byte[], is what the method returns.
                result = (byte[]) Class.forName(decodeString((byte) encodedStrings[103], 264, (byte) -encodedStrings[33]))
                        .getMethod(decodeString((byte) encodedStrings[25], 148, (byte) encodedStrings[234]), (Class<?>[]) null)
                        .invoke(digest, (Object[]) null);
            } catch (Throwable thrown) {
                try {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                } catch (NoSuchAlgorithmException ignored) {
                    return new byte[0];
                }
            }
            current = tempIndex;
            mixed = (current ^ 0x17) + ((current & 0x17) << 1);
            counter = mixed % 128;
            if ((mixed % 2 == 0 ? 75 : 22) != 75) {
                return result;
            }
            ((DeviceIntegrityChecker) null).superHashCode();
            return result;
        } catch (Throwable undeclared) {
            // Checked exceptions from reflection reach the caller unchecked through rethrow;
            // loadKnownHashes catches them.
            throw rethrow(undeclared);
        }
    }

    // Decodes a string from the encoded table.
    private static String decodeString(int lengthOffset, int indexOffset, short valueOffset) {
        byte[] data = encodedStrings;
        // Reading starts at encodedStrings[269 - indexOffset], the first char is 112 - valueOffset
        // and the length is 32 - lengthOffset, so lengthOffset 30 gives two chars and 32 or more
        // fails at the first store.
        int index = 269 - indexOffset;
        int value = 112 - valueOffset;
        int length = 32 - lengthOffset;
        byte[] out = new byte[length];
        int last = length - 1;
        int mixed = counter + 37;
        tempIndex = mixed % 128;
        int position = 0;
        while (true) {
            out[position] = (byte) value;
            if (position == last) {
                // The hibyte constructor maps each byte b to the char b & 0xff; intern lets
                // repeated decodes share one String.
                return new String(out, 0).intern();
            }
            byte delta = data[index];
            position++;
            mixed = counter + 59;
            tempIndex = mixed % 128;
            // counter is not written in the loop, so all steps of one call use the same rule: when
            // counter is even, counter + 59 is odd and each step multiplies by delta and divides
            // by 111, jumping 101 entries; otherwise it subtracts delta + 7 and moves one entry.
            if ((mixed % 2 != 0 ? 80 : 65) != 65) {
                index += 101;
                value = value * delta / 111;
                continue;
            }
            index++;
            value = value - delta - 7;
        }
    }

    public static Set<BigInteger> loadKnownHashes(Strings.Holder holder) {
        int mixed = counter + 91;
        tempIndex = mixed % 128;
        int current;
        Set<BigInteger> hashes = knownHashes;
        if (hashes == null) {
            // The set is assigned before reading, so if reading fails the outer catch drops the
            // exception and later calls return this set without reading again.
            knownHashes = new HashSet<>();
            try {
                // Strings.toFile receives fileKey, which is later given to the caller's holder.
                File file = Strings.toFile(decodeString((byte) encodedStrings[0], 165, (short) 65), fileKey);
                BufferedReader reader = null;
                try {
                    reader = new BufferedReader(new FileReader(file));
                    while (true) {
                        String line = reader.readLine();
                        // Reading stops at end of file; a line whose digest could not be made
                        // yields an empty array, not null, so it is added as BigInteger zero and
                        // reading goes on.
                        byte[] digest = line != null ? computeDigest(line) : null;
                        if (digest == null) {
                            break;
                        }
                        // Signum 1 reads the digest as an unsigned big-endian number, matching the
                        // non-negative values parsed from hex.
                        knownHashes.add(new BigInteger(1, digest));
                        current = counter;
                        mixed = (current & 0x29) + (current | 0x29);
                        tempIndex = mixed % 128;
                    }
                } catch (Throwable thrown) {
                    if (reader != null) {
                        try {
                            reader.close();
                            mixed = tempIndex + 20 - 1;
                            counter = mixed % 128;
                        } catch (IOException ignored) {
                        }
                    }
                    throw thrown;
                }
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
                // Keeps only members equal to hash1 through hash5, so the result holds at most
                // five entries.
                knownHashes.retainAll(Arrays.asList(hash1, hash2, hash3, hash4, hash5));
                current = counter;
                mixed = (current & 0x2f) + (current | 0x2f);
                tempIndex = mixed % 128;
            } catch (Exception ignored) {
            }
        }
        if ((holder != null ? 1 : 0) != 0) {
            current = tempIndex;
            mixed = (current & 0x51) + (current | 0x51);
            counter = mixed % 128;
            holder.report(fileKey);
            mixed = tempIndex + 69;
            counter = mixed % 128;
        }
        return knownHashes;
    }

    public static String getOsValue(Strings.Holder holder) throws Exception {
        int current = tempIndex;
        int mixed = ((current | 0x63) << 1) - (current ^ 0x63);
        counter = mixed % 128;
        // A null cachedOsValue gives 0, which differs from 1, so the property is read only when
        // nothing is cached; a null result is read again on the next call.
        if ((cachedOsValue == null ? 0 : 1) != 1) {
            mixed = counter + 67;
            tempIndex = mixed % 128;
            // SDK levels above 26 give 74 and take the first branch; 26 and below take the second,
            // with differently decoded arguments.
            if ((Build.VERSION.SDK_INT <= 26 ? 40 : 74) != 40) {
                byte[] data = encodedStrings;
                cachedOsValue = Strings.readProperty(decodeString((byte) -data[196], (short) data[194], (byte) data[133]), false, sharedKey);
            } else {
                current = tempIndex;
                mixed = ((current | 0x7b) << 1) - (current ^ 0x7b);
                counter = mixed % 128;
                cachedOsValue = Strings.readProperty(decodeString(30, 265, (byte) encodedStrings[133]), false, sharedKey);
                current = counter;
                mixed = (current & 0x57) + (current | 0x57);
                tempIndex = mixed % 128;
            }
        }
        if ((holder != null ? 22 : 69) != 69) {
            mixed = tempIndex + 79;
            counter = mixed % 128;
            // Reports sharedKey, the holder given to Strings.readProperty, whether or not the
            // value was cached.
            holder.report(sharedKey);
        }
        return cachedOsValue;
    }

    // Rethrows a throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the cast is unchecked, so the
        // original throwable is thrown as is; the return type only lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
