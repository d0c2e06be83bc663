/*
 * Reads and writes ValidUserDisableResponse as a JSON object, passing each value to a Moshi
 * adapter built once in the constructor. fromJson records in a bit mask which keys appeared. If
 * all of them appeared, it calls the primary constructor. Otherwise it calls a cached, reflected
 * default-argument constructor that gives the absent properties their declared defaults. toJson
 * writes all four keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValidUserDisableResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValidUserDisableResponse>() {
  /**
   * The key order here fixes the indices that selectName returns, and the when branches in
   * fromJson depend on those indices. Reordering one without the other would put values into the
   * wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "error_code", "msg",
      "data")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "errorCode")

  private val nullableDataAdapter: JsonAdapter<ValidUserDisableResponse.Data?> =
      moshi.adapter(ValidUserDisableResponse.Data::class.java, emptySet(), "data")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ValidUserDisableResponse").append(')')
  }

  @Volatile
  private var constructorRef: Constructor<ValidUserDisableResponse>? = null

  override fun fromJson(reader: JsonReader): ValidUserDisableResponse {
    // The mask starts with every bit set, and each key read clears its own bit. Bits still set at
    // the end mark the parameters that take their defaults. An explicit JSON null also clears the
    // bit, so that property ends up null rather than defaulted.
    var constructorMaskBits = -1
    var status: Int? = null
    var errorCode: String? = null
    var msg: String? = null
    var `data`: ValidUserDisableResponse.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          status = nullableIntAdapter.fromJson(reader)
          constructorMaskBits = constructorMaskBits and 0b0001.inv()
        }
        1 -> {
          errorCode = nullableStringAdapter.fromJson(reader)
          constructorMaskBits = constructorMaskBits and 0b0010.inv()
        }
        2 -> {
          msg = nullableStringAdapter.fromJson(reader)
          constructorMaskBits = constructorMaskBits and 0b0100.inv()
        }
        3 -> {
          `data` = nullableDataAdapter.fromJson(reader)
          constructorMaskBits = constructorMaskBits and 0b1000.inv()
        }
      }
    }
    reader.endObject()
    if (constructorMaskBits == 0b1111.inv()) {
      return ValidUserDisableResponse(
        status,
        errorCode,
        msg,
        `data`
      )
    } else {
      // Example: if only status and msg arrive, bits 0b0010 and 0b1000 stay set, so errorCode gets
      // "" and data gets Data(). This constructor takes the mask and a marker parameter, and the
      // marker is passed as null below.
      val localConstructor: Constructor<ValidUserDisableResponse> = this.constructorRef ?:
          ValidUserDisableResponse::class.java.getDeclaredConstructor(
              java.lang.Integer::class.java,
              String::class.java,
              String::class.java,
              ValidUserDisableResponse.Data::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        status,
        errorCode,
        msg,
        `data`,
        constructorMaskBits,
        null
      )
    }
  }

  /**
   * Null properties are written through the adapters' null handling, so whether those keys appear
   * in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: ValidUserDisableResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableIntAdapter.toJson(writer, value.status)
    writer.name("error_code")
    nullableStringAdapter.toJson(writer, value.errorCode)
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value.msg)
    writer.name("data")
    nullableDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
