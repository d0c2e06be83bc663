package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.playos.ConfigResponse.Data.DRMConfig
import java.lang.reflect.Constructor

class ConfigResponse_Data_DRMConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DRMConfig>() {
    /**
     * The position in this list fixes the selectName result used below: fetch_key gives 0,
     * health_check_multicast gives 1 and health_check_ott gives 2. An unmatched key returns -1.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("fetch_key", "health_check_multicast", "health_check_ott")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(),
        "fetchKey")

    @Volatile
    private var constructorRef:
            Constructor<DRMConfig>? =
            null

    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("ConfigResponse.Data.DRMConfig").append(')') }

    override fun fromJson(reader: JsonReader): DRMConfig {
        var fetchKey: String? = null
        var healthCheckMulticast: String? = null
        var healthCheckOtt: String? = null
        // Bits 0, 1 and 2 track the three keys in options order. If a key repeats, its later value
        // overwrites the earlier one.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    fetchKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    healthCheckMulticast = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    healthCheckOtt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()

        // For example, if health_check_ott is missing, mask0 ends as 0xfffffffc rather than
        // 0xfffffff8. The reflective path then runs with bit 2 set, and healthCheckOtt gets its
        // default.
        if (mask0 == 0xfffffff8.toInt()) {

            return DRMConfig(
                    fetchKey = fetchKey,
                    healthCheckMulticast = healthCheckMulticast,
                    healthCheckOtt = healthCheckOtt)
        }

        // The parameter types must match the default-argument constructor exactly: the three
        // Strings, then the Int mask, then the marker type. In newInstance, null is passed for the
        // marker.
        val localConstructor = constructorRef ?: DRMConfig::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
        }
        return localConstructor.newInstance(
            fetchKey,
            healthCheckMulticast,
            healthCheckOtt,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: DRMConfig?) {

        if (value_ == null) {
            // A null value throws here, so callers that may hold null need the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fetch_key")
        nullableStringAdapter.toJson(writer, value_.fetchKey)
        writer.name("health_check_multicast")
        nullableStringAdapter.toJson(writer, value_.healthCheckMulticast)
        writer.name("health_check_ott")
        nullableStringAdapter.toJson(writer, value_.healthCheckOtt)
        writer.endObject()
    }
}
