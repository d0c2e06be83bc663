/*
 * Converts between a JSON object with "position" and "name" keys and PackageV2.Label. It follows
 * the same pattern as the other adapters here: a mask of the keys seen chooses the plain
 * constructor when both appear and the default-arguments constructor otherwise.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PackageV2_LabelJsonAdapter(moshi: Moshi) : JsonAdapter<PackageV2.Label>() {
    private val options: JsonReader.Options = JsonReader.Options.of("position", "name")

    /**
     * Int::class.javaObjectType asks Moshi for the boxed Integer type, which matches the nullable
     * Int local it fills.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "position")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<PackageV2.Label>? = null

    /**
     * 37 is the exact length: 21 characters for the prefix, 15 for "PackageV2.Label" and 1 for the
     * parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(37).append("GeneratedJsonAdapter(").append("PackageV2.Label")
            .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): PackageV2.Label {
        var position: Int? = null
        var name: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    position = intAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means bits 1 and 2 were both cleared; input with only "name" leaves mask -3, and its
        // set bit 1 makes the constructor below use position's default.
        if (mask == -4) {
            return PackageV2.Label(
                position = position,
                name = name,
            )
        } else {
            // The parameter types follow Label's declared order, then come the primitive int mask
            // and the marker; the first lookup is stored in constructorRef and reused on later
            // calls.
            val constructor = constructorRef ?: PackageV2.Label::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The trailing null fills the marker slot, and the mask passes on which parameters
            // should take their defaults.
            return constructor.newInstance(position, name, mask, null)
        }
    }

    /**
     * Null is rejected here; callers that need it must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, label: PackageV2.Label?) {
        if (label == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order they are read.
        writer.beginObject()
        writer.name("position")
        intAdapter.toJson(writer, label.position)
        writer.name("name")
        stringAdapter.toJson(writer, label.name)
        writer.endObject()
    }
}
