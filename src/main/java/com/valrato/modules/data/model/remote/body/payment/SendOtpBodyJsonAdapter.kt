/*
 * Converts SendOtpBody to and from a JSON object with client_id and type_otp keys, both nullable.
 * fromJson clears one mask bit for each key it reads. It then uses the plain constructor when both
 * keys were present, or the cached defaults constructor otherwise. toJson writes the two keys in
 * that order.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [SendOtpBody].
 */
public class SendOtpBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendOtpBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("client_id", "type_otp")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "clientId")

  @Volatile
  private var constructorRef: Constructor<SendOtpBody>? = null

  /**
   * Capacity 33 is the exact length: 21 characters for the prefix, 11 for SendOtpBody and 1 for
   * the parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SendOtpBody").append(')') }

  public override fun fromJson(reader: JsonReader): SendOtpBody {
    var clientId: String? = null
    var type_otp: String? = null
    // Bit 0 tracks client_id and bit 1 tracks type_otp. A bit still set means that property should
    // use its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          clientId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          type_otp = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if only client_id is present, the mask is 0xfffffffe, not 0xfffffffc. So type_otp
    // becomes "", while clientId keeps the value read, even if that value was null.
    return if (mask0 == 0xfffffffc.toInt()) {
      SendOtpBody(
        clientId = clientId,
        type_otp = type_otp
      )
    } else {
      // Looked up once and kept in constructorRef. The trailing null fills the marker parameter.
      val localConstructor = this.constructorRef ?:
          SendOtpBody::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
      localConstructor.newInstance(
          clientId,
          type_otp,
          mask0,
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SendOtpBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_id")
    nullableStringAdapter.toJson(writer, value_.clientId)
    writer.name("type_otp")
    nullableStringAdapter.toJson(writer, value_.type_otp)
    writer.endObject()
  }
}
