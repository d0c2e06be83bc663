/*
 * Reads and writes NotificationRoomResponse for Moshi. fromJson reads the object once, matches
 * keys through options, passes each value to an adapter for its type and clears one mask bit for
 * each key it sees. When every key was present it calls the primary constructor; otherwise a
 * cached reflected defaults constructor fills in the missing fields. toJson writes the four keys
 * in a fixed order.
 */
package com.valrato.modules.data.model.remote.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationRoomResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationRoomResponse>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is status, 1 is msg, 2 is
     * error_code and 3 is data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "msg", "error_code",
        "data")

    /**
     * A boxed Int, so a JSON null becomes null; status and error_code share this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    private val nullableListOfDataAdapter: JsonAdapter<List<NotificationRoomResponse.Data>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        NotificationRoomResponse.Data::class.java), emptySet(), "data")

    /**
     * The lookup result is cached so reflection runs once in normal use; volatile lets other
     * threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<NotificationRoomResponse>? = null

    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("NotificationRoomResponse")
            append(')')
        }

    override fun fromJson(reader: JsonReader): NotificationRoomResponse {
        var status: Int? = null
        var message: String? = null
        var errorCode: Int? = null
        var data: List<NotificationRoomResponse.Data>? = null
        // Every bit starts set, and each key that is read clears its own bit, from status at bit 0
        // through data at bit 3.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, and an explicit JSON null still
                    // clears the bit, so the field stays null instead of taking its default.
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1u.inv()).toInt()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2u.inv()).toInt()
                }
                2 -> {
                    errorCode = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4u.inv()).toInt()
                }
                3 -> {
                    data = nullableListOfDataAdapter.fromJson(reader)
                    mask0 = mask0 and (0x8u.inv()).toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffff0.toInt()) {
            return NotificationRoomResponse(status, message, errorCode, data)
        }
        // Example: {"status":1} leaves the mask at 0xfffffffe, so bits 1 to 3 stay set and
        // message, errorCode and data take their defaults "", 0 and an empty list.
        val localConstructor: Constructor<NotificationRoomResponse> = this.constructorRef ?:
                NotificationRoomResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java, Int::class.javaObjectType,
                List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // The trailing null fills the DefaultConstructorMarker slot, and mask0 tells the
        // constructor which arguments to replace with their defaults.
        return localConstructor.newInstance(
            status,
            message,
            errorCode,
            data,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationRoomResponse?) {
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
        writer.name("data")
        nullableListOfDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
