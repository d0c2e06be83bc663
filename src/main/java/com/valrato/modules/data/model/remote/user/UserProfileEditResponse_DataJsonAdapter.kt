/*
 * Converts UserProfileEditResponse.Data to and from a JSON object with five string keys, all read
 * and written through one shared nullable String adapter. fromJson notes which keys it saw in a
 * bit mask. If all five appeared, it calls the plain constructor. Otherwise it uses the
 * default-argument constructor, cached in constructorRef, so missing keys take the class's
 * defaults. toJson writes all five names in a fixed order.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UserProfileEditResponse_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserProfileEditResponse.Data>() {
  /**
   * The order of these keys fixes the indices that selectName returns, so it must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("profile_id", "pin_type",
      "avatar_id", "avatar_url", "redirect_profile")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "profileId")

  /**
   * Volatile so that a constructor cached by one thread is seen by the others. Until then, a
   * reader may look it up again.
   */
  @Volatile
  private var constructorRef: Constructor<UserProfileEditResponse.Data>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"UserProfileEditResponse.Data"})"

  override fun fromJson(reader: JsonReader): UserProfileEditResponse.Data {
    var profileId: String? = null
    var pinType: String? = null
    var avatarId: String? = null
    var avatarUrl: String? = null
    var redirectProfile: String? = null
    // Starts with every bit set. Each key found clears its own bit, from profile_id at bit 0 to
    // redirect_profile at bit 4. A JSON null still clears the bit, so the field becomes null and
    // not its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          profileId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          pinType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          avatarId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          avatarUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          redirectProfile = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Keys outside options are skipped together with their values. A repeated key overwrites
          // the earlier value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals -1 with the low five bits cleared, meaning every key was present. Example: if only
    // profile_id and avatar_url arrive, the mask is 0xfffffff6, bits 1, 2 and 4 stay set, and the
    // else branch runs.
    if (mask0 == 0xffffffe0.toInt()) {
      return UserProfileEditResponse.Data(
        profileId = profileId,
        pinType = pinType,
        avatarId = avatarId,
        avatarUrl = avatarUrl,
        redirectProfile = redirectProfile
      )
    } else {
      val localConstructor: Constructor<UserProfileEditResponse.Data> = this.constructorRef ?:
          UserProfileEditResponse.Data::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      // The set bits in mask0 mark the parameters to fill with defaults. The trailing null fills
      // the marker parameter.
      return localConstructor.newInstance(profileId, pinType, avatarId, avatarUrl, redirectProfile,
          mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: UserProfileEditResponse.Data?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("profile_id")
    nullableStringAdapter.toJson(writer, value.profileId)
    writer.name("pin_type")
    nullableStringAdapter.toJson(writer, value.pinType)
    writer.name("avatar_id")
    nullableStringAdapter.toJson(writer, value.avatarId)
    writer.name("avatar_url")
    nullableStringAdapter.toJson(writer, value.avatarUrl)
    writer.name("redirect_profile")
    nullableStringAdapter.toJson(writer, value.redirectProfile)
    writer.endObject()
  }
}
