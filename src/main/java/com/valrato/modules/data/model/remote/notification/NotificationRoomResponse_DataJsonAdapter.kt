/*
 * Moshi adapter for one room entry. fromJson matches room_id and room_type and records the keys it
 * sees in a bit mask. With both keys present it calls the primary constructor; otherwise the
 * reflected defaults constructor fills in the missing ones. toJson writes both keys in order.
 */
package com.valrato.modules.data.model.remote.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationRoomResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationRoomResponse.Data>() {
    /**
     * Index 0 is room_id and index 1 is room_type, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("room_id", "room_type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<NotificationRoomResponse.Data>? = null

    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("NotificationRoomResponse.Data")
            append(')')
        }

    override fun fromJson(reader: JsonReader): NotificationRoomResponse.Data {
        var id: String? = null
        var type: String? = null
        // Bit 0 tracks id and bit 1 tracks type; a bit that is still set means that field gets its
        // default "".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1u.inv()).toInt()
                }
                1 -> {
                    // An explicit null clears the bit, so type becomes null rather than "".
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2u.inv()).toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both low bits are cleared, which means every key was present.
        if (mask0 == 0xfffffffc.toInt()) {
            return NotificationRoomResponse.Data(id, type)
        }
        // Example: {"room_id":"a"} leaves the mask at 0xfffffffe; bit 1 is still set, so type
        // falls back to "". The reflected constructor is cached for later calls.
        val localConstructor: Constructor<NotificationRoomResponse.Data> = this.constructorRef ?:
                NotificationRoomResponse.Data::class.java.getDeclaredConstructor(String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        return localConstructor.newInstance(
            id,
            type,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationRoomResponse.Data?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, and whether a null value shows up in the output depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("room_id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("room_type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
