package com.mirovel.mobile.sdk.android.internal;

import c.b.c.a0.b_2;
import c.b.c.a0.c_2;
import c.b.c.f_2;
import c.b.c.v;
import c.b.c.w;
import c.b.c.z.a_2;

import java.io.IOException;

/**
 * Handles HexBytes and Utf8Bytes as plain JSON strings. The private constructor forces use of
 * create().
 */
public final class SerializableTypeAdapterFactory implements w {

    private SerializableTypeAdapterFactory() {
    }

    private static <T> boolean isValueType(a_2<T> type) {
        return HexBytes.class.isAssignableFrom(type.getRawType());
    }

    private static <T> boolean isIdentifierType(a_2<T> type) {
        return Utf8Bytes.class.isAssignableFrom(type.getRawType());
    }

    public static SerializableTypeAdapterFactory create() {
        return new SerializableTypeAdapterFactory();
    }

    @Override
    public <T> v<T> create(f_2 gson, a_2<T> type) {
        // HexBytes is checked first, so a type assignable to both gets ValueTypeAdapter.
        if (isValueType(type)) {
            return (v<T>) new ValueTypeAdapter();
        }
        if (isIdentifierType(type)) {
            return (v<T>) new IdentifierTypeAdapter();
        }
        // Returning null declines the type, so other adapters handle it.
        return null;
    }

    /**
     * A null token reads as null rather than as an empty wrapper. Round-trips only while toString
     * returns text the String constructor accepts.
     */
    static final class IdentifierTypeAdapter extends v<Utf8Bytes> {

        @Override
        public Utf8Bytes read(c.b.c.a0.a_2 in) throws IOException {
            if (in.c0() == b_2.NULL) {
                in.Y();
                return null;
            }
            return new Utf8Bytes(in.a0());
        }

        @Override
        public void write(c_2 out, Utf8Bytes value) throws IOException {
            // Null values take their own branch, so toString is never called on null.
            if (value == null) {
                out.E();
            } else {
                out.g0(value.toString());
            }
        }
    }

    /**
     * Same null rules as IdentifierTypeAdapter, applied to HexBytes.
     */
    static final class ValueTypeAdapter extends v<HexBytes> {

        @Override
        public HexBytes read(c.b.c.a0.a_2 in) throws IOException {
            if (in.c0() == b_2.NULL) {
                in.Y();
                return null;
            }
            return new HexBytes(in.a0());
        }

        @Override
        public void write(c_2 out, HexBytes value) throws IOException {
            if (value == null) {
                out.E();
            } else {
                out.g0(value.toString());
            }
        }
    }
}
