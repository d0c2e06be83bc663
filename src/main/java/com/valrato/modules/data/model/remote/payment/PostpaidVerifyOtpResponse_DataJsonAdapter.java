/*
 * Reads and writes the nested PostpaidVerifyOtpResponse.Data object, with the keys seconds,
 * message and error_code, using Moshi. It serves as the data-field adapter of the response
 * adapter. A single Integer adapter handles both seconds and error_code, and one String adapter
 * handles message. fromJson records which keys were seen in a bitmask. When all three appear it
 * calls the plain constructor; otherwise it calls a reflective mask-taking constructor that is
 * cached in constructorRef on first use.
 */
package com.valrato.modules.data.model.remote.payment;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.internal.Util;


import java.util.Collections;

import java.lang.reflect.Constructor;
import java.util.Set;

public final class PostpaidVerifyOtpResponse_DataJsonAdapter extends JsonAdapter<PostpaidVerifyOtpResponse.Data> {
   private final JsonReader.Options options;
   private final JsonAdapter<Integer> nullableIntAdapter;
   private final JsonAdapter<String> nullableStringAdapter;
   private volatile Constructor<PostpaidVerifyOtpResponse.Data> constructorRef;

   public PostpaidVerifyOtpResponse_DataJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // Index order matters: selectName returns 0 for seconds, 1 for message and 2 for error_code,
      // matching the switch cases below.
      this.options = JsonReader.Options.of("seconds", "message", "error_code");
      Set annotations = Collections.emptySet();
      // This one Integer adapter is reused for error_code, so no separate adapter field exists for
      // it.
      this.nullableIntAdapter = moshi.adapter(Integer.class, annotations, "seconds");
      this.nullableStringAdapter = moshi.adapter(String.class, annotations, "message");
   }

   public PostpaidVerifyOtpResponse.Data fromJson(JsonReader reader) {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         Integer seconds = null;
         String message = null;
         Integer errorCode = null;
         // Each property read clears its bit; -8 means all three were present.
         int mask = -1;

         while(reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch (index) {
               // An unknown key has its name and value skipped so parsing continues at the next
               // key.
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  // A JSON null clears the bit just as a number does, so null is passed on as a
                  // present value; a repeated key keeps only the last value.
                  seconds = (Integer)this.nullableIntAdapter.fromJson(reader);
                  mask &= -2;
                  break;
               case 1:
                  message = (String)this.nullableStringAdapter.fromJson(reader);
                  mask &= -3;
                  break;
               case 2:
                  errorCode = (Integer)this.nullableIntAdapter.fromJson(reader);
                  mask &= -5;
            }
         }

         reader.endObject();
         if (mask == -8) {
            return new PostpaidVerifyOtpResponse.Data(seconds, message, errorCode);
         } else {
            Constructor<PostpaidVerifyOtpResponse.Data> localConstructor = this.constructorRef;
            if (localConstructor == null) {
               // The trailing int and marker types pick the constructor that takes the absent-key
               // mask after the three field values.
               localConstructor = PostpaidVerifyOtpResponse.Data.class.getDeclaredConstructor(
                       Integer.class, String.class, Integer.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
               this.constructorRef = localConstructor;
               Intrinsics.checkNotNullExpressionValue(localConstructor, "PostpaidVerifyOtpRespons\u2026his.constructorRef = it }");
            }

            // Example: if only error_code arrives, mask is -1 & -5 = -5, so bits 0 and 1 stay set
            // and mark seconds and message as absent.
            Object instance = localConstructor.newInstance(seconds, message, errorCode, mask, null);
            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return (PostpaidVerifyOtpResponse.Data)instance;
         }
      } catch (Throwable thrown) {
         // IOExceptions from the reader and reflection exceptions propagate unchanged, without
         // being declared.
         throw rethrow$(thrown);
      }
   }

   public void toJson(JsonWriter writer, PostpaidVerifyOtpResponse.Data value) throws java.io.IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (value == null) {
         // A null Data is rejected; wrapping with nullSafe() is required to write JSON null.
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         // The keys are always written in the order seconds, message, error_code, with each value
         // delegated to the shared nullable adapters.
         writer.name("seconds");
         this.nullableIntAdapter.toJson(writer, value.getSeconds());
         writer.name("message");
         this.nullableStringAdapter.toJson(writer, value.getMessage());
         writer.name("error_code");
         this.nullableIntAdapter.toJson(writer, value.getError_code());
         writer.endObject();
      }
   }

   public String toString() {
      return "GeneratedJsonAdapter(PostpaidVerifyOtpResponse.Data)";
   }

   // Rethrows checked reflection exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
