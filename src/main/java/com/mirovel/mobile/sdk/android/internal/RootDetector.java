/*
 * Runs a fixed chain of device checks and returns an integer code from the first check that fires
 * and maps to a value. Each private check takes a base value t and returns t unchanged when it
 * finds nothing, or t combined with a check-specific constant (by XOR in most cases) on a match or
 * error. detectRoot passes each changed value through helper.resolve and returns it unless it is
 * -1. Every path, class, method and list entry the checks use is built at run time by decodeString
 * from the shared encodedData table, so the static initializer must load that table before any
 * other code runs. The counters sequenceA and sequenceB are rewritten throughout, and their parity
 * selects branches, so which branch runs depends on how many calls came before.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Holds only static state, and every method is static except superHashCode; nothing in this class
 * creates an instance.
 */
public final class RootDetector {
    /**
     * Shared counters rewritten as (other + constant) % 128. Both start non-negative and only
     * positive constants are added, so they stay in 0..127. The parity of their sums picks
     * branches in several methods.
     */
    private static int sequenceA = 0;
    private static int sequenceB = 1;
    /**
     * Byte table that decodeString and the static initializer read for lengths, seeds and offsets.
     * loadEncodedData must fill it before the first decodeString call.
     */
    private static byte[] encodedData;
    /**
     * Built once in the static block. rootBinaryPaths has 8 entries, rootAppPaths 7 and
     * rootToolNames 1. matchesSuspiciousEntries scans them in that order, and the first two also
     * back binaryGroup and pathGroup.
     */
    private static final String[] rootBinaryPaths;
    private static final String[] rootAppPaths;
    private static final String[] propertyPaths;
    /**
     * prefixes holds 10 entries and packageNames 7, matching the loop bounds that index them.
     * propertyPaths (6 entries) is used only through propertyGroup.
     */
    private static final String[] prefixes;
    private static final String[] packageNames;
    private static final String[] rootToolNames;
    /**
     * Each group pairs a base code with a name list, and matchGroups returns t XOR (base + index).
     * The bases 40, 20 and 60 therefore give the disjoint ranges 40–46, 20–27 and 60–65.
     */
    private static PatternGroup pathGroup;
    private static PatternGroup binaryGroup;
    private static PatternGroup propertyGroup;
    /**
     * Passed to every Strings and DeviceIntegrityChecker call. detectRoot also uses it to map
     * changed check results through resolve.
     */
    private static Strings.Holder helper;
    /**
     * Set to 243 by loadEncodedData; findMatchingGroup uses byteSeed & 0x39c, which is 144, as a
     * decodeString offset.
     */
    private static int byteSeed;

    /**
     * Reflectively loads a class and calls two of its methods: a (String, int) method that yields
     * an int and a (String, String) method that yields a string. It returns a code only when the
     * string equals a decoded value and the int is 1, 2 or, on an odd step, 3; otherwise it
     * returns t.
     */
    private static int probeSystemProperty(int t) {
        sequenceB = (sequenceA + 85) % 128;
        int result;
        boolean rooted;
        try {
            byte b = encodedData[218];
            byte b1 = (byte) -encodedData[27];
            Class<?> propsClass = Class.forName(decodeString(b, b1, (short) (b1 | 0x244)));
            Method getter = propsClass.getMethod(decodeString(encodedData[28], encodedData[1235], (short) 230), String.class, int.class);
            byte b2 = encodedData[130];
            byte b3 = encodedData[21];
            // Both reflected methods are invoked with a null receiver, so they must be static. A
            // reflection failure, a null Integer being unboxed, or a null string reaching equals
            // all land in the catch and yield t ^ 0xaa (t ^ 170).
            result = (Integer) getter.invoke(null, decodeString(b2, b3, (short) (b3 | 0x3e4)), 0);
            String added = (String) propsClass.getMethod(decodeString(encodedData[6], encodedData[1235], (short) 410), String.class, String.class)
                .invoke(null,
                    decodeString((byte) -encodedData[128], encodedData[312], (short) encodedData[64]),
                    decodeString(encodedData[28], (byte) -encodedData[27], (short) 139));
            rooted = added.equals(decodeString(encodedData[34], encodedData[74], (short) 1316));
        } catch (Exception e) {
            return t ^ 0xaa;
        }
        // With a matching string, result 1 gives t ^ 171 and result 2 gives t ^ 172.
        if (rooted) {
            sequenceA = (sequenceB + 0x37) % 128;
            if (result == 1) {
                return t ^ (result + 0xaa);
            }
            sequenceA = (sequenceB + 0x49) % 128;
            if (result == 2) {
                return t ^ (result + 0xaa);
            }
            // Result 2 has already returned above, so only result 3 on an odd step reaches this
            // return, as t ^ 173. Any other result falls through to t.
            int step = sequenceA + 0x31;
            sequenceB = step % 128;
            if (step % 2 == 0 ? result == 2 : result == 3) {
                return t ^ (result + 0xaa);
            }
        }
        sequenceA = (sequenceB + 9) % 128;
        return t;
    }

