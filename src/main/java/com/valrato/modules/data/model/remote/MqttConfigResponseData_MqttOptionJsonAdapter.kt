/*
 * Converts the MqttOption part of the MQTT config between JSON and its Kotlin class using Moshi.
 * fromJson reads the four known keys through two delegate adapters and records in a bitmask which
 * keys appeared. If every key was present it calls the normal constructor. Otherwise it calls the
 * synthetic defaults constructor, found by reflection and cached in constructorRef. toJson writes
 * the same four keys back in a fixed order.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MqttConfigResponseData_MqttOptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MqttConfigResponseData.MqttOption>() {
  /**
   * selectName returns a key's position in this list, so the when branches in fromJson and the
   * mask bits both depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("connection_timeout",
      "keep_alive", "qos", "automatic_reconnect")

  /**
   * One String adapter is shared by all three string fields; only automatic_reconnect needs its
   * own adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "connectionTimeout")

  private val nullableAutomaticReconnectAdapter:
      JsonAdapter<MqttConfigResponseData.MqttOption.AutomaticReconnect?> =
      moshi.adapter(MqttConfigResponseData.MqttOption.AutomaticReconnect::class.java, emptySet(),
      "automaticReconnect")

  /**
   * Capacity 55 is the exact length of the result: 21 prefix characters, 33 for the type name and
   * 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("MqttConfigResponseData.MqttOption").append(')') }

  public override fun fromJson(reader: JsonReader):
      MqttConfigResponseData.MqttOption {
    var connectionTimeout: String? = null
    var keepAlive: String? = null
    var qos: String? = null
    var automaticReconnect: MqttConfigResponseData.MqttOption.AutomaticReconnect? = null
    // Every bit starts set, meaning the key was not seen, and key i clears bit i. An explicit JSON
    // null still clears the bit, so it overrides the constructor default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed and dropped, so extra fields in the JSON do not break
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          connectionTimeout = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          keepAlive = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          qos = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          automaticReconnect = nullableAutomaticReconnectAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        else -> {}
      }
    }
    reader.endObject()
    // Equal to 0xfffffff0 only when all four low bits were cleared, that is, when every key
    // appeared. Example: with only keep_alive and qos present, mask0 is -1 and ~2 and ~4 =
    // 0xfffffff9, so the defaults path runs and bits 0 and 3 make connectionTimeout and
    // automaticReconnect take their defaults.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      MqttConfigResponseData.MqttOption(
          connectionTimeout = connectionTimeout,
          keepAlive = keepAlive,
          qos = qos,
          automaticReconnect = automaticReconnect
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<MqttConfigResponseData.MqttOption> = this.constructorRef ?:
          MqttConfigResponseData.MqttOption::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java,
          MqttConfigResponseData.MqttOption.AutomaticReconnect::class.java,
          kotlin.Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask lets the constructor decide which arguments to replace with defaults, and the
      // trailing null fills the DefaultConstructorMarker parameter.
      localConstructor.newInstance(
          connectionTimeout,
          keepAlive,
          qos,
          automaticReconnect,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: MqttConfigResponseData.MqttOption?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the same order as options, and the nested automatic_reconnect object is
    // written by its own adapter.
    writer.beginObject()
    writer.name("connection_timeout")
    nullableStringAdapter.toJson(writer, value.connectionTimeout)
    writer.name("keep_alive")
    nullableStringAdapter.toJson(writer, value.keepAlive)
    writer.name("qos")
    nullableStringAdapter.toJson(writer, value.qos)
    writer.name("automatic_reconnect")
    nullableAutomaticReconnectAdapter.toJson(writer, value.automaticReconnect)
    writer.endObject()
  }

  /**
   * Set on the first parse that takes the defaults path and reused afterward. Volatile makes the
   * stored reference visible to other threads; if two threads race here, both simply look the
   * constructor up.
   */
  @Volatile
  private var constructorRef: Constructor<MqttConfigResponseData.MqttOption>? = null
}
