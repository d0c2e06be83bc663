/*
 * Converts the nested "data" object of the OTP send response, which has "seconds", "message" and
 * "error_code". The two Integer keys share one nullable adapter and message uses a string adapter.
 * fromJson accepts the keys in any order, skips unknown ones and clears a mask bit for each key it
 * reads. It calls the three-argument constructor when all were read; otherwise it reflectively
 * calls a constructor that receives the mask so missing keys get defaults.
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

public final class PostpaidSendOtpResponse_DataJsonAdapter extends JsonAdapter<PostpaidSendOtpResponse.Data> {
    private final JsonReader.Options options;
    /**
     * Shared by "seconds" and "error_code".
     */
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    /**
     * Found once, on the first object with an absent key, then reused. Volatile makes it visible
     * to other threads; concurrent first uses may both look it up.
     */
    private volatile Constructor<PostpaidSendOtpResponse.Data> constructorRef;

    public PostpaidSendOtpResponse_DataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Indexes 0, 1 and 2 correspond to mask bits 1, 2 and 4 and to the constructor's first
        // three parameters.
        this.options = JsonReader.Options.of("seconds", "message", "error_code");
        this.nullableIntAdapter = moshi.adapter(Integer.class, Collections.emptySet(), "seconds");
        this.nullableStringAdapter = moshi.adapter(String.class, Collections.emptySet(), "message");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PostpaidSendOtpResponse.Data)";
    }

    @Override
    public PostpaidSendOtpResponse.Data fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            Integer seconds = null;
            String message = null;
            Integer error_code = null;
            // Reading all three keys takes the mask from -1 to -1 & ~1 & ~2 & ~4 = -8.
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        // A JSON null value still clears the bit, so null replaces the default.
                        // For a duplicate key the last value wins.
                        seconds = (Integer)this.nullableIntAdapter.fromJson(reader);
                        mask &= -2;
                    } else if (index == 1) {
                        message = (String)this.nullableStringAdapter.fromJson(reader);
                        mask &= -3;
                    } else if (index == 2) {
                        error_code = (Integer)this.nullableIntAdapter.fromJson(reader);
                        mask &= -5;
                    }
                } else {
                    // After -1 the name has not been consumed, so it and its value are skipped
                    // together.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // Bits still set mark fields missing from the JSON; those get their defaults via the synthetic constructor.
            if (mask == -8) {
                return new PostpaidSendOtpResponse.Data(seconds, message, error_code);
            }
            Constructor<PostpaidSendOtpResponse.Data> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                localConstructor = PostpaidSendOtpResponse.Data.class.getDeclaredConstructor(Integer.class, String.class, Integer.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
                Intrinsics.checkNotNullExpressionValue(localConstructor, "PostpaidSendOtpResponse.…his.constructorRef = it }");
            }

            // Example: {"message":"x","error_code":5} gives -1 & ~2 & ~4 = -7. Bit 0 is set, so
            // seconds takes its default. Constructor exceptions come wrapped in
            // InvocationTargetException.
            Object instance = localConstructor.newInstance(seconds, message, error_code, mask, (Object)null);
            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst…torMarker */ null\n      )");
            return (PostpaidSendOtpResponse.Data)instance;
        } catch (Throwable thrown) {
            // Any Throwable, including a missing constructor, propagates unchanged.
            throw rethrow$(thrown);
        }
    }

    public void toJson(JsonWriter writer, PostpaidSendOtpResponse.Data value_) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null Data values are rejected; use nullSafe() to accept them.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            // All three names are written in a fixed order, with null values handed to the field
            // adapter.
            writer.name("seconds");
            this.nullableIntAdapter.toJson(writer, value_.getSeconds());
            writer.name("message");
            this.nullableStringAdapter.toJson(writer, value_.getMessage());
            writer.name("error_code");
            this.nullableIntAdapter.toJson(writer, value_.getError_code());
            writer.endObject();
        }
    }

    /**
     * Rethrows the original Throwable, checked or not, by casting it to an erased type parameter.
     * The RuntimeException return type is only there so call sites can write "throw".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
