/*
 * Reads and writes the object found under the data key as VerifyOtpResponse.Data with Moshi's
 * streaming API. fromJson starts from the constructor defaults, replaces those whose keys appear,
 * skips any other key and builds the object. toJson writes seconds, message and error_code in that
 * order. seconds and error_code share one Int adapter.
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
class VerifyOtpResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerifyOtpResponse.Data>() {
    /**
     * selectName returns the position of a name in this list, matching the when branches 0, 1 and
     * 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("seconds", "message", "error_code")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "seconds")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("VerifyOtpResponse.Data").append(')')
    }

    override fun fromJson(reader: JsonReader): VerifyOtpResponse.Data {
        // Example: {"seconds":30,"code":5} gives seconds 30, message "" and error_code 0, because
        // code is not in the options and is skipped.
        var seconds: Int? = 0
        var message: String? = ""
        var error_code: Int? = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> seconds = nullableIntAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> error_code = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VerifyOtpResponse.Data(
            seconds = seconds,
            message = message,
            error_code = error_code
        )
    }

    /**
     * A null value is refused with an exception rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: VerifyOtpResponse.Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
