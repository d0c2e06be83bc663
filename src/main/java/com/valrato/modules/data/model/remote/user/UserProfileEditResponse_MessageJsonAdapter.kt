/*
 * Converts UserProfileEditResponse.Message to and from a JSON object with the keys title and
 * content. It follows the same mask scheme as the Data adapter: each key found clears a bit. If
 * both keys are present, it calls the plain constructor. Otherwise it uses the cached
 * default-argument constructor, so a missing key takes its default.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UserProfileEditResponse_MessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserProfileEditResponse.Message>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "content")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  @Volatile
  private var constructorRef: Constructor<UserProfileEditResponse.Message>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"UserProfileEditResponse.Message"})"

  override fun fromJson(reader: JsonReader): UserProfileEditResponse.Message {
    var title: String? = null
    var content: String? = null
    // Bit 0 stands for title and bit 1 for content. A key given as JSON null still clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          content = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown keys and their values are skipped. A repeated key keeps the last value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits are cleared. With only title present, the mask is 0xfffffffd, and
    // content gets its default through the reflective constructor.
    if (mask0 == 0xfffffffc.toInt()) {
      return UserProfileEditResponse.Message(
        title = title,
        content = content
      )
    } else {
      val localConstructor: Constructor<UserProfileEditResponse.Message> = this.constructorRef ?:
          UserProfileEditResponse.Message::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(title, content, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: UserProfileEditResponse.Message?) {
    // A null value throws here; wrapping the adapter with nullSafe() is the way to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value.content)
    writer.endObject()
  }
}
