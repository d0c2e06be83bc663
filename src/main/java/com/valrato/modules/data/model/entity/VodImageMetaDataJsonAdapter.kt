/*
 * Converts VodImageMetaData to and from a JSON object with Moshi. fromJson walks the object's keys
 * and matches each against options by index. It reads known values through one shared string
 * adapter and skips the rest. A bitmask records which of the six fields appeared: if all did, the
 * plain constructor is called, otherwise a default-filling constructor is looked up by reflection
 * and cached in constructorRef. toJson writes all six keys back in a fixed order.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class VodImageMetaDataJsonAdapter(moshi: Moshi) : JsonAdapter<VodImageMetaData>() {
    /**
     * The position of each name here is the index selectName returns, so it must stay in step with
     * the when branches and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "content", "avg_rate",
            "count", "bg_color", "icon")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "type")

    /**
     * Stored on the first read that lacks a key. It is volatile so other threads see it; if two
     * threads race, both look it up and either result is kept.
     */
    @Volatile
    private var constructorRef: Constructor<VodImageMetaData>? = null

    override fun toString(): String{
		val stringBuilder = StringBuilder(38)
		stringBuilder.append("GeneratedJsonAdapter(").append("VodImageMetaData").append(')')
		return stringBuilder.toString()
	}

	@Throws(IOException::class)
    override fun fromJson(reader: JsonReader): VodImageMetaData {
        var type: String? = null
        var content: String? = null
        var avgRate: String? = null
        var count: String? = null
        var bgColor: String? = null
        var icon: String? = null
        // All bits start set, and bit i is cleared when the key at options index i is read, even
        // if its value is null. So an explicit null stays null, while a missing key later gets the
        // empty-string default. A repeated key overwrites the value and leaves the mask as it was.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = this.nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1.inv())
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    content = this.nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 1).inv()
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    avgRate = this.nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 2).inv()
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    count = this.nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 3).inv()
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    bgColor = this.nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 4).inv()
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    icon = this.nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 5).inv()
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with the low six bits cleared, meaning every field appeared. Example:
        // input holding only "type" leaves mask0 at 0xfffffffe, so the else branch runs.
        if (mask0 == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return VodImageMetaData(type, content, avgRate, count, bgColor, icon)
        } else {
            // Kotlin's default-argument constructor takes the six values, the mask and a marker.
            // Each set bit makes it use that parameter's default instead of the null passed in.
            val localConstructor = this.constructorRef ?:
            VodImageMetaData::class.java.getDeclaredConstructor(
					String::class.java, String::class.java, String::class.java, String::class.java,
					String::class.java, String::class.java, Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }

			return localConstructor.newInstance(
                type, content, avgRate, count, bgColor, icon,
                mask0, null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: VodImageMetaData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value.type)

        writer.name("content")
        this.nullableStringAdapter.toJson(writer, value.content)

        writer.name("avg_rate")
        this.nullableStringAdapter.toJson(writer, value.avgRate)

        writer.name("count")
        this.nullableStringAdapter.toJson(writer, value.count)

        writer.name("bg_color")
        this.nullableStringAdapter.toJson(writer, value.bgColor)

        writer.name("icon")
        this.nullableStringAdapter.toJson(writer, value.icon)
        writer.endObject()
    }
}
