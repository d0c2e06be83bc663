/*
 * Converts between JSON objects and BlockItem.RibbonInformation using six keys, all read as
 * nullable strings. fromJson clears one mask bit per key it sees. A fully populated object goes
 * straight to the primary constructor. A partial one goes to a reflectively found constructor,
 * cached in constructorRef, which supplies defaults for the bits still set. toJson always writes
 * all six keys in the same order as the options list.
 */
package com.valrato.modules.data.model.entity.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlockItem_RibbonInformationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BlockItem.RibbonInformation>() {

    /**
     * The position of each name sets its bit: "content" is 0x1, "bg_color" is 0x8 and "icon" is
     * 0x20.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("content", "type", "count", "bg_color", "avg_rate", "icon")

    /**
     * "count" and "avg_rate" also go through this string adapter. Moshi's JsonReader.nextString
     * accepts a JSON number and returns its text, so numeric values still load as strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "content")

    @Volatile
    private var constructorRef: Constructor<BlockItem.RibbonInformation>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(BlockItem.RibbonInformation)"
    }

    /**
     * Reading stops at endObject, and nested values under unknown keys are skipped whole, so the
     * reader is left just after this object.
     */
    override fun fromJson(reader: JsonReader): BlockItem.RibbonInformation {
        reader.beginObject()

        var content: String? = null
        var type: String? = null
        var count: String? = null
        var bgColor: String? = null
        var avgRate: String? = null
        var icon: String? = null

        // Each field read clears its bit; remaining set bits mark parameters that take their default value.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    count = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    bgColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    avgRate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()

        // -64 has the low six bits cleared, meaning every key was read. For example, a payload
        // with only "content" and "type" ends with -1 and not 0x3, which is -4. The other four
        // then take their defaults through the reflective constructor.
        if (mask == -64) {
            return BlockItem.RibbonInformation(content, type, count, bgColor, avgRate, icon)
        } else {
            var ref = constructorRef
            if (ref == null) {
                // The constructor is looked up once and stored in constructorRef. Concurrent first
                // calls may each look it up, but they store the same constructor.
                ref = BlockItem.RibbonInformation::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = ref
            }
            // The trailing null fills the marker parameter that identifies this constructor.
            return ref.newInstance(content, type, count, bgColor, avgRate, icon, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, ribbonInformation: BlockItem.RibbonInformation?) {
        // A null value is rejected instead of written, so nullable fields need the nullSafe
        // wrapper.
        if (ribbonInformation == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        nullableStringAdapter.toJson(writer, ribbonInformation.content)
        writer.name("type")
        nullableStringAdapter.toJson(writer, ribbonInformation.type)
        writer.name("count")
        nullableStringAdapter.toJson(writer, ribbonInformation.count)
        writer.name("bg_color")
        nullableStringAdapter.toJson(writer, ribbonInformation.bgColor)
        writer.name("avg_rate")
        nullableStringAdapter.toJson(writer, ribbonInformation.avgRate)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, ribbonInformation.icon)
        writer.endObject()
    }
}
