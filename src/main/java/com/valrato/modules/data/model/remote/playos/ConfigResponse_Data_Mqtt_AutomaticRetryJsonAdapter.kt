/*
 * Converts the automatic-retry settings between JSON and ConfigResponse.Data.Mqtt.AutomaticRetry,
 * with every one of its four properties read and written as a nullable string through one shared
 * adapter. fromJson records which keys appeared in a bitmask. When all four appeared, it uses the
 * primary constructor. Otherwise it hands the mask to the cached defaults constructor, so that
 * absent keys take their declared defaults. toJson writes the four keys in a fixed order and
 * refuses a null value.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigResponse_Data_Mqtt_AutomaticRetryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigResponse.Data.Mqtt.AutomaticRetry>() {
    /**
     * Looked up on first need and reused; if threads race on the first lookup, each stores an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ConfigResponse.Data.Mqtt.AutomaticRetry>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("enable",
            "max_retry_interval", "min_retry_interval", "random")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "enable")

    /**
     * 61 = 21 prefix characters + 39 for the type name + 1 bracket.
     */
    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("ConfigResponse.Data.Mqtt.AutomaticRetry")
                .append(')')
    }

    override fun fromJson(reader: JsonReader): ConfigResponse.Data.Mqtt.AutomaticRetry {
        var enable: String? = null
        var maxRetryInterval: String? = null
        var minRetryInterval: String? = null
        var random: String? = null
        // Bits still set mark properties absent from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the options list: 0 enable, 1 max_retry_interval, 2
            // min_retry_interval, 3 random; repeated keys keep the last value.
            when (reader.selectName(options)) {
                0 -> {
                    enable = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so a present null
                    // overrides the default.
                    mask = mask and 1.inv()
                }
                1 -> {
                    maxRetryInterval = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    minRetryInterval = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    random = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // An unknown name is left in place by selectName, so it must be skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 means the low four bits are clear, so all four keys were present. With random
        // absent, the mask is -16 or 8 = -8 and the defaults constructor runs instead.
        if (mask == -16) {
            return ConfigResponse.Data.Mqtt.AutomaticRetry(
                enable = enable,
                maxRetryInterval = maxRetryInterval,
                minRetryInterval = minRetryInterval,
                random = random
            )
        }
        // Missing properties take their defaults through the synthetic constructor
        val constructor = this.constructorRef
                ?: ConfigResponse.Data.Mqtt.AutomaticRetry::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Set bits in the mask tell the defaults constructor which parameters to replace with
        // their defaults; null goes in the marker slot.
        return constructor.newInstance(enable, maxRetryInterval, minRetryInterval, random, mask, null)
    }

    override fun toJson(writer: JsonWriter, retry: ConfigResponse.Data.Mqtt.AutomaticRetry?) {
        if (retry == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The key order here is fixed regardless of the order the keys were read in.
        writer.beginObject()
        writer.name("enable")
        nullableStringAdapter.toJson(writer, retry.enable)
        writer.name("max_retry_interval")
        nullableStringAdapter.toJson(writer, retry.maxRetryInterval)
        writer.name("min_retry_interval")
        nullableStringAdapter.toJson(writer, retry.minRetryInterval)
        writer.name("random")
        nullableStringAdapter.toJson(writer, retry.random)
        writer.endObject()
    }
}
