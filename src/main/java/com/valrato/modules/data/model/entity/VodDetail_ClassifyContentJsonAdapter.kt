/*
 * Reads and writes VodDetail.ClassifyContent as a JSON object with four optional string keys.
 * fromJson takes the keys in any order and clears one mask bit for each key it meets. If all four
 * keys were seen, it calls the plain constructor. Otherwise it calls a cached reflective
 * constructor that takes the mask, so absent fields keep their declared defaults. toJson emits the
 * four keys in one fixed order.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VodDetail_ClassifyContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VodDetail.ClassifyContent>() {
    /**
     * Each name's index is both its branch number in fromJson and the bit it clears, so position
     * is index 0 and bit 0, and value is index 3 and bit 3; reordering this list without
     * reordering the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("position", "prefix",
        "advisories", "value")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "position")

    @Volatile
    private var constructorRef: Constructor<VodDetail.ClassifyContent>? = null

    /**
     * 47 is the exact length of the text: 21 characters for GeneratedJsonAdapter(, 25 for
     * VodDetail.ClassifyContent and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("VodDetail.ClassifyContent").append(')')
    }

    override fun fromJson(reader: JsonReader): VodDetail.ClassifyContent {
        var position: String? = null
        var prefix: String? = null
        var advisories: String? = null
        var value: String? = null

        // Each cleared bit marks a field read from the JSON; bits still set use the constructor defaults.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            val selectName = reader.selectName(this.options)
            when (selectName) {
                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so the name and
                    // its whole value, nested objects included, are skipped here and the mask
                    // stays unchanged.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                0 -> {
                    // A JSON null still clears the bit, so an explicit null replaces the default
                    // instead of falling back to it.
                    position = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    prefix = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    advisories = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()
        // -16 is 0xFFFFFFF0, with all four low bits cleared. If only position and value are
        // present, mask is -1 with bits 0 and 3 cleared, which is -10, so the else branch runs.
        return when (mask) {
            -16 -> {
                VodDetail.ClassifyContent(
                    position = position,
                    prefix = prefix,
                    advisories = advisories,
                    value = value
                )
            }

            else -> {
                var localConstructor: Constructor<VodDetail.ClassifyContent>? = constructorRef
                if (localConstructor == null) {
                    localConstructor = VodDetail.ClassifyContent::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    this.constructorRef = localConstructor
                }
                localConstructor.newInstance(
                    position,
                    prefix,
                    advisories,
                    value,
                    mask,
                    null
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        classifyContent: VodDetail.ClassifyContent?
    ) {
        if (classifyContent == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.run {
            beginObject()
            name("position")
            // Null properties are still handed to the writer; whether they appear as null or are
            // dropped depends on the writer's serializeNulls setting.
            nullableStringAdapter.toJson(writer, classifyContent.position)
            name("prefix")
            nullableStringAdapter.toJson(writer, classifyContent.prefix)
            name("advisories")
            nullableStringAdapter.toJson(writer, classifyContent.advisories)
            name("value")
            nullableStringAdapter.toJson(writer, classifyContent.value)
            endObject()
        }
    }
}
