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
 * Converts PostpaidReSendOtpResponse.Data to and from a JSON object with the keys seconds and
 * message. Both fields are nullable.
 */
public final class PostpaidReSendOtpResponse_DataJsonAdapter extends n_2<PostpaidReSendOtpResponse.Data> {
    private final q_2 options;
    private final n_2<Integer> nullableIntAdapter;
    private final n_2<String> nullableStringAdapter;
    private volatile Constructor<PostpaidReSendOtpResponse.Data> constructorRef;

    public PostpaidReSendOtpResponse_DataJsonAdapter(h0_2 moshi) {
        b_2.z(moshi, "moshi");
        // Index 0 is seconds and index 1 is message. The branches and mask bits in fromJson depend
        // on this order.
        this.options = q_2.a("seconds", "message");
        this.nullableIntAdapter = moshi.b(Integer.class, r_2.a, "seconds");
        this.nullableStringAdapter = moshi.b(String.class, r_2.a, "message");
    }

    @Override
    public String toString() {
        // 52 equals the length of the label passed beside it.
        return f_2.k(52, "GeneratedJsonAdapter(PostpaidReSendOtpResponse.Data)", "StringBuilder(capacity).…builderAction).toString()");
    }

    @Override
    public PostpaidReSendOtpResponse.Data fromJson(s_2 reader) {
        try {
            b_2.z(reader, "reader");
            reader.c();
            Integer seconds = null;
            String message = null;
            int mask = -1;
            while (reader.i()) {
                int index = reader.K0(this.options);
                if (index != -1) {
                    if (index == 0) {
                        seconds = (Integer)this.nullableIntAdapter.fromJson(reader);
                        // -1 & -2 clears bit 0. A repeated key overwrites the earlier value, and
                        // clearing the bit again changes nothing.
                        mask &= -2;
                    } else if (index == 1) {
                        message = (String)this.nullableStringAdapter.fromJson(reader);
                        mask &= -3;
                    }
                } else {
                    // Index -1 ends up here. No field or mask bit changes, so unlisted names leave
                    // the result unaffected.
                    reader.S0();
                    reader.T0();
                }
            }
            reader.h();
            // Bits still set mark fields missing from the JSON; those get their defaults via the synthetic constructor.
            if (mask == -4) {
                // Reached only when -1 & -2 & -3 = -4, meaning both keys were present.
                return new PostpaidReSendOtpResponse.Data(seconds, message);
            }
            // The volatile field is read once. A race at worst repeats the lookup, which yields an
            // equal constructor.
            Constructor<PostpaidReSendOtpResponse.Data> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                localConstructor = PostpaidReSendOtpResponse.Data.class.getDeclaredConstructor(Integer.class, String.class, Integer.TYPE, dh.f_2.c);
                this.constructorRef = localConstructor;
                b_2.y(localConstructor, "PostpaidReSendOtpRespons…his.constructorRef = it }");
            }

            // For example, a message-only object gives a mask of -3. Bit 0 stays set, so seconds
            // takes its default.
            Object instance = localConstructor.newInstance(seconds, message, mask, (Object)null);
            b_2.y(instance, "localConstructor.newInst…torMarker */ null\n      )");
            return (PostpaidReSendOtpResponse.Data)instance;
        } catch (Throwable thrown) {
            // Rethrows whatever was caught as is, without wrapping.
            throw rethrow$(thrown);
        }
    }

    public void toJson(y_2 writer, PostpaidReSendOtpResponse.Data value_) {
        b_2.z(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.c();
            // Both keys are written on every call, in fixed order.
            writer.j("seconds");
            this.nullableIntAdapter.toJson(writer, value_.getSeconds());
            writer.j("message");
            this.nullableStringAdapter.toJson(writer, value_.getMessage());
            writer.i();
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
