/*
 * Converts PingStreamV2Response to and from JSON. fromJson reads keys in any order and passes each
 * value to the adapter for its type; one Int adapter is shared by status, error_code and code, and
 * unknown keys are skipped along with their values. A bit mask records which of the five keys
 * appeared. If all five did, the primary constructor is called; otherwise a cached reflective
 * constructor supplies the declared defaults for the missing ones. toJson writes all five keys in
 * a fixed order.
 */
package com.valrato.modules.data.model.remote.drm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import utils.EmptySetUtils
import java.lang.reflect.Constructor

class PingStreamV2ResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PingStreamV2Response>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "msg",
            "error_code", "code", "data")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, EmptySetUtils.emptySet(),
        "status"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        EmptySetUtils.emptySet(), "message"
    )
    private val nullableDataAdapter: JsonAdapter<PingStreamV2Response.Data?> = moshi.adapter(
        PingStreamV2Response.Data::class.java, EmptySetUtils.emptySet(),
        "data"
    )

    @Volatile
    private var constructorRef: Constructor<PingStreamV2Response>? = null
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "PingStreamV2Response" + ')'
    }

    override fun fromJson(reader: JsonReader): PingStreamV2Response {
        reader.beginObject()
        var status: Int? = null
        var message: String? = null
        var errorCode: Int? = null
        var code: Int? = null
        var data: PingStreamV2Response.Data? = null
        // Bits 0 to 4 stand for status, msg, error_code, code and data, in the order of options.
        // Reading a key clears its bit, and a repeated key only overwrites the value because its
        // bit is already clear.
        var mask: kotlin.Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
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
                    code = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // With all five keys read, the low five bits are clear, giving 0xffffffe0. Example: JSON
        // holding only status and data leaves 0xffffffee, so message, errorCode and code take
        // their defaults "", 0 and 200.
        return if (mask == 0xffffffe0.toInt()) {
            PingStreamV2Response(
                status = status,
                message = message,
                errorCode = errorCode,
                code = code,
                data = data
            )
        } else {
            // Missing fields fall back to the defaults of the synthetic constructor
            val localConstructorRef = constructorRef
                ?: PingStreamV2Response::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                    PingStreamV2Response.Data::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // A key that is present with an explicit null still clears its bit, so that field
            // stays null rather than taking its default; only absent keys get defaults.
            localConstructorRef.newInstance(
                status,
                message, errorCode, code, data, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PingStreamV2Response?) {
        // A null value throws instead of being written as JSON null; wrapping the adapter with
        // nullSafe() handles null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableIntAdapter.toJson(writer, value.status)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("error_code")
        nullableIntAdapter.toJson(writer, value.errorCode)
        writer.name("code")
        nullableIntAdapter.toJson(writer, value.code)
        writer.name("data")
        nullableDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