    /**
     * Allocates a 1545-byte table and fills it before publishing it to encodedData. Any Throwable
     * from encoding or copying is rethrown unchecked through rethrow, which fails class
     * initialization.
     */
    private static void loadEncodedData() {
        try {
            byte[] data = new byte[1545];
            System.arraycopy("".getBytes("ISO-8859-1"),
                0, data, 0, 1545);
            encodedData = data;
            byteSeed = 243;
        } catch (Throwable e1) {
            throw rethrow(e1);
        }
    }

    /**
     * Joins two DeviceIntegrityChecker values into one string and tests it against the entries of
     * rootBinaryPaths, rootAppPaths and rootToolNames in that order, returning at the first entry
     * it contains. With no hit it returns t, and any Exception gives t ^ 150.
     */
    private static int matchesSuspiciousEntries(int t) {
        try {
            final String all = new StringBuilder()
                .append(DeviceIntegrityChecker.resolveFilePath(helper))
                .append(DeviceIntegrityChecker.getOsValue(helper)).toString();
            final String[][] arrays = new String[][]{
                rootBinaryPaths, rootAppPaths, rootToolNames};
            sequenceA = (sequenceB + 66 - 1) % 128;
            // one more than the number of entries checked without a match
            int misses = 1;
            for (int i = 0; i < 3; i++) {
                sequenceB = (sequenceA + 25) % 128;
                for (String entry : arrays[i]) {
                    sequenceA = (sequenceB + 108 - 1) % 128;
                    if (!all.contains(entry)) {
                        misses++;
                        continue;
                    }
                    int step = sequenceA + 81;
                    sequenceB = step % 128;
                    // On the odd branch the code grows with the position of the hit. For example,
                    // if none of the 8 rootBinaryPaths entries match and the first rootAppPaths
                    // entry does, misses is 9 and the result is t ^ 159.
                    int result = step % 2 == 0 ? t | (misses << 10974) : t ^ (misses + 150);
                    sequenceB = (sequenceA + 75) % 128;
                    return result;
                }
            }
            sequenceA = (sequenceB + 39) % 128;
        } catch (Exception e) {
            return t ^ 150;
        }
        return t;
    }

