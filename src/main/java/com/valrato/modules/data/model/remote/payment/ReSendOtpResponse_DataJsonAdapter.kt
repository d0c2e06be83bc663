/*
 * Converts a JSON object with optional "seconds" and "message" keys into a ReSendOtpResponse.Data
 * and back. Reading matches each key against a fixed option list and records in a bit mask which
 * keys were seen. It then builds the object through the plain constructor, or, if any key was
 * absent, through a defaults constructor that is found by reflection and cached after first use.
 * Writing always emits both keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReSendOtpResponse_DataJsonAdapter(moshi: Moshi) : JsonAdapter<ReSendOtpResponse.Data>() {
    /**
     * Index order here fixes what selectName returns: 0 is seconds and 1 is message.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("seconds", "message")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "seconds")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * Looked up once and reused; two threads racing here may each look it up, but either result
     * builds the same object.
     */
    @Volatile
    private var constructorRef: Constructor<ReSendOtpResponse.Data>? = null
    override fun fromJson(reader: JsonReader): ReSendOtpResponse.Data {
        var seconds: Int? = null
        var message: String? = null

        reader.beginObject()
        // Starts with every bit set; reading a key clears its bit even when the JSON value is
        // null, so an explicit null is kept rather than replaced by a default.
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
            }
        }
        reader.endObject()

        // -4 means bits 0 and 1 are both cleared, so every key was present.
        if (mask0 == -4) {
            return ReSendOtpResponse.Data(
                seconds = seconds,
                message = message
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructor = this.constructorRef
            if (constructor == null) {
                constructor = ReSendOtpResponse.Data::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            }
            return constructor.newInstance(
                seconds,
                message,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReSendOtpResponse.Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("seconds")
            nullableIntAdapter.toJson(writer, value_.seconds)

            writer.name("message")
            nullableStringAdapter.toJson(writer, value_.message)

            writer.endObject()
        }
    }

    override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter(")
            append("ReSendOtpResponse.Data")
            append(')')
        }
    }
}
