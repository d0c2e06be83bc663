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
 * Converts PostpaidSendOtpResponse to and from JSON with status, message and a nested data object.
 * All fields are nullable.
 */
public final class PostpaidSendOtpResponseJsonAdapter extends n_2<PostpaidSendOtpResponse> {
    private final q_2 options;
    private final n_2<Integer> nullableIntAdapter;
    private final n_2<String> nullableStringAdapter;
    private final n_2<PostpaidSendOtpResponse.Data> nullableDataAdapter;
    private volatile Constructor<PostpaidSendOtpResponse> constructorRef;

    public PostpaidSendOtpResponseJsonAdapter(h0_2 moshi) {
        b_2.z(moshi, "moshi");
        // The branch indices in fromJson follow this order. There is no error_code key at this
        // level, unlike PostpaidReSendOtpResponse, where it is.
        this.options = q_2.a("status", "message", "data");
        this.nullableIntAdapter = moshi.b(Integer.class, r_2.a, "status");
        this.nullableStringAdapter = moshi.b(String.class, r_2.a, "message");
        // Nested data goes through the adapter registered for PostpaidSendOtpResponse.Data.
        this.nullableDataAdapter = moshi.b(PostpaidSendOtpResponse.Data.class, r_2.a, "data");
    }

    @Override
    public String toString() {
        // 45 equals the length of the label passed beside it.
        return f_2.k(45, "GeneratedJsonAdapter(PostpaidSendOtpResponse)", "StringBuilder(capacity).…builderAction).toString()");
    }

    @Override
    public PostpaidSendOtpResponse fromJson(s_2 reader) {
        try {
            b_2.z(reader, "reader");
            reader.c();
            Integer status = null;
            String message = null;
            PostpaidSendOtpResponse.Data data = null;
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
                        data = (PostpaidSendOtpResponse.Data)this.nullableDataAdapter.fromJson(reader);
                        // -5 clears bit 2. A key present with any value, even one that reads back
                        // as null, clears its bit, so that field gets no default.
                        mask &= -5;
                    }
                } else {
                    // Index -1 ends up here. No field or mask bit changes, so an unlisted name is
                    // as if absent.
                    reader.S0();
                    reader.T0();
                }
            }
            reader.h();
            // Bits still set mark fields missing from the JSON; those get their defaults via the synthetic constructor.
            if (mask == -8) {
                // Reached only when -1 & -2 & -3 & -5 = -8, meaning all three keys were present.
                return new PostpaidSendOtpResponse(status, message, data);
            }
            // The volatile field is read once. Concurrent first calls may both look up the
            // constructor, and each stores an equal one.
            Constructor<PostpaidSendOtpResponse> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                localConstructor = PostpaidSendOtpResponse.class.getDeclaredConstructor(Integer.class, String.class, PostpaidSendOtpResponse.Data.class, Integer.TYPE, dh.f_2.c);
                this.constructorRef = localConstructor;
                b_2.y(localConstructor, "PostpaidSendOtpResponse:…his.constructorRef = it }");
            }

            // For example, a response with only data gives a mask of -5. Bits 0 and 1 stay set, so
            // status and message take their defaults.
            Object instance = localConstructor.newInstance(status, message, data, mask, (Object)null);
            b_2.y(instance, "localConstructor.newInst…torMarker */ null\n      )");
            return (PostpaidSendOtpResponse)instance;
        } catch (Throwable thrown) {
            // Rethrows any caught throwable as is, checked reflection exceptions included.
            throw rethrow$(thrown);
        }
    }

    public void toJson(y_2 writer, PostpaidSendOtpResponse value_) {
        b_2.z(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.c();
            writer.j("status");
            this.nullableIntAdapter.toJson(writer, value_.getStatus());
            writer.j("message");
            this.nullableStringAdapter.toJson(writer, value_.getMessage());
            // Keys are always written in this fixed order, whatever the values.
            writer.j("data");
            this.nullableDataAdapter.toJson(writer, value_.getData());
            writer.i();
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
