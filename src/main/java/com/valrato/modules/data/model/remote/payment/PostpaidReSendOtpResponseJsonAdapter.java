package com.valrato.modules.data.model.remote.payment;

import ch.h0_2;
import ch.n_2;
import ch.q_2;
import ch.s_2;
import ch.y_2;

import cn.b_2;

import ep.f_2;

import io.r_2;

import java.lang.reflect.Constructor;

/**
 * Converts PostpaidReSendOtpResponse to and from JSON with status, message, error_code and a
 * nested data object. Every field is nullable.
 */
public final class PostpaidReSendOtpResponseJsonAdapter extends n_2<PostpaidReSendOtpResponse> {
    private final q_2 options;
    private final n_2<Integer> nullableIntAdapter;
    private final n_2<String> nullableStringAdapter;
    private final n_2<PostpaidReSendOtpResponse.Data> nullableDataAdapter;
    private volatile Constructor<PostpaidReSendOtpResponse> constructorRef;

    public PostpaidReSendOtpResponseJsonAdapter(h0_2 moshi) {
        b_2.z(moshi, "moshi");
        // The branch indices in fromJson follow this name order. Index 3 is data, so bit 3 is its
        // mask bit.
        this.options = q_2.a("status", "message", "error_code", "data");
        // One Integer adapter, labelled "status", also reads and writes error_code.
        this.nullableIntAdapter = moshi.b(Integer.class, r_2.a, "status");
        this.nullableStringAdapter = moshi.b(String.class, r_2.a, "message");
        // Nested data is delegated to the adapter registered for PostpaidReSendOtpResponse.Data.
        this.nullableDataAdapter = moshi.b(PostpaidReSendOtpResponse.Data.class, r_2.a, "data");
    }

    @Override
    public String toString() {
        // 47 equals the length of the label passed beside it.
        return f_2.k(47, "GeneratedJsonAdapter(PostpaidReSendOtpResponse)", "StringBuilder(capacity).…builderAction).toString()");
    }

    @Override
    public PostpaidReSendOtpResponse fromJson(s_2 reader) {
        try {
            b_2.z(reader, "reader");
            reader.c();
            Integer status = null;
            String message = null;
            Integer error_code = null;
            PostpaidReSendOtpResponse.Data data = null;
            int mask = -1;
            while (reader.i()) {
                int index = reader.K0(this.options);
                if (index != -1) {
                    if (index == 0) {
                        status = (Integer)this.nullableIntAdapter.fromJson(reader);
                        mask &= -2;
                    } else if (index == 1) {
                        message = (String)this.nullableStringAdapter.fromJson(reader);
                        mask &= -3;
                    } else if (index == 2) {
                        error_code = (Integer)this.nullableIntAdapter.fromJson(reader);
                        mask &= -5;
                    } else if (index == 3) {
                        data = (PostpaidReSendOtpResponse.Data)this.nullableDataAdapter.fromJson(reader);
                        // -9 clears bit 3. If a key repeats, the later value overwrites the
                        // earlier one.
                        mask &= -9;
                    }
                } else {
                    // Index -1 ends up here. No field or mask bit changes, so extra keys in the
                    // response are ignored.
                    reader.S0();
                    reader.T0();
                }
            }
            reader.h();
            // Bits still set mark fields missing from the JSON; those get their defaults via the synthetic constructor.
            if (mask == -16) {
                // Reached only when -1 & -2 & -3 & -5 & -9 = -16, meaning all four keys were
                // present.
                return new PostpaidReSendOtpResponse(status, message, error_code, data);
            }
            // The volatile field is read once. Concurrent first calls may each look up the
            // constructor, and each stores an equal one.
            Constructor<PostpaidReSendOtpResponse> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                localConstructor = PostpaidReSendOtpResponse.class.getDeclaredConstructor(Integer.class, String.class, Integer.class, PostpaidReSendOtpResponse.Data.class, Integer.TYPE, dh.f_2.c);
                this.constructorRef = localConstructor;
                b_2.y(localConstructor, "PostpaidReSendOtpRespons…his.constructorRef = it }");
            }

            // For example, a body with only status and message gives a mask of -4. Bits 2 and 3
            // stay set, so error_code and data take their defaults.
            Object instance = localConstructor.newInstance(status, message, error_code, data, mask, (Object)null);
            b_2.y(instance, "localConstructor.newInst…torMarker */ null\n      )");
            return (PostpaidReSendOtpResponse)instance;
        } catch (Throwable thrown) {
            // Rethrows any caught throwable unchanged, checked reflection exceptions included.
            throw rethrow$(thrown);
        }
    }

    public void toJson(y_2 writer, PostpaidReSendOtpResponse value_) {
        b_2.z(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.c();
            writer.j("status");
            this.nullableIntAdapter.toJson(writer, value_.getStatus());
            writer.j("message");
            this.nullableStringAdapter.toJson(writer, value_.getMessage());
            // All four keys are always written in this order, whatever their values.
            writer.j("error_code");
            this.nullableIntAdapter.toJson(writer, value_.getError_code());
            writer.j("data");
            this.nullableDataAdapter.toJson(writer, value_.getData());
            writer.i();
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
