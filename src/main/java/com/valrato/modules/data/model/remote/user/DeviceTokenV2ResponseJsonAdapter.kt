/*
 * Converts the flat device-list reply to and from JSON, where "data" is itself an array of
 * DeviceTokenV2. A single pass over the object fills one local and clears a mask bit when "data"
 * appears. The mask then selects a constructor. With no key, a reflective constructor, looked up
 * once and kept in a volatile field, applies the empty-list default. With the key, the ordinary
 * constructor takes the parsed list or null.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.DeviceTokenV2
import java.lang.reflect.Constructor

public class DeviceTokenV2ResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceTokenV2Response>() {
    /**
     * The JSON key here is "data" although the property is named deviceTokens.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableListOfDeviceTokenV2Adapter: JsonAdapter<List<DeviceTokenV2>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            DeviceTokenV2::class.java), emptySet(), "deviceTokens")

    @Volatile
    private var constructorRef: Constructor<DeviceTokenV2Response>? = null

    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("DeviceTokenV2Response").append(')')
    }

    public override fun fromJson(reader: JsonReader): DeviceTokenV2Response {
        var deviceTokens: List<DeviceTokenV2>? = null
        // Stays -1 unless "data" is read, which clears bit 0.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    deviceTokens = nullableListOfDeviceTokenV2Adapter.fromJson(reader)
                    // An explicit {"data": null} still clears the bit, so the field ends up null
                    // rather than empty.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"data": [...]} makes the mask 0xfffffffe and uses the ordinary constructor;
        // {"extra": true} leaves -1 and takes the default path.
        if (mask0 == 0xfffffffe.toInt()) {
            return DeviceTokenV2Response(
                deviceTokens = deviceTokens
            )
        } else {
            // Defaults are applied through the synthetic constructor when the field was absent
            val localConstructor: Constructor<DeviceTokenV2Response> =
                this.constructorRef ?: DeviceTokenV2Response::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Bit 0 still set makes the constructor substitute listOf() for the null argument.
            return localConstructor.newInstance(deviceTokens, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: DeviceTokenV2Response?) {
        if (value_ == null) {
            // Null objects are rejected here, so a null reply can only be written through a
            // wrapper that handles null itself.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfDeviceTokenV2Adapter.toJson(writer, value_.deviceTokens)
        writer.endObject()
    }
}
