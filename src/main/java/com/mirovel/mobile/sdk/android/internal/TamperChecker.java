/*
 * Runs app and device integrity checks and folds each verdict into an int that the caller passes
 * in and gets back. resolveValue tries a reflected static method, then ReflectionHelper.Probe,
 * then a line scan of a file for a positive count. checkDebuggable reads the app's ApplicationInfo
 * flags and a reflected int setting. matchesExpectedValue compares values parsed from the entries
 * of a reflected lookup against a built-in expected value. Every reflected class, method, field
 * and path name comes from decodeString over encodedTable. The static counters stateIndex and
 * lastStateIndex are shared by all methods and stepped throughout, and their parity picks branches
 * in decodeString and isFlagSet, so the order of calls affects later behaviour.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;

public final class TamperChecker {
    // Two counters stepped in turn; their parity selects the branch taken in decodeString
    private static int stateIndex = 1;
    private static int lastStateIndex;

    /**
     * Read by decodeString as consecutive deltas, and also indexed directly for single bytes
     * passed as decodeString arguments, so its contents must stay in step with every call site's
     * offsets.
     */
    private static final byte[] encodedTable = new byte[]{94, 74, 114, 122, -2, 9, -9, 13, -17, 19, -15, -34, 34, 13, 2, -11, -3, 3, -6, -2, 19, -15, -9, 21, -21, -51, 69, -14, -2, 18, -3, -9, 11, 5, -75, 53, 2, 13, 2, -70, 42, -35, -5, 9, 10, 34, 13, 2, -11, -3, 3, -6, -2, 19, -15, 13, -10, 14, -3, -6, -5, -54, 53, 12, -1, 6, -15, 9, 6, -70, 21, 44, -1, 6, -15, 19, -4, -2, 15, -33, 34, -19, 8, -5, -2, 17, -28, -35, -5, 0, 32, 34, -9, 5, -11, 6, 7, -15, 11, 65, 2, -3, -12, -52, 68, -14, 7, -6, -55, 68, 1, -19, 19, 1, -2, -9, 21, -21, 23, -74, 69, -14, -2, 18, -3, -9, 11, 5, -75, 51, 20, -1, -12, -58, 74, -67, -5, 0, -2, 42, -35, -5, 0, 32, 34, -9, 5, -11, 6, 7, -15, 11, -9, 21, -21, -51, 69, -14, -2, 18, -3, -9, 11, 5, -75, 53, 2, 13, 2, -70, 21, 34, 13, 2, -11, -3, 3, -6, -2, 19, -15, -31, 27, 2, 17, -5, 3, 7, 13, -10, 14, -3, -6, -5, -54, 53, 12, -1, 6, -15, 9, 6, -70, 66, -3, -63, 34, 17, 2, 8, -10, 6, -2, -24, 20, 13, -13, 6, -2, 13, -42, 7, -5, 9, 13, -10, 14, -3, -6, -5, -54, 53, 12, -1, 6, -15, 9, 6, -70, 66, -3, -63, 34, 17, 2, 8, -10, 6, -2, -28, 37, -8, 9, -10, -2, 7, -13, 19, 1, -3, -13, 14, 13, -10, 14, -3, -6, -5, -54, 65, 4, -69, 22, 33, -3, 19, -14, 10, -47, 33, -3, 19, -14, 0, -2, 13, -47, 44, -1, 0, -9, -2, 17, -15, -1, -2, 15, -36, 17, 2, 8, -10, 6, -2, -28, 37, -8, 9, -2, -17, 2, 2, 13, -2, -7, -5, -2, 15, -51, 47, 0, -4, -3, -6, -2, 19, -11, 6, -1, -37, 37, -8, 9, -3, -65, 54, 1, -3, 19, -14, 0, -6, 1, 10, -7, 11, -17, 4, 45, -10, 14, -3, -6, -5, -68, 36, 33, -3, 19, -14, -59, 35, -18, 4, 45, -10, 14, -3, -6, -5, -56, 23, -6, 24, -2, -5, -45, 55, -5, -15, -36, 49, 0, -17, 24, -2, 15, -36, 17, 2, 8, -10, 6, -2, -24, 20, 13, -13, 6, -2, 13, -2, 15, -36, 17, 2, 8, -10, 6, -2, -23, 19, 12, -8, -2, 15, -43, 37, 5, 1, -19, 13, -11, 2, 13, -10, 14, -3, -6, -5, -54, 53, 12, -1, 6, -15, 9, 6, -70, 66, -3, -63, 37, 22, -2, 7, -13, 19, 1, -3, -13};
    /**
     * Only read, never assigned; decodeKey ^ 32 | decodeKey & 32 equals decodeKey | 32, which is
     * 50 here.
     */
    private static int decodeKey = 18;

    /**
     * Returns value untouched when no check fires, probe.probe of a toggled value when one does,
     * and value ^ 2 when any step throws; for value 4 these are 4, probe.probe(14) or
     * probe.probe(5), and 6. The checks run in order and stop at the first hit: the reflected
     * static call, probe.isAvailable, scanFileForMatch, then isAvailable once more.
     */
    public static int resolveValue(final int value) {
        final ReflectionHelper.Probe probe;
        final boolean invoked;
        try {
            probe = new ReflectionHelper.Probe();
            // Calls a reflected static method with the fresh probe and unboxes its result as
            // Boolean; a null or non-Boolean result throws here and lands in the catch below.
            invoked = (Boolean) ReflectionHelper.invokeStatic(decodeString((short) 273, (byte) decodeKey, (byte) -encodedTable[133]), Class.forName(decodeString((short) 258, (byte) encodedTable[78], (byte) (decodeKey ^ 32 | decodeKey & 32))), probe);
        } catch (Exception e) {
            // ~value & 2 | value & ~2 is value ^ 2, flipping bit 1 only, so 5 becomes 7 and 7
            // becomes 5; every catch in this method returns this same error result.
            return ~value & 2 | value & ~2;
        }
        boolean flipLowBit = invoked;
        if (!flipLowBit) {
            // Equal to (stateIndex + 53) % 128; this shift-and-subtract form and the masked sums
            // elsewhere are plain additions, so both counters stay in 0..127.
            lastStateIndex = (((stateIndex | 53) << 1) - (stateIndex ^ 53)) % 128;
            try {
                flipLowBit = probe.isAvailable();
            } catch (Exception e) {
                return ~value & 2 | value & ~2;
            }
        }
        if (!flipLowBit) {
            final boolean found;
            try {
                // Reached only when the reflected call and the first isAvailable were both false.
                found = scanFileForMatch(probe);
            } catch (Exception e) {
                return ~value & 2 | value & ~2;
            }
            if (!found) {
                int next = stateIndex + 113;
                lastStateIndex = next % 128;
                final boolean available;
                try {
                    available = probe.isAvailable();
                } catch (Exception e) {
                    return ~value & 2 | value & ~2;
                }
                // All four checks came back negative, so the input is returned as is.
                if (!available) {
                    stateIndex = (lastStateIndex + 65) % 128;
                    return value;
                }
            }
            final int result;
            try {
                // value & ~10 | ~value & 10 is value ^ 10, flipping bits 1 and 3: 4 becomes 14.
                result = probe.probe(value & ~10 | ~value & 10);
            } catch (Exception e) {
                return ~value & 2 | value & ~2;
            }
            int next = lastStateIndex + 53;
            stateIndex = next % 128;
            if (next % 2 == 0) {
                // deliberately fails with a NullPointerException on this branch
                ((Object) null).hashCode();
            }
            return result;
        }
        final int result;
        try {
            // ~(value & 1) & (value | 1) is value ^ 1, toggling only the low bit: 4 becomes 5 and
            // 5 becomes 4.
            result = probe.probe(~(value & 1) & (value | 1));
        } catch (Exception e) {
            return ~value & 2 | value & ~2;
        }
        stateIndex = ((lastStateIndex ^ 17) + ((lastStateIndex & 17) << 1)) % 128;
        return result;
    }

    // Reads the decoded file line by line and reports whether a matching line carries a positive number
    private static boolean scanFileForMatch(final ReflectionHelper.Probe probe) {
        final BufferedReader reader;
        // Any failure to build the File or open the reader yields false rather than an exception.
        try {
            short key = (short) decodeKey;
            // key & 77 | key ^ 77 equals key | 77, so with decodeKey 18 start is 95 and the second
            // decodeString argument is 95 & 48 = 16.
            short start = (short) (key & 77 | key ^ 77);
            Class<File> fileClass = File.class;
            // The File is built through ReflectionHelper.newInstance with the decoded path as its
            // single String argument.
            File file = (File) ReflectionHelper.newInstance(fileClass, new Class[]{String.class}, new Object[]{decodeString(start, (byte) (start & 48), (byte) encodedTable[89])}, probe);
            reader = new BufferedReader(new FileReader(file));
        } catch (Exception e) {
            return false;
        }
        try {
            while (true) {
                String line = reader.readLine();
                // End of file without a match: close quietly and report false.
                if (line == null) {
                    try {
                        reader.close();
                    } catch (Exception e) {
                        // nothing left to read either way
                    }
                    return false;
                }
                stateIndex = (((lastStateIndex | 45) << 1) - (lastStateIndex ^ 45)) % 128;
                // Matching is case-insensitive on the line side only, since the line is
                // lower-cased while the decoded token is used as is.
                if (!line.toLowerCase().contains(decodeString((short) 304, (byte) encodedTable[82], (byte) encodedTable[26]))) {
                    continue;
                }
                lastStateIndex = (stateIndex + 36 - 1) % 128;
                // split treats the decoded text as a regular expression; only the field right
                // after the first separator is examined.
                String[] parts = line.split(decodeString((short) 397, (byte) encodedTable[89], (byte) encodedTable[32]));
                if (parts.length >= 2) {
                    stateIndex = ((lastStateIndex & 17) + (lastStateIndex | 17)) % 128;
                    String fieldValue = parts[1];
                    if (fieldValue != null) {
                        lastStateIndex = ((stateIndex & 37) + (stateIndex | 37)) % 128;
                        // A non-numeric field throws NumberFormatException, which ends the whole
                        // scan through the outer catch with false instead of moving to the next
                        // line; zero or negative values keep the scan going.
                        if (Integer.valueOf(fieldValue.trim()).intValue() > 0) {
                            try {
                                reader.close();
                                stateIndex = ((lastStateIndex & 47) + (lastStateIndex | 47)) % 128;
                            } catch (IOException e) {
                                // a reader that fails to close still counts as a match
                            } catch (RuntimeException e) {
                                // A RuntimeException from close turns the match into false.
                                return false;
                            }
                            lastStateIndex = ((stateIndex ^ 77) + ((stateIndex & 77) << 1)) % 128;
                            return true;
                        }
                    }
                }
                stateIndex = ((lastStateIndex ^ 115) + ((lastStateIndex & 115) << 1)) % 128;
            }
        } catch (Throwable th) {
            try {
                reader.close();
            } catch (IOException e) {
                // the original failure is what counts
            } catch (RuntimeException e) {
                return false;
            }
            if (!(th instanceof Exception)) {
                throw rethrow(th);
            }
            return false;
        }
    }

    /**
     * Returns value ^ 1 when the ApplicationInfo fetched from context has
     * ApplicationInfo.FLAG_DEBUGGABLE (2) set, otherwise probe.probe(value ^ 10) when isFlagSet or
     * the probe reports available, and value unchanged when neither holds; for value 4 these are
     * 5, probe.probe(14) and 4. Unlike the other public checks, it does not swallow failures: any
     * throwable is rethrown unchecked.
     */
    public static int checkDebuggable(final Context context, final int value) {
        try {
            lastStateIndex = (stateIndex + 117) % 128;
            lastStateIndex = ((stateIndex ^ 93) + ((stateIndex & 93) << 1)) % 128;
            final ApplicationInfo info;
            try {
                // Invokes a reflected no-argument method on context and casts its result to
                // ApplicationInfo.
                info = (ApplicationInfo) Class.forName(decodeString((short) encodedTable[129], (byte) encodedTable[272], (byte) (decodeKey ^ 32 | decodeKey & 32))).getMethod(decodeString((short) 312, (byte) encodedTable[85], (byte) -encodedTable[370]), new Class[0]).invoke(context, new Object[0]);
            } catch (Throwable e) {
                // Reflection wraps the target's own exception, so the cause is rethrown when
                // present; otherwise the throwable itself goes up.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if ((info.flags & 2) != 0) {
                lastStateIndex = ((stateIndex & 5) + (stateIndex | 5)) % 128;
                lastStateIndex = (((stateIndex | 109) << 1) - (stateIndex ^ 109)) % 128;
                return ~(value & 1) & (value | 1);
            }
            ReflectionHelper.Probe probe = new ReflectionHelper.Probe();
            // isFlagSet runs first and advances stateIndex, and isAvailable is queried only when
            // it returns false.
            if (!isFlagSet(context, probe) && !probe.isAvailable()) {
                stateIndex = (((lastStateIndex | 55) << 1) - (lastStateIndex ^ 55)) % 128;
                return value;
            }
            return probe.probe(value ^ 10);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Reads an int through ReflectionHelper.readInt under a decoded name and reports whether it
     * equals the expected value; the parity of lastStateIndex + 29 picks which name is read and
     * whether 1 or 0 is expected. Any exception from the read gives false.
     */
    private static boolean isFlagSet(final Context context, final ReflectionHelper.Probe probe) {
        int next = lastStateIndex + 30 - 1;
        stateIndex = next % 128;
        try {
            if (next % 2 != 0) {
                if (Integer.valueOf(ReflectionHelper.readInt(context, decodeString((short) 329, (byte) encodedTable[63], (byte) -encodedTable[135]), probe)).intValue() == 1) {
                    return true;
                }
            } else if (Integer.valueOf(ReflectionHelper.readInt(context, decodeString((short) 1776, (byte) encodedTable[119], (byte) -encodedTable[2287]), probe)).intValue() == 0) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        stateIndex = (((lastStateIndex | 61) << 1) - (lastStateIndex ^ 61)) % 128;
        return false;
    }

    // Builds a string from a running sum over encodedTable
    private static String decodeString(final short length, final int blockDiff, final int startValue) {
        // The parity of lastStateIndex + 9 selects one of two offset sets. In the odd case the
        // result has blockDiff + 1 bytes: the first is startValue + 47 and each later one adds the
        // next table entry from encodedTable[length + 4] on, so length 273 with blockDiff 2 yields
        // startValue + 47, then plus encodedTable[277], then plus encodedTable[278].
        int next = lastStateIndex + 9;
        stateIndex = next % 128;
        int resultIndex = -1;
        int topKeyDiff;
        int blockDiffResult;
        final byte[] result;
        final int lastIndex;
        if (next % 2 == 0) {
            topKeyDiff = length + 62;
            blockDiffResult = startValue + 16;
            int size = blockDiff + 41;
            result = new byte[size];
            lastIndex = size + 98;
        } else {
            topKeyDiff = length + 4;
            blockDiffResult = startValue + 47;
            int size = blockDiff + 1;
            result = new byte[size];
            lastIndex = size - 1;
        }
        int counter = lastStateIndex + 49;
        while (true) {
            stateIndex = counter % 128;
            resultIndex++;
            // The byte cast wraps the running sum modulo 256, so the sum may grow past the byte
            // range freely.
            result[resultIndex] = (byte) blockDiffResult;
            if (resultIndex == lastIndex) {
                // The hibyte-0 String constructor maps each byte to the char with that unsigned
                // value; intern returns a shared canonical copy.
                return new String(result, 0).intern();
            }
            blockDiffResult += encodedTable[topKeyDiff];
            topKeyDiff++;
            counter = lastStateIndex + 81;
        }
    }

    /**
     * Returns resNum ^ 1 as soon as one entry of a reflected lookup, parsed and reduced to a
     * value, equals an object built from a decoded constant, and resNum unchanged when none
     * matches or any step throws; for resNum 6 that is 7 or 6.
     */
    public static int matchesExpectedValue(final Context context, final int resNum) {
        lastStateIndex = (stateIndex + 91) % 128;
        try {
            final String expectedText = decodeString((short) 341, (byte) (decodeKey & 12 | decodeKey ^ 12), (byte) encodedTable[130]);
            lastStateIndex = ((stateIndex ^ 49) + ((stateIndex & 49) << 1)) % 128;
            stateIndex = (((lastStateIndex | 69) << 1) - (lastStateIndex ^ 69)) % 128;
            // The expected object is built once through the reflected class's String constructor
            // and compared with equals, so equality follows that class's own definition.
            final Object expectedValue = Class.forName(decodeString((short) 111, (byte) encodedTable[250], (byte) -encodedTable[360])).getDeclaredConstructor(new Class[]{String.class}).newInstance(new Object[]{expectedText});
            lastStateIndex = ((stateIndex & 103) + (stateIndex | 103)) % 128;
            stateIndex = ((lastStateIndex & 71) + (lastStateIndex | 71)) % 128;
            // Two no-argument methods on context supply the receiver and the first argument of the
            // lookup below.
            Object receiver = Class.forName(decodeString((short) encodedTable[129], (byte) encodedTable[272], (byte) (decodeKey & 32 | decodeKey ^ 32))).getMethod(decodeString((short) 381, 16, (byte) -encodedTable[370]), new Class[0]).invoke(context, new Object[0]);
            Object nameArgument = Class.forName(decodeString((short) encodedTable[129], (byte) encodedTable[272], (byte) (decodeKey & 32 | decodeKey ^ 32))).getMethod(decodeString((short) 397, (byte) encodedTable[7], (byte) -encodedTable[370]), new Class[0]).invoke(context, new Object[0]);
            stateIndex = (lastStateIndex + 63) % 128;
            final byte lookupLength = (byte) encodedTable[90];
            // The lookup is called with nameArgument and the int 64; an array field of its result
            // is iterated below.
            Object lookupResult = Class.forName(decodeString((short) 184, lookupLength, (byte) (lookupLength | 18))).getMethod(decodeString((short) 291, (byte) encodedTable[7], (byte) -encodedTable[370]), new Class[]{String.class, Integer.TYPE}).invoke(receiver, new Object[]{nameArgument, Integer.valueOf(64)});
            for (Object entry : (Object[]) Class.forName(decodeString((short) 220, (byte) 29, (byte) (decodeKey & 32 | decodeKey ^ 32))).getField(decodeString((short) 249, (byte) encodedTable[5], (byte) encodedTable[104])).get(lookupResult)) {
                final String handlerArgument = decodeString((short) 216, (byte) encodedTable[270], (byte) (~encodedTable[40] + (encodedTable[40] << 1)));
                // A handler is obtained for each entry from a reflected static method taking the
                // decoded text.
                Object streamHandler = Class.forName(decodeString((short) 148, (byte) encodedTable[355], (byte) -encodedTable[360])).getMethod(decodeString((short) (decodeKey ^ 392 | decodeKey & 392), (byte) encodedTable[44], (byte) -encodedTable[370]), new Class[]{String.class}).invoke(null, new Object[]{handlerArgument});
                Class<?> entryClass = Class.forName(decodeString((short) 420, (byte) encodedTable[182], (byte) (decodeKey ^ 32 | decodeKey & 32)));
                byte[] entryBytes = (byte[]) entryClass.getMethod(decodeString((short) (decodeKey & 353 | decodeKey ^ 353), (byte) encodedTable[44], (byte) encodedTable[26]), new Class[0]).invoke(entry, new Object[0]);
                // Each entry's bytes are wrapped in a ByteArrayInputStream and parsed by the
                // handler; a no-argument method on the parsed object then yields the value
                // compared.
                Object parsedEntry = Class.forName(decodeString((short) 148, (byte) encodedTable[355], (byte) -encodedTable[360])).getMethod(decodeString((short) encodedTable[89], (byte) decodeKey, (byte) -encodedTable[370]), new Class[]{InputStream.class}).invoke(streamHandler, new Object[]{new ByteArrayInputStream(entryBytes)});
                lastStateIndex = ((stateIndex ^ 59) + ((stateIndex & 59) << 1)) % 128;
                stateIndex = ((lastStateIndex & 39) + (lastStateIndex | 39)) % 128;
                Class<?> parsedClass = Class.forName(decodeString((short) decodeKey, (byte) encodedTable[273], (byte) -encodedTable[360]));
                Object actualValue = parsedClass.getMethod(decodeString((short) (((encodedTable[1] | 0xffffffff) << 1) - ~encodedTable[1]), (byte) encodedTable[272], (byte) -encodedTable[370]), new Class[0]).invoke(parsedEntry, new Object[0]);
                if (expectedValue.equals(actualValue)) {
                    lastStateIndex = (stateIndex + 118 - 1) % 128;
                    return ~(resNum & 1) & (resNum | 1);
                }
                lastStateIndex = (((stateIndex | 53) << 1) - (stateIndex ^ 53)) % 128;
            }
            return resNum;
        } catch (Throwable th) {
            // Any failure, including a missing class or method, leaves resNum unchanged.
            return resNum;
        }
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable goes out unchanged even when it is
        // checked; the RuntimeException return type only lets callers write throw rethrow(th) so
        // the compiler sees the path end.
        throw (T) thrown;
    }
}
