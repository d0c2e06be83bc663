/*
 * Converts PingStreamResponse to and from JSON using the names status, msg, error_code and data;
 * the nested data object is handled by a Moshi adapter looked up for its class. fromJson clears
 * one mask bit per name read. It then uses the plain constructor when all four names arrived, or
 * the cached default-argument constructor otherwise. toJson writes the four fields in the same
 * order.
 */
package com.valrato.modules.data.model.remote.drm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PingStreamResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PingStreamResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "msg", "error_code", "data")

    /**
     * Shared by status and error_code, since both are nullable integers.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "message")

    private val nullableDataAdapter: JsonAdapter<PingStreamResponse.Data?> = moshi.adapter(PingStreamResponse.Data::class.java,
            emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<PingStreamResponse>? = null

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("PingStreamResponse").append(')') }

    override fun fromJson(reader: JsonReader): PingStreamResponse {
        var status: Int? = null
        var message: String? = null
        var errorCode: Int? = null
        var data: PingStreamResponse.Data? = null
        // Bits 0 to 3 follow the option order: status, msg, error_code, data.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    errorCode = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    // A JSON null for data yields null here, not the Data() default, because the
                    // bit is still cleared.
                    data = nullableDataAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Reading all four gives 0xfffffff0. If only status and data arrive, bits 1 and 2 remain
        // set (0xfffffff6), so message and errorCode take their defaults through the constructor
        // below.
        return if (mask == 0xfffffff0.toInt()) {
            PingStreamResponse(
                status = status,
                message = message,
                errorCode = errorCode,
                data = data
            )
        } else {
            val localConstructor: Constructor<PingStreamResponse>? = constructorRef
            if (localConstructor == null) {
                constructorRef = PingStreamResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, PingStreamResponse.Data::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef!!
            } else {
                localConstructor
            }.newInstance(status, message, errorCode, data, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PingStreamResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written even when its value is null; the nullable adapters emit the null
        // value.
        writer.beginObject()
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("error_code")
        nullableIntAdapter.toJson(writer, value_.errorCode)
        writer.name("data")
        nullableDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
