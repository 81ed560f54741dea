/*
 * Turns any ByteArrayValue argument into its toString() text for string-typed Retrofit request
 * parts such as paths, queries and headers. For other types stringConverter returns null, so
 * Retrofit looks elsewhere.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class StringConverterFactory extends Converter.Factory{

    private StringConverterFactory() {
    }

    private static boolean isSupportedType(Type type){
        return ByteArrayValue.class.isAssignableFrom(Converter.Factory.getRawType(type));
    }

    public static StringConverterFactory create(){
        return new StringConverterFactory();
    }

    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (isSupportedType(type)){
            return new ToStringConverter();
        }
        return null;
    }

    static final class ToStringConverter implements Converter{

        @Override
        public Object convert(Object o) throws IOException{
            // The cast holds because this converter is handed out only for ByteArrayValue types.
            return ((ByteArrayValue)o).toString();
        }
    }
}
