/*
 * Converts between ValidUserResponse and JSON objects with the keys "status", "msg", "error_code"
 * and "data", mapping "msg" to message and "error_code" to code. fromJson collects the keys in any
 * order into locals and records which ones appeared in a bit mask. It then either calls the plain
 * constructor or a cached reflected constructor that lets absent properties keep their declared
 * defaults. toJson writes all four keys back in a fixed order, and the nested Data goes through an
 * adapter taken from the same Moshi instance.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValidUserResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidUserResponse>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches and
     * mask bits below must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "msg", "error_code",
            "data")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    private val nullableDataAdapter: JsonAdapter<ValidUserResponse.Data?> =
            moshi.adapter(ValidUserResponse.Data::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<ValidUserResponse>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ValidUserResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ValidUserResponse {
        var status: Int? = null
        var message: String? = null
        var code: Int? = null
        var data: ValidUserResponse.Data? = null
        // All bits start set, and reading a key clears its bit: status bit 0, msg bit 1,
        // error_code bit 2, data bit 3. This happens even for a JSON null value, and a repeated
        // key only overwrites the local.
        var mask = -1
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
                    code = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Clearing only the four low bits means every key was present. Example: with only status
        // and data the mask is 0xfffffff6, so bits 1 and 2 stay set and the reflective path is
        // taken.
        if (mask == 0xfffffff0.toInt()) {
            return ValidUserResponse(
                    status = status,
                    message = message,
                    code = code,
                    data = data)
        }
        // Kotlin's synthetic default-argument constructor takes the values, the mask and a marker,
        // and substitutes the declared default wherever a bit is set.
        val localConstructor: Constructor<ValidUserResponse> = this.constructorRef ?:
                ValidUserResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java, Int::class.javaObjectType, ValidUserResponse.Data::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        return localConstructor.newInstance(
                status,
                message,
                code,
                data,
                mask,
        null)
    }

    override fun toJson(writer: JsonWriter, value_: ValidUserResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("error_code")
        nullableIntAdapter.toJson(writer, value_.code)
        writer.name("data")
        nullableDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
