/*
 * Reads and writes the JSON object for a delete response's Message using Moshi, mapping the
 * "content" and "title" keys to its two nullable string properties. fromJson records which keys
 * appeared in a bitmask. It then builds the object with the plain constructor, or, when a key is
 * missing, with a reflected default-argument constructor that is cached across calls. toJson
 * writes both keys back in a fixed order.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserProfileDeleteResponse_MessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserProfileDeleteResponse.Message>() {
  /**
   * Positions in this list are the indexes selectName returns, so reordering these names would
   * swap the fields read in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "content")

  /**
   * Volatile so that a constructor found by one thread is visible to others; a race between
   * threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<UserProfileDeleteResponse.Message>? = null

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("UserProfileDeleteResponse.Message").append(')') }

  override fun fromJson(reader: JsonReader): UserProfileDeleteResponse.Message {
    val result: UserProfileDeleteResponse.Message
    var content: String? = null
    var title: String? = null
    // All bits start set, meaning "use the default". Bit 0 is content and bit 1 is title, and a
    // key that is present with an explicit null still clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          content = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // -4 is 0xfffffffc, with both bits cleared. For {"title":"x"} only bit 1 clears, leaving -3,
    // so the reflective path runs and content takes its declared default.
    if (mask0 == -4) {
      result = UserProfileDeleteResponse.Message(
          content = content,
          title = title
      )
    }
    else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?:
          UserProfileDeleteResponse.Message::class.java.getDeclaredConstructor(
          String::class.java, 
          String::class.java, 
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      // The trailing null fills Moshi's constructor-marker parameter.
      result = localConstructor.newInstance(
          content, title, mask0, null)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: UserProfileDeleteResponse.Message?) {
    if (value == null) {
      // Whether a null property is written as null or dropped depends on the writer's
      // serializeNulls setting.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    nullableStringAdapter.toJson(writer, value.content)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}
