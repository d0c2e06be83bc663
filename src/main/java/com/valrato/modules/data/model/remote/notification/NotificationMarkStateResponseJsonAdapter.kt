/*
 * Reads and writes NotificationMarkStateResponse from a JSON object with the keys status, msg and
 * data. fromJson tracks which keys it saw in a bitmask. With all three present it calls the plain
 * constructor. Otherwise Kotlin's default-arguments constructor, found once by reflection and kept
 * in constructorRef, fills the missing properties from their declared defaults. toJson emits the
 * three keys in fixed order and rejects a null value.
 */
package com.valrato.modules.data.model.remote.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationMarkStateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationMarkStateResponse>() {
    /**
     * Positions 0 to 2 are the branch numbers in fromJson's when, so adding or reordering keys
     * must change both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "msg", "data")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<NotificationMarkStateResponse>? = null

    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("NotificationMarkStateResponse")
            append(')') }

    override fun fromJson(reader: JsonReader): NotificationMarkStateResponse {
        var status: Int? = null
        var message: String? = null
        var data: Boolean? = null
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
                    // An explicit JSON null clears the bit too, so data becomes null here, whereas
                    // a missing data key later yields the default false.
                    data = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0, 1 and 2 are all cleared. Example: {"status":1} leaves mask0 at
        // 0xfffffffe, so message gets "" and data gets false from the defaults constructor.
        if (mask0 == 0xfffffff8.toInt()) {
            return NotificationMarkStateResponse(status = status, message = message, data = data)
        } else {
            val localConstructor: Constructor<NotificationMarkStateResponse> =
                this.constructorRef
                    ?: NotificationMarkStateResponse::class.java.getDeclaredConstructor(
                            Int::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                       .also { this.constructorRef = it }
            return localConstructor.newInstance(status, message, data, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: NotificationMarkStateResponse?) {
        // Null input is refused; callers that need null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("data")
        nullableBooleanAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
