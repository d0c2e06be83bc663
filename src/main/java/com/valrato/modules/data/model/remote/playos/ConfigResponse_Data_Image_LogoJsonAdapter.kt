/*
 * Reads and writes Logo as a JSON object with one nullable string key, tv. When tv is present the
 * constructor is called directly. When it is absent, the default-argument constructor is found by
 * reflection, cached, and given a mask that asks for tv's declared default.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.playos.ConfigResponse.Data.Image.Logo
import java.lang.reflect.Constructor

class ConfigResponse_Data_Image_LogoJsonAdapter(
        moshi: Moshi
    ) : JsonAdapter<Logo>() {
        @Volatile
        private var constructorRef: Constructor<Logo>? = null
        /**
         * With one option, selectName yields 0 for tv and -1 for any other key.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("tv")

        private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
                emptySet(), "tv")

        public override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("ConfigResponse.Data.Image.Logo").append(')')
        }

        public override fun fromJson(reader: JsonReader): Logo {
            var tv: String? = null
            var mask0 = -1
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(this.options)) {
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        tv = this.nullableStringAdapter.fromJson(reader)
                        // With one property, clearing bit 0 of -1 is simply -2. A repeated tv key
                        // leaves the mask at -2 and keeps the last value.
                        mask0 = -2
                    }
                }
            }
            reader.endObject()
            // -2 means tv was seen, even if its value was JSON null.
            if (mask0 == -2) {
                return Logo(
                    tv = tv,
                )
            } else {
                // This branch runs with mask -1 when tv is missing, so bit 0 asks the constructor
                // for the default. The elvis stores the lookup for later decodes.
                val localConstructor = this.constructorRef ?: Logo::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
                return localConstructor.newInstance(
                    tv,
                    mask0,
                    null)
            }
        }

        public override fun toJson(writer: JsonWriter, value_: Logo?) {
            // Throws for a null Logo rather than writing a JSON null.
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("tv")
            // tv is written even when null; the writer's serializeNulls setting decides whether
            // the key survives.
            this.nullableStringAdapter.toJson(writer, value_.tv)
            writer.endObject()
        }
    }
