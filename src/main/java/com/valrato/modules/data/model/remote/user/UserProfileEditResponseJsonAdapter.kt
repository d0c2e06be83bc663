/*
 * Converts UserProfileEditResponse to and from JSON using Moshi. One shared adapter handles the
 * three strings, and the nested "data" and "message" objects each have their own adapter. fromJson
 * skips unknown keys and tracks which of the five known keys appeared in a bitmask. It then picks
 * between the plain constructor and a cached, reflected default-argument constructor. toJson
 * writes all five keys in a fixed order, using "error_code" for the code property.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserProfileEditResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserProfileEditResponse>() {
  /**
   * The indexes selectName returns match the when branches 0 to 4 and mask bits 0 to 4, so the
   * order here must stay aligned with them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msg", "error_code", "status",
      "data", "message")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "msg")

  private val nullableDataAdapter: JsonAdapter<UserProfileEditResponse.Data?> =
      moshi.adapter(UserProfileEditResponse.Data::class.java, emptySet(), "data")

  private val nullableMessageAdapter: JsonAdapter<UserProfileEditResponse.Message?> =
      moshi.adapter(UserProfileEditResponse.Message::class.java, emptySet(), "message")

  @Volatile
  private var constructorRef: Constructor<UserProfileEditResponse>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("UserProfileEditResponse").append(')') }

  override fun fromJson(reader: JsonReader): UserProfileEditResponse {
    val result: UserProfileEditResponse
    var msg: String? = null
    var code: String? = null
    var status: String? = null
    var data: UserProfileEditResponse.Data? = null
    var message: UserProfileEditResponse.Message? = null
    // Each bit still set tells the synthetic constructor to use that parameter's default, so a
    // missing "msg" becomes "" while "msg": null stays null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          msg = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          code = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          status = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          data = nullableDataAdapter.fromJson(reader)

          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          message = nullableMessageAdapter.fromJson(reader)

          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // -32 is 0xffffffe0, with all five bits cleared. If only "data" is absent, bits 0, 1, 2 and 4
    // clear, mask0 is -24, and data falls back to null through the reflective constructor.
    if (mask0 == -32) {
      result = UserProfileEditResponse(
          msg = msg,
          code = code,
          status = status,
          data = data,
          message = message
      )
    }
    else {
      // The lookup signature is the five properties, the int mask and Moshi's marker type; if it
      // does not match the class's declared parameters, getDeclaredConstructor throws
      // NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?:
          UserProfileEditResponse::class.java.getDeclaredConstructor(
          String::class.java, 
          String::class.java, 
          String::class.java, 
          UserProfileEditResponse.Data::class.java, 
          UserProfileEditResponse.Message::class.java, 
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      // The trailing null fills the marker parameter; the mask selects which arguments are
      // replaced by defaults.
      result = localConstructor.newInstance(
          msg, 
          code, 
          status, 
          data, 
          message, 
          mask0, 
           null)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: UserProfileEditResponse?) {
    // Null is rejected here; callers that need null support wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value.msg)
    writer.name("error_code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    // The nested objects are written by their own adapters, which emit their own key names.
    writer.name("data")
    nullableDataAdapter.toJson(writer, value.data)
    writer.name("message")
    nullableMessageAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
