/*
 * Reads and writes Item as a JSON object with four string keys, all handled by one shared nullable
 * String adapter from Moshi. fromJson collects values in any order, ignores unknown keys, and uses
 * a bit per field to tell present keys from missing ones, so missing ones get the data class
 * defaults; toJson always emits all four keys in the order id, title, description, image_qr_code.
 */
package com.valrato.modules.data.model.remote.shoppertainment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ItemJsonAdapter(moshi: Moshi) : JsonAdapter<Item>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description",
      "image_qr_code")

  /**
   * One adapter serves all four fields since they share the type String?.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<Item>? = null

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Item").append(')') }

  override fun fromJson(reader: JsonReader): Item {
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var imageQrCode: String? = null
    // Bits 0 to 3 match id, title, description and imageQrCode in options order; reading a key
    // clears its bit, even for JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          imageQrCode = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four keys seen leaves 0xfffffff0. Example: only id and title read gives 0xfffffffc, so
    // description and imageQrCode come back as empty strings rather than null.
    if (mask0 == 0xfffffff0.toInt()) {
      return Item(
          id = id,
          title = title,
          description = description,
          imageQrCode = imageQrCode
      )
    } else {
      // Parameters are the four strings, the mask and a marker; the lookup runs only until
      // constructorRef is set.
      val localConstructor: Constructor<Item> = this.constructorRef ?:
          Item::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          id,
          title,
          description,
          imageQrCode,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Item?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)

    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)

    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)

    writer.name("image_qr_code")
    nullableStringAdapter.toJson(writer, value_.imageQrCode)

    writer.endObject()
  }
}
