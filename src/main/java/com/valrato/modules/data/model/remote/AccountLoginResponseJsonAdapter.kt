/*
 * Reads and writes AccountLoginResponse as JSON, mapping the keys status, msg, error_code and data
 * onto its properties. fromJson walks the object once, keeps each recognised value and clears one
 * bit per key in a mask. After the object closes, that mask decides between the plain constructor
 * and a reflective one that fills in defaults. The nested data object goes to the Data adapter
 * obtained from Moshi. toJson writes all four keys in a fixed order.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AccountLoginResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccountLoginResponse>() {
  /**
   * The order of keys here fixes the indices 0 to 3 that the when branches in fromJson match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "msg", "error_code",
      "data")

  /**
   * Serves both status and error_code.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val nullableDataAdapter: JsonAdapter<AccountLoginResponse.Data?> =
      moshi.adapter(AccountLoginResponse.Data::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<AccountLoginResponse>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AccountLoginResponse").append(')') }

  override fun fromJson(reader: JsonReader): AccountLoginResponse {
    var status: Int? = null
    var message: String? = null
    var code: Int? = null
    var data: AccountLoginResponse.Data? = null
    // Starts with every bit set. Reading status, msg, error_code or data clears bit 0, 1, 2 or 3,
    // even when the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            status = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
            message = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
            code = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
            data = nullableDataAdapter.fromJson(reader)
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
    // This branch runs only when all four keys appeared. Explicit nulls then stay null instead of
    // taking the defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AccountLoginResponse(
          status = status,
          message = message,
          code = code,
          data = data
      )
    } else {
      // The constructor is looked up once and then cached. The mask tells it which arguments to
      // replace with defaults. For example, if only status and msg were seen, the mask is
      // 0xfffffffc, so code becomes 0 and data becomes Data().
      @Suppress("UNCHECKED_CAST")
      val constructor = this.constructorRef ?: AccountLoginResponse::class.java.getDeclaredConstructor(
          Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
          AccountLoginResponse.Data::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return constructor.newInstance(
          status,
          message,
          code,
          data,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AccountLoginResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
