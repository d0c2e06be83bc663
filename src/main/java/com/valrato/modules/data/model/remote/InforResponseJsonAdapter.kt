/*
 * Converts InforResponse to and from JSON for Moshi. fromJson walks the object's keys and passes
 * the "data" array to a list adapter taken from the Moshi instance. It records in a bitmask
 * whether that key appeared. If it did, the primary constructor is called directly; otherwise a
 * cached reflective constructor lets Kotlin apply the default.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InforResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InforResponse>() {
    /**
     * selectName returns 0 for "data" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableListOfDataAdapter: JsonAdapter<List<InforResponse.Data>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, InforResponse.Data::class.java),
            emptySet(), "data")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("InforResponse").append(')') }


    override fun fromJson(reader: JsonReader): InforResponse {
        var dataLocal: List<InforResponse.Data>? = null
        // All bits start set, and bit 0 is cleared once "data" is read. An explicit JSON null
        // still counts as present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dataLocal = nullableListOfDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields never fail the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"data":[]} leaves mask0 at 0xfffffffe and takes the direct path, while {}
        // keeps -1 and goes reflective.
        return if (mask0 == 0xfffffffe.toInt()) {
            InforResponse(
                data = dataLocal,
            )
        } else {
            // This is Kotlin's default-argument constructor: a set bit in the Int makes that
            // parameter take its default.
            val localConstructor: Constructor<InforResponse> = this.constructorRef ?:
            InforResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(
                dataLocal,
                mask0,
                /*DefaultConstructorMarker*/ null
            )
        }
    }


    override fun toJson(writer: JsonWriter, value: InforResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is always written; whether a null list is emitted depends on the writer's
        // serializeNulls setting.
        writer.name("data")
        this.nullableListOfDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<InforResponse>? = null
}
