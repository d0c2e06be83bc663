/*
 * Converts between JSON objects and LogOutResponse, reading "status" as a nullable Int and "msg"
 * into the message property as a nullable String. fromJson records which keys appeared in a
 * bitmask. When both appeared it calls the normal constructor; otherwise it looks up, caches and
 * invokes Kotlin's default-arguments constructor so the class's own defaults fill the absent
 * fields. toJson writes both keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LogOutResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LogOutResponse>() {
    /**
     * The index order here is what selectName returns, so 0 means "status" and 1 means "msg".
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("status", "msg")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<LogOutResponse>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("LogOutResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): LogOutResponse {
        var status: Int? = null
        var message: String? = null
        // Starts with every bit set, and each key found clears its bit. A set bit tells the
        // defaults constructor to use that parameter's default. An explicit JSON null still clears
        // the bit, so null is passed instead of the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing both bits gives 0xfffffffc. If only "status" came, mask0 is 0xfffffffe, and the
        // call falls through to the defaults path with message left to its default.
        if (mask0 == 0xfffffffc.toInt()) {
            return LogOutResponse(
                    status,
                    message
            )
        }
        val localConstructor: Constructor<LogOutResponse> = this.constructorRef ?:
        LogOutResponse::class.java.getDeclaredConstructor(java.lang.Integer::class.java,
                String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        return localConstructor.newInstance(
                status,
                message,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: LogOutResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
