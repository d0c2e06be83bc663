/*
 * Converts ValidUserPaymentResponse to and from JSON. Integer, String and Data adapters come from
 * the Moshi instance and are shared across fields, and the nested data object is delegated to the
 * Data adapter. fromJson clears one mask bit per key it reads. A complete object takes the normal
 * constructor, while a partial one takes Kotlin's default-arguments constructor through a cached
 * reflective reference. toJson always writes the four keys in declaration order.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValidUserPaymentResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<ValidUserPaymentResponse>() {
  /**
   * Index order sets both the when branches and the bit positions: status 0, error_code 1, msg 2,
   * data 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "error_code", "msg",
      "data")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "errorCode")

  private val nullableDataAdapter: JsonAdapter<ValidUserPaymentResponse.Data?> =
      moshi.adapter(ValidUserPaymentResponse.Data::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<ValidUserPaymentResponse>? = null

  /**
   * Capacity 46 is 21 prefix characters, plus 24 for the name, plus 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ValidUserPaymentResponse").append(')')
      }

  override fun fromJson(reader: JsonReader): ValidUserPaymentResponse {
    var status: Int? = null
    var errorCode: String? = null
    var msg: String? = null
    var data: ValidUserPaymentResponse.Data? = null
    // Example: {"status":1,"msg":"ok"} clears bits 0 and 2, which leaves 0xfffffffa. Bits 1 and 3
    // stay set, so errorCode becomes "" and data becomes Data().
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          errorCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          msg = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // An explicit "data": null clears bit 3 and keeps null here, instead of the default
          // Data().
          data = nullableDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown keys are skipped with their values, so extra server fields never fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four low bits are cleared, so every key was present.
    if (mask0 == 0xfffffff0.toInt()) {
      return ValidUserPaymentResponse(
          status = status,
          errorCode = errorCode,
          msg = msg,
          data = data
      )
    } else {
      // Parameters are the four properties, then the int mask, then the marker, which is passed as
      // null.
      val constructorRef = this.constructorRef ?: ValidUserPaymentResponse::class.java.getDeclaredConstructor(
          Int::class.javaObjectType, String::class.java, String::class.java,
          ValidUserPaymentResponse.Data::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also {
          this.constructorRef = it
      }
      return constructorRef.newInstance(status, errorCode, msg, data, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ValidUserPaymentResponse?) {
    // Writing a null object needs a nullSafe wrapper around this adapter.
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
