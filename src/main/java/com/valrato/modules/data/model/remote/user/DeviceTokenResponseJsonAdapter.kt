/*
 * Converts the outer device-list reply to and from JSON through its single "data" key. Parsing of
 * the nested object is handed to the Moshi adapter for DeviceTokenResponse.Data. A bit mask notes
 * whether "data" was present, and that choice decides which constructor is used. When the key is
 * missing, the reflective constructor lets the class default of an empty Data() apply instead of
 * null.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DeviceTokenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceTokenResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableDataAdapter: JsonAdapter<DeviceTokenResponse.Data?> =
            moshi.adapter(DeviceTokenResponse.Data::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<DeviceTokenResponse>? = null

    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("DeviceTokenResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): DeviceTokenResponse {
        var data: DeviceTokenResponse.Data? = null
        // Starts with every bit set; bit 0 is cleared only if "data" is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    // Clearing happens even for {"data": null}, so an explicit null is kept rather
                    // than replaced by the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"data": {}} gives 0xfffffffe and this direct call; {"other": 1} skips the
        // unknown key, leaves -1, and uses the default path.
        if (mask0 == 0xfffffffe.toInt()) {
            return DeviceTokenResponse(
                data = data
            )
        } else {
            // Defaults are applied through the synthetic constructor when the field was absent
            val localConstructor: Constructor<DeviceTokenResponse> =
                this.constructorRef ?: DeviceTokenResponse::class.java.getDeclaredConstructor(DeviceTokenResponse.Data::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(data, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: DeviceTokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // The "data" name is written even when the property is null, so the output always carries
        // the key.
        nullableDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
