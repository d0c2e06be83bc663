/*
 * Converts V3DeviceTokenResponse to and from a JSON object by walking its four top-level keys. All
 * three strings share one nullable String adapter. The data block is passed to the DeviceData
 * adapter from the same Moshi instance, which handles the nested devices. Reading accepts missing
 * and unknown keys, and writing names all four keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.v3

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.valrato.modules.data.model.remote.v3.V3DeviceTokenResponse.DeviceData

class V3DeviceTokenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<V3DeviceTokenResponse>() {
    /**
     * Indexes 0 to 3 follow this key order, and the when branches in fromJson depend on it, so
     * reordering this list without changing them would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status",
        "error_code",
        "msg",
        "data"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "status")

    private val nullableDeviceDataAdapter: JsonAdapter<DeviceData?> =
        moshi.adapter(DeviceData::class.java, emptySet(), "data")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("V3DeviceTokenResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): V3DeviceTokenResponse {
        var status: String? = null
        var errorCode: String? = null
        var msg: String? = null
        var data: DeviceData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the matched option, or -1 without consuming the name
            // when the key is not listed. For example, a key "extra" gives -1, and its name and
            // value are skipped.
            when (reader.selectName(this.options)) {
                0 -> status = this.nullableStringAdapter.fromJson(reader)
                1 -> errorCode = this.nullableStringAdapter.fromJson(reader)
                2 -> msg = this.nullableStringAdapter.fromJson(reader)
                3 -> data = this.nullableDeviceDataAdapter.fromJson(reader)
                // Unknown field: skip both its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that is absent from the input leaves its local at null. A key that appears twice
        // keeps the last value read.
        return V3DeviceTokenResponse(
            status = status,
            errorCode = errorCode,
            message = msg,
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, value: V3DeviceTokenResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("status")
        this.nullableStringAdapter.toJson(writer, value.status)
        writer.name("error_code")
        this.nullableStringAdapter.toJson(writer, value.errorCode)
        writer.name("msg")
        this.nullableStringAdapter.toJson(writer, value.message)
        writer.name("data")
        this.nullableDeviceDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
