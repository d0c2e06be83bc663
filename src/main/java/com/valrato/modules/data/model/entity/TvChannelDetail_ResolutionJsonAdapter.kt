/*
 * Converts TvChannelDetail.Resolution to and from a JSON object with the keys max_height and
 * max_width. fromJson records in a bit mask which keys appeared. It then builds the result with
 * either the plain constructor or a cached reflective default-argument constructor. toJson always
 * writes both keys.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class TvChannelDetail_ResolutionJsonAdapter(moshi: Moshi) :
    JsonAdapter<TvChannelDetail.Resolution>() {

  private val options: JsonReader.Options = JsonReader.Options.of("max_height", "max_width")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "maxHeight")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("TvChannelDetail.Resolution").append(')') }

  override fun fromJson(reader: JsonReader): TvChannelDetail.Resolution {
    var maxHeight: String? = null
    var maxWidth: String? = null
    // Starts with every bit set, and each key that is read clears its own bit: and -2 clears bit
    // 0, and -3 clears bit 1. A key whose value is JSON null still counts as present, and a
    // repeated key overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          maxHeight = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -2
        }
        1 -> {
          maxWidth = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -3
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing both bits gives binary ...11100, which is -4, so every property came from JSON and
    // the ordinary constructor applies.
    return if (mask0 == -4) {
      TvChannelDetail.Resolution(
        maxHeight = maxHeight,
        maxWidth = maxWidth
      )
    } else {
      // Any bit still set tells Kotlin's synthetic constructor to use that parameter's default.
      // For example, a payload without max_width leaves mask0 at -2, so maxWidth takes its
      // default.
      val localConstructor: Constructor<TvChannelDetail.Resolution> = this.constructorRef ?:
          TvChannelDetail.Resolution::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
        maxHeight,
        maxWidth,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TvChannelDetail.Resolution?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("max_height")
    nullableStringAdapter.toJson(writer, value_.maxHeight)
    writer.name("max_width")
    nullableStringAdapter.toJson(writer, value_.maxWidth)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<TvChannelDetail.Resolution>? = null
}
