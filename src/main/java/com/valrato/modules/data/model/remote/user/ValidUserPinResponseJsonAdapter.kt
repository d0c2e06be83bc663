/*
 * Moshi adapter that turns a ValidUserPinResponse JSON object into the data class and back again.
 * fromJson reads the keys in any order and passes each value to the Int, String or nested Data
 * adapter. It also records in a bitmask which keys appeared. That mask picks either the plain
 * constructor or a reflective constructor that fills in the defaults. toJson always writes all
 * four keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [ValidUserPinResponse].
 */
class ValidUserPinResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValidUserPinResponse>() {
  /**
   * Each name's position here is the index that selectName returns, so the when branches below
   * must keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "error_code",
      "msg", "data")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "errorCode")

  private val nullableDataAdapter: JsonAdapter<ValidUserPinResponse.Data?> =
      moshi.adapter(ValidUserPinResponse.Data::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<ValidUserPinResponse>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ValidUserPinResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ValidUserPinResponse {
    var status: Int? = null
    var errorCode: String? = null
    var msg: String? = null
    var data: ValidUserPinResponse.Data? = null
    // The mask starts with every bit set, and each key read clears its own bit: status is bit 0,
    // error_code bit 1, msg bit 2 and data bit 3. Any bit left set tells the constructor to use
    // that parameter's Kotlin default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffe).toInt()
        }
        1 -> {
          errorCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffd).toInt()
        }
        2 -> {
          msg = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffb).toInt()
        }
        3 -> {
          data = nullableDataAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffff7).toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("DEPRECATION")
    return if (mask0 == 0xfffffff0.toInt()) {
      ValidUserPinResponse(
        status = status,
        errorCode = errorCode,
        msg = msg,
        data = data
      )
    } else {
      // The constructor that takes the mask and marker is looked up once and kept in the volatile
      // field, and the trailing null fills the marker slot.
      val localConstructor = this.constructorRef ?: ValidUserPinResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, String::class.java, ValidUserPinResponse.Data::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      localConstructor.newInstance(
        status,
        errorCode,
        msg,
        data,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ValidUserPinResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("error_code")
    nullableStringAdapter.toJson(writer, value_.errorCode)
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value_.msg)
    writer.name("data")
    nullableDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
