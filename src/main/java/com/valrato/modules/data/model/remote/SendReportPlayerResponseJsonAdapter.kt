/*
 * Converts SendReportPlayerResponse to and from JSON objects with the keys "status", "error_code"
 * and "msg", all handled as nullable strings. fromJson reads each known key, stores its value and
 * clears that key's bit in a mask. Once the object closes, the mask decides which constructor
 * runs: the plain one when every key appeared, or one found by reflection that fills absent fields
 * from their Kotlin defaults. toJson writes the three keys in a fixed order.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SendReportPlayerResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendReportPlayerResponse>() {

    /**
     * selectName returns a position in this list, so indexes 0, 1 and 2 must match the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "error_code",
            "msg")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<SendReportPlayerResponse>? = null

    /**
     * The capacity of 46 is the exact length of the result: 21 + 24 + 1 characters.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SendReportPlayerResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SendReportPlayerResponse {
        var status: String? = null
        var errorCode: String? = null
        var message: String? = null
        // Starts with every bit set; bit i is cleared when the key at options index i is read,
        // even if its value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    errorCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has bits 0 to 2 cleared, so it means all three keys appeared; with only
        // status and msg the mask is 0xfffffffa, and the other branch gives errorCode its default.
        return if (mask0 == 0xfffffff8.toInt()) {
            SendReportPlayerResponse(
                    status = status,
                    errorCode = errorCode,
                    message = message
            )
        } else {
            val localConstructor = constructorRef ?: SendReportPlayerResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                    status,
                    errorCode,
                    message,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SendReportPlayerResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("error_code")
        nullableStringAdapter.toJson(writer, value_.errorCode)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
