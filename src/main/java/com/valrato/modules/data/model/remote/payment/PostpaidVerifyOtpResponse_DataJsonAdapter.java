package com.valrato.modules.data.model.remote.payment;

import ch.JsonAdapter;
import ch.JsonOptions;
import ch.JsonReader;
import ch.JsonWriter;
import ch.Moshi;

import cn.Intrinsics;

import dh.Util;

import ep.Texts;

import io.Annotations;

import java.lang.reflect.Constructor;
import java.util.Set;

/**
 * Reads and writes PostpaidVerifyOtpResponse.Data. Unlike the outer type, it carries error_code.
 */
public final class PostpaidVerifyOtpResponse_DataJsonAdapter extends JsonAdapter<PostpaidVerifyOtpResponse.Data> {
   private final JsonOptions options;
   private final JsonAdapter<Integer> nullableIntAdapter;
   private final JsonAdapter<String> nullableStringAdapter;
   private volatile Constructor<PostpaidVerifyOtpResponse.Data> constructorRef;

   public PostpaidVerifyOtpResponse_DataJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      super();
      // The order of these names sets the switch cases below: 0 is seconds, 1 is message and 2 is
      // error_code.
      this.options = JsonOptions.a("seconds", "message", "error_code");
      Set annotations = Annotations.a;
      // seconds and error_code share this one Integer adapter.
      this.nullableIntAdapter = moshi.adapter(Integer.class, annotations, "seconds");
      this.nullableStringAdapter = moshi.adapter(String.class, annotations, "message");
   }

   public PostpaidVerifyOtpResponse.Data fromJson(JsonReader reader) {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.c();
         Integer seconds = null;
         String message = null;
         Integer errorCode = null;
         // Each property read clears its bit; -8 means all three were present.
         int mask = -1;

         while(reader.i()) {
            int index = reader.K0(this.options);
            switch (index) {
               case -1:
                  reader.S0();
                  reader.T0();
                  break;
               case 0:
                  seconds = (Integer)this.nullableIntAdapter.fromJson(reader);
                  mask &= -2;
                  break;
               case 1:
                  message = (String)this.nullableStringAdapter.fromJson(reader);
                  mask &= -3;
                  break;
               case 2:
                  // This uses the same adapter as seconds. Only the cleared third bit records that
                  // error_code was read.
                  errorCode = (Integer)this.nullableIntAdapter.fromJson(reader);
                  mask &= -5;
            }
         }

         reader.h();
         // When every property appeared, the object is built directly, without reflection.
         if (mask == -8) {
            return new PostpaidVerifyOtpResponse.Data(seconds, message, errorCode);
         } else {
            Constructor<PostpaidVerifyOtpResponse.Data> localConstructor = this.constructorRef;
            if (localConstructor == null) {
               localConstructor = PostpaidVerifyOtpResponse.Data.class.getDeclaredConstructor(
                       Integer.class, String.class, Integer.class, Integer.TYPE, Util.c);
               this.constructorRef = localConstructor;
               Intrinsics.checkNotNullExpressionValue(localConstructor, "PostpaidVerifyOtpRespons\u2026his.constructorRef = it }");
            }

            // For example, JSON with only "error_code" gives mask -5. Bits 0 and 1 are still set,
            // which marks seconds and message as absent.
            Object instance = localConstructor.newInstance(seconds, message, errorCode, mask, null);
            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return (PostpaidVerifyOtpResponse.Data)instance;
         }
      } catch (Throwable thrown) {
         // rethrow$ always throws, so this throw only satisfies the compiler. The original
         // exception passes through with its own type.
         throw rethrow$(thrown);
      }
   }

   public void toJson(JsonWriter writer, PostpaidVerifyOtpResponse.Data value) {
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.c();
         writer.j("seconds");
         this.nullableIntAdapter.toJson(writer, value.getSeconds());
         writer.j("message");
         this.nullableStringAdapter.toJson(writer, value.getMessage());
         writer.j("error_code");
         this.nullableIntAdapter.toJson(writer, value.getError_code());
         writer.i();
      }
   }

   public String toString() {
      // 52 is the character count of the literal.
      return Texts.k(52, "GeneratedJsonAdapter(PostpaidVerifyOtpResponse.Data)",
              "StringBuilder(capacity).\u2026builderAction).toString()");
   }

   // Rethrows checked reflection exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
