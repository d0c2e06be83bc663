/*
 * Converts PackageResponseV2 to and from a JSON object with one "msg_data" key, passing the nested
 * value to a PackageV2 adapter from the given Moshi. fromJson records in a bitmask whether the key
 * appeared. It then picks either the plain constructor or Kotlin's defaults constructor, and
 * caches the reflective lookup of the latter.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.PackageV2
import java.lang.reflect.Constructor

class PackageResponseV2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<PackageResponseV2>() {
    /**
     * selectName returns 0 for "msg_data" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msg_data")

    private val nullablePackageV2Adapter: JsonAdapter<PackageV2?> =
        moshi.adapter<PackageV2?>(PackageV2::class.java, emptySet(),
            "result")

    @Volatile
    private var constructorRef: Constructor<PackageResponseV2>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"PackageResponseV2"})"

    override fun fromJson(reader: JsonReader): PackageResponseV2 {
        var result: PackageV2? = null
        // All bits set means every defaulted parameter still needs its default; bit 0 is result.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result = nullablePackageV2Adapter.fromJson(reader)
                    // This bit is cleared even when the value is JSON null, so an explicit null is
                    // kept instead of the default; a repeated key keeps the last value.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return PackageResponseV2(
                result = result
            )
        } else {
            // Key absent: mask0 is still -1, so this constructor, given the mask and a null
            // marker, fills result with PackageV2().
            val localConstructor: Constructor<PackageResponseV2> = this.constructorRef ?:
                    PackageResponseV2::class.java.getDeclaredConstructor(PackageV2::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                result,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PackageResponseV2?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msg_data")
        nullablePackageV2Adapter.toJson(writer, value.result)
        writer.endObject()
    }
}
