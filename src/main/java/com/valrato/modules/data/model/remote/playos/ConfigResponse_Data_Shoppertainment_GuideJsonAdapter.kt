/*
 * Converts a Shoppertainment guide to and from a JSON object with four keys, "countdown",
 * "description", "icon" and "title". All four hold nullable strings, read and written through one
 * shared String adapter. fromJson clears one mask bit per key it sees and uses the plain
 * constructor only when every key arrived. Otherwise it falls back to the default-arguments
 * constructor, so absent keys keep their property defaults.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigResponse_Data_Shoppertainment_GuideJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfigResponse.Data.Shoppertainment.Guide>() {
  private val options: JsonReader.Options = JsonReader.Options.of("countdown", "description", "icon",
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "countdown")

  @Volatile
  private var constructorRef: Constructor<ConfigResponse.Data.Shoppertainment.Guide>? = null

  /**
   * The capacity 63 is the exact length of the result: 21 characters of prefix, 41 of type name
   * and one closing parenthesis.
   */
  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("ConfigResponse.Data.Shoppertainment.Guide").append(')')
      } 

  override fun fromJson(reader: JsonReader): ConfigResponse.Data.Shoppertainment.Guide {
    var countdown: String? = null
    var description: String? = null
    var icon: String? = null
    var title: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          countdown = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects and arrays, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 is -1 with bits 0 to 3 cleared, which is reached only when countdown,
    // description, icon and title were each read at least once.
    if (mask0 == 0xfffffff0.toInt()) {
      return ConfigResponse.Data.Shoppertainment.Guide(
        countdown = countdown,
        description = description,
        icon = icon,
        title = title
      )
    }
    val localConstructor: Constructor<ConfigResponse.Data.Shoppertainment.Guide> =
        this.constructorRef ?: ConfigResponse.Data.Shoppertainment.Guide::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The mask is passed as it is. For example, with only "title" present the mask is 0xfffffff7,
    // and its set bits 0 to 2 make countdown, description and icon take their defaults.
    return localConstructor.newInstance(
      countdown,
      description,
      icon,
      title,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConfigResponse.Data.Shoppertainment.Guide?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("countdown")
    nullableStringAdapter.toJson(writer, value_.countdown)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
