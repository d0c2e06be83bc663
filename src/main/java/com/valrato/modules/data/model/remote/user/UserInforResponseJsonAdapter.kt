/*
 * Converts between JSON objects and UserInforResponse, mapping fifteen snake_case keys onto its
 * properties. Reading walks the object once. Each recognised key's value goes into a local, and
 * that key's bit is cleared in a mask; unknown keys are skipped. If every key was seen, the
 * primary constructor runs directly. Otherwise a reflected default-argument constructor receives
 * the mask, so absent properties take the class's own defaults. Writing visits the same fifteen
 * properties in key-table order.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.user.UserInforResponse.Profile
import java.lang.reflect.Constructor

class UserInforResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserInforResponse>() {
  /**
   * A key's position here is both its case index in fromJson and its mask bit, so reordering
   * entries breaks both. Note that "access_type" fills loginQueueMode and "phone_mask" fills
   * userPhoneMask.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id_str",
      "user_phone", "user_full_name", "user_avatar", "user_email", "conv_required",
      "sub_contract", "session_type", "token_external", "allow_pin", "panel_title_info",
      "phone_mask", "profile", "group_account", "access_type")

  /**
   * One adapter serves all twelve string properties; the last argument only names the lookup for
   * Moshi's error reporting.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * The boxed Boolean type lets a JSON null under "conv_required" become a null property.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "convertTokenRequired")

  private val nullableProfileAdapter: JsonAdapter<Profile?> =
      moshi.adapter(Profile::class.java, emptySet(), "profile")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "groupAccount")

  /**
   * Cached on first use; volatile so other threads see the stored constructor, and a race only
   * repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<UserInforResponse>? = null

  /**
   * Capacity 39 is exact: 21 characters for "GeneratedJsonAdapter(", 17 for the class name, 1 for
   * ")".
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("UserInforResponse").append(')')
  }

  /**
   * A duplicate key overwrites the earlier value. A key present with JSON null still counts as
   * seen, so the property becomes null rather than its default.
   */
  override fun fromJson(reader: JsonReader): UserInforResponse {
    var id: String? = null
    var phone: String? = null
    var name: String? = null
    var avatar: String? = null
    var email: String? = null
    var convertTokenRequired: Boolean? = null
    var subContract: String? = null
    var sessionType: String? = null
    var tokenExternal: String? = null
    var allowPin: String? = null
    var panelTitleInfo: String? = null
    var userPhoneMask: String? = null
    var profile: Profile? = null
    var groupAccount: List<String>? = null
    var loginQueueMode: String? = null
    // Starts with all bits set; reading key i clears bit i, so all fifteen keys leave -1 with the
    // low 15 bits cleared, which is -32768.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          phone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          avatar = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          convertTokenRequired = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          subContract = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          sessionType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          tokenExternal = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 256.inv()
        }
        9 -> {
          allowPin = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 512.inv()
        }
        10 -> {
          panelTitleInfo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1024.inv()
        }
        11 -> {
          userPhoneMask = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2048.inv()
        }
        12 -> {
          profile = nullableProfileAdapter.fromJson(reader)
          mask0 = mask0 and 4096.inv()
        }
        13 -> {
          groupAccount = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 8192.inv()
        }
        14 -> {
          loginQueueMode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 16384.inv()
        }
        -1 -> {
          // Unknown keys are dropped along with their whole value, nested or not.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if only "user_id_str" and "user_phone" arrive, mask0 is -1 & ~1 & ~2 = -4, so the
    // default-argument path runs with bits 2 through 14 set.
    if (mask0 == -32768) {
      return UserInforResponse(
        id = id,
        phone = phone,
        name = name,
        avatar = avatar,
        email = email,
        convertTokenRequired = convertTokenRequired,
        subContract = subContract,
        sessionType = sessionType,
        tokenExternal = tokenExternal,
        allowPin = allowPin,
        panelTitleInfo = panelTitleInfo,
        userPhoneMask = userPhoneMask,
        profile = profile,
        groupAccount = groupAccount,
        loginQueueMode = loginQueueMode
      )
      } else {
        var localConstructor = constructorRef
        if (localConstructor == null) {
          // Must match the synthetic default-argument constructor: the fifteen property types in
          // declaration order, then the Int mask and the marker type. Boolean is requested as the
          // boxed class.
          localConstructor =
              UserInforResponse::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              java.lang.Boolean::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              Profile::class.java,
              List::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          )
          this.constructorRef = localConstructor
        }
        // Argument order must line up with the lookup above. A set mask bit makes that position
        // use its declared default, and the trailing null fills the marker slot.
        return localConstructor.newInstance(
            id,
            phone,
            name,
            avatar,
            email,
            convertTokenRequired,
            subContract,
            sessionType,
            tokenExternal,
            allowPin,
            panelTitleInfo,
            userPhoneMask,
            profile,
            groupAccount,
            loginQueueMode,
            mask0,
            null
        )
      }
    }

  /**
   * Rejects null instead of writing JSON null; callers needing that wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, `value`: UserInforResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Whether a null property is written or its name dropped depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("user_id_str")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("user_phone")
    nullableStringAdapter.toJson(writer, value.phone)
    writer.name("user_full_name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("user_avatar")
    nullableStringAdapter.toJson(writer, value.avatar)
    writer.name("user_email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("conv_required")
    nullableBooleanAdapter.toJson(writer, value.convertTokenRequired)
    writer.name("sub_contract")
    nullableStringAdapter.toJson(writer, value.subContract)
    writer.name("session_type")
    nullableStringAdapter.toJson(writer, value.sessionType)
    writer.name("token_external")
    nullableStringAdapter.toJson(writer, value.tokenExternal)
    writer.name("allow_pin")
    nullableStringAdapter.toJson(writer, value.allowPin)
    writer.name("panel_title_info")
    nullableStringAdapter.toJson(writer, value.panelTitleInfo)
    writer.name("phone_mask")
    nullableStringAdapter.toJson(writer, value.userPhoneMask)
    writer.name("profile")
    nullableProfileAdapter.toJson(writer, value.profile)
    writer.name("group_account")
    nullableListOfStringAdapter.toJson(writer, value.groupAccount)
    writer.name("access_type")
    nullableStringAdapter.toJson(writer, value.loginQueueMode)
    writer.endObject()
  }
}
