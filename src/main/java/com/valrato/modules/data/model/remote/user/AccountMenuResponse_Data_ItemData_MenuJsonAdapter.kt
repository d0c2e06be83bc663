/*
 * Maps the JSON object for AccountMenuResponse.Data.ItemData.Menu, seven keys in all: six strings
 * that share one string adapter, and an "infomations" list of Info decoded by its own adapter.
 * fromJson gives each key one bit, 0 to 6, of mask0. It builds the object directly only when all
 * seven keys were read; otherwise it goes through the reflective default-arguments constructor
 * cached in constructorRef. toJson writes the same seven keys back out under their JSON names.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountMenuResponse_Data_ItemData_MenuJsonAdapter(moshi: Moshi) :
    JsonAdapter<AccountMenuResponse.Data.ItemData.Menu>() {
  /**
   * These positions match the when branches and mask bits 0 to 6. JSON "short_desc" fills
   * shortDesc and "infomations" fills listInfo.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "status", "title",
      "description", "img", "short_desc", "infomations")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableListOfInfoAdapter: JsonAdapter<List<AccountMenuResponse.Data.ItemData.Menu.Info>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      AccountMenuResponse.Data.ItemData.Menu.Info::class.java), emptySet(), "listInfo")

  @Volatile
  private var constructorRef: Constructor<AccountMenuResponse.Data.ItemData.Menu>? = null

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("AccountMenuResponse.Data.ItemData.Menu").append(')') }

  override fun fromJson(reader: JsonReader): AccountMenuResponse.Data.ItemData.Menu {
    var id: String? = null
    var status: String? = null
    var title: String? = null
    var description: String? = null
    var img: String? = null
    var shortDesc: String? = null
    var listInfo: List<AccountMenuResponse.Data.ItemData.Menu.Info>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // status
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // title
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // description
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // img
          img = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // shortDesc
          shortDesc = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // listInfo
          listInfo = nullableListOfInfoAdapter.fromJson(reader)
          // Bit 6 is the highest bit that any JSON key can clear.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all seven keys present, clearing bits 0 to 6 of -1 leaves 0xffffff80. Bits 7 and above
    // always stay set.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AccountMenuResponse.Data.ItemData.Menu(
        id = id,
        status = status,
        title = title,
        description = description,
        img = img,
        shortDesc = shortDesc,
        listInfo = listInfo
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AccountMenuResponse.Data.ItemData.Menu> =
          this.constructorRef ?:
              AccountMenuResponse.Data.ItemData.Menu::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, List::class.java, String::class.java, Boolean::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also{ this.constructorRef = it }
      // The signature looked up above has two more parameters after listInfo, a String and a
      // Boolean, and no JSON key fills them. They get null here, and because bits 7 and 8 of mask0
      // are never cleared, the constructor uses their declared defaults. The direct call above
      // leaves them to their defaults too.
      return localConstructor.newInstance(
          id,
          status,
          title,
          description,
          img,
          shortDesc,
          listInfo,
          null,
          null,
          mask0,
          null
      )
    }
  }

  /**
   * Writes only the seven JSON-mapped properties, in the same order as options; the two extra
   * constructor parameters are never serialized.
   */
  override fun toJson(writer: JsonWriter, value_: AccountMenuResponse.Data.ItemData.Menu?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("img")
    nullableStringAdapter.toJson(writer, value_.img)
    writer.name("short_desc")
    nullableStringAdapter.toJson(writer, value_.shortDesc)
    writer.name("infomations")
    nullableListOfInfoAdapter.toJson(writer, value_.listInfo)
    writer.endObject()
  }
}
