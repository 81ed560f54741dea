/*
 * Resolves every name in the app-specific external files directory through one helper, then opens,
 * creates or deletes that file. Callers must handle a null stream and close any stream they get.
 */
package com.ralmevio.menzis.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * Files in the app's folder on external storage. The streams are null when that storage is not
 * available, or when the file to read does not exist.
 */
public class ExternalStorage {

    /**
     * Null when getExternalFilesDir reports the storage as not available; every public method
     * checks for that first.
     */
    private static File getFile(Context context, String name) {
        File folder = context.getExternalFilesDir(null);
        return folder != null ? new File(folder, name) : null;
    }

    public static FileInputStream openInputStream(Context context, String name) throws FileNotFoundException {
        File file = getFile(context, name);
        return file != null && file.exists() ? new FileInputStream(file) : null;
    }

    public static FileOutputStream openOutputStream(Context context, String name) throws FileNotFoundException {
        File file = getFile(context, name);
        return file != null ? new FileOutputStream(file) : null;
    }

    public static boolean deleteFile(Context context, String name) {
        File file = getFile(context, name);
        // False both when storage is unavailable and when the file is missing or could not be
        // deleted.
        return file != null && file.delete();
    }
}
