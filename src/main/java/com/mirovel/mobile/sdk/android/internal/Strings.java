/*
 * Static helpers that read a text file, read a system property, make a File and test whether a
 * path exists. Each helper accepts a Holder argument that its body never reads. decrypt never
 * returns a value.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * File, property and string helpers of RootDetector and DeviceIntegrityChecker. Every call takes the
 * Holder of the caller's key.
 */
final class Strings {

    private Strings() {
    }

    /**
     * The strings these checks hide are not decoded in this build: this always throws.
     */
    static String decrypt(final String text, final String key, final Holder holder) {
        throw new UnsupportedOperationException("Hidden strings are not decoded in this build.");
    }

    // Reads a text file, each line followed by a newline; the flag makes no difference here.
    static String readFile(final String path, final boolean flag, final Holder holder) throws IOException {
        final StringBuilder text = new StringBuilder();
        // try-with-resources closes the reader even when readLine throws. An IOException from
        // opening the file or reading it reaches the caller.
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Every line gets a newline appended, so the content "a\nb" comes back as "a\nb\n"
                // and an empty file comes back as an empty string.
                text.append(line).append('\n');
            }
        }
        return text.toString();
    }

    // Reads a system property; null when it is not set. The flag makes no difference here.
    static String readProperty(final String name, final boolean flag, final Holder holder) {
        // getProperty throws NullPointerException for a null name and IllegalArgumentException for
        // an empty name.
        return System.getProperty(name);
    }

    static File toFile(final String path, final Holder holder) {
        // Does not touch the file system, so the File object is created even for a path that does
        // not exist.
        return new File(path);
    }

    static boolean fileExists(final String path, final Holder holder) {
        // A relative path is resolved against the process's working directory.
        return new File(path).exists();
    }

    /**
     * A key holder. It keeps nothing of its own: a finding passes through resolve unchanged.
     */
    static final class Holder {

        // Hands the key holder a lookup used on to this one; with no decoder there is nothing to pass on.
        void report(final Holder key) {
        }

        // The value a check reports for a finding, or -1 to go on checking.
        int resolve(final int value) {
            return value;
        }
    }
}
