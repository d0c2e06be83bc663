/*
 * Converts UserCheckPasswordResponse.Data to and from a JSON object with the single key
 * status_code. fromJson uses bit 0 of a mask to track whether that key was read. If it was,
 * fromJson calls the plain constructor with the value read. If not, it calls Kotlin's defaults
 * constructor, found by reflection and cached in constructorRef, so statusCode falls back to 0.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserCheckPasswordResponse_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserCheckPasswordResponse.Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status_code")
  
    
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, setOf(), "statusCode")
  
  @Volatile
    private var constructorRef: Constructor<UserCheckPasswordResponse.Data>? = null
  
  override fun fromJson(reader: JsonReader): UserCheckPasswordResponse.Data {
      var statusCode: Int? = null
      // For example, {} leaves mask0 at -1, so the defaults constructor yields statusCode 0. By
      // contrast, {"status_code":null} clears bit 0, which gives 0xfffffffe and a Data whose
      // statusCode is null.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            statusCode = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000001.inv()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Any key other than status_code is skipped along with its whole value, including
            // nested objects.
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      return if (mask0 == 0xfffffffe.toInt()) {
        UserCheckPasswordResponse.Data(
            statusCode = statusCode
        )
      } else {
        val localConstructor: Constructor<UserCheckPasswordResponse.Data> = this.constructorRef ?:
            UserCheckPasswordResponse.Data::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        localConstructor.newInstance(
            statusCode,
            mask0,
            null
        )
      }
    }
  
  override fun toJson(writer: JsonWriter, value_: UserCheckPasswordResponse.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // status_code is named on every call, and a null statusCode is handed to the nullable adapter
    // as null.
    writer.beginObject()
    writer.name("status_code")
    nullableIntAdapter.toJson(writer, value_.statusCode)
    writer.endObject()
  }
  
  /**
   * 52 is the exact length of the built string: 21 + 30 + 1 characters.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("UserCheckPasswordResponse.Data").append(')') }
}
