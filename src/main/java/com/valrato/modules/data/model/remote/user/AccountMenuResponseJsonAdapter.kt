/*
 * Reads and writes AccountMenuResponse as JSON, handing each of its three properties to an adapter
 * taken from the given Moshi. fromJson records in a bit mask which keys appeared, then calls
 * either the plain constructor or a cached defaults constructor; toJson writes the three names in
 * a fixed order.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountMenuResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccountMenuResponse>() {
  /**
   * selectName returns 0, 1 or 2 in this key order, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "msg", "data")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "msg")

  private val nullableDataAdapter: JsonAdapter<AccountMenuResponse.Data?> =
      moshi.adapter(AccountMenuResponse.Data::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<AccountMenuResponse>? = null

  override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("AccountMenuResponse").append(')') }

  override fun fromJson(reader: JsonReader): AccountMenuResponse {
    var code: Int? = null
    var msg: String? = null
    var data: AccountMenuResponse.Data? = null
    // All bits start set; bits 0, 1 and 2 are cleared when code, msg and data are read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          msg = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          data = nullableDataAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal to 0x7.inv() only when all three keys were seen. If data is missing, bit 2 stays set
    // and the defaults constructor below fills it with Data().
    if (mask0 == 0x7.inv()) {
      return AccountMenuResponse(
          code = code,
          msg = msg,
          data = data
      )
    }
    // Kotlin's synthetic constructor takes the values plus the mask and a marker; each set bit
    // makes it use that parameter's declared default. The lookup is cached in constructorRef.
    val localConstructor: Constructor<AccountMenuResponse> = this.constructorRef ?:
        AccountMenuResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        String::class.java, AccountMenuResponse.Data::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(code, msg, data, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: AccountMenuResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableIntAdapter.toJson(writer, value_.code)
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value_.msg)
    writer.name("data")
    nullableDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
