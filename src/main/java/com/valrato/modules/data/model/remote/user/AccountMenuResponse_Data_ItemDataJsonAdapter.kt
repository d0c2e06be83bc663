/*
 * Converts AccountMenuResponse.Data.ItemData to and from a JSON object with the keys "title" and
 * "data". The string adapter handles "title" and a List-of-Menu adapter handles "data". Each key
 * that is read clears its own bit in mask0, and unknown keys are skipped along with their values.
 * When both keys were read, the constructor is called directly. Otherwise the reflective
 * default-arguments constructor, cached in constructorRef, fills the missing parameters with their
 * declared defaults.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountMenuResponse_Data_ItemDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<AccountMenuResponse.Data.ItemData>() {
  /**
   * "title" is selectName index 0 and mask bit 0; "data" is index 1 and bit 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableListOfMenuAdapter: JsonAdapter<List<AccountMenuResponse.Data.ItemData.Menu>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      AccountMenuResponse.Data.ItemData.Menu::class.java), emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<AccountMenuResponse.Data.ItemData>? = null

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("AccountMenuResponse.Data.ItemData").append(')') }

  override fun fromJson(reader: JsonReader): AccountMenuResponse.Data.ItemData {
    var title: String? = null
    var data: List<AccountMenuResponse.Data.ItemData.Menu>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // title
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // data
          data = nullableListOfMenuAdapter.fromJson(reader)
          // Clearing bit 1 after bit 0 gives -1 and 0xfffffffe and 0xfffffffd = 0xfffffffc, which
          // is the value tested after endObject.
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
    // Example: if the object only had "title", mask0 is 0xfffffffd, this test fails, and data
    // takes its declared default rather than null.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AccountMenuResponse.Data.ItemData(
        title = title,
        data = data
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AccountMenuResponse.Data.ItemData> =
          this.constructorRef ?:
              AccountMenuResponse.Data.ItemData::class.java.getDeclaredConstructor(String::class.java,
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also{ this.constructorRef = it }
      return localConstructor.newInstance(
          title,
          data,
          mask0,
          null
      )
    }
  }

  /**
   * Both keys are written in the fixed order title then data, whichever of them were present on
   * input.
   */
  override fun toJson(writer: JsonWriter, value_: AccountMenuResponse.Data.ItemData?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("data")
    nullableListOfMenuAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
