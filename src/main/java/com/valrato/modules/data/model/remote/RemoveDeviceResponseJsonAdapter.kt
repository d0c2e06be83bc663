/*
 * Converts RemoveDeviceResponse to and from JSON. fromJson reads "status" and "error_code" through
 * one shared Int adapter, "msg" through a String adapter and "data" through the nested Data
 * adapter, each key clearing one bit of a mask. If all four keys appeared, the primary constructor
 * runs, and otherwise a cached reflective constructor receives the mask so the missing properties
 * take their declared defaults. toJson always writes the four keys in a fixed order.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RemoveDeviceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoveDeviceResponse>() {
    /**
     * The position in this list is the index that selectName returns and that the when branches
     * below match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "msg", "error_code",
            "data")

    /**
     * Reused for both status and code, since both are nullable Ints.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    private val nullableDataAdapter: JsonAdapter<RemoveDeviceResponse.Data?> =
            moshi.adapter(RemoveDeviceResponse.Data::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<RemoveDeviceResponse>? = null

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("RemoveDeviceResponse").append(')') }

    override fun fromJson(reader: JsonReader): RemoveDeviceResponse {
        var status: Int? = null
        var message: String? = null
        var code: Int? = null
        var data: RemoveDeviceResponse.Data? = null

        // Bits 0 to 3 stand for status, msg, error_code and data, and a repeated key just
        // overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->  {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 ->  {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 ->  {
                    code = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 ->  {
                    data = nullableDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: only "status" and "data" present gives -1 & ~1 & ~8 = 0xfffffff6, so this fails
        // and msg and code get "" and 0.
        if (mask0 == 0xfffffff0.toInt()) {
            return RemoveDeviceResponse(
                status = status,
                message = message,
                code = code,
                data = data
            )
        } else {
            // The parameter list mirrors the primary constructor plus an Int mask and the marker,
            // and the result is cached after the first lookup.
            val localConstructor: Constructor<RemoveDeviceResponse> = this.constructorRef ?:
                    RemoveDeviceResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, Int::class.javaObjectType,
                    RemoveDeviceResponse.Data::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                status,
                message,
                code,
                data,
                mask0,
                null
            )
        }
    }

    /**
     * Whether a null property appears in the output depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, response: RemoveDeviceResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        this.nullableIntAdapter.toJson(writer, response.status)
        writer.name("msg")
        this.nullableStringAdapter.toJson(writer, response.message)
        writer.name("error_code")
        this.nullableIntAdapter.toJson(writer, response.code)
        writer.name("data")
        this.nullableDataAdapter.toJson(writer, response.data)
        writer.endObject()
    }
}
