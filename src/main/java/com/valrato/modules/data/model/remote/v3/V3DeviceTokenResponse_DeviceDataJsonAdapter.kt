/*
 * Converts between JSON objects and V3DeviceTokenResponse.DeviceData, mapping five snake_case
 * string keys and a devices array onto its properties. The strings share one adapter, and the
 * array goes through a list adapter whose Device element adapter comes from the Moshi instance
 * passed in, so each device is read inside this object's loop.
 */
package com.valrato.modules.data.model.remote.v3

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class V3DeviceTokenResponse_DeviceDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<V3DeviceTokenResponse.DeviceData>() {
  /**
   * Index order here must match the when branches in fromJson: selectName gives 0 for title
   * through 5 for devices, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "sub_title_current_group",
      "sub_title_other_group", "title_remove", "sub_title_remove", "devices")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val nullableListOfDeviceAdapter: JsonAdapter<List<V3DeviceTokenResponse.Device>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, V3DeviceTokenResponse.Device::class.java),
      emptySet(), "devices")

  override fun toString(): String = "GeneratedJsonAdapter(${"V3DeviceTokenResponse.DeviceData"})"

  override fun fromJson(reader: JsonReader): V3DeviceTokenResponse.DeviceData {
    var title: String? = null
    var subTitleCurrentGroup: String? = null
    var subTitleOtherGroup: String? = null
    var titleRemove: String? = null
    var subTitleRemove: String? = null
    var devices: List<V3DeviceTokenResponse.Device>? = null

    reader.beginObject()
    // Keys may come in any order; a repeated key overwrites the earlier value, and an absent key
    // leaves its local null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> subTitleCurrentGroup = nullableStringAdapter.fromJson(reader)
        2 -> subTitleOtherGroup = nullableStringAdapter.fromJson(reader)
        3 -> titleRemove = nullableStringAdapter.fromJson(reader)
        4 -> subTitleRemove = nullableStringAdapter.fromJson(reader)
        // An absent or null devices key leaves devices null rather than an empty list.
        5 -> devices = nullableListOfDeviceAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, nested objects included, so the loop resumes at the
          // next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return V3DeviceTokenResponse.DeviceData(
        title = title,
        subTitleCurrentGroup = subTitleCurrentGroup,
        subTitleOtherGroup = subTitleOtherGroup,
        titleRemove = titleRemove,
        subTitleRemove = subTitleRemove,
        devices = devices
    )
  }

  override fun toJson(writer: JsonWriter, value_: V3DeviceTokenResponse.DeviceData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All six names are written whether or not their values are null; whether a null actually
    // appears in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("sub_title_current_group")
    nullableStringAdapter.toJson(writer, value_.subTitleCurrentGroup)
    writer.name("sub_title_other_group")
    nullableStringAdapter.toJson(writer, value_.subTitleOtherGroup)
    writer.name("title_remove")
    nullableStringAdapter.toJson(writer, value_.titleRemove)
    writer.name("sub_title_remove")
    nullableStringAdapter.toJson(writer, value_.subTitleRemove)
    writer.name("devices")
    nullableListOfDeviceAdapter.toJson(writer, value_.devices)
    writer.endObject()
  }
}
