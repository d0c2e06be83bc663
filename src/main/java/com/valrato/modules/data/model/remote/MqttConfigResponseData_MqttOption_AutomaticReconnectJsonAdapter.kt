/*
 * Converts the automatic reconnect settings nested in MqttOption between JSON and its class, using
 * one String adapter for all three fields. fromJson uses a bitmask to track which of enable,
 * max_retry_interval and min_retry_interval appeared, and picks the plain or the reflective
 * defaults constructor from it. toJson writes all three keys back.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MqttConfigResponseData_MqttOption_AutomaticReconnectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MqttConfigResponseData.MqttOption.AutomaticReconnect>() {
  /**
   * Index order here maps to the when branches and to mask bits 0, 1 and 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enable", "max_retry_interval",
      "min_retry_interval")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "enable")

  /**
   * 74 characters: 21 for the prefix, 52 for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(74) {
      append("GeneratedJsonAdapter(").append("MqttConfigResponseData.MqttOption.AutomaticReconnect")
      .append(')') }

  public override fun fromJson(reader: JsonReader):
      MqttConfigResponseData.MqttOption.AutomaticReconnect {
    var enable: String? = null
    var maxRetryInterval: String? = null
    var minRetryInterval: String? = null
    // All bits are set at the start, and each key seen clears its own bit even when its value is
    // null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          enable = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          maxRetryInterval = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          minRetryInterval = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        else -> {}
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are clear, so all three keys were present. Example: with only
    // enable present, the mask is 0xfffffffe, which leaves bits 1 and 2 set so both retry
    // intervals take their defaults.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      MqttConfigResponseData.MqttOption.AutomaticReconnect(
          enable = enable,
          maxRetryInterval = maxRetryInterval,
          minRetryInterval = minRetryInterval
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<MqttConfigResponseData.MqttOption.AutomaticReconnect> = this.constructorRef ?:
          MqttConfigResponseData.MqttOption.AutomaticReconnect::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, kotlin.Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Argument order matches the getDeclaredConstructor signature above: three strings, then the
      // mask, then null for the marker.
      localConstructor.newInstance(
          enable,
          maxRetryInterval,
          minRetryInterval,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter,
      value: MqttConfigResponseData.MqttOption.AutomaticReconnect?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enable")
    nullableStringAdapter.toJson(writer, value.enable)
    writer.name("max_retry_interval")
    nullableStringAdapter.toJson(writer, value.maxRetryInterval)
    writer.name("min_retry_interval")
    nullableStringAdapter.toJson(writer, value.minRetryInterval)
    writer.endObject()
  }

  /**
   * Filled lazily by the first parse that misses a key, then reused by every later one.
   */
  @Volatile
  private var constructorRef:
      Constructor<MqttConfigResponseData.MqttOption.AutomaticReconnect>? = null
}
