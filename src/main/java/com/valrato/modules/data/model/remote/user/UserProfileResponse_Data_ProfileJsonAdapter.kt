/*
 * Converts JSON objects to and from UserProfileResponse.Data.Profile with Moshi, mapping eight
 * snake_case JSON names onto eight string properties. fromJson accepts members in any order and
 * records in a bitmask which properties were present. It then calls the plain constructor if all
 * eight were seen, or the reflective defaults constructor if any were absent, so absent properties
 * take their declared defaults. toJson writes all eight names in a fixed order through the same
 * string adapter.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("ClassName")
public class UserProfileResponse_Data_ProfileJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserProfileResponse.Data.Profile>() {
  /**
   * The position of each name fixes the index selectName returns and the mask bit it clears, so
   * reordering this list means changing both the when branches and the bit values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("profile_id", "name", "avatar_id",
      "avatar_url", "profile_type", "is_root", "pin_type", "allow_edit")

  /**
   * A single nullable string adapter serves all eight properties, since every one is String?.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Holds the defaults constructor after its first lookup; two threads on first use may each look
   * it up and store an equivalent reference.
   */
  @Volatile
  private var constructorRef: Constructor<UserProfileResponse.Data.Profile>? = null

  /**
   * 54 is the exact result length: 21 for the prefix, 32 for the class name and 1 for the closing
   * paren.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("UserProfileResponse.Data.Profile").append(')') }

  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun fromJson(reader: JsonReader): UserProfileResponse.Data.Profile {
    var id: String? = null
    var name: String? = null
    var avatarId: String? = null
    var avatarUrl: String? = null
    var type: String? = null
    var isRoot: String? = null
    var pinType: String? = null
    var allowEdit: String? = null
    // Bits 0 to 7 start set, meaning "use the default"; each matched name clears its bit, so an
    // explicit JSON null counts as present and yields null rather than the default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Any name outside the options gives -1; a repeated name is read again and the later value
      // wins.
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          avatarId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          avatarUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          isRoot = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          pinType = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          allowEdit = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x80.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -256 is -1 with the low eight bits cleared, so every name appeared; if only profile_id and
    // name arrive, the mask is -1 and not 0x3 = -4, and the reflective path runs.
    return if (mask == -256) {
      UserProfileResponse.Data.Profile(
        id = id,
        name = name,
        avatarId = avatarId,
        avatarUrl = avatarUrl,
        type = type,
        isRoot = isRoot,
        pinType = pinType,
        allowEdit = allowEdit
      )
    } else {
      // Kotlin's defaults constructor takes the eight values, an int whose set bits choose
      // defaults, and a marker parameter passed as null.
      val localConstructorRef = this.constructorRef ?:
          UserProfileResponse.Data.Profile::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructorRef.newInstance(id, name, avatarId, avatarUrl, type, isRoot, pinType,
          allowEdit, mask, null)
    }
  }

  /**
   * Null properties still go through the adapter; whether their names appear in the output depends
   * on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: UserProfileResponse.Data.Profile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("profile_id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("avatar_id")
    nullableStringAdapter.toJson(writer, value_.avatarId)
    writer.name("avatar_url")
    nullableStringAdapter.toJson(writer, value_.avatarUrl)
    writer.name("profile_type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("is_root")
    nullableStringAdapter.toJson(writer, value_.isRoot)
    writer.name("pin_type")
    nullableStringAdapter.toJson(writer, value_.pinType)
    writer.name("allow_edit")
    nullableStringAdapter.toJson(writer, value_.allowEdit)
    writer.endObject()
  }
}
