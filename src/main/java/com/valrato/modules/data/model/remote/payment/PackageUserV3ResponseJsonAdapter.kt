/*
 * Converts PackageUserV3Response to and from a JSON object with one "msg_data" key. The nested
 * object goes to a PackageUserV3Data adapter from the given Moshi, which reads the inner lists.
 * fromJson records in a bitmask whether the key appeared, then picks either the plain constructor
 * or Kotlin's defaults constructor, and caches the reflective lookup of the latter.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PackageUserV3ResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PackageUserV3Response>() {
    private val options: JsonReader.Options = JsonReader.Options.of("msg_data")

    private val nullablePackageUserV3DataAdapter:
            JsonAdapter<PackageUserV3Response.PackageUserV3Data?> =
        moshi.adapter<PackageUserV3Response.PackageUserV3Data?>(PackageUserV3Response.PackageUserV3Data::class.java, emptySet(), "data")

    /**
     * Volatile so a constructor found by one thread is seen by others; concurrent first calls may
     * each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<PackageUserV3Response>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"PackageUserV3Response"})"

    override fun fromJson(reader: JsonReader): PackageUserV3Response {
        var data: PackageUserV3Response.PackageUserV3Data? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullablePackageUserV3DataAdapter.fromJson(reader)
                    // This bit is cleared even for JSON null, so data stays null rather than
                    // becoming an empty PackageUserV3Data.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown keys are consumed, name and value alike, so decoding continues past
                    // them.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return PackageUserV3Response(
                data = data
            )
        } else {
            // Key absent: mask0 is still -1, so this constructor, given the mask and a null
            // marker, fills data with PackageUserV3Data().
            val localConstructor: Constructor<PackageUserV3Response> = this.constructorRef ?:
                    PackageUserV3Response::class.java.getDeclaredConstructor(PackageUserV3Response.PackageUserV3Data::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                data,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PackageUserV3Response?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msg_data")
        nullablePackageUserV3DataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
