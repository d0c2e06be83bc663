/*
 * Reads and writes TrackingData as a JSON object with the single key content_type, passing the
 * string value to a nullable String adapter from Moshi. fromJson uses one mask bit to track
 * whether the key appeared. It calls the reflective default-argument constructor, cached in
 * constructorRef, only when the key did not appear.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrackingDataJsonAdapter(moshi: Moshi) : JsonAdapter<TrackingData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content_type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "contentType")

  @Volatile
  private var constructorRef: Constructor<TrackingData>? = null

  /**
   * 34 is 21 prefix characters, plus 12 for TrackingData, plus 1 for the parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TrackingData").append(')') }

  override fun fromJson(reader: JsonReader): TrackingData {
    var contentType: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          contentType = nullableStringAdapter.fromJson(reader)
          // With only one field a plain assignment is enough: the mask is either -1 (key absent)
          // or 0xfffffffe (key seen).
          mask0 = 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {} keeps the mask at -1 and takes the reflective path, which gives contentType "".
    // {"content_type":null} clears the bit and gives null, not the default.
    return if (mask0 == 0xfffffffe.toInt()) {
      TrackingData(contentType)
    } else {
      val localConstructor: Constructor<TrackingData> = this.constructorRef ?:
          TrackingData::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(contentType, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, data: TrackingData?) {
    if (data == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content_type")
    nullableStringAdapter.toJson(writer, data.contentType)
    writer.endObject()
  }
}
