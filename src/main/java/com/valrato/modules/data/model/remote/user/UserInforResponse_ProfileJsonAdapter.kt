/*
 * Converts between JSON objects and Profile, the type UserInforResponse's adapter requests for its
 * "profile" key. All seven keys are strings and share one String adapter. Reading clears one mask
 * bit per key seen, then chooses the primary constructor or the default-argument constructor.
 * Writing visits the seven properties in key-table order.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.user.UserInforResponse.Profile
import java.lang.reflect.Constructor

class UserInforResponse_ProfileJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Profile>() {
  /**
   * The index here equals the case in fromJson and the mask bit. "profile_type" fills type, and
   * "is_root" is read as a string, not a boolean.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("profile_id", "name", "avatar_id",
      "avatar_url", "profile_type", "is_root", "pin_type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Cached reflective constructor, looked up only the first time a key is missing.
   */
  @Volatile
  private var constructorRef: Constructor<Profile>? = null

  /**
   * 21 + 25 + 1 = 47 characters, the exact capacity.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("UserInforResponse.Profile").append(')')
  }

  override fun fromJson(reader: JsonReader): Profile {
    var id: String? = null
    var name: String? = null
    var avatarId: String? = null
    var avatarUrl: String? = null
    var type: String? = null
    var isRoot: String? = null
    var pinType: String? = null
    // Reading all seven keys leaves -1 with the low seven bits cleared, which is -128. Example:
    // only "profile_id" and "name" give -4, so avatarId through pinType fall back to their
    // declared defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          avatarId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          avatarUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          isRoot = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          pinType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        -1 -> {
          // Names outside the table are skipped with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -128) {
      return Profile(
        id = id,
        name = name,
        avatarId = avatarId,
        avatarUrl = avatarUrl,
        type = type,
        isRoot = isRoot,
        pinType = pinType
      )
    } else {
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // Seven String parameters, then the Int mask and the marker type, in the same order as the
        // newInstance arguments below.
        localConstructor = Profile::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Set mask bits select declared defaults; the trailing null fills the marker slot.
      return localConstructor.newInstance(
        id,
        name,
        avatarId,
        avatarUrl,
        type,
        isRoot,
        pinType,
        mask0,
        null
      )
    }
  }

  /**
   * Throws on null; wrap with nullSafe() to allow it.
   */
  override fun toJson(writer: JsonWriter, `value`: Profile?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("profile_id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("avatar_id")
    nullableStringAdapter.toJson(writer, value.avatarId)
    writer.name("avatar_url")
    nullableStringAdapter.toJson(writer, value.avatarUrl)
    writer.name("profile_type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("is_root")
    nullableStringAdapter.toJson(writer, value.isRoot)
    writer.name("pin_type")
    nullableStringAdapter.toJson(writer, value.pinType)
    writer.endObject()
  }
}
