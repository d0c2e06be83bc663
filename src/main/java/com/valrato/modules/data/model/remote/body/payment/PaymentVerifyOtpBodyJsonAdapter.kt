/*
 * Converts between JSON objects and PaymentVerifyOtpBody, using one nullable String adapter for
 * all three fields. fromJson accepts explicit nulls and skips unknown keys. It records in a
 * bitmask which keys appeared, so missing ones take the class's empty-string defaults through a
 * defaults constructor found by reflection and cached. toJson always writes all three keys,
 * emitting null where a property is null.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentVerifyOtpBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentVerifyOtpBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("client_id", "type_otp",
      "otp_code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "clientId")

  @Volatile
  private var constructorRef: Constructor<PaymentVerifyOtpBody>? = null

  override fun fromJson(reader: JsonReader): PaymentVerifyOtpBody {
    var clientId: String? = null
    var typeOtp: String? = null
    var otpCode: String? = null
    // Bits 0, 1 and 2 clear when client_id, type_otp and otp_code are read. An explicit JSON null
    // still clears its bit, so {"otp_code":null} yields a null otp_code, while an absent key
    // yields "".
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          clientId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          typeOtp = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          otpCode = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"client_id":"a"} leaves the mask at 0xfffffffe, so the reflective path runs with
    // bits 1 and 2 still set, and type_otp and otp_code become empty strings.
    if (mask == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PaymentVerifyOtpBody(
          clientId = clientId,
          type_otp = typeOtp,
          otp_code = otpCode
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      return (this.constructorRef ?:
          PaymentVerifyOtpBody::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Caching the constructor means reflection runs only on the first call that needs it; a
        // race only repeats the lookup.
        this.constructorRef = it
      }).newInstance(clientId, typeOtp, otpCode, mask, null)
    }
  }

  /**
   * Null properties inside the object are written as JSON null by the nullable adapter, but a null
   * body itself is rejected here.
   */
  override fun toJson(writer: JsonWriter, value: PaymentVerifyOtpBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_id")
    nullableStringAdapter.toJson(writer, value.clientId)
    writer.name("type_otp")
    nullableStringAdapter.toJson(writer, value.type_otp)
    writer.name("otp_code")
    nullableStringAdapter.toJson(writer, value.otp_code)
    writer.endObject()
  }

  /**
   * The capacity of 42 is the exact length of GeneratedJsonAdapter(PaymentVerifyOtpBody).
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PaymentVerifyOtpBody").append(')') }
}
