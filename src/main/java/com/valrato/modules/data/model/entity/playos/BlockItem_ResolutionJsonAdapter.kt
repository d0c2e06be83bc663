/*
 * Maps BlockItem.Resolution to and from a JSON object with the keys "max_height" and "max_width",
 * both nullable strings. fromJson uses the same bitmask scheme as the other adapters here. It
 * calls the constructor directly when both keys appear, and otherwise makes a cached reflective
 * call to the constructor that fills in defaults.
 */
package com.valrato.modules.data.model.entity.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlockItem_ResolutionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BlockItem.Resolution>() {

    /**
     * Index 0 clears bit 0x1 and index 1 clears bit 0x2, so the order must match the when cases
     * below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("max_height", "max_width")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "maxHeight")

    @Volatile
    private var constructorRef: Constructor<BlockItem.Resolution>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(BlockItem.Resolution)"
    }

    override fun fromJson(reader: JsonReader): BlockItem.Resolution {
        reader.beginObject()

        var maxHeight: String? = null
        var maxWidth: String? = null

        // Each field read clears its bit; remaining set bits mark parameters that take their default value.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    maxHeight = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    maxWidth = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
            }
        }
        reader.endObject()

        // -4 has only the two low bits cleared, meaning both keys were read. For example, with
        // only "max_height" present the mask is -2, so maxWidth takes its default.
        if (mask == -4) {
            return BlockItem.Resolution(maxHeight, maxWidth)
        } else {
            var ref = constructorRef
            if (ref == null) {
                ref = BlockItem.Resolution::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = ref
            }
            // The mask tells the constructor which parameters to default, and the final null fills
            // the marker parameter.
            return ref.newInstance(maxHeight, maxWidth, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, resolution: BlockItem.Resolution?) {
        // A null value is rejected instead of written, so nullable fields need the nullSafe
        // wrapper.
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
}
