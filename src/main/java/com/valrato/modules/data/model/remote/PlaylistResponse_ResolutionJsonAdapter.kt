/*
 * Maps a JSON object with "max_height" and "max_width" string values to
 * PlaylistResponse.Resolution and back. While reading, fromJson clears one mask bit per key it
 * meets, in whatever order the keys arrive. When both bits are cleared it calls the normal
 * constructor. Otherwise it passes the mask to a cached reflective constructor, which fills each
 * missing property with its default.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import utils.EmptySetUtils

class PlaylistResponse_ResolutionJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlaylistResponse.Resolution>() {
    /**
     * selectName returns 0 for "max_height" and 1 for "max_width"; other names return -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("max_height", "max_width")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, EmptySetUtils.emptySet(), "maxHeight")

    @Volatile
    private var constructorRef: Constructor<PlaylistResponse.Resolution>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PlaylistResponse.Resolution)"

    override fun fromJson(reader: com.squareup.moshi.JsonReader): PlaylistResponse.Resolution {
        var maxHeight: String? = null
        var maxWidth: String? = null
        // Bit 0 stands for maxHeight and bit 1 for maxWidth, and a set bit means that key has not
        // been seen yet.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    maxHeight = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    maxWidth = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: input holding only max_height leaves the mask at 0xfffffffe, which differs from
        // 0xfffffffc, so the default-arguments path below supplies maxWidth.
        if (mask0 == 0xfffffffc.toInt()) {
            return PlaylistResponse.Resolution(
                maxHeight = maxHeight,
                maxWidth = maxWidth,
            )
        }
        // The reflective lookup happens only once per adapter, and later calls reuse the cached
        // constructor.
        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor = PlaylistResponse.Resolution::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            constructorRef = localConstructor
        }
        // Any bit still set in mask0 selects that parameter's default; the final null fills the
        // marker argument.
        return localConstructor.newInstance(
            maxHeight,
            maxWidth,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlaylistResponse.Resolution?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are always written in this fixed order, each passed to the string adapter even
        // when its value is null.
        writer.name("max_height")
        nullableStringAdapter.toJson(writer, value_.maxHeight)
        writer.name("max_width")
        nullableStringAdapter.toJson(writer, value_.maxWidth)
        writer.endObject()
    }
}
