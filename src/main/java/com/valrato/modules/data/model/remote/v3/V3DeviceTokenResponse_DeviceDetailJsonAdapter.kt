/*
 * Reads and writes V3DeviceTokenResponse.DeviceDetail as a flat JSON object of four string keys,
 * all parsed by one shared string adapter. The JSON key msg maps to the message property in both
 * directions, so renaming either side means changing both fromJson and toJson.
 */
package com.valrato.modules.data.model.remote.v3

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class V3DeviceTokenResponse_DeviceDetailJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<V3DeviceTokenResponse.DeviceDetail>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "msg", "icon", "type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  override fun toString(): String = "GeneratedJsonAdapter(${"V3DeviceTokenResponse.DeviceDetail"})"

  override fun fromJson(reader: JsonReader): V3DeviceTokenResponse.DeviceDetail {
    var title: String? = null
    var msg: String? = null
    var icon: String? = null
    var type: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow the options order: 0 is title, 1 is msg, 2 is icon and 3 is type; a key
      // that never appears leaves its value null.
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> msg = nullableStringAdapter.fromJson(reader)
        2 -> icon = nullableStringAdapter.fromJson(reader)
        3 -> type = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject must follow the loop so that the reader sits just past this object when a list
    // adapter goes on to the next element.
    reader.endObject()
    return V3DeviceTokenResponse.DeviceDetail(
        title = title,
        message = msg,
        icon = icon,
        type = type
    )
  }

  override fun toJson(writer: JsonWriter, deviceDetail: V3DeviceTokenResponse.DeviceDetail?) {
    if (deviceDetail == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The object is always written with the same four names, msg included, which is what fromJson
    // reads back.
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, deviceDetail.title)
    writer.name("msg")
    nullableStringAdapter.toJson(writer, deviceDetail.message)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, deviceDetail.icon)
    writer.name("type")
    nullableStringAdapter.toJson(writer, deviceDetail.type)
    writer.endObject()
  }
}