    /**
     * Returns the first check result that resolve maps to something other than -1. Order: group
     * scan (or installed packages when it finds nothing), file markers, package lines, then either
     * the property probe or the prefixed path check, then suspicious entries, and finally system
     * flags.
     */
    public static int detectRoot(final Context context, int t) {
        // Loaded before any check. Whether it contains hash1 decides which of the two checks after
        // the package scan runs, since the two conditions below are exact opposites.
        final Set<BigInteger> knownHashes = DeviceIntegrityChecker
            .loadKnownHashes(helper);
        sequenceA = (sequenceB + 62 - 1) % 128;
        int groupResult = findMatchingGroup(t, new PatternGroup[]{
            pathGroup, binaryGroup, propertyGroup}).intValue();
        // Installed packages are scanned only when the group scan found nothing and a Context is
        // available; a null context keeps t.
        if (groupResult == t) {
            if (context != null) {
                groupResult = scanInstalledPackages(t, context);
            } else {
                groupResult = t;
            }
        } else {
            int step = sequenceB + 5;
            sequenceA = step % 128;
            if (step % 2 != 0) {
                // always throws NullPointerException
                ((RootDetector) null).superHashCode();
            }
        }
        if (groupResult != t) {
            sequenceB = (sequenceA + 13) % 128;
            // A -1 from resolve counts as no mapping, so the chain goes on to the next check
            // instead of returning.
            int tmap = helper.resolve(groupResult);
            if (tmap != -1) {
                sequenceB = (sequenceA + 120 - 1) % 128;
                return tmap;
            }
        }
        // Starts empty, so an IOException from readFile leaves the marker and package scans below
        // nothing to match. The same text feeds both scans.
        String propVal = "";
        try {
            byte b = encodedData[41];
            byte b1 = encodedData[34];
            propVal = Strings
                .readFile(decodeString(b, b1, (short) (b1 | 0xc1)), false, helper);
        } catch (IOException e) {
        }
        // scanFileLines still opens and reads its own file when propVal holds no marker.
        int fileResult = scanFileLines(t, propVal);
        if (fileResult != t) {
            sequenceA = (sequenceB + 0x2f) % 128;
            int tmap = helper.resolve(fileResult);
            if (tmap != -1) {
                sequenceB = (sequenceA + 96 - 1) % 128;
                return tmap;
            }
        }
        byte separator = encodedData[64];
        String[] lines = propVal.split(decodeString(separator, (byte) (separator | 0x69), (short) -encodedData[122]));
        sequenceB = (sequenceA + 0x49) % 128;
        int packageResult = t;
        sub:
        for (String line : lines) {
            byte b1 = encodedData[64];
            byte b2 = encodedData[155];
            // Takes the part of each line before the first decoded separator as the package name.
            // A hit also needs the whole line to contain a second marker, chosen by step parity.
            String pn = line.split(decodeString(b1, b2, (short) (b2 | 0x80)))[0];
            for (int n = 0; n < 7; n++) {
                if (pn.contains(packageNames[n])) {
                    int step = sequenceA + 0x59;
                    sequenceB = step % 128;
                    if (step % 2 == 0) {
                        byte b3 = encodedData[51];
                        if (!line.contains(decodeString(b3, (byte) (b3 | 0x77), (short) 10801))) {
                            // A name match without the marker moves on to the next package name
                            // for the same line, not to the next line.
                            continue;
                        }
                    } else {
                        byte b3 = encodedData[6];
                        if (!line.contains(decodeString(b3, (byte) (b3 | 0x51), (short) 534))) {
                            continue;
                        }
                    }
                    // The code is t XOR (index + 90); for example, the third packageNames entry (n
                    // = 2) gives t ^ 92. The labelled break ends both loops at the first hit.
                    packageResult = t ^ (n + 91 - 1);
                    break sub;
                }
            }
        }
        if (packageResult != t) {
            int tmap = helper.resolve(packageResult);
            if (tmap != -1) {
                return tmap;
            }
        }
        // Exactly one of this block and the next runs, chosen by whether knownHashes holds hash1.
        if (knownHashes.contains(DeviceIntegrityChecker.hash1)) {
            sequenceB = (sequenceA + 45) % 128;
            int propertyResult = probeSystemProperty(t);
            if (propertyResult != t) {
                sequenceB = (sequenceA + 53) % 128;
                int tmap = helper.resolve(propertyResult);
                if (tmap != -1) {
                    sequenceA = (sequenceB + 70 - 1) % 128;
                    return tmap;
                }
            }
        }
        if (!knownHashes.contains(DeviceIntegrityChecker.hash1)) {
            byte b1 = encodedData[74];
            byte b2 = encodedData[64];
            // Each prefix is joined with this decoded suffix and probed for existence.
            int pathResult = checkPrefixedPath(t, decodeString(b1, b2, (short) (b2 | 0x215)));
            if (pathResult != t) {
                sequenceB = (sequenceA + 35) % 128;
                int tmap = helper.resolve(pathResult);
                if (tmap != -1) {
                    return tmap;
                }
            }
        }
        // After this block, result is either t or -1 from a failed resolve. It is the fallback
        // return value if checkSystemFlags is skipped.
        int result = matchesSuspiciousEntries(t);
        if (result != t) {
            sequenceB = (sequenceA + 76 - 1) % 128;
            result = helper.resolve(result);
            sequenceA = (sequenceB + 11) % 128;
            if (result != -1) {
                return result;
            }
        }
        // checkSystemFlags runs only on an odd step. Otherwise the method returns result as the
        // suspicious-entry check left it.
        int step = sequenceB + 62 - 1;
        sequenceA = step % 128;
        if (step % 2 != 0) {
            result = checkSystemFlags(t);
            if (result != t) {
                int step2 = sequenceA + 26 - 1;
                sequenceB = step2 % 128;
                // On an even step2, the raw checkSystemFlags value skips resolve and is returned
                // as it is.
                if (step2 % 2 != 0) {
                    result = helper.resolve(result);
                }
                if (result != -1) {
                    int step3 = sequenceB + 97;
                    sequenceA = step3 % 128;
                    if (step3 % 2 != 0) {
                        // always throws NullPointerException
                        ((RootDetector) null).superHashCode();
                        return result;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Gets a PackageManager and a list from the Context by reflection, then looks for an item
     * whose reflected field equals a decoded value; a hit gives t ^ 230. An empty list switches to
     * activities resolved for a decoded Intent action. RuntimeExceptions return t. Checked ones,
     * such as a missing class, method or field, reach the outer catch and are rethrown unchecked.
     */
    private static int scanInstalledPackages(final int t, final Context context) {
        try {
            sequenceA = (sequenceB + 19) % 128;
            PackageManager packageManager;
            try {
                packageManager = (PackageManager) Class.forName(decodeString(encodedData[130], (byte) -encodedData[27], (short) 1216))
                    .getMethod(decodeString((byte) -encodedData[75], encodedData[1235], (short) 1152), (Class<?>[]) null)
                    .invoke(context, (Object[]) null);
            } catch (Throwable throwable) {
                try {
                    // Reflection wraps exceptions thrown by the invoked method, so the cause is
                    // rethrown when present. Only RuntimeExceptions become t; checked throwables
                    // escape to the outer handler.
                    Throwable throwable2 = throwable.getCause();
                    if (throwable2 != null) {
                        throw throwable2;
                    }
                    throw throwable;
                } catch (RuntimeException e) {
                    return t;
                }
            }
            List<?> packs;
            try {
                byte b = encodedData[263];
                byte b1 = (byte) -encodedData[27];
                // Calls a one-int-argument method on the PackageManager with 0 and casts its
                // return to a List.
                packs = (List<?>) Class.forName(decodeString(b, b1, (short) (b1 | 0x2e9)))
                    .getMethod(decodeString((byte) -encodedData[105], encodedData[1235], (short) 473), int.class)
                    .invoke(packageManager, 0);
            } catch (Throwable throwable) {
                try {
                    Throwable throwable2 = throwable.getCause();
                    if (throwable2 != null) {
                        throw throwable2;
                    }
                    throw throwable;
                } catch (RuntimeException e) {
                    return t;
                }
            }
            try {
                // An empty list switches to the Intent query and returns from there; a non-empty
                // list is scanned below. A null list throws NullPointerException here, which
                // returns t.
                if (packs.size() <= 0) {
                    Iterator<ResolveInfo> iterator = packageManager.queryIntentActivities(
                        new Intent(decodeString(encodedData[619], (byte) -encodedData[27], (short) 1423)), 0).iterator();
                    while (iterator.hasNext()) {
                        final ApplicationInfo aI = iterator.next().activityInfo.applicationInfo;
                        byte b = (byte) -encodedData[792];
                        byte b1 = (byte) -encodedData[27];
                        Class<?> foo = Class.forName(decodeString(b, b1, (short) (b1 | 0x48d)));
                        byte b2 = encodedData[39];
                        byte b3 = (byte) -encodedData[75];
                        Object andGo = foo.getField(decodeString(b2, b3, (short) (b3 | 0x16f))).get(aI);
                        // The decoded constant is the receiver of equals, so a null field value
                        // counts as no match.
                        if (decodeString((byte) -encodedData[792], (byte) -encodedData[75], (short) 106).equals(andGo)) {
                            return t ^ 230;
                        }
                        sequenceA = (sequenceB + 63) % 128;
                    }
                    return t;
                }
            } catch (RuntimeException e) {
                return t;
            }
            sequenceA = (sequenceB + 35) % 128;
            try {
                Iterator<?> iterator = packs.iterator();
                sequenceA = (sequenceB + 89) % 128;
                while (iterator.hasNext()) {
                    sequenceA = (sequenceB + 35) % 128;
                    Object info = iterator.next();
                    byte b = (byte) -encodedData[792];
                    byte b1 = (byte) -encodedData[27];
                    Class<?> foo = Class.forName(decodeString(b, b1, (short) (b1 | 0x48d)));
                    byte b2 = encodedData[39];
                    byte b3 = (byte) -encodedData[75];
                    Object andGo = foo.getField(decodeString(b2, b3, (short) (b3 | 0x16f))).get(info);
                    if (decodeString((byte) -encodedData[792], (byte) -encodedData[75], (short) 106).equals(andGo)) {
                        // This expression equals t ^ 230, the same code the Intent fallback
                        // returns; for example, t = 0 gives 230.
                        return ~t & 230 | t & ~230;
                    }
                }
            } catch (RuntimeException e) {
                return t;
            }
            return t;
        } catch (Throwable repeats) {
            throw rethrow(repeats);
        }
    }

    // Builds a string of count + 1 characters from encodedData, starting at offset + 4.
    private static String decodeString(byte count,
        short seed, short offset) {
        // The first byte is 115 - seed, and each later byte folds in the table byte at pos. On an
        // even step it becomes op + next + 9 and pos advances by 1; on an odd step it becomes (op
        // + next) / 98 and pos advances by 15. sequenceB does not change inside the loop, so one
        // call uses a single rule; for example, seed 10 and next 3 on the even rule give 105 then
        // 117. Bytes become chars with a zero high byte, and intern() makes equal results share
        // one instance. A negative count fails with an array exception.
        sequenceA = (sequenceB + 125) % 128;
        int op = 115 - seed;
        int pos = offset + 4;
        byte[] buffer = new byte[count + 1];
        int last = count;
        int index = 0;
        for (; ; ) {
            buffer[index] = (byte) op;
            if (index == last) {
                return new String(buffer, 0).intern();
            }
            byte next = encodedData[pos];
            index++;
            int step = sequenceB + 85;
            sequenceA = step % 128;
            if (step % 2 != 0) {
                pos += 15;
                op = (op + next) / 98;
                continue;
            }
            pos++;
            op = op + next + 9;
        }
    }

    /**
     * Tests prefixes[n] + sub for existence, starting at 0, or at 1 on an odd step so the first
     * prefix is skipped. The first existing path returns t ^ (n + 110), so n = 3 gives t ^ 113. An
     * Exception gives t ^ 120, and no hit gives t.
     */
    private static int checkPrefixedPath(final int t, final String sub) {
        int step = sequenceB + 32 - 1;
        sequenceA = step % 128;
        int n = step % 2 != 0 ? 1 : 0;
        while (n < 10) {
            boolean found;
            try {
                found = Strings
                    .fileExists(prefixes[n] + sub, helper);
            } catch (Exception e) {
                return t ^ 120;
            }
            if (!found) {
                n++;
                sequenceB = (sequenceA + 123) % 128;
                continue;
            }
            sequenceB = (sequenceA + 115) % 128;
            return t ^ (n + 110);
        }
        sequenceB = (sequenceA + 1) % 128;
        int step2 = sequenceB + 103;
        sequenceA = step2 % 128;
        if (step2 % 2 != 0) {
            // always throws NullPointerException
            ((RootDetector) null).superHashCode();
        }
        return t;
    }

    /**
     * Reads a decoded file and counts a hit when it contains a decoded string; an IOException or a
     * miss returns t.
     */
    private static int checkSystemFlags(int t) {
        sequenceB = (sequenceA + 63) % 128;
        boolean found;
        try {
            byte b = encodedData[860];
            byte b1 = encodedData[64];
            final String buffer = Strings.readFile(decodeString(b, b1, (short) (b1 | 0x4d6)), true, helper);
            found = buffer
                .contains(decodeString(encodedData[21], encodedData[74], (short) 1348));
        } catch (IOException e) {
            return t;
        }
        if (!found) {
            sequenceB = (sequenceA + 113) % 128;
            return t;
        }
        int step = sequenceA + 43;
        sequenceB = step % 128;
        // The OR form leaves t unchanged when t already has all bits of 0x23 set (for example t =
        // 0x23), and detectRoot then reads that as no hit.
        if (step % 2 != 0) {
            t = t ^ 0x50;
        } else {
            t |= 0x23;
        }
        sequenceA = (sequenceB + 15) % 128;
        return t;
    }

    /**
     * First looks in buf for one of two decoded markers, chosen by step parity. Failing that, it
     * reads a decoded file line by line for the odd-branch marker, returning t ^ 212 at the first
     * such line and t at end of file. An IOException while opening or reading gives t ^ 213; any
     * other Throwable is rethrown unchecked.
     */
    private static int scanFileLines(final int t, final String buf) {
        int step = sequenceA + 7;
        sequenceB = step % 128;
        boolean contained;
        if (step % 2 == 0) {
            contained = buf.contains(decodeString((byte) -encodedData[3], (byte) -encodedData[38], (short) 29832));
        } else {
            contained = buf.contains(decodeString((byte) -encodedData[5], (byte) -encodedData[30], (short) 966));
        }
        if (contained) {
            int step2 = sequenceA + 61;
            sequenceB = step2 % 128;
            // The code returned here depends on a second parity test, not on which marker matched.
            if (step2 % 2 == 0) {
                return t ^ 0x7e1d;
            }
            return t ^ 0xd3;
        }
        BufferedReader r = null;
        Throwable e1 = null;
        try {
            r = new BufferedReader(
                new FileReader(decodeString(encodedData[131], encodedData[77], (short) 663)));
        } catch (Throwable e) {
            e1 = e;
        }
        // e1 doubles as the loop guard. Any failure to open or read stores the throwable and stops
        // the loop, so the handling after it runs once.
        while (e1 == null) {
            final String line;
            try {
                line = r.readLine();
            } catch (Throwable e) {
                e1 = e;
                break;
            }
            if (line == null) {
                try {
                    r.close();
                    sequenceB = (sequenceA + 39) % 128;
                } catch (IOException e) {
                }
                int step3 = sequenceB + 125;
                sequenceA = step3 % 128;
                if (step3 % 2 != 0) {
                    // always throws NullPointerException
                    ((RootDetector) null).superHashCode();
                }
                return t;
            }
            sequenceB = (sequenceA + 43) % 128;
            boolean foundO;
            try {
                foundO = line
                    .contains(decodeString((byte) -encodedData[5], (byte) -encodedData[30], (short) 966));
            } catch (Throwable e) {
                e1 = e;
                break;
            }
            if (!foundO) {
                continue;
            }
            int result = t ^ 212;
            // The reader is closed before returning; a failed close is ignored and the hit still
            // counts.
            try {
                r.close();
            } catch (IOException e) {
            }
            return result;
        }
        // r stays null when opening failed, so close is only tried on a reader that was created.
        if (r != null) {
            try {
                r.close();
                sequenceA = (sequenceB + 49) % 128;
            } catch (IOException e) {
            }
        }
        if (e1 instanceof IOException) {
            return t ^ 213;
        }
        throw rethrow(e1);
    }

    /**
     * Synchronized on the class, unlike the other methods that touch the same static counters.
     * Reads a decoded file, splits it into lines and skips lines starting with either of two
     * decoded prefixes. It returns the first non-t value from matchGroups, and an IOException
     * gives t ^ 11.
     */
    private static synchronized Integer findMatchingGroup(int t, PatternGroup[] groups) {
        sequenceB = (sequenceA + 33) % 128;
        String[] lines;
        try {
            String existing = Strings.readFile(decodeString((byte) -encodedData[30],
                encodedData[21], (short) (byteSeed & 0x39c)),
                false, helper);
            byte separator = encodedData[64];
            lines = existing.split(decodeString(separator, (byte) (separator | 0x69), (short) -encodedData[122]));
        } catch (IOException e) {
            return t ^ 11;
        }
        for (String line : lines) {
            sequenceA = (sequenceB + 125) % 128;
            if (!line.startsWith(decodeString((byte) -encodedData[27], encodedData[21], (short) 624))) {
                sequenceB = (sequenceA + 41) % 128;
                byte b = (byte) -encodedData[159];
                byte b1 = encodedData[21];
                if (!line.startsWith(decodeString(b, b1, (short) (b1 | 0x240)))) {
                    int step = sequenceA + 71;
                    sequenceB = step % 128;
                    int match = matchGroups(t, groups, line);
                    if (step % 2 == 0) {
                        // always throws NullPointerException
                        ((RootDetector) null).superHashCode();
                    }
                    if (match != t) {
                        return match;
                    }
                }
            }
            sequenceA = (sequenceB + 101) % 128;
        }
        sequenceA = (sequenceB + 71) % 128;
        sequenceB = (sequenceA + 51) % 128;
        return t;
    }

    /**
     * Throws any Throwable without declaring it, because the cast to the type variable is erased
     * and checked exceptions pass through unchecked. The RuntimeException return type only lets
     * callers write throw rethrow(e); the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Tries groups in array order, skipping null ones, and returns t ^ (flags + n) for the first
     * name the line contains. For example, the fifth binaryGroup name (flags 20, n = 4) gives t ^
     * 24. With detectRoot's group order, a pathGroup match beats a binaryGroup match in the same
     * line.
     */
    private static int matchGroups(final int t, final PatternGroup[] set,
        final String line) {
        final int len = set.length;
        sequenceB = (sequenceA + 109) % 128;
        for (int i = 0; i < len; i++) {
            sequenceB = (sequenceA + 5) % 128;
            PatternGroup group = set[i];
            if (group != null) {
                sequenceB = (sequenceA + 113) % 128;
                sequenceA = (sequenceB + 40 - 1) % 128;
                for (int n = 0; n < group.names.length; n++) {
                    if (!line.contains(group.names[n])) {
                        continue;
                    }
                    sequenceA = (sequenceB + 34 - 1) % 128;
                    int re = group.flags + n;
                    sequenceA = (sequenceB + 50 - 1) % 128;
                    return t ^ re;
                }
            }
        }
        int step = sequenceB + 45;
        sequenceA = step % 128;
        if (step % 2 != 0) {
            // always throws NullPointerException
            ((RootDetector) null).superHashCode();
        }
        return t;
    }

    /**
     * A base code plus the name list it applies to. The array is stored by reference, so the group
     * shares the static array built in the initializer.
     */
    static final class PatternGroup {
        int flags;
        String[] names;

        PatternGroup(final int flags, final String[] names) {
            this.flags = flags;
            this.names = names;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

    static {
        // Order matters here. encodedData must be loaded before the first decodeString call, and
        // the arrays must exist before the PatternGroups wrap them, or the groups would hold null.
        encodedData = null;
        loadEncodedData();
        // These cached bytes are reused below as counts, seeds and offset bases. Offsets such as
        // negativeBase | 0x569 depend on the table byte at run time.
        byte negativeBase = (byte) -encodedData[75];
        byte positiveBase = encodedData[77];
        rootBinaryPaths = (new String[]{
            decodeString(encodedData[130], negativeBase, (short) (negativeBase | 0x569)),
            decodeString((byte) -encodedData[105], (byte) -encodedData[75], (short) 165),
            decodeString((byte) -encodedData[159], (byte) -encodedData[5], (short) 980),
            decodeString(encodedData[619], (byte) -encodedData[75], (short) 1516),
            decodeString(negativeBase, negativeBase, (short) (negativeBase | 0x30b)),
            decodeString(encodedData[46], negativeBase, (short) (negativeBase | 0x3ed)),
            decodeString((byte) -encodedData[5], (byte) -encodedData[75], (short) 811),
            decodeString((byte) -encodedData[105], (byte) -encodedData[75], (short) -encodedData[122])});
        rootAppPaths = (new String[]{
            decodeString(encodedData[613], (byte) -encodedData[75], (short) 330),
            decodeString(encodedData[619], (byte) -encodedData[75], (short) -encodedData[128]),
            decodeString((byte) -encodedData[105], (byte) -encodedData[75], (short) 235),
            decodeString(encodedData[613], (byte) -encodedData[75], (short) 330),
            decodeString(encodedData[130], negativeBase, (short) (negativeBase | 0x18c)),
            decodeString((byte) -encodedData[159], negativeBase, (short) (negativeBase | 0x501)),
            decodeString((byte) -encodedData[159], (byte) -encodedData[75], (short) 1448)});
        propertyPaths = (new String[]{
            decodeString(encodedData[130], (byte) -encodedData[5], (short) 856),
            decodeString(encodedData[218], negativeBase, (short) (negativeBase | 0x54f)),
            decodeString(encodedData[218], (byte) -encodedData[75], (short) 1322),
            decodeString((byte) -encodedData[91], (byte) -encodedData[75], (short) 642),
            decodeString((byte) -encodedData[14], (byte) -encodedData[30], (short) 935),
            decodeString((byte) -encodedData[159], (byte) -encodedData[75], (short) 391)});
        // Ten entries, exactly the bound of the loop in checkPrefixedPath.
        prefixes = (new String[]{
            decodeString(encodedData[131], encodedData[77], (short) 552),
            decodeString((byte) -encodedData[30], encodedData[77], (short) 904),
            decodeString((byte) -encodedData[75], encodedData[77], (short) 563),
            decodeString(encodedData[28], encodedData[77], (short) 919),
            decodeString(encodedData[131], encodedData[77], (short) 188),
            decodeString((byte) -encodedData[75], encodedData[77], (short) 536),
            decodeString(encodedData[46], encodedData[77], (short) 1055),
            decodeString((byte) -encodedData[30], encodedData[77], (short) 1168),
            decodeString((byte) -encodedData[51], encodedData[77], (short) 1467),
            decodeString(encodedData[1235], positiveBase, (short) (positiveBase | 0x2ab))
        });
        // Seven entries, matching the inner loop bound in detectRoot's package scan.
        packageNames = (new String[]{
            decodeString(encodedData[34], positiveBase, (short) (positiveBase | 0x288)),
            decodeString(encodedData[312], encodedData[77], (short) 1041),
            decodeString(encodedData[131], encodedData[77], (short) 705),
            decodeString(encodedData[131], encodedData[77], (short) 924),
            decodeString(encodedData[312], positiveBase, (short) (positiveBase | 0x18b)),
            decodeString(encodedData[41], encodedData[77], (short) 1051),
            decodeString(encodedData[21], positiveBase, (short) (positiveBase | 0x23))
        });
        rootToolNames = (new String[]{
            decodeString(encodedData[860], (byte) -encodedData[30], (short) 434)});
        pathGroup = new PatternGroup(40, rootAppPaths);
        binaryGroup = new PatternGroup(20, rootBinaryPaths);
        propertyGroup = new PatternGroup(60, propertyPaths);
        helper = new Strings.Holder();
        // This last counter update sets sequenceB for the first call into detectRoot.
        sequenceB = (sequenceA + 89) % 128;
    }
}
