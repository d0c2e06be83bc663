/*
 * Converts V3DeleteDeviceBody to and from JSON, reading and writing only the device_id key through
 * a String adapter obtained from the supplied Moshi. fromJson uses a bit mask to record whether
 * device_id appeared in the input. If it did, the primary constructor is called directly. If not,
 * a reflectively found constructor is used so that the Kotlin default applies. toJson always
 * writes the one member, so an empty id is still sent.
 */
package com.valrato.modules.data.model.remote.v3.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class V3DeleteDeviceBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<V3DeleteDeviceBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("device_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  @Volatile
  private var constructorRef: Constructor<V3DeleteDeviceBody>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("V3DeleteDeviceBody").append(')')
  }

  override fun fromJson(reader: JsonReader): V3DeleteDeviceBody {
    var deviceId: String? = null
    // Every bit starts set, and bit 0 is cleared once device_id is read. So -1 means absent and
    // 0xfffffffe means present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for device_id throws here instead of falling back to the empty default.
          deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
              "device_id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return V3DeleteDeviceBody(
        deviceId = deviceId!!,
      )
    } else {
      // The synthetic defaults constructor treats a set mask bit as "use the default". It is
      // looked up once and then reused through the volatile field.
      val localConstructor: Constructor<V3DeleteDeviceBody> = this.constructorRef ?:
          V3DeleteDeviceBody::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          deviceId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: V3DeleteDeviceBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("device_id")
    stringAdapter.toJson(writer, value.deviceId)
    writer.endObject()
  }
}
