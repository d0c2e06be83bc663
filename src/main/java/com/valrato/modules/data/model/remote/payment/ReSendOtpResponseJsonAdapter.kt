/*
 * Converts ReSendOtpResponse to and from JSON under the keys status, message, error_code and data,
 * with the nested object handled by Moshi's adapter for ReSendOtpResponse.Data. A bitmask tracks
 * which keys were read. When all four are present, the class is built directly. Otherwise a
 * reflectively cached constructor applies the declared defaults to the missing keys. Writing emits
 * the same four keys in order.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
class ReSendOtpResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReSendOtpResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "message", "error_code", "data")

    /**
     * This adapter is shared by status and error_code, since both are nullable Ints.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "status")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")
    private val nullableDataAdapter: JsonAdapter<ReSendOtpResponse.Data?> =
        moshi.adapter(ReSendOtpResponse.Data::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<ReSendOtpResponse>? = null

    override fun toString(): String {
        // The capacity of 39 is the exact length of the resulting text: 21 + 17 + 1 characters.
        return buildString(capacity = 39) { append("GeneratedJsonAdapter(").append("ReSendOtpResponse").append(')') }
    }

    override fun fromJson(reader: JsonReader): ReSendOtpResponse {
        // Each key clears one bit: 1 for status, 2 for message, 4 for error_code and 8 for data.
        var mask0 = -1
        reader.beginObject()
        var status: Int? = null
        var message: String? = null
        var errorCode: Int? = null
        var data: ReSendOtpResponse.Data? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    errorCode = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: the body {"status":1,"data":null} gives -1 & ~1 & ~8 = -10. Here message
        // becomes "" and error_code becomes 0 from their defaults, but data stays null because its
        // key was read, not the default Data().
        return if (mask0 == -16) {
            ReSendOtpResponse(status, message, errorCode, data)
        } else {
            val constructorRef = this.constructorRef
                ?: ReSendOtpResponse::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                    ReSendOtpResponse.Data::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            constructorRef.newInstance(status, message, errorCode, data, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReSendOtpResponse?) {
        // Nulls inside the object are handed to the field adapters. Whether null keys are actually
        // written depends on the writer's serializeNulls setting.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("error_code")
        // The property keeps its underscore name error_code, unlike the local errorCode used while
        // reading.
        nullableIntAdapter.toJson(writer, value_.error_code)
        writer.name("data")
        nullableDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
