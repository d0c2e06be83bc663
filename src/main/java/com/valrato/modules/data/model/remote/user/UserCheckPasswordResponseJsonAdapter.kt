/*
 * Converts UserCheckPasswordResponse to and from a JSON object with the keys status, message and
 * data, and hands the nested data object to the adapter Moshi supplies for
 * UserCheckPasswordResponse.Data. fromJson clears one mask bit for each key it reads and uses the
 * plain constructor only when all three keys appeared. Otherwise it calls Kotlin's defaults
 * constructor, cached after its first reflective lookup, so absent keys get status 0, an empty
 * message and a fresh Data. toJson writes the three names in a fixed order.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserCheckPasswordResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserCheckPasswordResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "message", "data")
  
    
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, setOf(), "status")
  
    
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "message")
  
    
    /**
     * This adapter is obtained once, when this adapter is built, and both parsing and writing of
     * the nested object are delegated to it.
     */
    private val nullableDataAdapter: JsonAdapter<UserCheckPasswordResponse.Data?> =
        moshi.adapter(UserCheckPasswordResponse.Data::class.java, setOf(), "data")
  
  @Volatile
    private var constructorRef: Constructor<UserCheckPasswordResponse>? = null
  
  override fun fromJson(reader: JsonReader): UserCheckPasswordResponse {
      var status: Int? = null
      var message: kotlin.String? = null
      var `data`: UserCheckPasswordResponse.Data? = null
      // All bits start set. Each key read clears its bit even when its value is null, so "data":
      // null yields a null data rather than Data().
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
            `data` = nullableDataAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000004.inv()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // For example, {"status":1} leaves mask0 at 0xfffffffe, so the defaults constructor makes
      // message empty and data a Data() whose statusCode is 0.
      return if (mask0 == 0xfffffff8.toInt()) {
        UserCheckPasswordResponse(
            status = status,
            message = message,
            data = data
        )
      } else {
        val localConstructor: Constructor<UserCheckPasswordResponse> = this.constructorRef ?:
            UserCheckPasswordResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            kotlin.String::class.java, UserCheckPasswordResponse.Data::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter, and mask0 tells the constructor which
        // arguments to ignore in favour of their defaults.
        localConstructor.newInstance(
            status,
            message,
            data,
            mask0,
            null
        )
      }
    }
  
  override fun toJson(writer: JsonWriter, value_: UserCheckPasswordResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("data")
    nullableDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
  
  /**
   * 47 is the exact length of the built string: 21 + 25 + 1 characters.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("UserCheckPasswordResponse").append(')') }
}
