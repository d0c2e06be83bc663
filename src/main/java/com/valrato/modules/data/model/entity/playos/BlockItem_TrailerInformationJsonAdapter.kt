/*
 * Converts between a JSON object holding a single "url" string and BlockItem.TrailerInformation.
 * fromJson uses a one-bit mask. If "url" is present, even as null, it calls the primary
 * constructor. If it is absent, it calls a reflectively found constructor that applies the
 * default, cached in constructorRef. toJson always writes the "url" key.
 */
package com.valrato.modules.data.model.entity.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlockItem_TrailerInformationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BlockItem.TrailerInformation>() {

    /**
     * "url" has index 0, which matches case 0 and bit 0x1 below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("url")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<BlockItem.TrailerInformation>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(BlockItem.TrailerInformation)"
    }

    override fun fromJson(reader: JsonReader): BlockItem.TrailerInformation {
        reader.beginObject()

        // This stays null only until a "url" key is read. When the key is absent, the constructor
        // default is used instead of this value.
        var url: String? = null
        // Cleared bit means "url" was present; otherwise the constructor default is used.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
            }
        }
        reader.endObject()

        // -2 means bit 0x1 was cleared. For an empty object {}, the mask stays -1 and the default
        // path runs.
        if (mask == -2) {
            return BlockItem.TrailerInformation(url)
        } else {
            var ref = constructorRef
            if (ref == null) {
                ref = BlockItem.TrailerInformation::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = ref
            }
            // Passing mask -1 marks the url parameter for its default, and the final null fills
            // the marker parameter.
            return ref.newInstance(url, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, trailerInformation: BlockItem.TrailerInformation?) {
        if (trailerInformation == null) {
            // A null value is rejected instead of written, so nullable fields need the nullSafe
            // wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, trailerInformation.url)
        writer.endObject()
    }
}
