/*
 * Reads and writes the JSON object for ActiveMarketingPlanBoxResponse, mapping "status", "msg" and
 * "status_code" onto the status, message and code properties. fromJson puts each value into a
 * local and records in a bit mask which keys appeared. It then builds the result with the plain
 * constructor, or, when keys were missing, with a defaults constructor found by reflection that
 * fills the gaps. toJson writes the same three keys in a fixed order.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActiveMarketingPlanBoxResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActiveMarketingPlanBoxResponse>() {
  /**
   * The position in this list is the index selectName returns, so 0 is "status", 1 is "msg" and 2
   * is "status_code", matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "msg", "status_code")

  /**
   * One adapter serves both integer fields; the name argument is only used in error reporting.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  /**
   * Holds the defaults constructor after the first lookup, so later parses skip the reflective
   * search.
   */
  @Volatile
  private var constructorRef: Constructor<ActiveMarketingPlanBoxResponse>? = null

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ActiveMarketingPlanBoxResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ActiveMarketingPlanBoxResponse {
    var status: Int? = null
    var message: String? = null
    var code: Int? = null
    // All bits start set, and each key that is read clears its own bit. A JSON null still clears
    // the bit, so an explicit null overrides the default.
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
          // status_code
          code = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are all clear, so every key appeared. With only "msg" present
    // the mask is 0xfffffffd, and status and code fall back to their defaults in the else branch.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ActiveMarketingPlanBoxResponse(
        status,
        message,
        code
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<ActiveMarketingPlanBoxResponse>
          = this.constructorRef ?:
          ActiveMarketingPlanBoxResponse::class.java.getDeclaredConstructor(
              Int::class.javaObjectType,
              String::class.java,
              Int::class.javaObjectType,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          status,
          message,
          code,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ActiveMarketingPlanBoxResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("status_code")
    nullableIntAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
