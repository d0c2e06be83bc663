/*
 * Converts between JSON and VerifyOtpResponse with Moshi's streaming reader and writer. fromJson
 * seeds locals with the constructor's defaults, overwrites each one whose key appears, skips
 * unknown keys, then builds the object. toJson writes the four keys in a fixed order. The nested
 * data object goes to Moshi's adapter for VerifyOtpResponse.Data, and one Int adapter and one
 * String adapter serve every field of those types.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "RedundantVisibilityModifier", "LocalVariableName",
    "RedundantVisibilityModifier", "LocalVariableName", "RedundantSemicolon", "FunctionName",
    "MemberVisibilityCanBePrivate", "PropertyName")
class VerifyOtpResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerifyOtpResponse>() {
    /**
     * selectName returns the position of a name in this list, so the when branches 0 to 3 depend
     * on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "message", "data", "verify_token")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    private val nullableDataAdapter: JsonAdapter<VerifyOtpResponse.Data?> =
            moshi.adapter(VerifyOtpResponse.Data::class.java, emptySet(), "data")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("VerifyOtpResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): VerifyOtpResponse {
        // Example: {"status":1} leaves message "", data as Data() and verifyToken "", the same as
        // the constructor defaults.
        var status: Int? = 0
        var message: String? = ""
        var data: VerifyOtpResponse.Data? = VerifyOtpResponse.Data()
        var verifyToken: String? = ""
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again, so its last value wins; a key present with JSON null
            // can leave that field null.
            when (reader.selectName(options)) {
                0 -> status = nullableIntAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> data = nullableDataAdapter.fromJson(reader)
                3 -> verifyToken = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VerifyOtpResponse(
            status = status,
            message = message,
            data = data,
            verifyToken = verifyToken
        )
    }

    /**
     * A null value is refused with an exception; whether null fields are emitted is left to the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: VerifyOtpResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("data")
        nullableDataAdapter.toJson(writer, value_.data)
        writer.name("verify_token")
        nullableStringAdapter.toJson(writer, value_.verifyToken)
        writer.endObject()
    }
}
