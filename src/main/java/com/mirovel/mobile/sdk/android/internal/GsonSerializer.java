package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;

/**
 * JsonMapper backed by one Gson instance that is built in the constructor with
 * SerializableTypeAdapterFactory registered, so all three methods share the same adapters.
 */
public final class GsonSerializer implements JsonMapper {
    private final Gson gson;

    public GsonSerializer() {
        GsonBuilder builder = new GsonBuilder();
        // Must be registered before create, because the Gson it builds does not see later builder
        // changes.
        builder.registerTypeAdapterFactory(SerializableTypeAdapterFactory.create());
        this.gson = builder.create();
    }

    @Override
    public final <T> T fromReader(Reader reader, Class<T> cls) {
        return gson.fromJson(reader, cls);
    }

    @Override
    public final String toJson(Object obj) {
        return gson.toJson(obj);
    }

    @Override
    public final <T> T fromJson(String str, Class<T> cls) {
        return gson.fromJson(str, cls);
    }
}
