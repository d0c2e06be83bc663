/*
 * Maps an id/type pair to and from a JSON object with keys id and type. Reading fills each field
 * it finds and ignores other keys. It clears bit 0 of a mask for id and bit 1 for type. A fully
 * populated object is built with the ordinary constructor. Otherwise the mask goes to the
 * reflected defaults constructor, so missing fields become empty strings. Writing emits both keys
 * every time.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ItemsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Items>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

    /**
     * One String adapter serves both id and type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "id"
    )

    @Volatile
    private var constructorRef: Constructor<Items>? = null

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Items").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): Items {
        var id: String? = null
        var type: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed along with their whole value, so the reader stays
                    // positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull(
                            "type",
                            "type",
                            reader
                        )
                    }
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 means both bits were cleared; a body with only id ends at -2 and uses reflection, so
        // type defaults to empty.
        if (mask0 == -4) {
            return Items(
                id = id!!,
                type = type!!
            )
        } else {
            // Arguments to the reflected constructor follow its declared order: id, type, the
            // mask, then a null marker.
            val localConstructor: Constructor<Items>? = this.constructorRef
            return (localConstructor ?: Items::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }).newInstance(id, type, mask0, null)
        }
    }

    /**
     * Writes id before type, whatever order the input had.
     */
    override fun toJson(writer: JsonWriter, value: Items?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("type")
        this.stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
