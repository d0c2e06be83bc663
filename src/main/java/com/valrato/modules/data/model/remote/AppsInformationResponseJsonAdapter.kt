/*
 * Converts AppsInformationResponse to and from JSON and hands the single "data" object to the
 * adapter Moshi supplies for AppsInformationResponse.Data. fromJson uses one mask bit to note
 * whether "data" appeared. Only when it is missing does fromJson use the defaulting constructor,
 * so the property gets its declared Data(). toJson always writes the "data" key and throws on a
 * null response.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppsInformationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppsInformationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableDataAdapter: JsonAdapter<AppsInformationResponse.Data?> =
        moshi.adapter(
            AppsInformationResponse.Data::class.java,
            emptySet(),
            "data")

    @Volatile
    private var constructorRef: Constructor<AppsInformationResponse>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("AppsInformationResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): AppsInformationResponse {
        reader.beginObject()
        var data: AppsInformationResponse.Data? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    // "data": null also clears the bit, so the result holds null rather than an
                    // empty Data.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A cleared bit 0 gives 0xfffffffe, which means "data" was seen. Otherwise mask0 stays -1,
        // and that set bit makes the constructor fall back to Data().
        return if (mask0 == 0xfffffffe.toInt()) {
            AppsInformationResponse(
                data = data
            )
        } else {
            // The lookup takes the Data type, the int mask and the marker type. The result is
            // stored in constructorRef and reused on later reads.
            val localConstructor: Constructor<AppsInformationResponse> = constructorRef ?:
                AppsInformationResponse::class.java.getDeclaredConstructor(AppsInformationResponse.Data::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            // The marker slot only picks out this constructor's signature, so null is passed for
            // it.
            localConstructor.newInstance(
                data,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AppsInformationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
