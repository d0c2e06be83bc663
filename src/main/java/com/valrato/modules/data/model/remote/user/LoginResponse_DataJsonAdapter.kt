/*
 * Moshi adapter for the nested LoginResponse.Data object, built the same way as the top-level
 * adapter. fromJson matches the four keys by index, clears one bit per key seen, and then picks
 * the primary constructor or the default-arguments constructor. toJson writes the four keys in a
 * fixed order.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LoginResponse_DataJsonAdapter(moshi: Moshi) : JsonAdapter<LoginResponse.Data>() {
  /**
   * Indices 0 to 3 map to bits 0x1, 0x2, 0x4 and 0x8, which fromJson clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token",
      "access_token_type", "email", "phone")

  /**
   * A single nullable String adapter serves all four fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "accessToken")

  /**
   * Filled on the first reflective build and reused after that; a race between threads only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LoginResponse.Data>? = null

  /**
   * Capacity 40 is the 21-character prefix, 18 for LoginResponse.Data and the closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("LoginResponse.Data").append(')') }

  override fun fromJson(reader: JsonReader): LoginResponse.Data {
    var accessToken: String? = null
    var accessTokenType: String? = null
    var email: String? = null
    var phone: String? = null
    // Every bit starts set, and a bit still set after the loop marks an absent key. A key given as
    // JSON null still clears its bit and yields null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          accessToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          accessTokenType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          phone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four low bits were cleared, so every key was present. If only email is
    // missing, mask0 is 0xfffffff4 and the defaults constructor fills email with an empty string.
    return if (mask0 == 0xfffffff0.toInt()) {
      LoginResponse.Data(
        accessToken = accessToken,
        accessTokenType = accessTokenType,
        email = email,
        phone = phone
      )
    } else {
      // The lookup signature is the four Strings, the int mask and the DefaultConstructorMarker,
      // matching Kotlin's synthetic defaults constructor.
      val localConstructor: Constructor<LoginResponse.Data> = this.constructorRef ?:
          LoginResponse.Data::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(accessToken, accessTokenType, email, phone, mask0, null)
    }
  }

  /**
   * Every key is written even when its value is null, and whether null pairs are kept follows the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: LoginResponse.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    nullableStringAdapter.toJson(writer, value_.accessToken)
    writer.name("access_token_type")
    nullableStringAdapter.toJson(writer, value_.accessTokenType)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.endObject()
  }
}
