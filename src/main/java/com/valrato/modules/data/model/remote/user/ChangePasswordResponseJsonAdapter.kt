/*
 * Converts between JSON and ChangePasswordResponse, mapping the keys status, error_code and msg to
 * status, errorCode and message. fromJson reads known keys through a shared nullable-Int adapter
 * and a nullable-String adapter, skips unknown keys, and clears one mask bit per key seen. If all
 * three were present, the plain constructor runs. Otherwise a cached reflective constructor
 * receives the mask, and the declared defaults of 0, 0 and "" fill the missing fields.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChangePasswordResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChangePasswordResponse>() {
    /**
     * Positions 0, 1 and 2 here must line up with the when branches and with mask bits 0, 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "error_code", "msg")

    /**
     * Uses the boxed Integer type so JSON null can be read as a null Int; status and errorCode
     * share it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<ChangePasswordResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"ChangePasswordResponse"})"

    override fun fromJson(reader: JsonReader): ChangePasswordResponse {
        var status: Int? = null
        var errorCode: Int? = null
        var message: String? = null
        // Starts as all ones; a JSON null still clears its bit, so {"status":null} yields a null
        // status, not 0.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    errorCode = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means the three low bits are cleared. For example, {"status":1} leaves
        // 0xfffffffe, so the reflective path runs.
        if (mask0 == 0xfffffff8.toInt()) {
            return ChangePasswordResponse(status, errorCode, message)
        } else {
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            val localConstructor: Constructor<ChangePasswordResponse> =
                this.constructorRef ?: ChangePasswordResponse::class.java.getDeclaredConstructor(
                    Integer::class.java,
                    Integer::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also {
                        this.constructorRef = it
                    }
            // For {"status":1}, bits 1 and 2 remain set, so the result is status 1, errorCode 0
            // and message "".
            return localConstructor.newInstance(
                status,
                errorCode,
                message,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChangePasswordResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        // The three keys are written in a fixed order; null fields are dropped or kept according
        // to the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("error_code")
        nullableIntAdapter.toJson(writer, value_.errorCode)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
