/*
 * Converts between JSON objects with the keys position and url and BlockItem.Label, using one
 * nullable String adapter for both. fromJson clears a mask bit for each key it reads and calls the
 * primary constructor when both appeared. If either key was absent it calls a cached Kotlin
 * defaults constructor, and toJson writes both keys back in the same order.
 */
package com.valrato.modules.data.model.entity.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlockItem_LabelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BlockItem.Label>() {
    /**
     * Index 0 (position) clears mask bit 0x1 and index 1 (url) clears 0x2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("position", "url")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "position",
        )

    @Volatile
    private var constructorRef: Constructor<BlockItem.Label>? = null

    /**
     * Capacity 37 is 21 for GeneratedJsonAdapter( plus 15 for BlockItem.Label plus 1 for the
     * parenthesis.
     */
    override fun toString(): String = StringBuilder(37).append("GeneratedJsonAdapter(").append("BlockItem.Label").append(')').toString()

    override fun fromJson(reader: JsonReader): BlockItem.Label {
        reader.beginObject()
        var position: String? = null
        var url: String? = null
        // Every bit starts set; reading a key, even as JSON null, clears its bit.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    position = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared. Example: JSON with only url leaves
        // 0xfffffffd, so bit 0 stays set and position takes its default.
        if (mask == 0xfffffffc.toInt()) {
            return BlockItem.Label(
                position,
                url,
            )
        } else {
            // Takes both strings, the mask and a DefaultConstructorMarker; cached in the volatile
            // constructorRef after the first lookup.
            var localConstructor: Constructor<BlockItem.Label>? = this.constructorRef
            if (localConstructor == null) {
                localConstructor =
                    BlockItem.Label::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            }
            val localInstance =
                localConstructor.newInstance(
                    position,
                    url,
                    mask,
                    /*DefaultConstructorMarker*/ null,
                )
            return localInstance
        }
    }

    /**
     * Writes both keys even when null; the writer's serializeNulls setting decides whether a null
     * pair is emitted.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: BlockItem.Label?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("position")
        nullableStringAdapter.toJson(writer, value_.position)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
