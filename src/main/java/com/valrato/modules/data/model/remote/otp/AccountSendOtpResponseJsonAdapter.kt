/*
 * Reads and writes AccountSendOtpResponse JSON with Moshi. fromJson matches each key to an index
 * through options, decodes it with the shared nullable Int, String or Data adapter, and clears
 * that key's bit in mask0. The mask then picks either the plain constructor or Kotlin's defaults
 * constructor, which is found by reflection and cached in constructorRef. toJson writes the four
 * keys back in the same order.
 */
package com.valrato.modules.data.model.remote.otp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountSendOtpResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AccountSendOtpResponse>() {
  /**
   * The order here fixes the indices that selectName returns, so it must match the when branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "msg", "error_code",
      "data")

  /**
   * Shared by status and error_code. The last argument only names the property in error messages.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val nullableDataAdapter: JsonAdapter<AccountSendOtpResponse.Data?> =
      moshi.adapter(AccountSendOtpResponse.Data::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<AccountSendOtpResponse>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AccountSendOtpResponse").append(')') }

  override fun fromJson(reader: JsonReader): AccountSendOtpResponse {
    var status: Int? = null
    var message: String? = null
    var code: Int? = null
    var data: AccountSendOtpResponse.Data? = null
    // Starts with all bits set. Bits 0 to 3 stand for status, msg, error_code and data, and a bit
    // is cleared once its key is read, even when the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          code = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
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
    // Example: a body with only status and msg leaves mask0 at 0xfffffffc, so this check fails and
    // the defaults constructor sets code to 0 and data to Data().
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      AccountSendOtpResponse(
          status = status,
          message = message,
          code = code,
          data = data
      )
    } else {
      // Some fields are missing: use the defaults constructor, looked up once and cached
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          AccountSendOtpResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, Int::class.javaObjectType,
          AccountSendOtpResponse.Data::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The mask's still-set bits tell the constructor which arguments to replace with their
      // declared defaults. The trailing null fills the marker parameter.
      localConstructor.newInstance(
          status,
          message,
          code,
          data,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AccountSendOtpResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four keys are written every time, even when a property is null, and their order follows
    // options.
    writer.beginObject()
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("error_code")
    nullableIntAdapter.toJson(writer, value_.code)
    writer.name("data")
    nullableDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
