/*
 * Converts JSON objects to and from GetListDeviceResponse.DataDevice for Moshi. fromJson matches
 * each key against a fixed name table, stores the value in a local and clears that key's bit in an
 * int mask. After the object ends, the mask picks the constructor: the primary one when all eight
 * keys were seen, otherwise a reflective synthetic constructor that fills declared defaults for
 * absent keys. toJson writes the eight properties back under the same names. The reflective
 * constructor is cached in a field shared by all calls, and the two value adapters are built once
 * with the instance.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetListDeviceResponse_DataDeviceJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetListDeviceResponse.DataDevice>() {
    /**
     * The position of each name is the index selectName returns, and branch n of fromJson clears
     * bit n of the mask, so reordering this list means changing those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "client_id", "device_type", "device_name", "device_icon", "is_whitelist",
        "access_title", "access_time"
    )

    public override fun toString(): String {
        return "GeneratedJsonAdapter(" + "GetListDeviceResponse.DataDevice" + ")"
    }

    /**
     * Concurrent first calls may each look up the constructor and store an equal result; later
     * calls reuse the cached one.
     */
    @Volatile
    private var constructorRef: Constructor<GetListDeviceResponse.DataDevice>? = null
    override fun fromJson(reader: JsonReader): GetListDeviceResponse.DataDevice {
        var localConstructor: Constructor<GetListDeviceResponse.DataDevice>?
        reader.beginObject()
        // All bits start set; bit n (0 to 7) stays set while key n has not appeared, for example
        // -2 is 1.inv() and clears only bit 0.
        var mask = -1
        var id: String? = null
        var clientId: String? = null
        var deviceType: String? = null
        var deviceName: String? = null
        var deviceIcon: String? = null
        var isWhitelist: Boolean? = null
        var accessTitle: String? = null
        var accessTime: String? = null
        while (reader.hasNext()) {
            // Returns -1 for any key not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null still clears the bit, so the property ends up null rather than
                    // taking its declared default.
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and -2
                }
                1 -> {
                    clientId = nullableStringAdapter.fromJson(reader)
                    mask = mask and -3
                }
                2 -> {
                    deviceType = nullableStringAdapter.fromJson(reader)
                    mask = mask and -5
                }
                3 -> {
                    deviceName = nullableStringAdapter.fromJson(reader)
                    mask = mask and -9
                }
                4 -> {
                    deviceIcon = nullableStringAdapter.fromJson(reader)
                    mask = mask and -17
                }
                5 -> {
                    isWhitelist = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and -33
                }
                6 -> {
                    accessTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and -65
                }
                7 -> {
                    accessTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and -129
                }
            }
        }
        reader.endObject()
        // -256 is 0xFF.inv(): all eight low bits are cleared, meaning every key appeared; if only
        // "id" were missing the mask would be -255 and the else branch would run.
        if (mask == -256) {
            return GetListDeviceResponse.DataDevice(
                id,
                clientId,
                deviceType,
                deviceName,
                deviceIcon,
                isWhitelist,
                accessTitle,
                accessTime
            )
        } else {
            // The synthetic constructor takes the eight values plus the mask and a marker; each
            // set bit marks a parameter whose declared default should be used instead of the
            // passed value.
            localConstructor = this.constructorRef
            if (localConstructor == null) {
                localConstructor = GetListDeviceResponse.DataDevice::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    java.lang.Boolean::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                id,
                clientId,
                deviceType,
                deviceName,
                deviceIcon,
                isWhitelist,
                accessTitle,
                accessTime,
                mask,
                null as Any?
            )
        }
    }

    override fun toJson(writer: JsonWriter, device: GetListDeviceResponse.DataDevice?) {
        // A null object is rejected here; callers that need to write null must use the nullSafe
        // wrapper.
        if (device == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Keys are written in the same order as options, and null properties pass through the
            // nullable adapters.
            writer.beginObject()
            writer.name("id")
            nullableStringAdapter.toJson(writer, device.id)
            writer.name("client_id")
            nullableStringAdapter.toJson(writer, device.clientId)
            writer.name("device_type")
            nullableStringAdapter.toJson(writer, device.deviceType)
            writer.name("device_name")
            nullableStringAdapter.toJson(writer, device.deviceName)
            writer.name("device_icon")
            nullableStringAdapter.toJson(writer, device.deviceIcon)
            writer.name("is_whitelist")
            nullableBooleanAdapter.toJson(writer, device.isWhitelist)
            writer.name("access_title")
            nullableStringAdapter.toJson(writer, device.accessTitle)
            writer.name("access_time")
            nullableStringAdapter.toJson(writer, device.accessTime)
            writer.endObject()
        }
    }

    /**
     * The third argument is the property name Moshi uses when reporting errors for this adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isWhitelist")
}
