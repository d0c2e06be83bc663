/*
 * Converts the top-level MQTT config response between JSON and MqttConfigResponse. The data object
 * is parsed by the adapter Moshi supplies for MqttConfigResponseData, while error_code, msg and
 * status share a String adapter. Only data is tracked in the bitmask, so a missing data key is the
 * one case that sends construction through the reflective defaults constructor.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MqttConfigResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MqttConfigResponse>() {
  /**
   * Index 0 is data, the only key whose presence changes mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "error_code", "msg",
      "status")

  private val nullableMqttConfigResponseDataAdapter: JsonAdapter<MqttConfigResponseData?> =
      moshi.adapter(MqttConfigResponseData::class.java, emptySet(), "data")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "errorCode")

  /**
   * 40 = 21 prefix characters + 18 for the type name + 1.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MqttConfigResponse").append(')') }

  public override fun fromJson(reader: JsonReader): MqttConfigResponse {
    var data: MqttConfigResponseData? = null
    var errorCode: String? = null
    var msg: String? = null
    var status: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          data = nullableMqttConfigResponseDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // These three keys never touch mask0. If a key is absent, its variable stays null and null
        // is what gets passed to the constructor.
        1 -> errorCode = nullableStringAdapter.fromJson(reader)
        2 -> msg = nullableStringAdapter.fromJson(reader)
        3 -> status = nullableStringAdapter.fromJson(reader)
        else -> {}
      }
    }
    reader.endObject()
    // Only bit 0 matters here, and it is cleared when data appears, even as null. A response
    // without data leaves mask0 at -1, which takes the defaults path so the constructor can supply
    // the default for data.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      MqttConfigResponse(
          data = data,
          errorCode = errorCode,
          msg = msg,
          status = status
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<MqttConfigResponse> = this.constructorRef ?:
          MqttConfigResponse::class.java.getDeclaredConstructor(MqttConfigResponseData::class.java,
          String::class.java, String::class.java, String::class.java, kotlin.Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter that ends the signature looked up above.
      localConstructor.newInstance(
          data,
          errorCode,
          msg,
          status,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: MqttConfigResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableMqttConfigResponseDataAdapter.toJson(writer, value.data)
    writer.name("error_code")
    nullableStringAdapter.toJson(writer, value.errorCode)
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value.msg)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  /**
   * Once set, this is shared by every later defaults-path parse; Volatile makes it visible across
   * threads.
   */
  @Volatile
  private var constructorRef: Constructor<MqttConfigResponse>? = null
}
