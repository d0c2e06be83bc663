/*
 * Converts ConfigResponse.Data.ClassifyContent to and from a JSON object with the keys start_time
 * and duration, both nullable strings sharing one delegate adapter. fromJson clears one mask bit
 * for each key it finds and skips unknown keys. It then calls the two-argument constructor when
 * both keys were found, and otherwise the reflected default-argument constructor, which is cached
 * after the first lookup. toJson writes both keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigResponse_Data_ClassifyContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfigResponse.Data.ClassifyContent>() {
    /**
     * start_time maps to index 0 and duration to index 1; any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("start_time", "duration")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "startTime")

    @Volatile
    private var constructorRef: Constructor<ConfigResponse.Data.ClassifyContent>? = null

    /**
     * 57 equals the length of the built text: 21 + 35 + 1 characters.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("ConfigResponse.Data.ClassifyContent").append(')')
    }

    override fun fromJson(reader: JsonReader): ConfigResponse.Data.ClassifyContent {
        reader.beginObject()
        var startTime: String? = null
        var duration: String? = null
        // Only bits 0 and 1 are used; the rest stay set.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    startTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    duration = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2.inv())
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is ~0x3, meaning both keys were read, possibly with null values.
        if (mask0 == 0xfffffffc.toInt()) {
            return ConfigResponse.Data.ClassifyContent(startTime, duration)
        } else {
            // For example, if only start_time arrived the mask is 0xfffffffe: bit 1 remains set,
            // so duration takes its declared default.
            val localConstructor: Constructor<ConfigResponse.Data.ClassifyContent> =
                    this.constructorRef ?:
            ConfigResponse.Data.ClassifyContent::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(startTime, duration, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConfigResponse.Data.ClassifyContent?) {
        // Null input throws; callers needing null support must wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start_time")
        nullableStringAdapter.toJson(writer, value_.startTime)
        writer.name("duration")
        nullableStringAdapter.toJson(writer, value_.duration)
        writer.endObject()
    }
}
