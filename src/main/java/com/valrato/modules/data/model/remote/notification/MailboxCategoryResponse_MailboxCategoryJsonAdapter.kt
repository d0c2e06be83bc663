/*
 * Converts a mailbox category JSON object to and from MailboxCategoryResponse.MailboxCategory with
 * Moshi. fromJson accepts keys in any order, reads each value with a nullable adapter, and clears
 * one bit of a mask for each key it sees. After the object closes, the mask chooses between the
 * plain constructor and Kotlin's default-argument constructor, which is found by reflection and
 * cached in constructorRef. toJson writes the same four keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class MailboxCategoryResponse_MailboxCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<MailboxCategoryResponse.MailboxCategory>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "id", "name", "icon", "total_unread")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "totalUnread")

  @Volatile
  private var constructorRef: Constructor<MailboxCategoryResponse.MailboxCategory>? = null

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): MailboxCategoryResponse.MailboxCategory {
    reader.beginObject()
    var id: String? = null
    var name: String? = null
    var icon: String? = null
    var totalUnread: Int? = null
    // Starts with every bit set, and bit n is cleared when the key at options index n is read,
    // even if its value is JSON null, so an explicit null replaces a constructor default while an
    // absent key keeps it.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          icon = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          totalUnread = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This matches only when all four low bits are cleared, that is, when every key was present; a
    // body with just id and name leaves 0xfffffffc, so the call falls through to the
    // default-argument constructor, and the still-set bits 2 and 3 make icon and totalUnread take
    // their defaults.
    if (mask == 0xfffffff0.toInt()) {
      return MailboxCategoryResponse.MailboxCategory(
          id = id,
          name = name,
          icon = icon,
          totalUnread = totalUnread
      )
    }
    val localConstructor = this.constructorRef ?:
        MailboxCategoryResponse.MailboxCategory::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        id,
        name,
        icon,
        totalUnread,
        mask,
        null
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: MailboxCategoryResponse.MailboxCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("total_unread")
    nullableIntAdapter.toJson(writer, value_.totalUnread)
    writer.endObject()
  }

  /**
   * The capacity 61 is the exact length of the result: a 21-character prefix, a 39-character class
   * name and one closing parenthesis.
   */
  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("MailboxCategoryResponse.MailboxCategory")
      append(')')
    }
}
