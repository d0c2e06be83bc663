/*
 * Maps the response to an OTP resend between JSON and objects. The keys are "status", "message",
 * "error_code" and a nested "data" object. status and error_code share one nullable Integer
 * adapter, message uses a string adapter, and data is delegated to whatever adapter Moshi supplies
 * for the Data type. fromJson tracks the keys it sees in a four-bit mask and picks the direct
 * constructor when all four were present. Otherwise it picks a lazily cached reflective
 * constructor that applies defaults for the bits still set.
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

public final class PostpaidReSendOtpResponseJsonAdapter extends JsonAdapter<PostpaidReSendOtpResponse> {
    private final JsonReader.Options options;
    /**
     * One instance serves both Integer keys, status and error_code.
     */
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    /**
     * Handles the nested "data" object, so its parsing errors surface from this call.
     */
    private final JsonAdapter<PostpaidReSendOtpResponse.Data> nullableDataAdapter;
    /**
     * Filled on the first partial object and reused afterwards. Volatile makes the cached
     * reference visible across threads.
     */
    private volatile Constructor<PostpaidReSendOtpResponse> constructorRef;

    public PostpaidReSendOtpResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Key positions 0 to 3 map to mask bits 1, 2, 4 and 8 and to the first four constructor
        // arguments.
        this.options = JsonReader.Options.of("status", "message", "error_code", "data");
        this.nullableIntAdapter = moshi.adapter(Integer.class, Collections.emptySet(), "status");
        this.nullableStringAdapter = moshi.adapter(String.class, Collections.emptySet(), "message");
        this.nullableDataAdapter = moshi.adapter(PostpaidReSendOtpResponse.Data.class, Collections.emptySet(), "data");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PostpaidReSendOtpResponse)";
    }

    @Override
    public PostpaidReSendOtpResponse fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            Integer status = null;
            String message = null;
            Integer error_code = null;
            PostpaidReSendOtpResponse.Data data = null;
            // All four keys read gives -1 & ~1 & ~2 & ~4 & ~8 = -16, the value tested after the
            // loop.
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        // An explicit JSON null clears the bit just like a value, so null
                        // overrides any default. A later duplicate key overwrites this value.
                        status = (Integer)this.nullableIntAdapter.fromJson(reader);
                        mask &= -2;
                    } else if (index == 1) {
                        message = (String)this.nullableStringAdapter.fromJson(reader);
                        mask &= -3;
                    } else if (index == 2) {
                        error_code = (Integer)this.nullableIntAdapter.fromJson(reader);
                        mask &= -5;
                    } else if (index == 3) {
                        // A "data" key with JSON null is passed on as null; whether the nested
                        // adapter accepts null depends on the adapter Moshi provides.
                        data = (PostpaidReSendOtpResponse.Data)this.nullableDataAdapter.fromJson(reader);
                        mask &= -9;
                    }
                } else {
                    // selectName does not consume an unknown name, so name and value are skipped
                    // together to keep the reader aligned.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // Bits still set mark fields missing from the JSON; those get their defaults via the synthetic constructor.
            if (mask == -16) {
                return new PostpaidReSendOtpResponse(status, message, error_code, data);
            }
            Constructor<PostpaidReSendOtpResponse> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                localConstructor = PostpaidReSendOtpResponse.class.getDeclaredConstructor(Integer.class, String.class, Integer.class, PostpaidReSendOtpResponse.Data.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
                Intrinsics.checkNotNullExpressionValue(localConstructor, "PostpaidReSendOtpRespons…his.constructorRef = it }");
            }

            // Example: {"status":200,"message":"ok"} leaves -1 & ~1 & ~2 = -4, with bits 2 and 3
            // set, so error_code and data take their defaults. Constructor failures come wrapped
            // in InvocationTargetException.
            Object instance = localConstructor.newInstance(status, message, error_code, data, mask, (Object)null);
            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst…torMarker */ null\n      )");
            return (PostpaidReSendOtpResponse)instance;
        } catch (Throwable thrown) {
            // Any Throwable, including lookup and reflection exceptions, is rethrown as it is.
            throw rethrow$(thrown);
        }
    }

    public void toJson(JsonWriter writer, PostpaidReSendOtpResponse value_) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null is rejected; use nullSafe() to allow it.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            // All four names are emitted in a fixed order regardless of null values. data goes
            // through the nested adapter.
            writer.name("status");
            this.nullableIntAdapter.toJson(writer, value_.getStatus());
            writer.name("message");
            this.nullableStringAdapter.toJson(writer, value_.getMessage());
            writer.name("error_code");
            this.nullableIntAdapter.toJson(writer, value_.getError_code());
            writer.name("data");
            this.nullableDataAdapter.toJson(writer, value_.getData());
            writer.endObject();
        }
    }

    /**
     * Rethrows any Throwable unchanged by casting it to an erased type parameter, so checked
     * exceptions escape undeclared. Callers write "throw rethrow$(...)" only to satisfy flow
     * analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
