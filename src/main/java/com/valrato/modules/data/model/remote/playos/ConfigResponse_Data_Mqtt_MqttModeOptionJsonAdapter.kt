/*
 * Converts one MQTT mode option between JSON and ConfigResponse.Data.Mqtt.MqttModeOption, mapping
 * five snake_case keys to five nullable string properties through a single string adapter.
 * fromJson reads the keys in any order and clears one mask bit for each key it sees. It then calls
 * the primary constructor only when all five were present, and otherwise passes the mask to the
 * lazily cached defaults constructor. toJson writes the same five keys in a fixed order and throws
 * on null.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigResponse_Data_Mqtt_MqttModeOptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigResponse.Data.Mqtt.MqttModeOption>() {
    /**
     * Cached after the first lookup; the volatile write makes it visible across threads, and a
     * race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ConfigResponse.Data.Mqtt.MqttModeOption>? = null

    /**
     * List position is the case number in fromJson: 0 enable_backup_api up to 4 waiting_approval.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enable_backup_api",
            "max_retry_backup_api", "mqtt_mode", "preview_waiting_approval",
            "waiting_approval")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "enableBackupApi")

    /**
     * 61 = 21 prefix characters + 39 for the type name + 1 bracket.
     */
    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("ConfigResponse.Data.Mqtt.MqttModeOption")
                .append(')')
    }

    override fun fromJson(reader: JsonReader): ConfigResponse.Data.Mqtt.MqttModeOption {
        var enableBackupApi: String? = null
        var maxRetryBackupApi: String? = null
        var mqttMode: String? = null
        var previewWaitingApproval: String? = null
        var waitingApproval: String? = null
        // Bits still set mark properties absent from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    enableBackupApi = nullableStringAdapter.fromJson(reader)
                    // Clearing happens for JSON null as well, so an explicit null replaces the
                    // default with null.
                    mask = mask and 1.inv()
                }
                1 -> {
                    maxRetryBackupApi = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    mqttMode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    previewWaitingApproval = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    waitingApproval = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // Unrecognised keys are skipped along with any nested value; skipName comes
                    // first because selectName leaves the name unread.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 has bits 0 to 4 clear, so all five keys were seen. If only mqtt_mode was missing,
        // the mask is -32 or 4 = -28 and the defaults constructor is used.
        if (mask == -32) {
            return ConfigResponse.Data.Mqtt.MqttModeOption(
                enableBackupApi = enableBackupApi,
                maxRetryBackupApi = maxRetryBackupApi,
                mqttMode = mqttMode,
                previewWaitingApproval = previewWaitingApproval,
                waitingApproval = waitingApproval
            )
        }
        // Missing properties take their defaults through the synthetic constructor
        val constructor = this.constructorRef
                ?: ConfigResponse.Data.Mqtt.MqttModeOption::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Each bit still set makes the defaults constructor use that parameter's default. For -28,
        // only mqttMode defaults and the other four keep their parsed values. The final null fills
        // the marker parameter.
        return constructor.newInstance(enableBackupApi, maxRetryBackupApi, mqttMode,
                previewWaitingApproval, waitingApproval, mask, null)
    }

    override fun toJson(writer: JsonWriter, option: ConfigResponse.Data.Mqtt.MqttModeOption?) {
        if (option == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output always lists all five keys in this order. Null values are dropped or kept
        // according to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("enable_backup_api")
        nullableStringAdapter.toJson(writer, option.enableBackupApi)
        writer.name("max_retry_backup_api")
        nullableStringAdapter.toJson(writer, option.maxRetryBackupApi)
        writer.name("mqtt_mode")
        nullableStringAdapter.toJson(writer, option.mqttMode)
        writer.name("preview_waiting_approval")
        nullableStringAdapter.toJson(writer, option.previewWaitingApproval)
        writer.name("waiting_approval")
        nullableStringAdapter.toJson(writer, option.waitingApproval)
        writer.endObject()
    }
}
