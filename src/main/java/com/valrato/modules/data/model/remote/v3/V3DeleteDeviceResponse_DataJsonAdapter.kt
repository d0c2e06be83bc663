/*
 * Reads and writes the nested Data object of the delete-device reply, keyed only by "title" and
 * delegating the string to a nullable String adapter. A one-bit mask tells an absent title, which
 * becomes "", from an explicit null, which stays null.
 */
package com.valrato.modules.data.model.remote.v3

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class V3DeleteDeviceResponse_DataJsonAdapter(moshi: Moshi) : JsonAdapter<V3DeleteDeviceResponse.Data>() {

    private val options: JsonReader.Options = JsonReader.Options.of("title")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString() = "GeneratedJsonAdapter(V3DeleteDeviceResponse.Data)"

    override fun fromJson(reader: JsonReader): V3DeleteDeviceResponse.Data {
        var title: String? = null
        // Bit 1 starts set and is cleared once "title" is read, so -2 means the key was present.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // Any key other than title falls into the -1 branch and is skipped with its value,
                // so extra fields never fail the parse.
                0 -> { title = nullableStringAdapter.fromJson(reader); mask = mask and 1.inv() }
            }
        }
        reader.endObject()
        // An absent "title" keeps the constructor default.
        return if (mask == -2) V3DeleteDeviceResponse.Data(title)
               else V3DeleteDeviceResponse.Data(if (mask and 1 != 0) "" else title)
    }

    override fun toJson(writer: JsonWriter, value: V3DeleteDeviceResponse.Data?) {
        // Callers holding a possibly null Data must use a nullSafe wrapper, because this method
        // throws on null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title"); nullableStringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
