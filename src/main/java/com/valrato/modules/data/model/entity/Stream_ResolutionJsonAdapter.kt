/*
 * Maps Stream.Resolution to and from a JSON object holding max_height and max_width as nullable
 * strings. fromJson clears one mask bit per key it reads. When both keys are present it calls the
 * normal constructor. Otherwise it passes the mask to a cached reflective constructor, so the
 * absent field keeps its declared default.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Stream_ResolutionJsonAdapter(moshi: Moshi) : JsonAdapter<Stream.Resolution>() {
    /**
     * Index 0 is max_height and index 1 is max_width, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("max_height", "max_width")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "maxHeight")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("Stream.Resolution").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<Stream.Resolution>? = null

    override fun fromJson(reader: JsonReader): Stream.Resolution {
        var maxHeight: String? = null
        var maxWidth: String? = null
        var mask: Int = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    maxHeight = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    maxWidth = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys present clears bits 0 and 1, giving 0xfffffffc. With only max_width present,
        // the mask stays 0xfffffffe, so bit 0 remains set and maxHeight keeps its default.
        return if (mask == 0xfffffffc.toInt()) {
            Stream.Resolution(
                    maxHeight = maxHeight,
                    maxWidth = maxWidth
            )
        } else {
            // The parameter list is the two strings, the Int mask and the marker type; the
            // constructor found is kept in constructorRef for reuse.
            val localConstructor: Constructor<Stream.Resolution> = this.constructorRef ?:
                    Stream.Resolution::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(maxHeight, maxWidth, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Stream.Resolution?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("max_height")
        nullableStringAdapter.toJson(writer, value_.maxHeight)

        writer.name("max_width")
        nullableStringAdapter.toJson(writer, value_.maxWidth)

        writer.endObject()
    }
}
