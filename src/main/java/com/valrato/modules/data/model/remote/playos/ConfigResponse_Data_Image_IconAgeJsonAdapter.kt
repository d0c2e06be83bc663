/*
 * Converts JSON objects with keys age_18, age_16 and age_13 to and from IconAge, reading each
 * value as a nullable string. fromJson records the keys it meets in a bit mask. When all three
 * appear it calls the constructor directly; otherwise it calls the default-argument constructor by
 * reflection, so missing properties take IconAge's declared defaults. toJson always writes the
 * three keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.playos.ConfigResponse.Data.Image.IconAge
import java.lang.reflect.Constructor

class ConfigResponse_Data_Image_IconAgeJsonAdapter(
        moshi: Moshi
 ) : JsonAdapter<ConfigResponse.Data.Image.IconAge>() {
      /**
       * Cached reflective constructor, looked up on the first decode that lacks a key; being
       * Volatile, a stored value is visible to other threads.
       */
      @Volatile
      private var constructorRef: Constructor<ConfigResponse.Data.Image.IconAge>? = null
      /**
       * Indexes 0, 1 and 2 here select the matching when branches in fromJson.
       */
      private val options: JsonReader.Options = JsonReader.Options.of("age_18", "age_16", "age_13")

      private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "age18")

      /**
       * 55 is the exact length of the resulting text.
       */
      public override fun toString(): String = buildString(55) {
          append("GeneratedJsonAdapter(").append("ConfigResponse.Data.Image.IconAge").append(')')
      }

      public override fun fromJson(reader: JsonReader): IconAge {
          var age18: String? = null
          var age16: String? = null
          var age13: String? = null
          // Every bit starts set, and each key found clears its bit. An explicit JSON null also
          // clears the bit, so the property becomes null rather than its default. A repeated key
          // overwrites the earlier value.
          var mask0 = -1
          reader.beginObject()
          while (reader.hasNext()) {
              when (reader.selectName(this.options)) {
                  -1 -> {
                      // Unknown keys are skipped, not rejected.
                      reader.skipName()
                      reader.skipValue()
                  }
                  0 -> {
                      age18 = this.nullableStringAdapter.fromJson(reader)
                      mask0 = mask0 and (1.inv())
                  }
                  1 -> {
                      age16 = this.nullableStringAdapter.fromJson(reader)
                      mask0 = mask0 and (2.inv())
                  }
                  2 -> {
                      age13 = this.nullableStringAdapter.fromJson(reader)
                      mask0 = mask0 and (4.inv())
                  }
              }
          }
          reader.endObject()
          // -8 is -1 with the low three bits cleared, meaning every key was present.
          if (mask0 == -8) {
              return IconAge(
                  age18 = age18,
                  age16 = age16,
                  age13 = age13,
              )
          } else {
              var localConstructor = this.constructorRef
              if (localConstructor == null) {
                  localConstructor =
                   ConfigResponse.Data.Image.IconAge::class.java.getDeclaredConstructor(String::class.java,String::class.java,
                      String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                  this.constructorRef = localConstructor
              }
              // Example: {"age_18":"a","age_13":null} gives -1 & ~1 & ~4 = -6, so bit 1 stays set
              // and age16 takes its default. The trailing null fills the marker parameter.
              return localConstructor.newInstance(
                  age18,
                  age16,
                  age13,
                  mask0,
                  null)
          }
      }

      public override fun toJson(writer: JsonWriter, value_: IconAge?) {
          if (value_ == null) {
              throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
          }
          writer.beginObject()
          writer.name("age_18")
          this.nullableStringAdapter.toJson(writer, value_.age18)
          writer.name("age_16")
          this.nullableStringAdapter.toJson(writer, value_.age16)
          writer.name("age_13")
          this.nullableStringAdapter.toJson(writer, value_.age13)
          writer.endObject()
      }
  }
