/*
 * Reads and writes LockChildren as a JSON object with string keys id and type. fromJson records in
 * a bit mask which keys it saw. When both appeared, it calls the constructor directly. Otherwise
 * it calls a defaults-aware constructor that it finds by reflection once and caches in
 * constructorRef. toJson writes both keys every time.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LockChildrenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LockChildren>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    @Volatile
    private var constructorRef: Constructor<LockChildren>? = null

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("LockChildren").append(')') }

    override fun fromJson(reader: JsonReader): LockChildren {
        var id: String? = null
        var type: String? = null
        // Starts with all bits set. Bit 0 tracks id and bit 1 tracks type, and a cleared bit means
        // that key was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected with an exception rather than falling back
                    // to the empty-string default, because the property is non-nullable.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives 0xFFFFFFFC. If only id arrived, the mask is 0xFFFFFFFE, so bit 1
        // stays set and type takes its empty-string default through the constructor below.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            return LockChildren(
                    id = id as String,
                    type = type as String
            )
        }
        // Takes the two strings, the mask and a null marker. A set mask bit makes the constructor
        // ignore that argument and use the parameter's default.
        val localConstructor = this.constructorRef ?: LockChildren::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
                id,
                type,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: LockChildren?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
