/*
 * Maps the notification list JSON object to NotificationResponse and back. fromJson reads status
 * and error_code through one shared nullable Int adapter, msg through a String adapter, and data
 * through a List<Notification> adapter obtained from Moshi. Each key seen clears a mask bit. A
 * full set of keys goes to the plain constructor; anything less goes to Kotlin's default-arguments
 * constructor, cached in constructorRef after one reflective lookup.
 */
package com.valrato.modules.data.model.remote.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.Notification
import java.lang.reflect.Constructor

class NotificationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "msg",
        "error_code", "data")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    /**
     * Types.newParameterizedType keeps the element type Notification, so Moshi can decode each
     * array entry as a Notification entity.
     */
    private val nullableListOfNotificationAdapter:
            JsonAdapter<List<Notification>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            Notification::class.java), emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<NotificationResponse>? = null

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("NotificationResponse").append(')') }

    override fun fromJson(reader: JsonReader): NotificationResponse {
        var status: Int? = null
        var message: String? = null
        var errorCode: Int? = null
        var data: List<Notification>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // error_code reuses the status Int adapter but clears its own bit 2, so a
                    // reply without error_code still gets the default 0.
                    errorCode = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    data = nullableListOfNotificationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"status":0,"msg":"ok","data":[]} clears bits 0, 1 and 3, leaving mask0 at
        // 0xfffffff4. The else branch then runs and errorCode takes its default 0.
        if (mask0 == 0xfffffff0.toInt()) {
            return NotificationResponse(status = status, message = message,
                errorCode = errorCode, data = data)
        } else {
            val localConstructor: Constructor<NotificationResponse> =
                this.constructorRef
                    ?: NotificationResponse::class.java.getDeclaredConstructor(
                            Int::class.javaObjectType, String::class.java,
                Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                       .also { this.constructorRef = it }
            return localConstructor.newInstance(status, message, errorCode, data, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: NotificationResponse?) {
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
        nullableListOfNotificationAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
