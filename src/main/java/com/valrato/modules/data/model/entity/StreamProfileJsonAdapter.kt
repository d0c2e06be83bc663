/*
 * Converts StreamProfile to and from JSON objects with Moshi, reading all four keys as nullable
 * strings through one shared string adapter. fromJson records which keys appeared in a bit mask.
 * When every key was seen it calls the plain constructor. Otherwise it uses the defaults-aware
 * constructor, which is found once by reflection and then cached. toJson writes the four
 * properties back under the same key names.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StreamProfileJsonAdapter(moshi: Moshi) : JsonAdapter<StreamProfile>() {
    /**
     * Each name's position here is the index selectName returns, so the order must match the
     * branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("manifest_id", "name",
            "description", "require_payment")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "manifestId")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("StreamProfile").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<StreamProfile>? = null

    override fun fromJson(reader: JsonReader): StreamProfile {
        var manifestId: String? = null
        var name: String? = null
        var description: String? = null
        var requirePayment: String? = null
        // Starts with every bit set, and bit n is cleared once key n is read; a bit still set
        // later tells the constructor to use that parameter's default.
        var mask: Int = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    manifestId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    requirePayment = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Keys not listed in options are dropped along with their values, so extra
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals 0xfffffff0 only when bits 0 to 3 were all cleared, meaning all four keys were
        // present, even if some held JSON null.
        return if (mask == 0xfffffff0.toInt()) {
            StreamProfile(
                    manifestId = manifestId,
                    name = name,
                    description = description,
                    requirePayment = requirePayment
            )
        } else {
            // Example: JSON with only "name" leaves the mask at 0xfffffffd, so manifestId and
            // description become "" and requirePayment becomes "0". The looked-up constructor is
            // stored in the volatile field so later calls skip reflection.
            val localConstructor: Constructor<StreamProfile> = this.constructorRef ?:
                    StreamProfile::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(manifestId, name, description,
                    requirePayment, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: StreamProfile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("manifest_id")
        nullableStringAdapter.toJson(writer, value_.manifestId)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)

        writer.name("require_payment")
        nullableStringAdapter.toJson(writer, value_.requirePayment)

        writer.endObject()
    }
}
