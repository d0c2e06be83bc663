/*
 * Converts a Shoppertainment QR block to and from a JSON object with the string keys
 * "button_text", "description" and "title", the first of which maps to buttonText. fromJson reads
 * each value through one nullable String adapter and clears one mask bit per key. Whenever any key
 * is missing, it builds the object through the default-arguments constructor, which is cached in
 * constructorRef.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigResponse_Data_Shoppertainment_QRJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfigResponse.Data.Shoppertainment.QR>() {
  private val options: JsonReader.Options = JsonReader.Options.of("button_text", "description",
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "buttonText")

  @Volatile
  private var constructorRef: Constructor<ConfigResponse.Data.Shoppertainment.QR>? = null

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("ConfigResponse.Data.Shoppertainment.QR").append(')') }

  override fun fromJson(reader: JsonReader): ConfigResponse.Data.Shoppertainment.QR {
    var buttonText: String? = null
    var description: String? = null
    var title: String? = null
    // Three keys use bits 0 to 2. The bits above them stay set throughout, which is why the
    // all-present value below is 0xfffffff8 rather than zero.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          buttonText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffff8.toInt()) {
      return ConfigResponse.Data.Shoppertainment.QR(
        buttonText = buttonText,
        description = description,
        title = title
      )
    }
    val localConstructor: Constructor<ConfigResponse.Data.Shoppertainment.QR> =
        this.constructorRef ?: ConfigResponse.Data.Shoppertainment.QR::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    // For an empty object {} the mask stays -1, so all three parameters take their declared
    // defaults. The last argument fills the marker parameter and is always null.
    return localConstructor.newInstance(
      buttonText,
      description,
      title,
      mask0,
      null
    )
  }

  /**
   * Any non-null value is written as the three keys in a fixed order, regardless of which keys the
   * input held. Moshi's writer drops the null-valued ones unless serializeNulls is set.
   */
  override fun toJson(writer: JsonWriter, value_: ConfigResponse.Data.Shoppertainment.QR?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("button_text")
    nullableStringAdapter.toJson(writer, value_.buttonText)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
