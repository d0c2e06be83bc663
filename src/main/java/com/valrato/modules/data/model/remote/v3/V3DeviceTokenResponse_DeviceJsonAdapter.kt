/*
 * Maps V3DeviceTokenResponse.Device to and from a JSON object with six string keys and a
 * device_detail array. The array is handled by a list adapter whose DeviceDetail element adapter
 * is resolved by the Moshi instance, so reading each device also parses its whole detail list
 * before the next key.
 */
package com.valrato.modules.data.model.remote.v3

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class V3DeviceTokenResponse_DeviceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<V3DeviceTokenResponse.Device>() {
  /**
   * Each name's position is its selectName index in fromJson, from 0 for device_id through 6 for
   * device_detail; adding a key means appending it here and adding the matching branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("device_id", "device_name",
      "device_icon", "last_access", "is_whitelist", "is_current", "device_detail")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "deviceId")

  private val nullableListOfDeviceDetailAdapter: JsonAdapter<List<V3DeviceTokenResponse.DeviceDetail>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, V3DeviceTokenResponse.DeviceDetail::class.java),
      emptySet(), "deviceDetail")

  override fun toString(): String = "GeneratedJsonAdapter(${"V3DeviceTokenResponse.Device"})"

  override fun fromJson(reader: JsonReader): V3DeviceTokenResponse.Device {
    var deviceId: String? = null
    var deviceName: String? = null
    var deviceIcon: String? = null
    var lastAccess: String? = null
    // is_whitelist and is_current are read as strings: a JSON string or number is accepted, while
    // a JSON true or false makes the string adapter fail the read.
    var isWhitelist: String? = null
    var isCurrent: String? = null
    var deviceDetail: List<V3DeviceTokenResponse.DeviceDetail>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deviceId = nullableStringAdapter.fromJson(reader)
        1 -> deviceName = nullableStringAdapter.fromJson(reader)
        2 -> deviceIcon = nullableStringAdapter.fromJson(reader)
        3 -> lastAccess = nullableStringAdapter.fromJson(reader)
        4 -> isWhitelist = nullableStringAdapter.fromJson(reader)
        5 -> isCurrent = nullableStringAdapter.fromJson(reader)
        // A missing or null device_detail leaves the list null; each array element must be an
        // object the DeviceDetail adapter can read.
        6 -> deviceDetail = nullableListOfDeviceDetailAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return V3DeviceTokenResponse.Device(
        deviceId = deviceId,
        deviceName = deviceName,
        deviceIcon = deviceIcon,
        lastAccess = lastAccess,
        isWhitelist = isWhitelist,
        isCurrent = isCurrent,
        deviceDetail = deviceDetail
    )
  }

  override fun toJson(writer: JsonWriter, device: V3DeviceTokenResponse.Device?) {
    if (device == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The seven keys are written in the same order as options, and the names here and in options
    // must stay identical, or a written Device would not read back into the same fields.
    writer.beginObject()
    writer.name("device_id")
    nullableStringAdapter.toJson(writer, device.deviceId)
    writer.name("device_name")
    nullableStringAdapter.toJson(writer, device.deviceName)
    writer.name("device_icon")
    nullableStringAdapter.toJson(writer, device.deviceIcon)
    writer.name("last_access")
    nullableStringAdapter.toJson(writer, device.lastAccess)
    writer.name("is_whitelist")
    nullableStringAdapter.toJson(writer, device.isWhitelist)
    writer.name("is_current")
    nullableStringAdapter.toJson(writer, device.isCurrent)
    writer.name("device_detail")
    nullableListOfDeviceDetailAdapter.toJson(writer, device.deviceDetail)
    writer.endObject()
  }
}
