/*
 * Reads and writes UserProfileResponse.Message as a JSON object with title and content strings,
 * using Moshi. fromJson skips unknown members and keeps a two-bit mask of which of the two
 * appeared. It calls the plain constructor only when both appeared; otherwise it calls the cached
 * defaults constructor so an absent member keeps its declared default.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("ClassName")
public class UserProfileResponse_MessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserProfileResponse.Message>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "content")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  @Volatile
  private var constructorRef: Constructor<UserProfileResponse.Message>? = null

  /**
   * 49 is the 21-character prefix plus the 27-character class name plus the closing paren.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("UserProfileResponse.Message").append(')') }

  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun fromJson(reader: JsonReader): UserProfileResponse.Message {
    var title: String? = null
    var content: String? = null
    // Set bits mark properties still missing; bit 0 is title and bit 1 is content, following the
    // option indices.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          content = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared; with only "title" present the mask is -2, so content
    // gets its default through the reflective path.
    return if (mask == -4) {
      UserProfileResponse.Message(
        title = title,
        content = content
      )
    } else {
      val localConstructorRef = this.constructorRef ?:
          UserProfileResponse.Message::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The arguments are the two values, the mask whose set bits pick defaults, and null for the
      // marker parameter.
      localConstructorRef.newInstance(title, content, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserProfileResponse.Message?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}
