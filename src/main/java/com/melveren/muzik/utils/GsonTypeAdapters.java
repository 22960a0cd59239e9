/*
 * Holds Gson type adapters; LongTypeAdapter reads Long values leniently and writes them as plain
 * JSON numbers or null.
 */
package com.melveren.muzik.utils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class GsonTypeAdapters {
    /**
     * Reads every non-null token with nextString, so both numbers and quoted numeric strings are accepted. Text
     * that is not a whole long, such as "1.5" or "abc", yields null instead of an exception.
     */
    public static class LongTypeAdapter extends TypeAdapter<Long>
    {
        public Long read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // nextString consumes the token before parsing, so the reader moves past a bad value
            // and the rest of the document still reads.
            final String nextString = jsonReader.nextString();
            try {
                return Long.valueOf(nextString);
            }
            catch (NumberFormatException ex) {
                return null;
            }
        }

        public void write(final JsonWriter jsonWriter, final Long n) throws IOException {
            if (n == null) {
                jsonWriter.nullValue();
                return;
            }
            // A value is written as a JSON number, so 42L reads back as 42 through the same
            // adapter.
            jsonWriter.value(n);
        }
    }
}
