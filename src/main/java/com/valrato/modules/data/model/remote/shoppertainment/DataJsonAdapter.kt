/*
 * Maps Data to and from a JSON object with keys items and list_product, using a Moshi adapter for
 * a List of Items and one for ListProductForDisplay. fromJson fills locals in whatever key order
 * arrives, skips unknown keys, and tracks seen keys in a mask that decides how Data is
 * constructed; toJson writes both keys in fixed order.
 */
package com.valrato.modules.data.model.remote.shoppertainment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items", "list_product")

  private val nullableListOfItemsAdapter: JsonAdapter<List<Items>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Items::class.java), emptySet(),
          "listItems")

  private val nullableListProductForDisplayAdapter: JsonAdapter<ListProductForDisplay?> =
      moshi.adapter(ListProductForDisplay::class.java, emptySet(), "listProduct")

  @Volatile
  private var constructorRef: Constructor<Data>? = null

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Data").append(')') }

  override fun fromJson(reader: JsonReader): Data {
    var listItems: List<Items>? = null
    var listProduct: ListProductForDisplay? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other name; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          listItems = nullableListOfItemsAdapter.fromJson(reader)

          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          listProduct = nullableListProductForDisplayAdapter.fromJson(reader)

          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"items": null} clears only bit 0, leaving 0xfffffffe, so listItems stays null
    // while listProduct gets a new ListProductForDisplay() through the defaults constructor.
    if (mask0 == 0xfffffffc.toInt()) {
      return Data(
          listItems = listItems,
          listProduct = listProduct
      )
    } else {
      val localConstructor: Constructor<Data> = this.constructorRef ?:
          Data::class.java.getDeclaredConstructor(List::class.java, ListProductForDisplay::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          listItems,
          listProduct,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null; nullSafe() wraps the adapter to allow that.
   */
  override fun toJson(writer: JsonWriter, value_: Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    nullableListOfItemsAdapter.toJson(writer, value_.listItems)

    writer.name("list_product")
    nullableListProductForDisplayAdapter.toJson(writer, value_.listProduct)

    writer.endObject()
  }
}
