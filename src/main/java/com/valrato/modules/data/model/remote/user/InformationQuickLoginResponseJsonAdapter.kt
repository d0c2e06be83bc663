/*
 * Converts InformationQuickLoginResponse to and from JSON with Moshi, handing Int, String and
 * nested Data values to adapters taken from the Moshi instance. fromJson reads the object once and
 * tracks in a bit mask which keys appeared. It then builds the result through the plain
 * constructor or through a cached reflective constructor that fills in defaults. toJson writes the
 * four keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.user.InformationQuickLoginResponse.Data
import java.lang.reflect.Constructor

internal class InformationQuickLoginResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InformationQuickLoginResponse>() {
  /**
   * Positions must match the when branches in fromJson: 0 error_code, 1 msg, 2 status, 3 data.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error_code", "msg", "status",
      "data")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "errorCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val nullableDataAdapter: JsonAdapter<Data?> = moshi.adapter(Data::class.java, emptySet(),
      "data")

  /**
   * Filled on the first input that lacks a key, then reused; concurrent first calls may each look
   * it up.
   */
  @Volatile
  private var constructorRef: Constructor<InformationQuickLoginResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "InformationQuickLoginResponse" +
      ")"

  override fun fromJson(reader: JsonReader): InformationQuickLoginResponse {
    var errorCode: Int? = null
    var message: String? = null
    var status: Int? = null
    var data: Data? = null
    // All bits start set, and reading a key clears its bit, so any bit left set marks a parameter
    // that takes its default. A repeated key overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          errorCode = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          status = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          data = nullableDataAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0–3 are all cleared. Example: with only msg and data present the mask
    // is 0xfffffff5, so the reflective path runs and errorCode and status fall back to 0. An
    // explicit JSON null still clears its bit, so that field stays null.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters have supplied values; call the constructor directly.
      InformationQuickLoginResponse(
          errorCode = errorCode,
          message = message,
          status = status,
          data = data
      )
    } else {
      // One or more parameters lack values; use the reflective constructor
      val localConstructor: Constructor<InformationQuickLoginResponse> = this.constructorRef ?:
          InformationQuickLoginResponse::class.java.getDeclaredConstructor(
          java.lang.Integer::class.java,
          String::class.java,
          java.lang.Integer::class.java,
          Data::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          errorCode,
          message,
          status,
          data,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * A null value throws here, so callers that may pass null need the nullSafe() wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: InformationQuickLoginResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error_code")
    nullableIntAdapter.toJson(writer, value_.errorCode)
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("data")
    nullableDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
