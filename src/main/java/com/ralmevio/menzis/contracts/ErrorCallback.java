package com.ralmevio.menzis.contracts;

/**
 * Reports an error as a string resource id plus a type label.
 */
public interface ErrorCallback {
    void onError(int resource, String type);
}
