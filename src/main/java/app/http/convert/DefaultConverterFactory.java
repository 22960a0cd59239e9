/*
 * Supplies request and response converters for an HTTP client that works with OkHttp bodies;
 * returning null from a factory method means this factory declines the type. Request parameters
 * whose raw type is RequestBody or a subtype pass through unchanged. A ResponseBody result is
 * either handed over open, when the streaming annotation is present, or buffered and then closed.
 * Void and EmptyResponse results close the body and yield null or the shared EmptyResponse value.
 * The mutable enabled flag is the only state, and every converter is a stateless singleton
 * INSTANCE.
 */
package app.http.convert;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import app.response.EmptyResponse;
import app.http.annotations.StreamingAnnotation;

public final class DefaultConverterFactory extends Converter.Factory {
    /**
     * Becomes false after EmptyResponse fails to load; from then on responseBodyConverter still
     * handles ResponseBody and Void but nothing else.
     */
    public boolean enabled = true;

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type dataType, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // A parameterized type is reduced to its raw class first, so List<RequestBody> has raw
        // type List and is declined.
        if (!RequestBody.class.isAssignableFrom(ConverterUtils.getRawType(dataType))) return null;
        return DefaultConverterFactory.PassThroughRequestConverter.INSTANCE;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annos, Retrofit r) {
        // Exact identity check: a subclass of ResponseBody does not match here and falls through
        // to the later checks.
        if (type == ResponseBody.class) {
            // Streaming leaves the network body open for the caller to read and close; otherwise
            // the whole body is read into memory before the caller sees it.
            return ConverterUtils.isAnnotationPresent(annos, StreamingAnnotation.class) ? PassThroughResponseConverter.INSTANCE : DefaultConverterFactory.BufferingResponseConverter.INSTANCE;
        }
        if (type == Void.class) {
            return VoidResponseConverter.INSTANCE;
        }
        // Placed after the ResponseBody and Void checks so that those two still work after
        // EmptyResponse has failed to load.
        if (!this.enabled) return null;
        try {
            // Resolving EmptyResponse.class can throw NoClassDefFoundError at runtime; the catch
            // turns that into a permanent opt-out instead of an error on every later call.
            if (type == EmptyResponse.class) {
                return EmptyResponseConverter.INSTANCE;
            }
        } catch (NoClassDefFoundError e) {
            this.enabled = false;
        }
        return null;
    }

    public static final class BufferingResponseConverter implements Converter<ResponseBody, ResponseBody> {
        public static final BufferingResponseConverter INSTANCE = new BufferingResponseConverter();

        @Override
        public ResponseBody convert(ResponseBody responseBody) throws IOException {
            try {
                return ConverterUtils.buffer(responseBody);
            } finally {
                // Runs whether buffering succeeds or throws, so the original body is always closed
                // and only the value from buffer reaches the caller.
                responseBody.close();
            }
        }

    }

    public static final class EmptyResponseConverter implements Converter<ResponseBody, EmptyResponse> {
        public static final EmptyResponseConverter INSTANCE = new EmptyResponseConverter();

        @Override
        public EmptyResponse convert(ResponseBody responseBody) {
            // The content is discarded; closing releases the body, and every call returns the same
            // shared EmptyResponse value.
            responseBody.close();
            return EmptyResponse.INSTANCE;
        }
    }

    public static final class PassThroughRequestConverter implements Converter<RequestBody, RequestBody> {

        public static final PassThroughRequestConverter INSTANCE = new PassThroughRequestConverter();

        @Override
        public RequestBody convert(RequestBody value) {
            return value;
        }

    }

    /**
     * The body is returned open, so the caller must read and close it.
     */
    public static final class PassThroughResponseConverter implements Converter<ResponseBody, ResponseBody> {
        public static final PassThroughResponseConverter INSTANCE = new PassThroughResponseConverter();

        @Override
        public ResponseBody convert(ResponseBody value) {
            return value;
        }

    }

    public static final class StringConverter implements Converter<Object, String> {
        public static final StringConverter INSTANCE = new StringConverter();

        @Override
        public String convert(Object value) {
            // A null value throws NullPointerException here.
            return value.toString();
        }
    }

    public static final class VoidResponseConverter implements Converter<ResponseBody, Void> {

        public static final VoidResponseConverter INSTANCE = new VoidResponseConverter();

        @Override
        public Void convert(ResponseBody responseBody) {
            responseBody.close();
            // Void has no instance, so null is the only possible result once the body is closed.
            return null;
        }
    }

}
