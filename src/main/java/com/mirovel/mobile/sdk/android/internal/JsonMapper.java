/*
 * Converts objects to JSON and back, reading either from a string or from a Reader.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.Reader;

public interface JsonMapper {

    String toJson(Object object);

    <T> T fromJson(String json, Class<T> classOfT);

    <T> T fromReader(Reader reader, Class<T> classOfT);
}
