/*
 * Converts the nested login Data object to and from JSON, with one nullable string adapter serving
 * all four keys. fromJson marks each key it meets by clearing a bit and skips unknown names
 * together with their values. It then uses the direct constructor when every key was seen, or the
 * constructor that fills in defaults otherwise. toJson rejects a null value and emits
 * access_token, access_token_type, verify_token and title in that order.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AccountLoginResponse_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccountLoginResponse.Data>() {
  /**
   * Index 0 is access_token and index 3 is title, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token",
      "access_token_type", "verify_token", "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "accessToken")

  @Volatile
  private var constructorRef: Constructor<AccountLoginResponse.Data>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("AccountLoginResponse.Data").append(')') }

  override fun fromJson(reader: JsonReader): AccountLoginResponse.Data {
    var accessToken: String? = null
    var accessTokenType: String? = null
    var verifyToken: String? = null
    var title: String? = null
    // A cleared bit means the key was present. A set bit means the constructor should use that
    // property's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            accessToken = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
            accessTokenType = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
            verifyToken = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
            title = nullableStringAdapter.fromJson(reader)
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
    // All four low bits cleared means every field came from the JSON.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AccountLoginResponse.Data(
          accessToken = accessToken,
          accessTokenType = accessTokenType,
          verifyToken = verifyToken,
          title = title
      )
    } else {
      // If only access_token is present, the mask is 0xfffffffe, so the other three strings become
      // empty rather than null.
      @Suppress("UNCHECKED_CAST")
      val constructor = this.constructorRef ?: AccountLoginResponse.Data::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The trailing null is passed for the marker parameter in the constructor's signature.
      return constructor.newInstance(
          accessToken,
          accessTokenType,
          verifyToken,
          title,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AccountLoginResponse.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    nullableStringAdapter.toJson(writer, value_.accessToken)
    writer.name("access_token_type")
    nullableStringAdapter.toJson(writer, value_.accessTokenType)
    writer.name("verify_token")
    nullableStringAdapter.toJson(writer, value_.verifyToken)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
