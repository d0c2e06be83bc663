/*
 * Reads and writes SendOtpResponse JSON with a status, a message and a nested data object. Known
 * keys are matched by index, unknown ones are skipped, and the nested object is handed to an
 * adapter for SendOtpResponse.Data that Moshi supplies. A bit mask tracks which of the three keys
 * appeared. When all three did, the primary constructor is called; otherwise a cached Kotlin
 * defaults constructor fills in the missing fields.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SendOtpResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SendOtpResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "message", "data")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * Requested from Moshi, so the nested object is parsed by whatever adapter Moshi registers for
     * Data, such as the generated SendOtpResponse_DataJsonAdapter.
     */
    private val nullableDataAdapter: JsonAdapter<SendOtpResponse.Data?> =
        moshi.adapter(SendOtpResponse.Data::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<SendOtpResponse>? = null

    override fun fromJson(reader: JsonReader): SendOtpResponse {
        var status: Int? = null
        var message: String? = null
        var data: SendOtpResponse.Data? = null

        reader.beginObject()
        var mask0 = -1
        while (reader.hasNext()) {
            // An index of -1 means the name is not in options; its name and value are both skipped
            // so the loop stays aligned on the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()

        // -8 is -1 with bits 0, 1 and 2 cleared. For {"status":1} the mask ends as -2, so message
        // and data take their defaults of empty text and Data().
        if (mask0 == -8) {
            return SendOtpResponse(
                status = status,
                message = message,
                data = data
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructor = this.constructorRef
            if (constructor == null) {
                constructor = SendOtpResponse::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    SendOtpResponse.Data::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            }
            // Arguments follow the parameter order given to getDeclaredConstructor; the trailing
            // null fills the marker parameter.
            return constructor.newInstance(
                status,
                message,
                data,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, response: SendOtpResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("status")
            nullableIntAdapter.toJson(writer, response.status)

            writer.name("message")
            nullableStringAdapter.toJson(writer, response.message)

            writer.name("data")
            nullableDataAdapter.toJson(writer, response.data)

            writer.endObject()
        }
    }

    override fun toString(): String {
        // 37 is the exact length of the resulting text.
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("SendOtpResponse")
            append(')')
        }
    }
}
