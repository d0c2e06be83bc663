/*
 * Converts the OTP verification request body to and from a JSON object with "client_id",
 * "type_otp" and "otp_code", all read through one nullable string adapter. fromJson takes the keys
 * in any order, skips unknown ones and clears one mask bit per key it sees. It then builds the
 * object directly when all three appeared, or through a cached reflective constructor that
 * receives the mask when any are absent. Key positions, bit numbers and constructor argument order
 * must stay aligned.
 */
package com.valrato.modules.data.model.remote.body.payment;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.internal.Util;

import java.util.Collections;

import java.lang.reflect.Constructor;

public final class PostpaidVerifyOtpBodyJsonAdapter extends JsonAdapter<PostpaidVerifyOtpBody> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;
    /**
     * Resolved lazily on the first partial object and kept for later calls. Volatile publishes the
     * reference across threads, and concurrent first calls at worst repeat the lookup.
     */
    private volatile Constructor<PostpaidVerifyOtpBody> constructorRef;

    public PostpaidVerifyOtpBodyJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Positions 0, 1 and 2 here are the indexes tested in fromJson and the bits 1, 2 and 4
        // cleared in the mask.
        this.options = JsonReader.Options.of("client_id", "type_otp", "otp_code");
        this.nullableStringAdapter = moshi.adapter(String.class, Collections.emptySet(), "clientId");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PostpaidVerifyOtpBody)";
    }

    @Override
    public PostpaidVerifyOtpBody fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            String clientId = null;
            String type_otp = null;
            String otp_code = null;
            // Only the low three bits matter. With all keys read the mask is -1 & ~1 & ~2 & ~4 =
            // -8.
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        clientId = (String)this.nullableStringAdapter.fromJson(reader);
                        // JSON null still counts as present: the bit is cleared, so null reaches
                        // the object instead of the default. A duplicate key simply replaces the
                        // value.
                        mask &= -2;
                    } else if (index == 1) {
                        type_otp = (String)this.nullableStringAdapter.fromJson(reader);
                        mask &= -3;
                    } else if (index == 2) {
                        otp_code = (String)this.nullableStringAdapter.fromJson(reader);
                        mask &= -5;
                    }
                } else {
                    // An unmatched name is left unconsumed by selectName, so both it and its value
                    // must be skipped.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // Bits still set mark fields missing from the JSON; those get their defaults via the synthetic constructor.
            if (mask == -8) {
                return new PostpaidVerifyOtpBody(clientId, type_otp, otp_code);
            }
            Constructor<PostpaidVerifyOtpBody> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                localConstructor = PostpaidVerifyOtpBody.class.getDeclaredConstructor(String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
                Intrinsics.checkNotNullExpressionValue(localConstructor, "PostpaidVerifyOtpBody::c…his.constructorRef = it }");
            }

            // Example: {"client_id":"a","otp_code":"1"} gives -1 & ~1 & ~4 = -6. Bit 1 is still
            // set, so only type_otp is defaulted. Constructor exceptions come wrapped in
            // InvocationTargetException.
            Object instance = localConstructor.newInstance(clientId, type_otp, otp_code, mask, (Object)null);
            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst…torMarker */ null\n      )");
            return (PostpaidVerifyOtpBody)instance;
        } catch (Throwable thrown) {
            // A missing constructor, a reader error or a constructor failure all propagate as
            // thrown, not wrapped.
            throw rethrow$(thrown);
        }
    }

    public void toJson(JsonWriter writer, PostpaidVerifyOtpBody value_) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Passing null fails fast; wrapping with nullSafe() is the way to allow it.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            // The three names are written in a fixed order, even when a value is null.
            writer.name("client_id");
            this.nullableStringAdapter.toJson(writer, value_.getClientId());
            writer.name("type_otp");
            this.nullableStringAdapter.toJson(writer, value_.getType_otp());
            writer.name("otp_code");
            this.nullableStringAdapter.toJson(writer, value_.getOtp_code());
            writer.endObject();
        }
    }

    /**
     * Throws the given Throwable as-is through an erased generic cast, so checked exceptions
     * escape without a throws clause. The return type exists only so call sites can use "throw".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
