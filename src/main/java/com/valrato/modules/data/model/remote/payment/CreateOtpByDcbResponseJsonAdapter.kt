/*
 * Converts between CreateOtpByDcbResponse and JSON objects keyed msg_code, msg_content and
 * msg_data. fromJson reads the object once. It stores each recognised value and clears one mask
 * bit per key seen. It then calls the plain constructor, or a cached reflective default-argument
 * constructor when a key was missing. The nested msg_data object goes to the Data adapter from the
 * same Moshi instance. toJson writes the three keys back in a fixed order.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateOtpByDcbResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateOtpByDcbResponse>() {
    /**
     * Filled lazily on the first decode that lacks a key. It is volatile so other threads see the
     * cached value, and concurrent first calls may each repeat the lookup before one store wins.
     */
    @Volatile
    private var constructorRef: Constructor<CreateOtpByDcbResponse>? = null

    /**
     * selectName returns an index into this list, so its order must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msg_code", "msg_content", "msg_data")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableDataAdapter: JsonAdapter<CreateOtpByDcbResponse.Data?> =
        moshi.adapter(CreateOtpByDcbResponse.Data::class.java, emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(CreateOtpByDcbResponse)"

    override fun fromJson(reader: JsonReader): CreateOtpByDcbResponse {
        var code: String? = null
        var msg: String? = null
        var data: CreateOtpByDcbResponse.Data? = null
        // Each cleared bit marks a property read from the JSON; -8 means all three were present.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears this key's bit, so null is passed instead
                    // of any declared default.
                    code = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()

        if (mask == -8) {
            return CreateOtpByDcbResponse(
                code = code,
                msg = msg,
                data = data
            )
        } else {
            // Kotlin's synthetic default-argument constructor applies defaults to parameters whose
            // mask bit is still set. For example, with only msg_code present the mask is -2, so
            // msg and data take their defaults. The trailing null fills the marker parameter.
            val localConstructor: Constructor<CreateOtpByDcbResponse> = this.constructorRef
                ?: CreateOtpByDcbResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    CreateOtpByDcbResponse.Data::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                code,
                msg,
                data,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: CreateOtpByDcbResponse?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, even for null properties; whether nulls appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("msg_code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("msg_content")
        nullableStringAdapter.toJson(writer, value.msg)
        writer.name("msg_data")
        nullableDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
