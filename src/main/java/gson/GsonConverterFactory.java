/*
 * Supplies Gson-backed body converters: for a requested type it looks up a TypeAdapter from the
 * held Gson and wraps it, in c for request bodies and in d for response bodies. The annotation and
 * x_2 arguments are accepted but never read, so the converter depends only on the type.
 */
package gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.http.convert.h_2;
import app.http.convert.x_2;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class GsonConverterFactory extends h_2.a_2 {

    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * Only this factory method rejects a null Gson; the public constructor stores whatever it is
     * given.
     */
    public static GsonConverterFactory create(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new GsonConverterFactory(gson);
    }

    @Override
    public h_2<?, RequestBody> c(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          x_2 retrofit) {
        // A new adapter lookup and a new converter are made on every call; nothing is cached here.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public h_2<ResponseBody, ?> d(Type type,
                                                            Annotation[] annotations,
                                                            x_2 retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }
}
