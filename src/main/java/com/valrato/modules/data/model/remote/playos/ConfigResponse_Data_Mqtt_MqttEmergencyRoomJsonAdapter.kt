/*
 * Converts one emergency room entry between JSON and ConfigResponse.Data.Mqtt.MqttEmergencyRoom,
 * reading and writing room_id and room_type as nullable strings. It keeps no mask or cached
 * constructor, so reading always ends in a plain constructor call.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConfigResponse_Data_Mqtt_MqttEmergencyRoomJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigResponse.Data.Mqtt.MqttEmergencyRoom>() {
    private val options: JsonReader.Options = JsonReader.Options.of("room_id", "room_type")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "roomId")

    /**
     * 64 = 21 prefix characters + 42 for the type name + 1 bracket.
     */
    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(")
                .append("ConfigResponse.Data.Mqtt.MqttEmergencyRoom").append(')')
    }

    /**
     * No key is required: a missing key and an explicit null both leave the local at null, and a
     * repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ConfigResponse.Data.Mqtt.MqttEmergencyRoom {
        var roomId: String? = null
        var roomType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    roomId = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    roomType = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are dropped; the name is skipped first because selectName
                    // leaves it unconsumed.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both values are always passed, so any declared defaults never apply here; absent keys
        // arrive as null.
        return ConfigResponse.Data.Mqtt.MqttEmergencyRoom(
            roomId = roomId,
            roomType = roomType
        )
    }

    /**
     * A null room throws; a nullable list element needs the adapter wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, room: ConfigResponse.Data.Mqtt.MqttEmergencyRoom?) {
        if (room == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("room_id")
        nullableStringAdapter.toJson(writer, room.roomId)
        writer.name("room_type")
        nullableStringAdapter.toJson(writer, room.roomType)
        writer.endObject()
    }
}
