/*
 * Converts JSON objects with five nullable string keys, horizontal_text through square_text, into
 * Redirect and back. Each key maps to a property named without the _text suffix. fromJson accepts
 * the keys in any order, skips unknown ones and clears one mask bit for each property it finds. A
 * full set of keys goes through the plain constructor. Any gap sends the values and the mask to
 * the reflective default-argument constructor, whose lookup is cached in constructorRef. toJson
 * emits all five keys in declaration order.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.playos.ConfigResponse.Data.Image.Redirect
import java.lang.reflect.Constructor

class ConfigResponse_Data_Image_RedirectJsonAdapter(
        moshi: Moshi
    ) : JsonAdapter<Redirect>() {
        @Volatile
        private var constructorRef: Constructor<Redirect>? = null
        /**
         * Each name's position is the index that selectName returns, matching branches 0 to 4 in
         * fromJson.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("horizontal_text", "vertical_text",
                "horizontal_medium_text", "vertical_medium_text", "square_text")

        private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
                emptySet(), "horizontal")

        /**
         * 56 equals the length of the final text.
         */
        public override fun toString(): String = buildString(56) {
            append("GeneratedJsonAdapter(").append("ConfigResponse.Data.Image.Redirect").append(')')
        }

        public override fun fromJson(reader: JsonReader): Redirect {
            var horizontal: String? = null
            var vertical: String? = null
            var horizontalMedium: String? = null
            var verticalMedium: String? = null
            var square: String? = null
            // Bits 0 to 4 stand for horizontal, vertical, horizontalMedium, verticalMedium and
            // square, in constructor parameter order. A set bit means that key never appeared.
            var mask0 = -1
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(this.options)) {
                    -1 -> {
                        // Extra keys in the payload are ignored.
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        horizontal = this.nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and (1.inv())
                    }
                    1 -> {
                        vertical = this.nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and (2.inv())
                    }
                    2 -> {
                        horizontalMedium = this.nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and (4.inv())
                    }
                    3 -> {
                        verticalMedium = this.nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and (8.inv())
                    }
                    4 -> {
                        square = this.nullableStringAdapter.fromJson(reader)
                        // A JSON null still clears the bit, so the property is set to null rather
                        // than its default.
                        mask0 = mask0 and (16.inv())
                    }
                }
            }
            reader.endObject()
            // -32 is -1 with bits 0 to 4 cleared, the case where all five keys were read.
            if (mask0 == -32) {
                return Redirect(
                    horizontal = horizontal,
                    vertical = vertical,
                    horizontalMedium = horizontalMedium,
                    verticalMedium = verticalMedium,
                    square = square,
                )
            } else {
                var localConstructor = this.constructorRef
                if (localConstructor == null) {
                    // The signature is the five strings plus the int mask and the marker type,
                    // which is the shape of the Kotlin default-argument constructor.
                    localConstructor = Redirect::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    this.constructorRef = localConstructor
                }
                // Example: {"square_text":"s"} gives -1 & ~16 = -17, so the other four properties
                // use their defaults. null is passed for the marker.
                return localConstructor.newInstance(
                    horizontal,
                    vertical,
                    horizontalMedium,
                    verticalMedium,
                    square,
                    mask0,
                    null)
            }
        }

        public override fun toJson(writer: JsonWriter, value_: Redirect?) {
            if (value_ == null) {
                // A null Redirect fails fast; nullSafe() is needed to write a JSON null.
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("horizontal_text")
            // Null properties still go through the adapter; the writer's serializeNulls setting
            // governs whether their keys appear.
            this.nullableStringAdapter.toJson(writer, value_.horizontal)
            writer.name("vertical_text")
            this.nullableStringAdapter.toJson(writer, value_.vertical)
            writer.name("horizontal_medium_text")
            this.nullableStringAdapter.toJson(writer, value_.horizontalMedium)
            writer.name("vertical_medium_text")
            this.nullableStringAdapter.toJson(writer, value_.verticalMedium)
            writer.name("square_text")
            this.nullableStringAdapter.toJson(writer, value_.square)
            writer.endObject()
        }
    }
