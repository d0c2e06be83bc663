/*
 * Converts the OTP send request body to and from a JSON object with the keys "client_id" and
 * "type_otp". fromJson accepts the keys in any order and records in an int bitmask which ones it
 * saw. If both were seen it calls the plain constructor; otherwise it calls a reflectively found
 * constructor that takes the mask. The Options table, the branch indexes, the mask bits and the
 * constructor arguments all follow one order, so a change to one must be matched in the others.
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

public final class PostpaidSendOtpBodyJsonAdapter extends JsonAdapter<PostpaidSendOtpBody> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;
    /**
     * Looked up on the first object with an absent key and then reused. Volatile makes the cached
     * value visible to other threads; a race only causes two equal lookups.
     */
    private volatile Constructor<PostpaidSendOtpBody> constructorRef;

    public PostpaidSendOtpBodyJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // selectName returns a key's position here: 0 for "client_id" and 1 for "type_otp".
        this.options = JsonReader.Options.of("client_id", "type_otp");
        this.nullableStringAdapter = moshi.adapter(String.class, Collections.emptySet(), "clientId");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PostpaidSendOtpBody)";
    }

    @Override
    public PostpaidSendOtpBody fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            String clientId = null;
            String type_otp = null;
            // Starts with every bit set. Reading both keys clears bits 0 and 1, which leaves -1 &
            // ~1 & ~2 = -4.
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        // A repeated key overwrites the earlier value, and its bit is already
                        // clear.
                        clientId = (String)this.nullableStringAdapter.fromJson(reader);
                        // A key that holds JSON null still clears its bit, so an explicit null is
                        // passed rather than the default.
                        mask &= -2;
                    } else if (index == 1) {
                        type_otp = (String)this.nullableStringAdapter.fromJson(reader);
                        mask &= -3;
                    }
                } else {
                    // On -1 selectName has not consumed the name, so an unknown key is skipped
                    // together with its value.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // Bits still set mark fields missing from the JSON; those get their defaults via the synthetic constructor.
            if (mask == -4) {
                return new PostpaidSendOtpBody(clientId, type_otp);
            }
            Constructor<PostpaidSendOtpBody> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                localConstructor = PostpaidSendOtpBody.class.getDeclaredConstructor(String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
                Intrinsics.checkNotNullExpressionValue(localConstructor, "PostpaidSendOtpBody::cla…his.constructorRef = it }");
            }

            // The mask fills the int parameter and null fills the marker slot. For
            // {"client_id":"a"} the mask is -2, so bit 1 stays set and type_otp takes its default.
            // Exceptions thrown inside the constructor arrive wrapped in
            // InvocationTargetException.
            Object instance = localConstructor.newInstance(clientId, type_otp, mask, (Object)null);
            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst…torMarker */ null\n      )");
            return (PostpaidSendOtpBody)instance;
        } catch (Throwable thrown) {
            // Every failure, including NoSuchMethodException from the lookup, leaves through
            // rethrow$ unwrapped.
            throw rethrow$(thrown);
        }
    }

    public void toJson(JsonWriter writer, PostpaidSendOtpBody value_) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null values are rejected here; callers that need them wrap the adapter with nullSafe().
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("client_id");
            this.nullableStringAdapter.toJson(writer, value_.getClientId());
            writer.name("type_otp");
            this.nullableStringAdapter.toJson(writer, value_.getType_otp());
            writer.endObject();
        }
    }

    /**
     * The unchecked cast to an erased type parameter lets any Throwable, checked or not, propagate
     * unchanged. The RuntimeException return type only lets callers write "throw rethrow$(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
