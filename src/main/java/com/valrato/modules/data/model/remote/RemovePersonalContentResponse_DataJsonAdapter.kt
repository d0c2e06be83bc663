/*
 * Reads and writes the nested object with title and content, using one shared nullable string
 * adapter for both keys. Each key seen clears one bit of a two-bit mask; missing keys get their
 * empty-string defaults through the reflective constructor, and toJson always writes both keys.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RemovePersonalContentResponse_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemovePersonalContentResponse.Data>() {
  /**
   * Position 0 is title and 1 is content, matching the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "content")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  @Volatile
  private var constructorRef: Constructor<RemovePersonalContentResponse.Data>? = null

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("RemovePersonalContentResponse.Data").append(')')
  }

  override fun fromJson(reader: JsonReader): RemovePersonalContentResponse.Data {
    var title: String? = null
    var content: String? = null
    // Bit 0 is cleared on "title" and bit 1 on "content"; a repeated key keeps its last value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          content = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both keys were seen; if only "content" arrived, the mask stays 0xfffffffe
    // and title becomes "" through the constructor below.
    if (mask0 == 0xfffffffc.toInt()) {
      return RemovePersonalContentResponse.Data(
          title = title,
          content = content
      )
    }
    // Looked up once and cached; the mask tells the constructor which parameters to replace with
    // defaults, and the trailing null fills the marker parameter.
    val localConstructor = this.constructorRef ?:
        RemovePersonalContentResponse.Data::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        title,
        content,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, data: RemovePersonalContentResponse.Data?) {
    // A null Data is rejected here rather than written as JSON null.
    if (data == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, data.title)
    writer.name("content")
    nullableStringAdapter.toJson(writer, data.content)
    writer.endObject()
  }
}
