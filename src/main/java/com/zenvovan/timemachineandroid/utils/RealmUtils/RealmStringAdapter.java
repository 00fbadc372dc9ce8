/*
 * Maps a RealmString to its val and back; a JSON null reads as a null object, not as a RealmString
 * holding null.
 */
package com.zenvovan.timemachineandroid.utils.RealmUtils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapter: a RealmString travels as a plain JSON string.
 */
public class RealmStringAdapter extends TypeAdapter<RealmString> {

    @Override
    public void write(JsonWriter out, RealmString value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.value(value.getVal());
    }

    @Override
    public RealmString read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // nextString also takes a JSON number as its text, e.g. 7 gives "7"; objects, arrays and
        // booleans make it throw.
        return new RealmString(in.nextString());
    }
}
