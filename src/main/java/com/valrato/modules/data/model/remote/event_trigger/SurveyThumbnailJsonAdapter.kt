/*
 * Converts SurveyThumbnail to and from a JSON object with the keys portrait and landscape through
 * Moshi, reading and writing both with one nullable String adapter. fromJson clears one mask bit
 * per known key it sees and skips any other key along with its value. toJson rejects a null value
 * and writes both keys in order.
 */
package com.valrato.modules.data.model.remote.event_trigger

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SurveyThumbnailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SurveyThumbnail>() {
  private val options: JsonReader.Options = JsonReader.Options.of("portrait", "landscape")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "portrait")

  @Volatile
  private var constructorRef: Constructor<SurveyThumbnail>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SurveyThumbnail").append(')') }

  override fun fromJson(reader: JsonReader): SurveyThumbnail {
    var portrait: String? = null
    var landscape: String? = null
    // Bit 0 stands for portrait and bit 1 for landscape. A cleared bit means the key was present,
    // even if its value was JSON null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          portrait = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          landscape = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits are cleared. With only portrait present the mask is
    // 0xfffffffe and the else branch applies, so landscape keeps its empty-string default.
    return if (mask == 0xfffffffc.toInt()) {
      SurveyThumbnail(
        portrait = portrait,
        landscape = landscape
      )
    } else {
      // The constructor is looked up once and kept in the volatile field. The mask argument tells
      // it which properties to fill with their defaults.
      val localConstructor: Constructor<SurveyThumbnail> = this.constructorRef ?:
          SurveyThumbnail::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      localConstructor.newInstance(
          portrait,
          landscape,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SurveyThumbnail?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("portrait")
    nullableStringAdapter.toJson(writer, value.portrait)
    writer.name("landscape")
    nullableStringAdapter.toJson(writer, value.landscape)
    writer.endObject()
  }
}
