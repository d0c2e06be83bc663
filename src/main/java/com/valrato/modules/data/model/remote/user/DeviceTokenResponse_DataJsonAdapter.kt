/*
 * Converts the device-list object to and from JSON, reading and writing the "device_list" array
 * through a Moshi adapter for List<DeviceToken>. fromJson skips every other key and tracks in a
 * bit mask whether the array key appeared. It then calls the ordinary constructor or the cached
 * reflective one, which fills in the default empty list. toJson mirrors this by writing the single
 * key.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.DeviceToken
import java.lang.reflect.Constructor

public class DeviceTokenResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceTokenResponse.Data>() {
    /**
     * Only "device_list" maps to index 0; selectName gives -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("device_list")

    /**
     * The element adapter for DeviceToken is resolved by this Moshi instance when the list adapter
     * is built.
     */
    private val nullableListOfDeviceTokenAdapter: JsonAdapter<List<DeviceToken>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            DeviceToken::class.java), emptySet(), "deviceTokens")

    @Volatile
    private var constructorRef: Constructor<DeviceTokenResponse.Data>? = null

    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("DeviceTokenResponse.Data").append(')')
    }

    public override fun fromJson(reader: JsonReader): DeviceTokenResponse.Data {
        var deviceTokens: List<DeviceToken>? = null
        // Bit 0 set means "device_list" has not been seen yet.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier list, so the last occurrence wins.
                    deviceTokens = nullableListOfDeviceTokenAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"device_list": []} clears bit 0 and returns an empty list read from JSON; {}
        // keeps -1 and falls through to the default.
        if (mask0 == 0xfffffffe.toInt()) {
            return DeviceTokenResponse.Data(
                deviceTokens = deviceTokens
            )
        } else {
            // Defaults are applied through the synthetic constructor when the field was absent
            val localConstructor: Constructor<DeviceTokenResponse.Data> =
                this.constructorRef ?: DeviceTokenResponse.Data::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // With bit 0 set, the null deviceTokens argument is ignored and listOf() is used; the
            // last null fills the marker parameter.
            return localConstructor.newInstance(deviceTokens, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: DeviceTokenResponse.Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_list")
        // A null list is passed to the list adapter as is, after the key has been written.
        nullableListOfDeviceTokenAdapter.toJson(writer, value_.deviceTokens)
        writer.endObject()
    }
}
