/*
 * Reads and writes V3DeleteDeviceResponse as a JSON object with the keys msg, error_code, status
 * and data. String values go through one shared nullable String adapter, and the nested object
 * goes through the Data adapter from the same Moshi instance. While reading, a bitmask records
 * which keys appeared.
 */
package com.valrato.modules.data.model.remote.v3

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class V3DeleteDeviceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<V3DeleteDeviceResponse>() {

    /**
     * The order of these names gives the indices 0 to 3 matched in fromJson, so both must change
     * together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("msg", "error_code", "status", "data")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "msg")
    private val nullableDataAdapter: JsonAdapter<V3DeleteDeviceResponse.Data?> =
        moshi.adapter(V3DeleteDeviceResponse.Data::class.java, emptySet(), "data")

    override fun toString() = "GeneratedJsonAdapter(V3DeleteDeviceResponse)"

    override fun fromJson(reader: JsonReader): V3DeleteDeviceResponse {
        var msg: String? = null
        var code: String? = null
        var status: String? = null
        var data: V3DeleteDeviceResponse.Data? = null
        // -1 has every bit set, and each key read clears its own bit. A key sent as an explicit
        // null still clears its bit and stays null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped along with their values.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { msg = nullableStringAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { code = nullableStringAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { status = nullableStringAdapter.fromJson(reader); mask = mask and 4.inv() }
                3 -> { data = nullableDataAdapter.fromJson(reader); mask = mask and 8.inv() }
            }
        }
        reader.endObject()
        // Bits still set in mask mark fields absent from the JSON; those take the constructor defaults.
        return if (mask == -16)
            V3DeleteDeviceResponse(msg, code, status, data)
        else
            V3DeleteDeviceResponse(
                if (mask and 1 != 0) "" else msg,
                if (mask and 2 != 0) "" else code,
                if (mask and 4 != 0) "" else status,
                if (mask and 8 != 0) null else data,
            )
    }

    override fun toJson(writer: JsonWriter, value: V3DeleteDeviceResponse?) {
        // A null value throws instead of writing JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("msg"); nullableStringAdapter.toJson(writer, value.msg)
        writer.name("error_code"); nullableStringAdapter.toJson(writer, value.code)
        writer.name("status"); nullableStringAdapter.toJson(writer, value.status)
        writer.name("data"); nullableDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
