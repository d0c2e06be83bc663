/*
 * Converts a JSON object with "max_height" and "max_width" string members to and from
 * Data.Resolution. fromJson records which members appeared in a bit mask. It calls the plain
 * constructor when both appeared and otherwise calls a cached reflective defaults constructor, so
 * absent members fall back to their defaults. toJson always writes both names.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.DetailEventResponse.Data
import java.lang.reflect.Constructor

class DetailEventResponse_Data_ResolutionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Data.Resolution>() {
    /**
     * The index selectName returns for these names picks the branch below, with 0 for max_height
     * and 1 for max_width.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("max_height", "max_width")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "maxHeight")

    override fun toString(): String = "GeneratedJsonAdapter(${"DetailEventResponse.Data.Resolution"})"

    override fun fromJson(reader: JsonReader): Data.Resolution {
        var maxHeight: String? = null
        var maxWidth: String? = null
        // Bit 1 tracks max_height and bit 2 tracks max_width; each stays set until its member is
        // read.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    maxHeight = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    maxWidth = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown members are consumed whole, so extra server fields never cause a
                    // failure here.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This value is -1 with bits 1 and 2 cleared. An object holding only "max_width" gives
        // 0xfffffffd, so the reflective path runs and maxHeight takes its default.
        if (mask == 0xfffffffc.toInt()) {
            return Data.Resolution(
                maxHeight,
                maxWidth
            )
        } else {
            // The constructor looked up here takes two Strings, the Int mask and the marker, and
            // it is stored for reuse after the first lookup.
            val localConstructor: Constructor<Data.Resolution> = this.constructorRef ?:
                Data.Resolution::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                maxHeight,
                maxWidth,
                mask,
                null
            )
        }

    }

    /**
     * Null input throws, so a caller that must write JSON null has to wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, resolution: Data.Resolution?) {
        if (resolution == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("max_height")
        nullableStringAdapter.toJson(writer, resolution.maxHeight)
        writer.name("max_width")
        nullableStringAdapter.toJson(writer, resolution.maxWidth)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<Data.Resolution>? = null
}
