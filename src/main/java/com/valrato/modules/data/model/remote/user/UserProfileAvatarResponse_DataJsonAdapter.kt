/*
 * Reads and writes UserProfileAvatarResponse.Data as a JSON object with the keys id, url and
 * default, all through one nullable string adapter. fromJson marks each key it meets by clearing a
 * bit in mask0. It builds the value directly when all three keys were present and through the
 * cached reflective defaults constructor otherwise. toJson writes the three keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UserProfileAvatarResponse_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserProfileAvatarResponse.Data>() {
  /**
   * Indices 0, 1 and 2 here match the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "url", "default")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<UserProfileAvatarResponse.Data>? = null

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("UserProfileAvatarResponse.Data").append(')') }

  override fun fromJson(reader: JsonReader): UserProfileAvatarResponse.Data {
    var id: String? = null
    var url: String? = null
    var default: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped, name and value; a repeated known key overwrites the earlier
      // value, and its bit is already clear.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000001).inv()
        }
        1 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000002).inv()
        }
        2 -> {
          default = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000004).inv()
        }
      }
    }
    reader.endObject()
    // All three low bits clear means id, url and default all appeared; with only url present,
    // mask0 is 0xfffffffd and the defaults constructor fills id and default.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserProfileAvatarResponse.Data(
          id = id,
          url = url,
          default = default
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<UserProfileAvatarResponse.Data> = this.constructorRef ?:
          UserProfileAvatarResponse.Data::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          id,
          url,
          default,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserProfileAvatarResponse.Data?) {
    // Null input is rejected here, so callers that need null handling must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("default")
    nullableStringAdapter.toJson(writer, value_.default)
    writer.endObject()
  }
}
