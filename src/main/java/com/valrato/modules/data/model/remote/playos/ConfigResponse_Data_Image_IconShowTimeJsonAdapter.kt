/*
 * Maps JSON objects with keys type1, type2 and type3 onto IconShowTime's large, medium and small
 * properties and back, each value a nullable string. Decoding tracks the keys it sees in a bit
 * mask and uses the plain constructor only when all three are present. Otherwise it calls the
 * default-argument constructor by reflection, cached after the first lookup, so absent properties
 * keep their declared defaults. Encoding writes all three keys in the same order.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.playos.ConfigResponse.Data.Image.IconShowTime
import java.lang.reflect.Constructor

class ConfigResponse_Data_Image_IconShowTimeJsonAdapter(
        moshi: Moshi
    ) : JsonAdapter<ConfigResponse.Data.Image.IconShowTime>() {
        @Volatile
        private var constructorRef: Constructor<ConfigResponse.Data.Image.IconShowTime>? = null
        /**
         * The JSON names differ from the property names; indexes 0, 1 and 2 select large, medium
         * and small in fromJson.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("type1", "type2", "type3")

        private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
                emptySet(), "large")

        /**
         * 60 is the exact length of the resulting text.
         */
        public override fun toString(): String = buildString(60) {
            append("GeneratedJsonAdapter(").append("ConfigResponse.Data.Image.IconShowTime").append(')')
        }

        public override fun fromJson(reader: JsonReader): IconShowTime {
            var large: String? = null
            var medium: String? = null
            var small: String? = null
            // Bit 0, 1 or 2 stays set while type1, type2 or type3 is unseen. A JSON null also
            // clears the bit, so the property becomes null instead of its default.
            var mask0 = -1
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(this.options)) {
                    -1 -> {
                        // Unrecognised keys are dropped together with their values.
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        large = this.nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and (1.inv())
                    }
                    1 -> {
                        medium = this.nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and (2.inv())
                    }
                    2 -> {
                        small = this.nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and (4.inv())
                    }
                }
            }
            reader.endObject()
            // Clearing all three bits leaves -8.
            if (mask0 == -8) {
                return IconShowTime(
                    large = large,
                    medium = medium,
                    small = small,
                )
            } else {
                var localConstructor = this.constructorRef
                // Only the first decode with a missing key pays for the reflective lookup; later
                // decodes reuse constructorRef.
                if (localConstructor == null) {
                    localConstructor =
                  ConfigResponse.Data.Image.IconShowTime::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    this.constructorRef = localConstructor
                }
                // Example: {"type2":"m"} gives a mask of -1 & ~2 = -3, so large and small fall
                // back to their defaults. The final null fills the marker parameter.
                return localConstructor.newInstance(
                    large,
                    medium,
                    small,
                    mask0,
                    null)
            }
        }

        public override fun toJson(writer: JsonWriter, value_: IconShowTime?) {
            // Null input is rejected here, so callers that may pass null need nullSafe().
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("type1")
            // A null property is still handed to the string adapter; whether its key appears in
            // the output depends on the writer's serializeNulls setting.
            this.nullableStringAdapter.toJson(writer, value_.large)
            writer.name("type2")
            this.nullableStringAdapter.toJson(writer, value_.medium)
            writer.name("type3")
            this.nullableStringAdapter.toJson(writer, value_.small)
            writer.endObject()
        }
    }
