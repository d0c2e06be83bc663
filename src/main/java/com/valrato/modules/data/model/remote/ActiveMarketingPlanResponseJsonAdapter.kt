/*
 * Converts ActiveMarketingPlanResponse to and from JSON, mapping "status", "msg", "error_code" and
 * "data" onto its four properties. The nested object is handed to a Data adapter taken from the
 * same Moshi instance. fromJson accepts keys in any order and records which ones arrived in a bit
 * mask. It uses the direct constructor only when all four arrived; otherwise it passes the mask to
 * the defaults constructor, so missing properties take their declared defaults.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActiveMarketingPlanResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActiveMarketingPlanResponse>() {
  /**
   * Each key's position is the index selectName returns, matching branches 0 to 3 below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "msg", "error_code",
      "data")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  /**
   * Parses the nested "data" object. A JSON null there yields null rather than the Data() default,
   * because bit 3 is still cleared.
   */
  private val nullableDataAdapter: JsonAdapter<ActiveMarketingPlanResponse.Data?> =
      moshi.adapter(ActiveMarketingPlanResponse.Data::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<ActiveMarketingPlanResponse>? = null

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ActiveMarketingPlanResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ActiveMarketingPlanResponse {
    var status: Int? = null
    var message: String? = null
    var code: Int? = null
    var data: ActiveMarketingPlanResponse.Data? = null
    // Bit n is cleared when key n is read. A key seen twice overwrites the local and clears the
    // same bit again.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // status
          status = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // msg
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // code
          code = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // data
          data = nullableDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 has the low four bits clear. For example, a body with only "status" and "data"
    // leaves 0xfffffff6, so message and code take their defaults of "" and 0.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ActiveMarketingPlanResponse(
        status,
        message,
        code,
        data
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<ActiveMarketingPlanResponse>
          = this.constructorRef ?:
          ActiveMarketingPlanResponse::class.java.getDeclaredConstructor(
              Int::class.javaObjectType,
              String::class.java,
              Int::class.javaObjectType,
              ActiveMarketingPlanResponse.Data::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter that sets the synthetic constructor apart
      // from the public one.
      return localConstructor.newInstance(
          status,
          message,
          code,
          data,
          mask0,
          null
      )
    }
  }

  /**
   * The key names here must match the options list so that the output reads back through fromJson.
   */
  public override fun toJson(writer: JsonWriter, value_: ActiveMarketingPlanResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("error_code")
    nullableIntAdapter.toJson(writer, value_.code)
    writer.name("data")
    nullableDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
