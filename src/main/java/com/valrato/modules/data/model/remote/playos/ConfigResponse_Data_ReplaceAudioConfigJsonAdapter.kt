/*
 * Parses and serializes ConfigResponse.Data.ReplaceAudioConfig, a pair of nullable strings under
 * pattern_replace_thumb and thumb. Both keys pass through the same nullable string adapter, and
 * unknown keys are skipped. A two-bit mask records which keys fromJson saw: if both were present
 * the constructor is called directly, otherwise the reflected default-argument constructor, cached
 * in constructorRef, supplies defaults for the missing ones.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigResponse_Data_ReplaceAudioConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConfigResponse.Data.ReplaceAudioConfig>() {
  /**
   * selectName returns 0 for pattern_replace_thumb and 1 for thumb, the values the branches in
   * fromJson are keyed on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pattern_replace_thumb", "thumb")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "patternReplaceThumb")

  @Volatile
  private var constructorRef: Constructor<ConfigResponse.Data.ReplaceAudioConfig>? = null

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("ConfigResponse.Data.ReplaceAudioConfig").append(')')
    }

  override fun fromJson(reader: JsonReader): ConfigResponse.Data.ReplaceAudioConfig {
    var patternReplaceThumb: String? = null
    var thumb: String? = null
    // Cleared bits mark keys seen: bit 0 for pattern_replace_thumb and bit 1 for thumb.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // @Json(name = "pattern_replace_thumb")
          patternReplaceThumb = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          // @Json(name = "thumb")
          thumb = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a body with only thumb ends at 0xfffffffe, not 0xfffffffc, so patternReplaceThumb
    // takes its default through the else branch. A key present with a null value still counts as
    // supplied.
    if (mask == 0xfffffffc.toInt()) {
      return ConfigResponse.Data.ReplaceAudioConfig(
        patternReplaceThumb = patternReplaceThumb,
        thumb = thumb
      )
    } else {
      // The reflected constructor takes both strings, the mask and a null marker. It is cached
      // after the first lookup and read through a @Volatile field.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          ConfigResponse.Data.ReplaceAudioConfig::class.java.getDeclaredConstructor(
          *arrayOf(String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)).also { this.constructorRef = it }
      return localConstructor.newInstance(
          patternReplaceThumb,
          thumb,
      mask,
      null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ConfigResponse.Data.ReplaceAudioConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pattern_replace_thumb")
    nullableStringAdapter.toJson(writer, value.patternReplaceThumb)
    writer.name("thumb")
    nullableStringAdapter.toJson(writer, value.thumb)
    writer.endObject()
  }
}
