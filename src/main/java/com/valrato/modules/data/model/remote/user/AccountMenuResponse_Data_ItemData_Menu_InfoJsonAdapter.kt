/*
 * Reads and writes AccountMenuResponse.Data.ItemData.Menu.Info as a JSON object with the string
 * keys "value" and "title", both handled by one nullable string adapter. fromJson clears bit 0 or
 * bit 1 of mask0 for each key it sees. When both keys are present, it calls the constructor
 * directly. Otherwise the reflective default-arguments constructor, cached in constructorRef,
 * applies the declared defaults for the missing keys. toJson emits both keys every time.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountMenuResponse_Data_ItemData_Menu_InfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AccountMenuResponse.Data.ItemData.Menu.Info>() {
  /**
   * Index 0 and bit 0 are "value"; index 1 and bit 1 are "title".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "value")

  @Volatile
  private var constructorRef: Constructor<AccountMenuResponse.Data.ItemData.Menu.Info>? = null

  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("AccountMenuResponse.Data.ItemData.Menu.Info").append(')') }

  override fun fromJson(reader: JsonReader): AccountMenuResponse.Data.ItemData.Menu.Info {
    // The local that holds the "value" key is value_, and it is passed as the value parameter when
    // the object is built.
    var value_: String? = null
    var title: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // value
          value_ = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // title
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with only "value" leaves mask0 at 0xfffffffe, which differs from
    // 0xfffffffc, so title takes its default through the reflective path.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AccountMenuResponse.Data.ItemData.Menu.Info(
        value = value_,
        title = title
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AccountMenuResponse.Data.ItemData.Menu.Info> =
          this.constructorRef ?:
              AccountMenuResponse.Data.ItemData.Menu.Info::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also{ this.constructorRef = it }
      // Arguments follow the looked-up signature: the two strings, then the mask, then null for
      // the marker.
      return localConstructor.newInstance(
          value_,
          title,
          mask0,
          null
      )
    }
  }

  /**
   * A null value_ throws instead of writing JSON null; the keys are then written in the order
   * value, title.
   */
  override fun toJson(writer: JsonWriter, value_: AccountMenuResponse.Data.ItemData.Menu.Info?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
