/*
 * Converts MqttConfigResponseData to and from JSON with Moshi. fromJson reads each key of the
 * object, hands its value to the adapter for that field's type, and records in a bitmask which of
 * the six fields appeared. Unknown keys are skipped. When all six keys are present it calls the
 * constructor directly; otherwise it calls the defaults constructor through reflection, so absent
 * fields keep their declared defaults. toJson always writes all six keys in a fixed order.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MqttConfigResponseDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MqttConfigResponseData>() {
  /**
   * The order of these names matters: selectName returns their index, 0 to 5, which must match the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("expires", "jwt_from", "token",
      "ctrl_flag", "url", "option")

  /**
   * One adapter is shared by all four string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "expires")

  private val nullableMqttUrlAdapter: JsonAdapter<MqttConfigResponseData.MqttUrl?> =
      moshi.adapter(MqttConfigResponseData.MqttUrl::class.java, emptySet(), "mqttUrl")

  private val nullableMqttOptionAdapter: JsonAdapter<MqttConfigResponseData.MqttOption?> =
      moshi.adapter(MqttConfigResponseData.MqttOption::class.java, emptySet(), "mqttOption")

  /**
   * Caches the reflective defaults constructor after the first lookup. Volatile makes one thread's
   * stored value visible to other threads; a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<MqttConfigResponseData>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("MqttConfigResponseData").append(')')
    }

  override fun fromJson(reader: JsonReader): MqttConfigResponseData {
    var expires: String? = null
    var jwtFrom: String? = null
    var token: String? = null
    var ctrlFlag: String? = null
    var mqttUrl: MqttConfigResponseData.MqttUrl? = null
    var mqttOption: MqttConfigResponseData.MqttOption? = null
    // Starts as all ones. Bits 0 to 5 are cleared as their keys are read, even when the value is
    // JSON null, so an explicit null stays null instead of taking the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // expires
          expires = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          // jwt_from
          jwtFrom = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          // token
          token = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          // ctrl_flag
          ctrlFlag = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          // url
          mqttUrl = nullableMqttUrlAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          // option
          mqttOption = nullableMqttOptionAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFC0 has bits 0 to 5 cleared, so this branch runs only when every one of the six keys
    // was present.
    if (mask0 == 0xFFFFFFC0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MqttConfigResponseData(
          expires = expires,
          jwtFrom = jwtFrom,
          token = token,
          ctrlFlag = ctrlFlag,
          mqttUrl = mqttUrl,
          mqttOption = mqttOption
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MqttConfigResponseData> = this.constructorRef ?:
          MqttConfigResponseData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java,
          MqttConfigResponseData.MqttUrl::class.java, MqttConfigResponseData.MqttOption::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Stores the constructor so later partial objects skip the reflective lookup.
            this.constructorRef = it
          }
      // Set bits in mask0 tell the constructor which arguments to replace with their defaults. For
      // example, JSON with only "token" gives mask0 0xFFFFFFFB, so expires, jwtFrom and ctrlFlag
      // become "" and mqttUrl and mqttOption become null.
      return localConstructor.newInstance(
          expires,
          jwtFrom,
          token,
          ctrlFlag,
          mqttUrl,
          mqttOption,
          mask0,
          null
      )
    }
  }

  /**
   * A null top-level value is rejected. Null fields are passed on to the nested adapters as they
   * are.
   */
  override fun toJson(writer: JsonWriter, value_: MqttConfigResponseData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("expires")
    nullableStringAdapter.toJson(writer, value_.expires)

    writer.name("jwt_from")
    nullableStringAdapter.toJson(writer, value_.jwtFrom)

    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)

    writer.name("ctrl_flag")
    nullableStringAdapter.toJson(writer, value_.ctrlFlag)

    writer.name("url")
    nullableMqttUrlAdapter.toJson(writer, value_.mqttUrl)

    writer.name("option")
    nullableMqttOptionAdapter.toJson(writer, value_.mqttOption)

    writer.endObject()
  }
}
