/*
 * Converts a ListCityResponse to and from a JSON object with the keys "data" and "message". The
 * constructor gets one adapter per property type from Moshi, and fromJson and toJson hand each
 * value to those adapters. While reading, fromJson clears one mask bit for each key it finds. If
 * both keys appeared it calls the plain constructor; otherwise it reflectively calls a constructor
 * that takes the mask and caches that constructor in constructorRef.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class ListCityResponseJsonAdapter(moshi: Moshi) : JsonAdapter<com.valrato.modules.data.model.remote.ListCityResponse>() {
  /**
   * The index order here fixes the when branches in fromJson: 0 is "data", 1 is "message", and
   * selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "message")

  private val nullableMapOfNullableStringNullableStringAdapter: JsonAdapter<Map<String, String>?>

  private val nullableStringAdapter: JsonAdapter<String?>

        
  /**
   * This is looked up on the first read that misses a key and reused after that; volatile lets
   * other threads see the cached value.
   */
  @Volatile
  private var constructorRef: Constructor<com.valrato.modules.data.model.remote.ListCityResponse>? =
      null

  /**
   * 38 is the exact length: 21 for the prefix, 16 for the class name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ListCityResponse").append(')')
  }

        
  public override fun fromJson(reader: JsonReader): com.valrato.modules.data.model.remote.ListCityResponse {
      var data: Map<String, String>? = null
      var message: String? = null

        var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
      
        when (reader.selectName(this.options)) {
              0 -> {
                  data = this.nullableMapOfNullableStringNullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 1.inv()
              }
              1 -> {
                  message = this.nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 2.inv()
              }
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
        // Bits 0 and 1 are both cleared only when both keys appeared. For JSON with only "data",
        // mask0 ends as 0xfffffffe, so the reflective branch runs and the set bit 1 is passed in
        // the mask for message.
        if (mask0 == 0xfffffffc.toInt()) {
          // All parameters with defaults are set, invoke the constructor directly
          return com.valrato.modules.data.model.remote.ListCityResponse(
              data = data,
              message = message
          )
        } else {
          // Reflectively invoke the synthetic defaults constructor
          @Suppress("UNCHECKED_CAST")
          val localConstructor: Constructor<com.valrato.modules.data.model.remote.ListCityResponse> = this.constructorRef ?:
              com.valrato.modules.data.model.remote.ListCityResponse::class.java.getDeclaredConstructor(Map::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
          return localConstructor.newInstance(data, message, mask0, null)
        }
      }

        
  public override fun toJson(writer: JsonWriter, value_: com.valrato.modules.data.model.remote.ListCityResponse?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("data")
      this.nullableMapOfNullableStringNullableStringAdapter.toJson(writer, value_.data)
      writer.name("message")
      this.nullableStringAdapter.toJson(writer, value_.message)
      writer.endObject()
        }

        
  init {
    val types = emptySet<Annotation>()
    this.nullableMapOfNullableStringNullableStringAdapter = moshi.adapter<Map<String, String>?>(@Suppress("USELESS_CAST") Types.newParameterizedType(kotlin.collections.Map::class.java, String::class.java, String::class.java) as Type, types, "data")
    this.nullableStringAdapter = moshi.adapter<String?>(String::class.java, types, "message")
    }

}
