/*
 * Converts between JSON objects and UserProfileVerifyPinResponse, mapping the keys msg,
 * error_code, status, data and message onto the properties msg, code, status, data and message.
 * fromJson reads the keys in any order and hands the nested objects to the Data and Message
 * adapters taken from the same Moshi. It also records in a bit mask which keys appeared. When
 * every key is present it calls the normal constructor; otherwise it calls the Kotlin
 * default-argument constructor, which it looks up by reflection once and keeps in constructorRef.
 * toJson writes all five keys back in one fixed order.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserProfileVerifyPinResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<UserProfileVerifyPinResponse>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson must keep this same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msg",
      "error_code",
      "status",
      "data",
      "message")

  /**
   * This one String adapter is reused for msg, error_code and status.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "msg")

  private val nullableDataAdapter: JsonAdapter<UserProfileVerifyPinResponse.Data?> =
      moshi.adapter(UserProfileVerifyPinResponse.Data::class.java, emptySet(), "data")

  private val nullableMessageAdapter: JsonAdapter<UserProfileVerifyPinResponse.Message?> =
      moshi.adapter(UserProfileVerifyPinResponse.Message::class.java, emptySet(), "message")

  /**
   * This stays null until the first object with a missing key is read; Volatile makes a stored
   * constructor visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<UserProfileVerifyPinResponse>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("UserProfileVerifyPinResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): UserProfileVerifyPinResponse {
    var msg: String? = null
    var code: String? = null
    var status: String? = null
    var data: UserProfileVerifyPinResponse.Data? = null
    var message: UserProfileVerifyPinResponse.Message? = null
    // The mask starts at -1 with every bit set, and each key that is read clears its own bit, from
    // bit 0 for msg up to bit 4 for message. A key given as JSON null still clears its bit, so the
    // null replaces the declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // msg
          msg = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // code
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // status
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // data
          data = nullableDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // message
          message = nullableMessageAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all five low bits leaves 0xffffffe0, which happens only when every key appeared, so
    // no default is needed.
    if (mask0 == 0xffffffe0.toInt()) {
      return UserProfileVerifyPinResponse(
        msg = msg,
        code = code,
        status = status,
        data = data,
        message = message
      )
    }
    // Each bit still set tells the synthetic constructor to use the declared default for that
    // parameter. For example, if only msg was read, the mask is 0xfffffffe, so code, status, data
    // and message take their defaults.
    val localConstructor: Constructor<UserProfileVerifyPinResponse> = this.constructorRef ?:
        UserProfileVerifyPinResponse::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, String::class.java,
        UserProfileVerifyPinResponse.Data::class.java,
        UserProfileVerifyPinResponse.Message::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        msg,
        code,
        status,
        data,
        message,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserProfileVerifyPinResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in this fixed order whatever order they were read in, and null properties
    // go to the nested adapters unchanged.
    writer.beginObject()
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value_.msg)
    writer.name("error_code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("data")
    nullableDataAdapter.toJson(writer, value_.data)
    writer.name("message")
    nullableMessageAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
