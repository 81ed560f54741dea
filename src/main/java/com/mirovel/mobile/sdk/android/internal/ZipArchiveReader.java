/*
 * Computes digests of streams, byte arrays and whole zip archives. The two static helpers hash
 * their input, encode the digest as a string with the encoder and then zero the raw digest, while
 * digestEntries returns raw bytes. readZip and encodeBytes wrap work in Singles on the computation
 * scheduler, and readZip also runs ZipFileCloser once the Single ends.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ZipArchiveReader {
    private final DigestFactory digestFactory;
    private final Placeholder placeholder;
    final BytesStringCodec encoder;

    public ZipArchiveReader(DigestFactory digestFactory, Placeholder placeholder, BytesStringCodec encoder) {
        this.digestFactory = digestFactory;
        this.placeholder = placeholder;
        this.encoder = encoder;
    }

    static String access$2100(ZipArchiveReader reader, InputStream stream) throws Exception {
        ByteStore cryptoDigest = DigestFactory.newSha256Digest();
        byte[] buffer = new byte[8192];
        while (true) {
            // read returns -1 at end of stream, which ends the loop; only the filled part of the
            // buffer is hashed, so leftovers from a longer earlier chunk never count.
            int read = stream.read(buffer);
            if (read <= 0) {
                break;
            }
            cryptoDigest.setBytes(buffer, read);
        }
        byte[] digest = cryptoDigest.getBytes();
        String bytesToString = reader.encoder.bytesToString(digest);
        // The raw digest is wiped after encoding, though the returned string still holds its
        // value.
        if (digest != null) {
            Arrays.fill(digest, (byte) 0);
        }
        return bytesToString;
    }

    static String access$2200(ZipArchiveReader reader, byte[] bytes) {
        ByteStore cryptoDigest = DigestFactory.newSha256Digest();
        cryptoDigest.setBytes(bytes);
        byte[] digest = cryptoDigest.getBytes();
        String bytesToString = reader.encoder.bytesToString(digest);
        if (digest != null) {
            Arrays.fill(digest, (byte) 0);
        }
        return bytesToString;
    }

    static byte[] digestEntries(ZipFile zipFile) throws Exception {
        ByteStore cryptoDigest = DigestFactory.newSha256Digest();
        byte[] buffer = new byte[8192];
        // Entries are hashed in enumeration order into one running digest, and only their contents
        // are fed in, so entry names do not affect the result.
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            InputStream bufferedInputStream = new BufferedInputStream(zipFile.getInputStream(entry));
            try {
                while (true) {
                    int read = bufferedInputStream.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    cryptoDigest.setBytes(buffer, read);
                }
            } catch (Throwable error) {
                try {
                    bufferedInputStream.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
                throw error;
            }
            bufferedInputStream.close();
        }
        return cryptoDigest.getBytes();
    }

    public final Single<byte[]> readZip(@NonNull ZipFile zipFile) {
        // doFinally runs after success, error or disposal.
        return Single.fromCallable(new ReadZipCallable(this, zipFile)).subscribeOn(Schedulers.computation()).doFinally(new ZipFileCloser(zipFile));
    }

    public final Single<String> encodeBytes(@NonNull byte[] bytes) {
        return Single.fromCallable(new ProfileKeysCallable(this, bytes)).subscribeOn(Schedulers.computation());
    }
}
