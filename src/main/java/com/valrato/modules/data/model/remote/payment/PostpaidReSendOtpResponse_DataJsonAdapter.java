/*
 * Converts the nested "data" object of the OTP resend response, which has "seconds" (a nullable
 * Integer) and "message" (a nullable string). fromJson reads the keys in any order, ignores
 * unknown keys and clears a mask bit for each key it finds. It calls the two-argument constructor
 * when both keys were found; otherwise it calls a reflective constructor that is given the mask
 * and applies defaults. toJson writes both keys.
 */
package com.valrato.modules.data.model.remote.payment;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.internal.Util;

import java.util.Collections;

import java.lang.reflect.Constructor;

public final class PostpaidReSendOtpResponse_DataJsonAdapter extends JsonAdapter<PostpaidReSendOtpResponse.Data> {
    private final JsonReader.Options options;
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    /**
     * Cached after the first object with a missing key. Volatile makes the cached value visible to
     * all threads, and a concurrent first use just looks it up twice.
     */
    private volatile Constructor<PostpaidReSendOtpResponse.Data> constructorRef;

    public PostpaidReSendOtpResponse_DataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // selectName yields 0 for "seconds" and 1 for "message", matching bits 1 and 2 of the
        // mask.
        this.options = JsonReader.Options.of("seconds", "message");
        this.nullableIntAdapter = moshi.adapter(Integer.class, Collections.emptySet(), "seconds");
        this.nullableStringAdapter = moshi.adapter(String.class, Collections.emptySet(), "message");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PostpaidReSendOtpResponse.Data)";
    }

    @Override
    public PostpaidReSendOtpResponse.Data fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            Integer seconds = null;
            String message = null;
            // All bits set at first; with both keys read it becomes -1 & ~1 & ~2 = -4.
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        // Even a JSON null here clears the bit, so the object gets null instead of
                        // its default. A duplicate key keeps only the last value.
                        seconds = (Integer)this.nullableIntAdapter.fromJson(reader);
                        mask &= -2;
                    } else if (index == 1) {
                        message = (String)this.nullableStringAdapter.fromJson(reader);
                        mask &= -3;
                    }
                } else {
                    // The name is still unread after a -1 from selectName, hence skipName before
                    // skipValue.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // Bits still set mark fields missing from the JSON; those get their defaults via the synthetic constructor.
            if (mask == -4) {
                return new PostpaidReSendOtpResponse.Data(seconds, message);
            }
            Constructor<PostpaidReSendOtpResponse.Data> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                localConstructor = PostpaidReSendOtpResponse.Data.class.getDeclaredConstructor(Integer.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
                Intrinsics.checkNotNullExpressionValue(localConstructor, "PostpaidReSendOtpRespons…his.constructorRef = it }");
            }

            // Example: {"seconds":60} leaves the mask at -2. Bit 1 remains set, so message is
            // defaulted. Errors inside the constructor are wrapped in InvocationTargetException.
            Object instance = localConstructor.newInstance(seconds, message, mask, (Object)null);
            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst…torMarker */ null\n      )");
            return (PostpaidReSendOtpResponse.Data)instance;
        } catch (Throwable thrown) {
            // Failures, including a missing constructor, are propagated unchanged through
            // rethrow$.
            throw rethrow$(thrown);
        }
    }

    public void toJson(JsonWriter writer, PostpaidReSendOtpResponse.Data value_) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null Data is refused here; wrap with nullSafe() to handle it.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            // Both names are always written in this order, including when their values are null.
            writer.name("seconds");
            this.nullableIntAdapter.toJson(writer, value_.getSeconds());
            writer.name("message");
            this.nullableStringAdapter.toJson(writer, value_.getMessage());
            writer.endObject();
        }
    }

    /**
     * The erased generic cast rethrows the original Throwable without wrapping, even when it is
     * checked. The return type only lets callers use "throw".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
