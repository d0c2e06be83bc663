/*
 * Converts between JSON objects with the keys id, image, name and type and
 * BlockItem.Detail.People, whose four nullable string properties share one delegate adapter.
 * fromJson clears one mask bit per key it reads and calls the primary constructor only when all
 * four keys appeared. Otherwise it calls a cached reflective handle to the Kotlin defaults
 * constructor so that missing properties get their declared defaults. toJson writes the four keys
 * back in the same order. BlockItem.Detail holds a nullable list of this type in its people
 * property.
 */
package com.valrato.modules.data.model.entity.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlockItem_Detail_PeopleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BlockItem.Detail.People>() {
    /**
     * Indices 0-3 correspond to the mask bits 0x1, 0x2, 0x4 and 0x8 in fromJson and to the
     * constructor argument order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "image", "name", "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * Looked up on the first read that lacks a key and reused afterwards; volatile so other
     * threads see the stored handle.
     */
    @Volatile
    private var constructorRef: Constructor<BlockItem.Detail.People>? = null

    /**
     * Capacity 45 is 21 for GeneratedJsonAdapter( plus 23 for BlockItem.Detail.People plus 1 for
     * the parenthesis.
     */
    override fun toString(): String = StringBuilder(45).append("GeneratedJsonAdapter(").append("BlockItem.Detail.People").append(')').toString()

    override fun fromJson(reader: JsonReader): BlockItem.Detail.People {
        reader.beginObject()
        var id: String? = null
        var image: String? = null
        var name: String? = null
        var type: String? = null
        // Starts with every bit set; each key read clears its bit, even when its value is JSON
        // null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }

                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }

                3 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 is -1 with the low four bits cleared. Example: {"id":"7","name":null} clears
        // only bits 0 and 2, leaving 0xfffffffa, so image and type take their defaults while name
        // is set to null.
        if (mask == 0xfffffff0.toInt()) {
            return BlockItem.Detail.People(
                id,
                image,
                name,
                type,
            )
        } else {
            // Parameters are the four strings, the mask and a DefaultConstructorMarker; each set
            // mask bit makes Kotlin ignore the passed null and use that property's default.
            var localConstructor: Constructor<BlockItem.Detail.People>? = this.constructorRef
            if (localConstructor == null) {
                localConstructor =
                    BlockItem.Detail.People::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            }
            val localInstance =
                localConstructor.newInstance(
                    id,
                    image,
                    name,
                    type,
                    mask,
                    /*DefaultConstructorMarker*/ null,
                )
            return localInstance
        }
    }

    /**
     * Writes every key even when the property is null; whether a null pair appears in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: BlockItem.Detail.People?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
