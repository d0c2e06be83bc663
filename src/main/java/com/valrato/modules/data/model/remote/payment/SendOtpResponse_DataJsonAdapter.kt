/*
 * Parses and writes the nested payload of an OTP-send reply, which has seconds, message and
 * error_code keys. Both integer fields share one nullable Int adapter. Each recognised key clears
 * a bit in a mask. If all three bits are cleared the plain constructor runs; otherwise the Kotlin
 * defaults constructor, found by reflection once and cached, substitutes defaults for the absent
 * fields.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SendOtpResponse_DataJsonAdapter(moshi: Moshi) : JsonAdapter<SendOtpResponse.Data>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("seconds", "message", "error_code")

    /**
     * Serves error_code as well as seconds, since both are nullable Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "seconds")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<SendOtpResponse.Data>? = null
    override fun fromJson(reader: JsonReader): SendOtpResponse.Data {
        var seconds: Int? = null
        var message: String? = null
        var errorCode: Int? = null

        reader.beginObject()
        // All bits are set at the start; a key present with a JSON null still clears its bit, so
        // null is stored, not the default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    seconds = nullableIntAdapter.fromJson(reader)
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
            }
        }
        reader.endObject()

        // -8 is -1 with the low three bits cleared. For {"seconds":30,"error_code":5} the mask is
        // -1 with bits 0 and 2 cleared, which is -6, so only message falls back to its default of
        // empty text.
        if (mask0 == -8) {
            return SendOtpResponse.Data(
                seconds = seconds,
                message = message,
                error_code = errorCode
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructor = this.constructorRef
            if (constructor == null) {
                constructor = SendOtpResponse.Data::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            }
            // Argument order must match the getDeclaredConstructor types; the mask tells the
            // constructor which fields to default, and null fills the marker slot.
            return constructor.newInstance(seconds, message, errorCode, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SendOtpResponse.Data?) {
        // Null input is rejected; callers that want null written need the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("seconds")
            nullableIntAdapter.toJson(writer, value_.seconds)

            writer.name("message")
            nullableStringAdapter.toJson(writer, value_.message)

            writer.name("error_code")
            nullableIntAdapter.toJson(writer, value_.error_code)

            writer.endObject()
        }
    }

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(")
            append("SendOtpResponse.Data")
            append(')')
        }
    }
}
