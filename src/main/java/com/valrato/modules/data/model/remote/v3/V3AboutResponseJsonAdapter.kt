/*
 * Converts between a JSON object and V3AboutResponse, with the nested "data" object handed to a
 * separate adapter. fromJson walks the object once, storing each known key into a local variable
 * and clearing that key's bit in mask0. If all four keys appeared, it calls the constructor
 * directly. Otherwise, a cached default-arguments constructor receives the mask so that Kotlin
 * fills the missing properties with their declared defaults. toJson writes all four keys in a
 * fixed order.
 */
package com.valrato.modules.data.model.remote.v3

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class V3AboutResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<V3AboutResponse>() {
  /**
   * Each position must match a branch in fromJson, and "error_code" fills the property named code.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("msg", "error_code", "status", "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "msg")

  /**
   * The nested object is delegated to whatever adapter the given Moshi instance resolves for
   * V3AboutResponse.Data.
   */
  private val nullableDataAdapter: JsonAdapter<V3AboutResponse.Data?> =
      moshi.adapter(V3AboutResponse.Data::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<V3AboutResponse>? = null

  /**
   * 37 is the exact length: 21 characters plus the 15-character type name plus ")".
   */
  override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("V3AboutResponse").append(')') }

  override fun fromJson(reader: JsonReader): V3AboutResponse {
    var msg: String? = null
    var code: String? = null
    var status: String? = null
    var data: V3AboutResponse.Data? = null
    // A set bit means the matching parameter was absent and keeps its default value
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          msg = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          data = nullableDataAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // An unrecognised key and its whole value, including nested objects, are discarded.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only a mask with all four bits cleared, 15.inv(), uses the direct call. For example, JSON
    // with just "msg" and "data" gives -1 and 1.inv() and 8.inv() = -10. Bits 2 and 4 stay set, so
    // code and status take their "" defaults.
    if (mask0 == 15.inv()) {
      return V3AboutResponse(
        msg,
        code,
        status,
        data,
      )
    }
    val localConstructor: Constructor<V3AboutResponse> = this.constructorRef ?:
        V3AboutResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, V3AboutResponse.Data::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker parameter that only distinguishes the synthetic
    // constructor's signature.
    return localConstructor.newInstance(
      msg,
      code,
      status,
      data,
      mask0,
      null,
    )
  }

  /**
   * Null properties are still passed to the delegates, so whether they appear in the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: V3AboutResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value_.msg)
    writer.name("error_code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("data")
    nullableDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
