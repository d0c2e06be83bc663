/*
 * Converts between JSON and UserProfileVerifyPinResponse.Message, using the keys content and
 * title. Both are strings read through one shared adapter. fromJson clears bit 0 for content and
 * bit 1 for title, and builds the object directly when both keys appeared. Otherwise it passes the
 * mask to a default-argument constructor, found by reflection and kept in constructorRef. toJson
 * writes content, then title.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserProfileVerifyPinResponse_MessageJsonAdapter(moshi: Moshi) :
  JsonAdapter<UserProfileVerifyPinResponse.Message>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content", "title")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "content")

  @Volatile
  private var constructorRef: Constructor<UserProfileVerifyPinResponse.Message>? = null

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("UserProfileVerifyPinResponse.Message").append(')')
    }

  override fun fromJson(reader: JsonReader): UserProfileVerifyPinResponse.Message {
    var content: String? = null
    var title: String? = null
    // For example, if only title is read, -1 and 0xfffffffd gives 0xfffffffd; bit 0 is still set,
    // so content takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // content
          content = nullableStringAdapter.fromJson(reader)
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
    // Both bits are cleared, giving 0xfffffffc, only when content and title were both present.
    if (mask0 == 0xfffffffc.toInt()) {
      return UserProfileVerifyPinResponse.Message(
          content = content,
          title = title
      )
    }
    // The parameter types must match the synthetic constructor exactly: two Strings, the int mask,
    // then the marker, or getDeclaredConstructor throws NoSuchMethodException.
    val localConstructor: Constructor<UserProfileVerifyPinResponse.Message> =
        this.constructorRef ?: UserProfileVerifyPinResponse.Message::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        content,
        title,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserProfileVerifyPinResponse.Message?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
