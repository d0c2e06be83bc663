/*
 * Converts TurnOffAutoPayResponse.MsgData to and from a JSON object with the keys status_code,
 * title and content. fromJson records in a bit mask which keys it has read. If all three were
 * read, it builds the object with the plain constructor. Otherwise it calls Kotlin's defaults
 * constructor, which it looks up by reflection and caches, so any absent key takes its declared
 * default. toJson writes all three names in a fixed order.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TurnOffAutoPayResponse_MsgDataJsonAdapter(moshi: Moshi) : JsonAdapter<TurnOffAutoPayResponse.MsgData>() {
    /**
     * selectName returns the index of a matched key in this list, and that index fixes both the
     * branch number and the mask bit used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status_code", "title", "content")
  
    
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, setOf(), "statusCode")
  
    
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "title")
  
  @Volatile
    private var constructorRef: Constructor<TurnOffAutoPayResponse.MsgData>? = null
  
  override fun fromJson(reader: JsonReader): TurnOffAutoPayResponse.MsgData {
      var statusCode: Int? = null
      var title: kotlin.String? = null
      var content: kotlin.String? = null
      // Bit i stays set until option i is read. A JSON null still clears the bit, so an explicit
      // null replaces the default instead of falling back to it.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            statusCode = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000001.inv()
          }
          1 -> {
            title = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000002.inv()
          }
          2 -> {
            content = nullableStringAdapter.fromJson(reader)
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
      // Reading all three keys clears the low three bits, which leaves 0xfffffff8. For example, if
      // only title is present, mask0 is -1 and not 2 = 0xfffffffd, so this check fails and
      // statusCode and content take their defaults.
      return if (mask0 == 0xfffffff8.toInt()) {
        TurnOffAutoPayResponse.MsgData(
            statusCode = statusCode,
            title = title,
            content = content
        )
      } else {
        // The reflective lookup runs only while constructorRef is still null. The extra Int and
        // marker parameters match the signature Kotlin emits for a constructor with default
        // arguments.
        val localConstructor: Constructor<TurnOffAutoPayResponse.MsgData> = this.constructorRef ?:
            TurnOffAutoPayResponse.MsgData::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            kotlin.String::class.java, kotlin.String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter. The set bits in mask0 tell the constructor
        // which arguments to replace with defaults.
        localConstructor.newInstance(
            statusCode,
            title,
            content,
            mask0,
            null
        )
      }
    }
  
  override fun toJson(writer: JsonWriter, value_: TurnOffAutoPayResponse.MsgData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status_code")
    nullableIntAdapter.toJson(writer, value_.statusCode)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
  
  /**
   * 52 is the exact length of the built string: 21 + 30 + 1 characters.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("TurnOffAutoPayResponse.MsgData").append(')') }
}
