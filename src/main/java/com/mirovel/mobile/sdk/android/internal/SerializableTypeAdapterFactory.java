/*
 * Lets Gson read and write HexBytes and Utf8Bytes values as JSON strings. create checks the raw
 * type against each class and returns the matching adapter. Each adapter writes value.toString()
 * and reads by passing the string to the class's String constructor, and JSON null maps to null in
 * both directions.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

public final class SerializableTypeAdapterFactory implements TypeAdapterFactory {

    /**
     * Private, so instances come only from the static create.
     */
    private SerializableTypeAdapterFactory() {
    }

    private static <T> boolean isValueType(TypeToken<T> type) {
        // isAssignableFrom also matches subclasses of HexBytes.
        return HexBytes.class.isAssignableFrom(type.getRawType());
    }

    private static <T> boolean isIdentifierType(TypeToken<T> type) {
        return Utf8Bytes.class.isAssignableFrom(type.getRawType());
    }

    public static SerializableTypeAdapterFactory create() {
        return new SerializableTypeAdapterFactory();
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (isValueType(type)) {
            // A new adapter is built for each requested type, and the adapters hold no state.
            return (TypeAdapter<T>) new ValueTypeAdapter();
        }
        if (isIdentifierType(type)) {
            return (TypeAdapter<T>) new IdentifierTypeAdapter();
        }
        // Returning null tells Gson that this factory does not handle the type, so Gson moves on
        // to its other factories.
        return null;
    }

    static final class IdentifierTypeAdapter extends TypeAdapter<Utf8Bytes> {

        @Override
        public Utf8Bytes read(com.google.gson.stream.JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                // The null token must be consumed, or the reader would still be positioned on it.
                in.nextNull();
                return null;
            }
            return new Utf8Bytes(in.nextString());
        }

        @Override
        public void write(JsonWriter out, Utf8Bytes value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value.toString());
            }
        }
    }

    static final class ValueTypeAdapter extends TypeAdapter<HexBytes> {

        @Override
        public HexBytes read(com.google.gson.stream.JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            return new HexBytes(in.nextString());
        }

        @Override
        public void write(JsonWriter out, HexBytes value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value.toString());
            }
        }
    }
}
