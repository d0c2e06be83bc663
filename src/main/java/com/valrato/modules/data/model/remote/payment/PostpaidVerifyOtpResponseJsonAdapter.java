/*
 * Reads and writes a PostpaidVerifyOtpResponse as a JSON object with the keys status, message and
 * data, using Moshi. The constructor looks up one delegate adapter per field type, and fromJson
 * and toJson share them. The nested data object goes to whatever adapter Moshi supplies for
 * PostpaidVerifyOtpResponse.Data. When every key appears, fromJson uses the plain three-argument
 * constructor. Otherwise it calls a reflective constructor that also takes a bitmask of absent
 * keys, and caches that constructor in constructorRef after the first lookup.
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

public final class PostpaidVerifyOtpResponseJsonAdapter extends JsonAdapter<PostpaidVerifyOtpResponse> {
   /**
    * The order here fixes the indices selectName returns (0 status, 1 message, 2 data), so
    * reordering these names changes which switch case fills which field.
    */
   private final JsonReader.Options options;
   private final JsonAdapter<Integer> nullableIntAdapter;
   private final JsonAdapter<String> nullableStringAdapter;
   private final JsonAdapter<PostpaidVerifyOtpResponse.Data> nullableDataAdapter;
   /**
    * Volatile so that a constructor cached by one thread is visible to others; if two threads
    * race, both look it up and store an equivalent result.
    */
   private volatile Constructor<PostpaidVerifyOtpResponse> constructorRef;

   public PostpaidVerifyOtpResponseJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      this.options = JsonReader.Options.of("status", "message", "data");
      Set annotations = Collections.emptySet();
      this.nullableIntAdapter = moshi.adapter(Integer.class, annotations, "status");
      this.nullableStringAdapter = moshi.adapter(String.class, annotations, "message");
      this.nullableDataAdapter = moshi.adapter(PostpaidVerifyOtpResponse.Data.class, annotations, "data");
   }

   public PostpaidVerifyOtpResponse fromJson(JsonReader reader) {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         Integer status = null;
         String message = null;
         PostpaidVerifyOtpResponse.Data data = null;
         // Each property read clears its bit; -8 means all three were present.
         int mask = -1;

         while(reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch (index) {
               // An unknown key has both its name and its value skipped, so the loop stays aligned
               // on the next key.
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  // An explicit JSON null still clears the bit, so the field is passed as null
                  // rather than treated as absent. A repeated key overwrites the earlier value.
                  status = (Integer)this.nullableIntAdapter.fromJson(reader);
                  mask &= -2;
                  break;
               case 1:
                  message = (String)this.nullableStringAdapter.fromJson(reader);
                  mask &= -3;
                  break;
               case 2:
                  data = (PostpaidVerifyOtpResponse.Data)this.nullableDataAdapter.fromJson(reader);
                  mask &= -5;
            }
         }

         reader.endObject();
         if (mask == -8) {
            return new PostpaidVerifyOtpResponse(status, message, data);
         } else {
            Constructor<PostpaidVerifyOtpResponse> localConstructor = this.constructorRef;
            if (localConstructor == null) {
               // The extra int and marker parameter types select the constructor that accepts the
               // absent-key mask alongside the three field values.
               localConstructor = PostpaidVerifyOtpResponse.class.getDeclaredConstructor(
                       Integer.class, String.class, PostpaidVerifyOtpResponse.Data.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
               this.constructorRef = localConstructor;
               Intrinsics.checkNotNullExpressionValue(localConstructor, "PostpaidVerifyOtpRespons\u2026his.constructorRef = it }");
            }

            // Example: with only status and data present, mask is -1 & -2 & -5 = -6, which leaves
            // bit 1 set and marks message as absent.
            Object instance = localConstructor.newInstance(status, message, data, mask, null);
            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return (PostpaidVerifyOtpResponse)instance;
         }
      } catch (Throwable thrown) {
         // Reflection errors and reader failures both land here and leave unchanged in their
         // original type, although fromJson declares no checked exceptions.
         throw rethrow$(thrown);
      }
   }

   public void toJson(JsonWriter writer, PostpaidVerifyOtpResponse value) throws java.io.IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (value == null) {
         // A null response is refused rather than written as JSON null; callers that need that
         // must wrap the adapter with nullSafe().
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         // All three names are written in a fixed order whatever their values, and any null field
         // is handed to its nullable adapter.
         writer.name("status");
         this.nullableIntAdapter.toJson(writer, value.getStatus());
         writer.name("message");
         this.nullableStringAdapter.toJson(writer, value.getMessage());
         writer.name("data");
         this.nullableDataAdapter.toJson(writer, value.getData());
         writer.endObject();
      }
   }

   public String toString() {
      return "GeneratedJsonAdapter(PostpaidVerifyOtpResponse)";
   }

   // Rethrows checked reflection exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
