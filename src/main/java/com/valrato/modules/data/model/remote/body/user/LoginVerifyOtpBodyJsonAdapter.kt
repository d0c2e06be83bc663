/*
 * Reads and writes LoginVerifyOtpBody as a JSON object with four string keys, all through one
 * String adapter from the given Moshi. fromJson matches each name by its index in options, throws
 * on a JSON null for a known key and skips unknown names; keys that never appear become empty
 * strings. toJson writes all four keys in a fixed order and throws on a null value.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LoginVerifyOtpBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginVerifyOtpBody>() {
  /**
   * Index order must match the when branches in fromJson: client_id is 0 and otp_code is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("client_id", "phone", "type_otp",
      "otp_code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "clientId")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("LoginVerifyOtpBody").append(')') }

  public override fun fromJson(reader: JsonReader): LoginVerifyOtpBody {
    var clientId: String? = null
    var phone: String? = null
    var typeOtp: String? = null
    var otpCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
            "client_id", reader)
        1 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
            reader)
        2 -> typeOtp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeOtp",
            "type_otp", reader)
        3 -> otpCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otpCode",
            "otp_code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys fall back to "" inline, so no reflective constructor is needed; for
    // {"phone":"x","extra":1} the result has phone "x", the extra key is skipped and the other
    // three fields are empty.
    return LoginVerifyOtpBody(
        clientId = clientId ?: "",
        phone = phone ?: "",
        typeOtp = typeOtp ?: "",
        otpCode = otpCode ?: "",
    )
  }

  public override fun toJson(writer: JsonWriter, value: LoginVerifyOtpBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_id")
    stringAdapter.toJson(writer, value.clientId)
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.name("type_otp")
    stringAdapter.toJson(writer, value.typeOtp)
    writer.name("otp_code")
    stringAdapter.toJson(writer, value.otpCode)
    writer.endObject()
  }
}
