/*
 * Converts a JSON object with keys msg_code, msg_content and msg_data into a
 * ConfirmOtpByDcbResponse and back. The nested msg_data object is passed to the Data adapter that
 * Moshi supplies. fromJson records which keys arrived in a bit mask. When all three keys arrived,
 * it calls the plain constructor. Otherwise it passes the mask to a constructor found by
 * reflection, which is cached in constructorRef after the first lookup.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfirmOtpByDcbResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfirmOtpByDcbResponse>() {
    /**
     * The order of these names fixes the branch numbers in fromJson: 0 is msg_code, 1 is
     * msg_content and 2 is msg_data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msg_code", "msg_content",
            "msg_data")

    /**
     * One nullable String adapter reads and writes both msg_code and msg_content.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "code")

    private val nullableDataAdapter: JsonAdapter<ConfirmOtpByDcbResponse.Data?> =
            moshi.adapter(ConfirmOtpByDcbResponse.Data::class.java, emptySet(), "data")

    /**
     * Volatile, so a constructor cached by one thread is visible to the others; concurrent first
     * calls may each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<ConfirmOtpByDcbResponse>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ConfirmOtpByDcbResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ConfirmOtpByDcbResponse {
        var code: String? = null
        var msg: String? = null
        var data: ConfirmOtpByDcbResponse.Data? = null
        // Starts with every bit set, and each key read clears its bit (1, 2 or 4). A JSON null
        // therefore still counts as present and is kept rather than defaulted. Example: reading
        // only msg_code leaves -1 and ~1 = -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // ~7 equals -8, which is reached only when all three bits are cleared; with -2 from the
        // example, the reflective branch runs.
        return if (mask0 == 7.inv()) {
            ConfirmOtpByDcbResponse(code, msg, data)
        } else {
            // Missing fields fall back to their defaults through the synthetic default constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ConfirmOtpByDcbResponse> =
                    this.constructorRef ?:
            ConfirmOtpByDcbResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, ConfirmOtpByDcbResponse.Data::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, and bits still set in mask0 pick which
            // parameters take their defaults instead of the passed nulls.
            localConstructor.newInstance(code, msg, data, mask0, null)
        }
    }

    /**
     * A null response throws instead of being written. All three names are written in a fixed
     * order, and whether null property values appear depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, response: ConfirmOtpByDcbResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msg_code")
        nullableStringAdapter.toJson(writer, response.code)
        writer.name("msg_content")
        nullableStringAdapter.toJson(writer, response.msg)
        writer.name("msg_data")
        nullableDataAdapter.toJson(writer, response.data)
        writer.endObject()
    }
}
