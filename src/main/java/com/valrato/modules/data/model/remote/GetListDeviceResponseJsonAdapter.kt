/*
 * Reads and writes GetListDeviceResponse for Moshi. It matches the four top-level keys by index
 * and hands each value to a shared nullable adapter for its type. fromJson records which keys
 * appeared in a bit mask. When all four are present it calls the primary constructor directly;
 * otherwise it goes through the synthetic defaults constructor, so absent keys take their declared
 * defaults. toJson writes the four keys in a fixed order and passes null values on to the field
 * adapters.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GetListDeviceResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetListDeviceResponse>() {
  /**
   * The order of these keys sets the index that selectName returns in fromJson, and that index
   * also picks which mask bit to clear.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "msg", "error_code",
      "data")

  /**
   * Shared by both status and error_code.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val nullableDataAdapter: JsonAdapter<GetListDeviceResponse.Data?> =
      moshi.adapter(GetListDeviceResponse.Data::class.java, emptySet(), "data")

  /**
   * Filled lazily on first use. Volatile lets a constructor found on one thread be seen by others,
   * and a race only repeats the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GetListDeviceResponse>? = null

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("GetListDeviceResponse").append(')') }

  public override fun fromJson(reader: JsonReader): GetListDeviceResponse {
    // All 32 bits start set, and each key read clears its own bit. For example, reading only
    // status and data gives 0xFFFFFFF6, which leaves bits 1 and 2 set so msg and error_code take
    // their defaults.
    var i = -1
    reader.beginObject()
    var status: Int? = null
    var message: String? = null
    var code: Int? = null
    var data: GetListDeviceResponse.Data? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = nullableIntAdapter.fromJson(reader)
          i = i and (1.inv())
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          i = i and (1 shl 1).inv()
        }
        2 -> {
          code = nullableIntAdapter.fromJson(reader)
          i = i and (1 shl 2).inv()
        }
        3 -> {
          data = nullableDataAdapter.fromJson(reader)
          i = i and (1 shl 3).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals 0xFFFFFFF0 only when all four low bits were cleared, meaning every key was present
    // and no defaults are needed.
    if (i == 0xFFFFFFF0.toInt()) {
      return GetListDeviceResponse(
          status = status,
          message = message,
          code = code,
          data = data
      )
    }
    // The defaults constructor takes the four values plus the mask and a marker argument, and each
    // set bit makes it substitute the declared default for that parameter.
    val localConstructor: Constructor<GetListDeviceResponse> = this.constructorRef
        ?: GetListDeviceResponse::class.java.getDeclaredConstructor(
              java.lang.Integer::class.javaObjectType,
              java.lang.String::class.java,
              java.lang.Integer::class.javaObjectType,
              GetListDeviceResponse.Data::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
      }
    // The trailing null fills the marker parameter, which only serves to distinguish this
    // constructor's signature.
    return localConstructor.newInstance(
        status,
        message,
        code,
        data,
        i,
        null)
  }

  /**
   * Null input is rejected here; wrapping the adapter with nullSafe() handles null before this
   * method is reached.
   */
  public override fun toJson(writer: JsonWriter, value_: GetListDeviceResponse?) {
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
