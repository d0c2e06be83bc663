/*
 * Converts between a JSON object and one VodRatingResponse.Content entry, which arrives as an
 * element of the data object's content list. fromJson reads the avg_rate, count, type, bg and icon
 * keys, each as a nullable string. It ignores any other key and notes in a bit mask which of these
 * keys it saw. When a key is missing, it uses the default-arguments constructor so that the absent
 * fields get their empty-string defaults.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VodRatingResponse_ContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VodRatingResponse.Content>() {
    private val options: JsonReader.Options = JsonReader.Options.of("avg_rate", "count",
            "type", "bg", "icon")

    /**
     * A single nullable String adapter serves all five keys, since every field of Content is a
     * String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "avgRate")

    /**
     * Holds the default-arguments constructor once it has been looked up, so repeated partial
     * entries skip reflection.
     */
    @Volatile
    private var constructorRef: Constructor<VodRatingResponse.Content>? = null

    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("VodRatingResponse.Content").append(')') }

    override fun fromJson(reader: JsonReader): VodRatingResponse.Content {
        var avgRate: String? = null
        var count: String? = null
        var type: String? = null
        var background: String? = null
        var icon: String? = null
        // Bits 0 to 4 stand for avg_rate, count, type, bg and icon in that order. A bit is cleared
        // when its key is read, including when the value is null, so an explicit null stays null
        // instead of becoming the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    avgRate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    count = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    background = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys, such as any extra fields in a rating entry, are consumed whole
                    // so that parsing stays aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means all five low bits were cleared, so every key was present and no default
        // is needed. For example, an entry with only avg_rate and count ends at 0xfffffffc. Bits
        // 2, 3 and 4 remain set, so type, background and icon fall back to empty strings below.
        if (mask0 == 0xffffffe0.toInt()) {
            return VodRatingResponse.Content(
                avgRate = avgRate,
                count = count,
                type = type,
                background = background,
                icon = icon
            )
        } else {
            // The lookup lists the five String parameters, then the int mask, then the marker
            // type, which is the shape of the default-arguments constructor.
            val localConstructor: Constructor<VodRatingResponse.Content> =
                constructorRef ?:
                    VodRatingResponse.Content::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            // The mask decides, per parameter, whether the read value or the declared default is
            // used. The final null occupies the marker slot.
            return localConstructor.newInstance(
                avgRate,
                count,
                type,
                background,
                icon,
                mask0,
                null
            )
        }
    }

    /**
     * Emits the five keys in a fixed order under their JSON names. A null object is rejected with
     * an exception unless the adapter is wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: VodRatingResponse.Content?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("avg_rate")
        nullableStringAdapter.toJson(writer, value_.avgRate)
        writer.name("count")
        nullableStringAdapter.toJson(writer, value_.count)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("bg")
        nullableStringAdapter.toJson(writer, value_.background)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }
}
