/*
 * Maps UserProfileResponse.MetaData to and from a JSON object with title, title_update and
 * title_manager strings, using Moshi. fromJson clears one mask bit per recognised name and skips
 * unknown ones. When all three appear it uses the ordinary constructor; when any is absent it uses
 * the defaults constructor, which is looked up once and cached. toJson always writes the three
 * names in list order.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("ClassName")
public class UserProfileResponse_MetaDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserProfileResponse.MetaData>() {
  /**
   * The indices 0, 1 and 2 match the bits 0x1, 0x2 and 0x4 that fromJson clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "title_update",
      "title_manager")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  @Volatile
  private var constructorRef: Constructor<UserProfileResponse.MetaData>? = null

  /**
   * 50 is 21 for the prefix, 28 for the class name and 1 for the paren.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("UserProfileResponse.MetaData").append(')') }

  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun fromJson(reader: JsonReader): UserProfileResponse.MetaData {
    var title: String? = null
    var titleUpdate: String? = null
    var titleManager: String? = null
    // All bits start set; a cleared bit means the member was read, even if its value was null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          titleUpdate = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          titleManager = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with its low three bits cleared; if title_update is absent the mask is -1 and not
    // 0x1 and not 0x4 = -6, so bit 1 stays set and titleUpdate takes its default.
    return if (mask == -8) {
      UserProfileResponse.MetaData(
        title = title,
        titleUpdate = titleUpdate,
        titleManager = titleManager
      )
    } else {
      val localConstructorRef = this.constructorRef ?:
          UserProfileResponse.MetaData::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter that the defaults constructor requires after
      // the mask.
      localConstructorRef.newInstance(title, titleUpdate, titleManager, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserProfileResponse.MetaData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("title_update")
    nullableStringAdapter.toJson(writer, value_.titleUpdate)
    writer.name("title_manager")
    nullableStringAdapter.toJson(writer, value_.titleManager)
    writer.endObject()
  }
}
