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
 * Converts PostpaidSendOtpResponse.Data to and from a JSON object with seconds, message and
 * error_code. All three fields are nullable.
 */
public final class PostpaidSendOtpResponse_DataJsonAdapter extends n_2<PostpaidSendOtpResponse.Data> {
    private final q_2 options;
    private final n_2<Integer> nullableIntAdapter;
    private final n_2<String> nullableStringAdapter;
    private volatile Constructor<PostpaidSendOtpResponse.Data> constructorRef;

    public PostpaidSendOtpResponse_DataJsonAdapter(h0_2 moshi) {
        b_2.z(moshi, "moshi");
        // Here error_code belongs to the nested object. Index 2 maps to it, and its mask bit is
        // bit 2.
        this.options = q_2.a("seconds", "message", "error_code");
        // One Integer adapter, labelled "seconds", also reads and writes error_code.
        this.nullableIntAdapter = moshi.b(Integer.class, r_2.a, "seconds");
        this.nullableStringAdapter = moshi.b(String.class, r_2.a, "message");
    }

    @Override
    public String toString() {
        // 50 equals the length of the label passed beside it.
        return f_2.k(50, "GeneratedJsonAdapter(PostpaidSendOtpResponse.Data)", "StringBuilder(capacity).…builderAction).toString()");
    }

    @Override
    public PostpaidSendOtpResponse.Data fromJson(s_2 reader) {
        try {
            b_2.z(reader, "reader");
            reader.c();
            Integer seconds = null;
            String message = null;
            Integer error_code = null;
            int mask = -1;
            while (reader.i()) {
                int index = reader.K0(this.options);
                if (index != -1) {
                    if (index == 0) {
                        seconds = (Integer)this.nullableIntAdapter.fromJson(reader);
                        mask &= -2;
                    } else if (index == 1) {
                        message = (String)this.nullableStringAdapter.fromJson(reader);
                        mask &= -3;
                    } else if (index == 2) {
                        error_code = (Integer)this.nullableIntAdapter.fromJson(reader);
                        // -5 clears bit 2. A repeated key overwrites the earlier value, and
                        // clearing its bit again changes nothing.
                        mask &= -5;
                    }
                } else {
                    // Index -1 ends up here. No field or mask bit changes, so unlisted names are
                    // ignored.
                    reader.S0();
                    reader.T0();
                }
            }
            reader.h();
            // Bits still set mark fields missing from the JSON; those get their defaults via the synthetic constructor.
            if (mask == -8) {
                // Reached only when -1 & -2 & -3 & -5 = -8, meaning all three keys were present.
                return new PostpaidSendOtpResponse.Data(seconds, message, error_code);
            }
            // The volatile field is read once. A racing lookup at worst runs twice and stores an
            // equal constructor.
            Constructor<PostpaidSendOtpResponse.Data> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                localConstructor = PostpaidSendOtpResponse.Data.class.getDeclaredConstructor(Integer.class, String.class, Integer.class, Integer.TYPE, dh.f_2.c);
                this.constructorRef = localConstructor;
                b_2.y(localConstructor, "PostpaidSendOtpResponse.…his.constructorRef = it }");
            }

            // For example, an object with only seconds gives a mask of -2. Bits 1 and 2 stay set,
            // so message and error_code take their defaults.
            Object instance = localConstructor.newInstance(seconds, message, error_code, mask, (Object)null);
            b_2.y(instance, "localConstructor.newInst…torMarker */ null\n      )");
            return (PostpaidSendOtpResponse.Data)instance;
        } catch (Throwable thrown) {
            // Rethrows the caught throwable unchanged, without wrapping it.
            throw rethrow$(thrown);
        }
    }

    public void toJson(y_2 writer, PostpaidSendOtpResponse.Data value_) {
        b_2.z(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.c();
            writer.j("seconds");
            this.nullableIntAdapter.toJson(writer, value_.getSeconds());
            writer.j("message");
            this.nullableStringAdapter.toJson(writer, value_.getMessage());
            // All three keys are written on every call, in this order.
            writer.j("error_code");
            this.nullableIntAdapter.toJson(writer, value_.getError_code());
            writer.i();
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
