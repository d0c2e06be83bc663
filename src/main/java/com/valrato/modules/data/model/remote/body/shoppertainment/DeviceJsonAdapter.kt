/*
 * Converts a Device to and from a JSON object with the keys name, mac, rssi and type. Moshi's
 * String and boxed-Int adapters read and write each value. fromJson records which keys appeared in
 * a bit mask. If all four appeared, it calls the primary constructor. Otherwise it calls Kotlin's
 * default-argument constructor, so each missing key gets its declared default.
 */
package com.valrato.modules.data.model.remote.body.shoppertainment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Device>() {

  @Volatile
  private var constructorRef: Constructor<Device>? = null

  /**
   * selectName returns a key's index in this list, or -1 for any other key, so this order must
   * match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "mac", "rssi", "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "rssi")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Device").append(')')
    }

  override fun fromJson(reader: JsonReader): Device {
    var name: String? = null
    var mac: String? = null
    var rssi: Int? = null
    var type: String? = null
    // All bits start set, and reading a key clears its bit (name 1, mac 2, rssi 4, type 8), so a
    // bit still set means that property needs its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          // A key sent as JSON null still clears its bit, so the property becomes null, not its
          // default.
          mask0 = mask0 and 0x00_00_00_01.inv()
        }
        1 -> {
          mac = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00_00_00_02.inv()
        }
        2 -> {
          rssi = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00_00_00_04.inv()
        }
        3 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00_00_00_08.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Only bits 0–3 can be cleared, so mask0 equals 0xFFFFFFF0 exactly when all four keys were
    // read.
    reader.endObject()
    // All four properties were present, so no defaults are needed.
    return if (mask0 == 0xFF_FF_FF_F0.toInt()) {
      Device(
          name = name,
          mac = mac,
          rssi = rssi,
          type = type
      )
    } else {
      // Example: {"name":"a","rssi":3} leaves mask0 = 0xFFFFFFFA, with bits 2 and 8 set, so mac
      // and type become "". The parameter types must match that constructor exactly, including
      // boxed Integer for rssi, or the lookup throws. The result is cached in the volatile field
      // for later calls.
      val localConstructor: Constructor<Device> = this.constructorRef ?:
          Device::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
          name,
          mac,
          rssi,
          type,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Device?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("mac")
    nullableStringAdapter.toJson(writer, value_.mac)
    writer.name("rssi")
    nullableIntAdapter.toJson(writer, value_.rssi)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
