/*
 * Gson adapter for String values. Reading consumes exactly one JSON value, and writing emits the
 * string as given.
 */
package com.britetro.nasatv.utils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads the panel's values as strings: a number as its text and null as "".
 */
public class StringTypeAdapter extends TypeAdapter<String> {
    @Override
    public void write(JsonWriter out, String value) throws IOException {
        out.value(value);
    }

    @Override
    public String read(JsonReader in) throws IOException {
        // A JSON null must be consumed with nextNull, or the reader stays on that token and the
        // next read fails.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return "";
        }
        // nextString also accepts a number token and returns its text, so 42 becomes "42". An
        // object or array here throws.
        return in.nextString();
    }
}
