/*
 * Converts JSON objects to and from VodDetail.Genre, mapping "id" and "name" onto two nullable
 * string properties. fromJson notes which keys appeared in a two-bit mask. It calls the plain
 * constructor when both were present and the defaults constructor otherwise, so an absent key
 * differs from an explicit null. toJson writes both keys.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VodDetail_GenreJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VodDetail.Genre>() {
    /**
     * The order here sets the indices selectName returns: 0 for id, 1 for name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, setOf<Annotation>(), "id")

    /**
     * Set by the first fromJson call that needs the defaults constructor and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<VodDetail.Genre>? = null

    /**
     * 37 = 21 + 15 for the class name + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("VodDetail.Genre")
        append(')')
    }

    override fun fromJson(reader: JsonReader): VodDetail.Genre {
        var id: String? = null
        var name: String? = null
        // Clearing bit 1 marks id as read and clearing bit 2 marks name.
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
                    id = nullableStringAdapter.fromJson(reader)
                    mask = (mask and (0x01 /* 1 */ .inv()))
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = (mask and (0x02 /* 2 */ .inv()))
                }
            }
        }
        reader.endObject()
        // Example: {"id":"5"} leaves bit 2 set, giving 0xfffffffe, so name comes from its default;
        // {"id":"5","name":null} gives 0xfffffffc and name is null.
        if (mask == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return VodDetail.Genre(
                id = id,
                name = name
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            VodDetail.Genre::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The arguments follow the declared signature: id, name, the mask, then null for the
            // marker.
            return localConstructor.newInstance(id,
                name,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value`: VodDetail.Genre?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, `value`.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, `value`.name)
        writer.endObject()
    }
}
