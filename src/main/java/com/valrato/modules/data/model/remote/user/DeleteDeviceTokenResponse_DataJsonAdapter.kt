/*
 * Converts the inner data object of a device-token deletion reply to and from JSON, using only the
 * "force_logout" key. fromJson records in a bit mask whether that key appeared. If it did, the
 * ordinary constructor is used. If not, a constructor found by reflection fills in the class's own
 * default. That constructor reference is the only state kept between calls.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DeleteDeviceTokenResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeleteDeviceTokenResponse.Data>() {
    /**
     * selectName returns 0 for "force_logout" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("force_logout")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isForceLogout")

    @Volatile
    private var constructorRef: Constructor<DeleteDeviceTokenResponse.Data>? = null

    public override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("DeleteDeviceTokenResponse.Data").append(')')
    }

    public override fun fromJson(reader: JsonReader): DeleteDeviceTokenResponse.Data {
        var isForceLogout: Boolean? = null
        // All bits start set, so if the key never appears the mask stays at -1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isForceLogout = nullableBooleanAdapter.fromJson(reader)
                    // Bit 0 is cleared even when the JSON value is null, so {"force_logout": null}
                    // gives a null field rather than the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"force_logout": true} leaves 0xfffffffe and takes this branch, while {} leaves
        // -1 and goes to the else branch.
        if (mask0 == 0xfffffffe.toInt()) {
            return DeleteDeviceTokenResponse.Data(
                isForceLogout = isForceLogout
            )
        } else {
            // Defaults are applied through the synthetic constructor when the field was absent
            val localConstructor: Constructor<DeleteDeviceTokenResponse.Data> =
                this.constructorRef ?: DeleteDeviceTokenResponse.Data::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Bit 0 still set tells the constructor to ignore the null first argument and apply
            // the default; the trailing null fills the marker parameter.
            return localConstructor.newInstance(isForceLogout, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: DeleteDeviceTokenResponse.Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("force_logout")
        nullableBooleanAdapter.toJson(writer, value_.isForceLogout)
        writer.endObject()
    }
}
