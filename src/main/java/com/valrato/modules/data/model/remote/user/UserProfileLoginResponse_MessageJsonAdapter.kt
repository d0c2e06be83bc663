/*
 * Converts UserProfileLoginResponse.Message to and from a JSON object with the nullable string
 * keys "content" and "title". fromJson reads the keys in any order and records which ones appeared
 * in the bit mask mask0. If both keys appeared, it calls the constructor directly. Otherwise it
 * calls Kotlin's synthetic default-arguments constructor, found once by reflection and cached in
 * constructorRef, so absent keys get their declared defaults. toJson always writes both keys.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserProfileLoginResponse_MessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserProfileLoginResponse.Message>() {
  /**
   * selectName returns the index in this list, 0 for "content" and 1 for "title", and the when
   * branches in fromJson rely on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "title")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "content")

  /**
   * Volatile so a constructor cached by one thread is visible to others; two threads racing here
   * just look up the same constructor twice.
   */
  @Volatile
  private var constructorRef: Constructor<UserProfileLoginResponse.Message>? = null

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("UserProfileLoginResponse.Message").append(')')
  }

  override fun fromJson(reader: JsonReader): UserProfileLoginResponse.Message {
    var content: String? = null
    var title: String? = null
    // All bits start set; each branch clears one bit when its key is read, even if the value is
    // JSON null, so an explicit null is kept rather than replaced by the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          content = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared, meaning both keys were seen; JSON with only "content"
    // leaves -2, so title still has its default bit set and the reflective path is taken.
    return if (mask0 == -4) {
      UserProfileLoginResponse.Message(
          content = content,
          title = title
      )
    } else {
      // The parameter types must match the synthetic constructor exactly: both properties in
      // order, then the Int mask, then the marker.
      val localConstructor: Constructor<UserProfileLoginResponse.Message> =
          this.constructorRef ?:
          UserProfileLoginResponse.Message::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      localConstructor.newInstance(
          content,
          title,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserProfileLoginResponse.Message?) {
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
