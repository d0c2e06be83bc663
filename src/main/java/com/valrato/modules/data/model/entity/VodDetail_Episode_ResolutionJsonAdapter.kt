/*
 * Converts JSON objects to and from VodDetail.Episode.Resolution, mapping "max_height" and
 * "max_width" onto maxHeight and maxWidth, both read as nullable strings. fromJson clears one mask
 * bit for each key it finds and builds the object directly only when both keys were present.
 * Otherwise it uses the cached defaults constructor so the missing property keeps its default.
 * toJson always writes both keys.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VodDetail_Episode_ResolutionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VodDetail.Episode.Resolution>() {
    /**
     * Index 0 is max_height and index 1 is max_width, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("max_height", "max_width")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, setOf<Annotation>(), "maxHeight")

    /**
     * Cached after the first reflective lookup and shared by every later fromJson call that has a
     * missing key.
     */
    @Volatile
    private var constructorRef: Constructor<VodDetail.Episode.Resolution>? = null

    /**
     * 50 is the exact length of the result: 21 + 28 for the class name + 1.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("VodDetail.Episode.Resolution")
        append(')')
    }

    override fun fromJson(reader: JsonReader): VodDetail.Episode.Resolution {
        var maxHeight: String? = null
        var maxWidth: String? = null
        // Bit 1 marks maxHeight as read and bit 2 marks maxWidth; both are cleared only when both
        // keys appear.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    maxHeight = nullableStringAdapter.fromJson(reader)
                    mask = (mask and (0x01 /* 1 */ .inv()))
                }
                1 -> {
                    maxWidth = nullableStringAdapter.fromJson(reader)
                    mask = (mask and (0x02 /* 2 */ .inv()))
                }
            }
        }
        reader.endObject()
        // Example: with only "max_width" present, the mask is 0xfffffffd; bit 1 is still set, so
        // maxHeight falls back to its default instead of null.
        if (mask == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return VodDetail.Episode.Resolution(
                maxHeight = maxHeight,
                maxWidth = maxWidth
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            VodDetail.Episode.Resolution::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The mask follows the two values in the order that getDeclaredConstructor above
            // declares.
            return localConstructor.newInstance(maxHeight,
                maxWidth,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value`: VodDetail.Episode.Resolution?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("max_height")
        nullableStringAdapter.toJson(writer, `value`.maxHeight)
        writer.name("max_width")
        nullableStringAdapter.toJson(writer, `value`.maxWidth)
        writer.endObject()
    }
}
