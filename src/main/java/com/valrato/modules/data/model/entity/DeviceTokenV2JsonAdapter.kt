/*
 * Reads and writes DeviceTokenV2 as a JSON object of seven snake_case keys. fromJson fills locals
 * by key and clears one mask bit per key it sees. It then builds the object with the plain
 * constructor, or, when any key was absent, with Kotlin's reflective default-arguments
 * constructor, which is cached after first use. toJson writes all seven keys in a fixed order, and
 * both directions share the two child adapters built from the Moshi instance.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceTokenV2JsonAdapter(moshi: Moshi) : JsonAdapter<DeviceTokenV2>() {

    /**
     * Filled on the first read that misses a key and reused after that; volatile makes the stored
     * reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<DeviceTokenV2>? = null

    /**
     * The order here sets the index that selectName returns, so each when branch in fromJson must
     * match its position.
     */
    private val options = JsonReader.Options.of(
        "id",
        "device_name",
        "device_type",
        "created_date",
        "model",
        "type",
        "is_current"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Uses the boxed Integer type so an explicit JSON null for is_current reads as null rather
     * than failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "isCurrent")

    override fun toString(): String =
        StringBuilder(35).append("GeneratedJsonAdapter(").append("DeviceTokenV2").append(')').toString()

    override fun fromJson(reader: JsonReader): DeviceTokenV2 {
        // Each bit marks a property that was not read, so its default value is used
        var mask0 = -1
        var id: String? = null
        var name: String? = null
        var deviceType: String? = null
        var createdDate: String? = null
        var model: String? = null
        var type: String? = null
        var isCurrent: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options return -1 and are skipped together with their value, so unknown
            // fields are ignored; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> { id = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 1.inv() }
                1 -> { name = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 2.inv() }
                2 -> { deviceType = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 4.inv() }
                3 -> { createdDate = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 8.inv() }
                4 -> { model = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x10.inv() }
                5 -> { type = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x20.inv() }
                6 -> { isCurrent = nullableIntAdapter.fromJson(reader); mask0 = mask0 and 0x40.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Clearing the seven low bits of -1 leaves -128, meaning every key appeared and no default
        // is needed; for example, missing only model leaves bit 0x10 set and the mask at -112.
        if (mask0 == -128) {
            return DeviceTokenV2(
                id = id,
                name = name,
                deviceType = deviceType,
                createdDate = createdDate,
                model = model,
                type = type,
                isCurrent = isCurrent,
            )
        }
        // The trailing Int parameter receives the mask and the marker slot gets null; each set bit
        // tells the constructor to replace that argument with its declared default.
        val localConstructor: Constructor<DeviceTokenV2> = this.constructorRef
            ?: DeviceTokenV2::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(id, name, deviceType, createdDate, model, type, isCurrent, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: DeviceTokenV2?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); nullableStringAdapter.toJson(writer, value.id)
        writer.name("device_name"); nullableStringAdapter.toJson(writer, value.name)
        writer.name("device_type"); nullableStringAdapter.toJson(writer, value.deviceType)
        writer.name("created_date"); nullableStringAdapter.toJson(writer, value.createdDate)
        writer.name("model"); nullableStringAdapter.toJson(writer, value.model)
        writer.name("type"); nullableStringAdapter.toJson(writer, value.type)
        writer.name("is_current"); nullableIntAdapter.toJson(writer, value.isCurrent)
        writer.endObject()
    }
}
