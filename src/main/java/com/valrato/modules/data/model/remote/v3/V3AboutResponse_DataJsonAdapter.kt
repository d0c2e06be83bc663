/*
 * Converts between the nested "data" JSON object and V3AboutResponse.Data, handling three string
 * fields. fromJson tracks the keys it sees in a bitmask. It uses the plain constructor only when
 * all three keys are present, and otherwise uses a lazily cached default-arguments constructor, so
 * absent keys become "". toJson emits the keys in the same fixed order.
 */
package com.valrato.modules.data.model.remote.v3

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class V3AboutResponse_DataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<V3AboutResponse.Data>() {
  /**
   * The order here sets the indexes 0 to 2 that fromJson branches on.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("page_title", "plain_text", "html_desktop")

  /**
   * A single string adapter serves all three fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  @Volatile
  private var constructorRef: Constructor<V3AboutResponse.Data>? = null

  /**
   * 42 characters is the exact length, because "V3AboutResponse.Data" is 20 characters.
   */
  override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(").append("V3AboutResponse.Data").append(')') }

  override fun fromJson(reader: JsonReader): V3AboutResponse.Data {
    var title: String? = null
    var text: String? = null
    var textHtml: String? = null
    // A set bit means the matching parameter was absent and keeps its default value
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          textHtml = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"plain_text": null} leaves mask0 at -3. The text property stays null because
    // its key appeared, while title and textHtml get their "" defaults through the reflective
    // constructor.
    if (mask0 == 7.inv()) {
      return V3AboutResponse.Data(
        title,
        text,
        textHtml,
      )
    }
    // The constructor reference is shared across calls and held in a volatile field, so once one
    // call stores it, later calls reuse it instead of repeating the lookup.
    val localConstructor: Constructor<V3AboutResponse.Data> = this.constructorRef ?:
        V3AboutResponse.Data::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      title,
      text,
      textHtml,
      mask0,
      null,
    )
  }

  /**
   * A null value is rejected here, so callers needing nullable output must wrap this adapter.
   */
  override fun toJson(writer: JsonWriter, value_: V3AboutResponse.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("page_title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("plain_text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("html_desktop")
    nullableStringAdapter.toJson(writer, value_.textHtml)
    writer.endObject()
  }
}
