/*
 * Converts between a JSON object with "status" and "data" members and PeopleInfoResponse, using
 * Moshi. The constructor fetches one delegate adapter per property from the given Moshi. fromJson
 * reads the object's names, decodes each known member through its delegate and records in a
 * bitmask which members appeared. It then builds the result with either the plain constructor or a
 * cached reflective defaults constructor. toJson writes the same two names back in a fixed order.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.PeopleInformation
import java.lang.reflect.Constructor

class PeopleInfoResponseJsonAdapter : JsonAdapter<PeopleInfoResponse> {

    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val nullableStringAdapter: JsonAdapter<String?>

    private val nullablePeopleInformationAdapter: JsonAdapter<PeopleInformation?>

    constructor(moshi: Moshi) : super() {

        this.nullableStringAdapter = moshi.adapter(
            String::class.java,
            emptySet(),
            "status"
        )

        this.nullablePeopleInformationAdapter = moshi.adapter(
            PeopleInformation::class.java,
            emptySet(),
            "data"
        )
    }

    override fun fromJson(reader: JsonReader): PeopleInfoResponse {
        var status: String? = null
        var data: PeopleInformation? = null

        // Starts with every bit set, and decoding the member at option index i clears bit 1 shl i,
        // so a bit still set marks a member absent from the JSON. An explicit JSON null still
        // clears its bit, so the property receives null rather than its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    status = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    data = this.nullablePeopleInformationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both members present clears the low two bits, giving 0xfffffffc. For {"status":"ok"}
        // alone the mask is 0xfffffffe, so the else branch runs and the set bit 1 makes the
        // defaults constructor supply data's default value.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            PeopleInfoResponse(
                status = status,
                data = data
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<PeopleInfoResponse> = this.constructorRef ?:
                PeopleInfoResponse::class.java.getDeclaredConstructor(String::class.java,
                    PeopleInformation::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(
                status,
                data,
                mask0,
                null
            )
        }
    }

    /**
     * Filled on the first call that takes the reflective path. If two threads race, both may look
     * the constructor up, and whichever write lands last is kept, which is an equivalent
     * Constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PeopleInfoResponse>? = null

    override fun toJson(writer: JsonWriter, value_: PeopleInfoResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        this.nullableStringAdapter.toJson(writer, value_.status)

        writer.name("data")
        this.nullablePeopleInformationAdapter.toJson(writer, value_.data)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"PeopleInfoResponse"})"
}
