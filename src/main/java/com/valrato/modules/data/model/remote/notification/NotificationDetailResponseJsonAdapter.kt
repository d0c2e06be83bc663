/*
 * Converts between a JSON object and NotificationDetailResponse. fromJson accepts the four keys in
 * any order and records in a bit mask which ones were present. It then builds the object through
 * the plain constructor, or, when any key was absent, through Kotlin's default-argument
 * constructor so the class defaults fill the gaps. toJson writes all four keys back in a fixed
 * order.
 */
package com.valrato.modules.data.model.remote.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationDetailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationDetailResponse>() {
    /**
     * This order fixes the indices returned by selectName: 0 status, 1 msg, 2 error_code, 3 data;
     * the when branches in fromJson rely on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "msg",
            "error_code", "data")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "status")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "message")
    private val nullableDataAdapter: JsonAdapter<NotificationDetailResponse.Data?> =
            moshi.adapter(NotificationDetailResponse.Data::class.java, emptySet(), "data")

    /**
     * Holds the reflective default-argument constructor once it has been looked up, so later calls
     * skip the lookup; volatile makes the stored reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<NotificationDetailResponse>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("NotificationDetailResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): NotificationDetailResponse {
        var status: Int? = null
        var message: String? = null
        var errorCode: Int? = null
        var data: NotificationDetailResponse.Data? = null
        // All bits start set, meaning every parameter would take its default; each key that is
        // read clears its own bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableIntAdapter.fromJson(reader)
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
                3 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Keys outside options yield -1 and are consumed with their values, so extra
                    // fields in the reply are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared, reached only when all four keys appeared, even
        // those holding JSON null.
        if (mask0 == -16) {
            return NotificationDetailResponse(
                    status = status,
                    message = message,
                    errorCode = errorCode,
                    data = data
            )
        } else {
            // Example: a reply with only status and msg leaves mask0 at -4, with bits 4 and 8
            // still set, so errorCode gets its default 0 and data a fresh Data().
            val localConstructor: Constructor<NotificationDetailResponse> =
                    this.constructorRef ?:
                    NotificationDetailResponse::class.java.getDeclaredConstructor(
                            Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                            NotificationDetailResponse.Data::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with defaults; the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                    status,
                    message,
                    errorCode,
                    data,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NotificationDetailResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("error_code")
        nullableIntAdapter.toJson(writer, value_.errorCode)
        writer.name("data")
        nullableDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
