/*
 * Converts AccountVerifyOtpBody to and from a JSON object with five snake_case keys. fromJson
 * decodes each known key with one String adapter and clears one mask bit for each key it sees. It
 * builds the object directly when all five keys appeared; otherwise it goes through the Kotlin
 * defaults constructor, so missing keys become empty strings. toJson always writes all five keys.
 */
package com.valrato.modules.data.model.remote.body.otp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountVerifyOtpBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccountVerifyOtpBody>() {
  /**
   * Key order fixes the indices selectName returns, and the when branches and mask bits below rely
   * on those indices.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phone", "client_id", "type_otp", "otp_code",
      "method_otp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phone")

  /**
   * Defaults constructor, looked up by reflection only when first needed and then reused.
   */
  @Volatile
  private var constructorRef: Constructor<AccountVerifyOtpBody>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AccountVerifyOtpBody").append(')') }

  override fun fromJson(reader: JsonReader): AccountVerifyOtpBody {
    var phone: String? = null
    var clientId: String? = null
    var typeOtp: String? = null
    var otpCode: String? = null
    var methodOtp: String? = null
    // All bits are set at the start; reading the key at options index i clears bit i, so a bit
    // still set marks a field that will take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // -1 is a key outside options, skipped together with its value; a repeated key overwrites
      // the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null throws instead of using the default, since the property is non-null.
          phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
              reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
              "client_id", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          typeOtp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeOtp",
              "type_otp", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          otpCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otpCode",
              "otp_code", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          methodOtp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("methodOtp",
              "method_otp", reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // 0xFFFFFFE0 is -1 with bits 0 to 4 cleared. With only phone and otp_code present the mask is
    // 0xFFFFFFF6, so the else branch runs.
    return if (mask0 == 0xFFFFFFE0.toInt()) {
      // All parameters with defaults are provided, we're good to go
      AccountVerifyOtpBody(
        phone = phone!!,
        clientId = clientId!!,
        typeOtp = typeOtp!!,
        otpCode = otpCode!!,
        methodOtp = methodOtp!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = this.constructorRef ?:
          AccountVerifyOtpBody::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
      // Set mask bits make the constructor replace those null arguments with their declared
      // defaults; the trailing null fills the marker parameter.
      localConstructor.newInstance(
        phone,
        clientId,
        typeOtp,
        otpCode,
        methodOtp,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AccountVerifyOtpBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("client_id")
    stringAdapter.toJson(writer, value_.clientId)
    writer.name("type_otp")
    stringAdapter.toJson(writer, value_.typeOtp)
    writer.name("otp_code")
    stringAdapter.toJson(writer, value_.otpCode)
    writer.name("method_otp")
    stringAdapter.toJson(writer, value_.methodOtp)
    writer.endObject()
  }
}
