/*
 * Converts between JSON and UserResetPinResponse, mapping status, error_code, msg and data onto
 * status, errorCode, msg and data. fromJson reads the keys in any order, hands data to the Data
 * adapter and records the keys present in a bit mask. With all four keys present it calls the
 * constructor directly. Otherwise it uses the cached default-argument constructor, so missing keys
 * get the declared defaults. toJson writes the four keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserResetPinResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserResetPinResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status",
      "error_code",
      "msg",
      "data")

  /**
   * The boxed Int type matches the nullable status property.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "errorCode")

  private val nullableDataAdapter: JsonAdapter<UserResetPinResponse.Data?> =
      moshi.adapter(UserResetPinResponse.Data::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<UserResetPinResponse>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("UserResetPinResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): UserResetPinResponse {
    var status: Int? = null
    var errorCode: String? = null
    var msg: String? = null
    var data: UserResetPinResponse.Data? = null
    // For example, for the JSON {"status":null} only bit 0 is cleared, leaving the mask at
    // 0xfffffffe. status then stays null instead of 0, while errorCode and msg default to "" and
    // data defaults to Data().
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
          // errorCode
          errorCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // msg
          msg = nullableStringAdapter.fromJson(reader)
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
    // All four low bits are cleared, giving 0xfffffff0, only when every key was present.
    if (mask0 == 0xfffffff0.toInt()) {
      return UserResetPinResponse(
          status = status,
          errorCode = errorCode,
          msg = msg,
          data = data
      )
    }
    // Int::class.javaObjectType for status and javaPrimitiveType for the mask must both match the
    // synthetic constructor's signature, or the lookup fails.
    val localConstructor: Constructor<UserResetPinResponse> = this.constructorRef ?:
        UserResetPinResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        String::class.java, String::class.java, UserResetPinResponse.Data::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    return localConstructor.newInstance(
        status,
        errorCode,
        msg,
        data,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserResetPinResponse?) {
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
    // data is written through the nested Data adapter.
    writer.name("data")
    nullableDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
