/*
 * Converts Warning to and from a JSON object with Moshi. fromJson reads known keys via options and
 * tracks which were present in a bitmask. It then builds the object either directly or through a
 * cached default-argument constructor. toJson writes content, to and from in that order.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class WarningJsonAdapter(moshi: Moshi) : JsonAdapter<Warning>() {
    /**
     * Names are matched by position, so indexes 0, 1 and 2 must match the when branches and bits
     * 0, 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "to", "from")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "content")

    @Volatile
    private var constructorRef: Constructor<Warning>? = null

    override fun toString(): String{
		val stringBuilder = StringBuilder(29)
		stringBuilder.append("GeneratedJsonAdapter(").append("Warning").append(')')
		return stringBuilder.toString()
	}

	@Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Warning {
        var content: String? = null
        var to: String? = null
        var from: String? = null
        // Starts with all bits set; reading a key clears its bit, so a repeated key overwrites the
        // value but leaves the mask unchanged.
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
                    content = this.nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1.inv())
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    to = this.nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 1).inv()
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    from = this.nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 2).inv()
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 are all cleared. Example: {"to":"x"} leaves 0xfffffffd, so
        // content and from come from the default constructor as empty strings.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Warning(content, to, from)
        } else {
            val localConstructor = this.constructorRef ?:
            Warning::class.java.getDeclaredConstructor(String::class.java,
					String::class.java, String::class.java, Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }

			// The trailing null fills the marker parameter, and the mask tells the constructor
			// which arguments to replace with their defaults.
			return localConstructor.newInstance(content, to, from, mask0, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Warning?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("content")
        this.nullableStringAdapter.toJson(writer, value.content)

        writer.name("to")
        this.nullableStringAdapter.toJson(writer, value.to)

        writer.name("from")
        this.nullableStringAdapter.toJson(writer, value.from)
        writer.endObject()
    }
}
