/*
 * Converts the MqttUrl part of the MQTT config between JSON and its class; it holds three string
 * endpoints under mqtt, tcp and ws. Parsing records present keys in a bitmask. It builds the
 * object directly when all three appeared, and otherwise through the reflectively found defaults
 * constructor cached in constructorRef.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MqttConfigResponseData_MqttUrlJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MqttConfigResponseData.MqttUrl>() {
  /**
   * selectName returns 0, 1 or 2 in this order, or -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mqtt", "tcp", "ws")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "mqtt")

  /**
   * 52 = 21 prefix characters + 30 for the type name + 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("MqttConfigResponseData.MqttUrl").append(')') }

  public override fun fromJson(reader: JsonReader): MqttConfigResponseData.MqttUrl {
    var mqtt: String? = null
    var tcp: String? = null
    var ws: String? = null
    // Bit 0 tracks mqtt, bit 1 tcp and bit 2 ws; a cleared bit means the key was in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          mqtt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          tcp = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          ws = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        else -> {}
      }
    }
    reader.endObject()
    // Example: a body with just tcp leaves mask0 = 0xfffffffd, not 0xfffffff8, so mqtt and ws get
    // their constructor defaults while tcp keeps the parsed value.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      MqttConfigResponseData.MqttUrl(
          mqtt = mqtt,
          tcp = tcp,
          ws = ws
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<MqttConfigResponseData.MqttUrl> = this.constructorRef ?:
          MqttConfigResponseData.MqttUrl::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, kotlin.Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          mqtt,
          tcp,
          ws,
          mask0,
          null
      )
    }
  }

  /**
   * Writes the three keys in options order, each through the shared String adapter.
   */
  public override fun toJson(writer: JsonWriter, value: MqttConfigResponseData.MqttUrl?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mqtt")
    nullableStringAdapter.toJson(writer, value.mqtt)
    writer.name("tcp")
    nullableStringAdapter.toJson(writer, value.tcp)
    writer.name("ws")
    nullableStringAdapter.toJson(writer, value.ws)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<MqttConfigResponseData.MqttUrl>? = null
}
