/*
 * Reads and writes the JSON object for AccountMenuResponse.Data, whose only recognized key,
 * "items", is a list that Moshi's resolved ItemData list adapter decodes. fromJson clears one bit
 * of an int mask when it reads the key. If the key was read, it calls the constructor directly. If
 * not, it calls the Kotlin default-arguments constructor by reflection, which is looked up once
 * and kept in constructorRef. toJson always names "items" and hands its value, null included, to
 * that same list adapter.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountMenuResponse_DataJsonAdapter(moshi: Moshi) : JsonAdapter<AccountMenuResponse.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val nullableListOfItemDataAdapter: JsonAdapter<List<AccountMenuResponse.Data.ItemData>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      AccountMenuResponse.Data.ItemData::class.java), emptySet(), "items")

  /**
   * Volatile so that a constructor found on one thread is visible to other threads; if two threads
   * race, each one only repeats the lookup and stores an equivalent reference.
   */
  @Volatile
  private var constructorRef: Constructor<AccountMenuResponse.Data>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AccountMenuResponse.Data").append(')') }

  override fun fromJson(reader: JsonReader): AccountMenuResponse.Data {
    var items: List<AccountMenuResponse.Data.ItemData>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // items
          items = nullableListOfItemDataAdapter.fromJson(reader)
          // Example: -1 and 0xfffffffe gives 0xfffffffe, so bit 0 is cleared. A repeated "items"
          // key overwrites items and leaves the mask unchanged.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AccountMenuResponse.Data(
        items = items
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AccountMenuResponse.Data> =
          this.constructorRef ?:
              AccountMenuResponse.Data::class.java.getDeclaredConstructor(List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also{ this.constructorRef = it }
      // Any bit still set in mask0 makes this constructor use the declared default for that
      // parameter instead of the null passed here. The trailing null fills the marker slot.
      return localConstructor.newInstance(
          items,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AccountMenuResponse.Data?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    nullableListOfItemDataAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
