/*
 * Reads and writes the SurveyResponse envelope with Moshi, passing the nested data and message
 * objects to their own adapters. fromJson tracks which of the five keys appeared in a bit mask so
 * that absent keys get the class defaults. That is "" for status and msg, "0" for error_code, and
 * new SurveyData and SurveyMessage instances. The constructor that applies those defaults is found
 * by reflection once and cached in constructorRef.
 */
package com.valrato.modules.data.model.remote.event_trigger

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SurveyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SurveyResponse>() {
  /**
   * Indexes 0 to 4 here match the when cases and mask bits 0 to 4 below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status",  "error_code",
                                               "data", "msg",
                                               "message")

  /**
   * Shared by status, error_code and msg.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "status")

  private val nullableSurveyDataAdapter: JsonAdapter<SurveyData?> =
      moshi.adapter(SurveyData::class.java, emptySet(), "data")

  private val nullableSurveyMessageAdapter: JsonAdapter<SurveyMessage?> =
      moshi.adapter(SurveyMessage::class.java, emptySet(), "message")

  @Volatile
  private var constructorRef: Constructor<SurveyResponse>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SurveyResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): SurveyResponse {
    var status: String? = null
    var errorCode: String? = null
    var data: SurveyData? = null
    var msg: String? = null
    var message: SurveyMessage? = null
    // Example: JSON with only status and "error_code": null clears bits 0 and 1. errorCode stays
    // null instead of becoming "0", and data, msg and message fall back to their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          errorCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          data = nullableSurveyDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          msg = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -0x9
        }
        4 -> {
          message = nullableSurveyMessageAdapter.fromJson(reader)
          mask0 = mask0 and -0x11
        }
      }
    }
    reader.endObject()
    // -32 is -1 with the low five bits cleared, so the direct call runs only when every key
    // appeared. Any set bit sends the mask to the defaults constructor, which substitutes the
    // default for that parameter.
    if (mask0 == -32) {
      // All parameters with defaults are set, invoke the constructor directly
      return SurveyResponse(
          status = status,
          errorCode = errorCode,
          data = data,
          msg = msg,
          message = message
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor_0: Constructor<SurveyResponse> =
          this.constructorRef ?:
          SurveyResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          SurveyData::class.java, String::class.java,
          SurveyMessage::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The argument order must match the parameter types in getDeclaredConstructor: five fields,
      // the mask, then null for the marker.
      return localConstructor_0.newInstance(status, errorCode, data, msg, message, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SurveyResponse?) {
    if (value_ == null) {
      // Only non-null values can be written; use nullSafe for nullable ones.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)

    writer.name("error_code")
    nullableStringAdapter.toJson(writer, value_.errorCode)

    writer.name("data")
    nullableSurveyDataAdapter.toJson(writer, value_.data)

    writer.name("msg")
    nullableStringAdapter.toJson(writer, value_.msg)

    writer.name("message")
    nullableSurveyMessageAdapter.toJson(writer, value_.message)

    writer.endObject()
  }
}
