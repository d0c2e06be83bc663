/*
 * Converts ConfigResponse.Data.AutoplayHighlight to and from a JSON object whose keys
 * channel_delay, vod_delay and fullscreen_delay map to timeChannelInSecond, timeVodInSecond and
 * fullscreenDelay. All three values are nullable strings and go through one shared delegate.
 * Reading records the keys it finds in a bit mask. A full mask leads to the plain constructor; a
 * partial one leads to the cached default-argument constructor. Writing emits all three keys in
 * the same order.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigResponse_Data_AutoplayHighlightJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfigResponse.Data.AutoplayHighlight>() {
    /**
     * The JSON names differ from the property names; their order gives indices 0, 1 and 2 for
     * selectName.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("channel_delay", "vod_delay", "fullscreen_delay")

    /**
     * A single String? adapter serves all three properties because they share a type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "timeChannelInSecond")

    @Volatile
    private var constructorRef: Constructor<ConfigResponse.Data.AutoplayHighlight>? = null

    /**
     * Capacity 59 is the built text's length: 21 + 37 + 1 characters.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("ConfigResponse.Data.AutoplayHighlight")
                .append(')')
    }

    override fun fromJson(reader: JsonReader): ConfigResponse.Data.AutoplayHighlight {
        reader.beginObject()
        var timeChannelInSecond: String? = null
        var timeVodInSecond: String? = null
        var fullscreenDelay: String? = null
        // Bits 0 to 2 stand for channel_delay, vod_delay and fullscreen_delay and are cleared as
        // each key is read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Values stay strings here; no conversion to numbers happens in this adapter.
                    timeChannelInSecond = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    timeVodInSecond = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2.inv())
                }
                2 -> {
                    fullscreenDelay = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4.inv())
                }
            }
        }
        reader.endObject()
        // All three bits are cleared only when every key was present, even if its value was null.
        if (mask0 == 0xfffffff8.toInt()) {
            return ConfigResponse.Data.AutoplayHighlight(timeChannelInSecond, timeVodInSecond,
                fullscreenDelay)
        } else {
            // For example, if only vod_delay arrived the mask is 0xfffffffd, so the other two
            // properties take their declared defaults.
            val localConstructor: Constructor<ConfigResponse.Data.AutoplayHighlight> =
                    this.constructorRef ?: ConfigResponse.Data.AutoplayHighlight::class.java.
            getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            return localConstructor.newInstance(timeChannelInSecond, timeVodInSecond,
                    fullscreenDelay, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConfigResponse.Data.AutoplayHighlight?) {
        // Null input throws instead of writing a JSON null; wrapping the adapter with nullSafe is
        // the way to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channel_delay")
        nullableStringAdapter.toJson(writer, value_.timeChannelInSecond)
        writer.name("vod_delay")
        nullableStringAdapter.toJson(writer, value_.timeVodInSecond)
        writer.name("fullscreen_delay")
        nullableStringAdapter.toJson(writer, value_.fullscreenDelay)
        writer.endObject()
    }
}
