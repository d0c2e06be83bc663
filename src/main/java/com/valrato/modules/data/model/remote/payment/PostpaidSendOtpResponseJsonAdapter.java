/*
 * Converts the response to an OTP send between JSON and objects. The keys are "status", "message"
 * and a nested "data" object. Each key is read by its own field adapter, with "data" delegated to
 * the adapter Moshi returns for the Data type. fromJson collects the values in any order and
 * records their presence in a bitmask. It then uses the plain constructor when all three were
 * present, or a lazily cached reflective constructor that fills in defaults for missing ones.
 * toJson always writes the three keys in the same order.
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

public final class PostpaidSendOtpResponseJsonAdapter extends JsonAdapter<PostpaidSendOtpResponse> {
    private final JsonReader.Options options;
    /**
     * Used only for "status" in this type.
     */
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    /**
     * Reads and writes the nested object. Its errors propagate out of fromJson and toJson.
     */
    private final JsonAdapter<PostpaidSendOtpResponse.Data> nullableDataAdapter;
    /**
     * Looked up on the first incomplete object, then reused. Volatile makes the reference visible
     * across threads, and a race only repeats the lookup.
     */
    private volatile Constructor<PostpaidSendOtpResponse> constructorRef;

    public PostpaidSendOtpResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Position 0 maps to bit 1, position 1 to bit 2 and position 2 to bit 4, in constructor
        // argument order.
        this.options = JsonReader.Options.of("status", "message", "data");
        this.nullableIntAdapter = moshi.adapter(Integer.class, Collections.emptySet(), "status");
        this.nullableStringAdapter = moshi.adapter(String.class, Collections.emptySet(), "message");
        this.nullableDataAdapter = moshi.adapter(PostpaidSendOtpResponse.Data.class, Collections.emptySet(), "data");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PostpaidSendOtpResponse)";
    }

    @Override
    public PostpaidSendOtpResponse fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            Integer status = null;
            String message = null;
            PostpaidSendOtpResponse.Data data = null;
            // When every key is read the mask becomes -1 & ~1 & ~2 & ~4 = -8.
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        // JSON null still marks the key as present, so null is kept rather than
                        // the default. A repeated key overwrites the earlier value.
                        status = (Integer)this.nullableIntAdapter.fromJson(reader);
                        mask &= -2;
                    } else if (index == 1) {
                        message = (String)this.nullableStringAdapter.fromJson(reader);
                        mask &= -3;
                    } else if (index == 2) {
                        // A nested object is parsed here in full before the loop continues with
                        // the next outer key.
                        data = (PostpaidSendOtpResponse.Data)this.nullableDataAdapter.fromJson(reader);
                        mask &= -5;
                    }
                } else {
                    // Unknown names are not consumed by selectName, so name and value are both
                    // skipped.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // Bits still set mark fields missing from the JSON; those get their defaults via the synthetic constructor.
            if (mask == -8) {
                return new PostpaidSendOtpResponse(status, message, data);
            }
            Constructor<PostpaidSendOtpResponse> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                localConstructor = PostpaidSendOtpResponse.class.getDeclaredConstructor(Integer.class, String.class, PostpaidSendOtpResponse.Data.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
                Intrinsics.checkNotNullExpressionValue(localConstructor, "PostpaidSendOtpResponse:…his.constructorRef = it }");
            }

            // Example: {"status":1,"data":{}} gives -1 & ~1 & ~4 = -6. Bit 1 is set, so message
            // takes its default. Constructor exceptions arrive inside InvocationTargetException.
            Object instance = localConstructor.newInstance(status, message, data, mask, (Object)null);
            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst…torMarker */ null\n      )");
            return (PostpaidSendOtpResponse)instance;
        } catch (Throwable thrown) {
            // Rethrows every failure, reflection errors included, without wrapping.
            throw rethrow$(thrown);
        }
    }

    public void toJson(JsonWriter writer, PostpaidSendOtpResponse value_) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null is not written; callers needing it use nullSafe().
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            // Names are emitted even for null values, in the fixed order status, message, data.
            writer.name("status");
            this.nullableIntAdapter.toJson(writer, value_.getStatus());
            writer.name("message");
            this.nullableStringAdapter.toJson(writer, value_.getMessage());
            writer.name("data");
            this.nullableDataAdapter.toJson(writer, value_.getData());
            writer.endObject();
        }
    }

    /**
     * Lets any Throwable, checked or not, escape unchanged through an erased cast. The declared
     * return type is never produced and exists only so call sites can throw it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
