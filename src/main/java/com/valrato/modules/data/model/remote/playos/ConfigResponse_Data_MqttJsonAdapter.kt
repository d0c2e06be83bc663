/*
 * Converts the MQTT part of a config response between JSON and ConfigResponse.Data.Mqtt, mapping
 * five snake_case keys to properties. Reading walks the object once, filling five locals and
 * clearing one mask bit per key seen, then builds the value directly when every key appeared, or
 * otherwise through the defaults constructor, which it looks up once and caches. The nested retry
 * object and the two lists go to whatever adapters the supplied Moshi instance returns for those
 * types. Writing emits all five keys in a fixed order and throws on a null root.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigResponse_Data_MqttJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigResponse.Data.Mqtt>() {
    /**
     * Filled in the first time fromJson needs it; volatile so other threads see the stored
     * reference, and if two threads race, each looks the constructor up and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<ConfigResponse.Data.Mqtt>? = null

    /**
     * selectName returns a position in this list, so case 0 is enable and case 4 is
     * emergency_rooms; note that the JSON key options feeds mqttModeOptions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enable",
            "emergency_enable_random_delay", "automatic_retry", "options",
            "emergency_rooms")

    /**
     * One string adapter serves both enable and emergencyEnableRandomDelay.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "enable")

    private val nullableAutomaticRetryAdapter: JsonAdapter<ConfigResponse.Data.Mqtt.AutomaticRetry?>
            = moshi.adapter(ConfigResponse.Data.Mqtt.AutomaticRetry::class.java, emptySet(),
            "automaticRetry")

    private val nullableListOfMqttModeOptionAdapter:
            JsonAdapter<List<ConfigResponse.Data.Mqtt.MqttModeOption>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ConfigResponse.Data.Mqtt.MqttModeOption::class.java), emptySet(), "mqttModeOptions")

    private val nullableListOfMqttEmergencyRoomAdapter:
            JsonAdapter<List<ConfigResponse.Data.Mqtt.MqttEmergencyRoom>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ConfigResponse.Data.Mqtt.MqttEmergencyRoom::class.java), emptySet(), "emergencyRooms")

    /**
     * Capacity 46 is the exact length of the result: 21 characters of prefix, 24 of type name and
     * 1 closing bracket.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ConfigResponse.Data.Mqtt").append(')')
    }

    override fun fromJson(reader: JsonReader): ConfigResponse.Data.Mqtt {
        var enable: String? = null
        var emergencyEnableRandomDelay: String? = null
        var automaticRetry: ConfigResponse.Data.Mqtt.AutomaticRetry? = null
        var mqttModeOptions: List<ConfigResponse.Data.Mqtt.MqttModeOption>? = null
        var emergencyRooms: List<ConfigResponse.Data.Mqtt.MqttEmergencyRoom>? = null
        // Bits still set mark properties absent from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order; a repeated key overwrites the earlier value, and
            // clearing its bit again changes nothing.
            when (reader.selectName(options)) {
                0 -> {
                    enable = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null also clears the bit, so the property ends up null
                    // instead of taking its default.
                    mask = mask and 1.inv()
                }
                1 -> {
                    emergencyEnableRandomDelay = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    automaticRetry = nullableAutomaticRetryAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    mqttModeOptions = nullableListOfMqttModeOptionAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    emergencyRooms = nullableListOfMqttEmergencyRoomAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // selectName does not consume an unknown name, so the name is skipped before
                    // its value, which may be a whole nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 means bits 0 to 4 are all clear, so every key was present. If only emergency_rooms
        // was missing, the mask is -32 or 0x10 = -16 and the defaults path runs.
        if (mask == -32) {
            return ConfigResponse.Data.Mqtt(
                enable = enable,
                emergencyEnableRandomDelay= emergencyEnableRandomDelay,
                automaticRetry = automaticRetry,
                mqttModeOptions = mqttModeOptions,
                emergencyRooms = emergencyRooms
            )
        }
        // Missing properties take their defaults through the synthetic constructor
        val constructor = this.constructorRef
                ?: ConfigResponse.Data.Mqtt::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, ConfigResponse.Data.Mqtt.AutomaticRetry::class.java,
                        List::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Kotlin's defaults constructor treats each set bit as "use the default for this
        // parameter", so absent keys take defaults while present ones keep their parsed value,
        // even null; the trailing null fills the marker slot.
        return constructor.newInstance(enable, emergencyEnableRandomDelay, automaticRetry,
                mqttModeOptions, emergencyRooms, mask, null)
    }

    override fun toJson(writer: JsonWriter, mqtt: ConfigResponse.Data.Mqtt?) {
        if (mqtt == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties still pass through their adapters; whether a null name/value pair shows
        // up in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("enable")
        nullableStringAdapter.toJson(writer, mqtt.enable)
        writer.name("emergency_enable_random_delay")
        nullableStringAdapter.toJson(writer, mqtt.emergencyEnableRandomDelay)
        writer.name("automatic_retry")
        nullableAutomaticRetryAdapter.toJson(writer, mqtt.automaticRetry)
        writer.name("options")
        nullableListOfMqttModeOptionAdapter.toJson(writer, mqtt.mqttModeOptions)
        writer.name("emergency_rooms")
        nullableListOfMqttEmergencyRoomAdapter.toJson(writer, mqtt.emergencyRooms)
        writer.endObject()
    }
}
