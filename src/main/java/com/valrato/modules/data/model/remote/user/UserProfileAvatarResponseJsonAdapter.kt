/*
 * Converts between JSON objects and UserProfileAvatarResponse with Moshi, reading the keys msg,
 * error_code, status and data and writing them back under the same keys. fromJson walks the object
 * once and stores each known key in a local variable. It also clears one bit of mask0 for each
 * known key it meets. It then picks either the plain constructor or a cached reflective defaults
 * constructor, depending on which keys it saw. The string adapter and the list adapter are
 * resolved once from the Moshi instance and reused in both directions.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UserProfileAvatarResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserProfileAvatarResponse>() {
  /**
   * The order here fixes the indices that selectName returns, so branches 0 to 3 in fromJson must
   * stay in step with it; error_code lands in the code property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msg", "error_code", "status",
      "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "msg")

  private val nullableListOfDataAdapter:
      JsonAdapter<List<UserProfileAvatarResponse.Data>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      UserProfileAvatarResponse.Data::class.java), emptySet(), "data")

  /**
   * Lazily filled cache of the defaults constructor; concurrent first calls may each look it up,
   * and whichever write comes last is kept.
   */
  @Volatile
  private var constructorRef: Constructor<UserProfileAvatarResponse>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("UserProfileAvatarResponse").append(')') }

  override fun fromJson(reader: JsonReader): UserProfileAvatarResponse {
    var msg: String? = null
    var code: String? = null
    var status: String? = null
    var data: List<UserProfileAvatarResponse.Data>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          msg = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000001).inv()
        }
        1 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000002).inv()
        }
        2 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000004).inv()
        }
        3 -> {
          data = nullableListOfDataAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000008).inv()
        }
      }
    }
    reader.endObject()
    // Bits still set mark keys the JSON lacked; with only msg and data present, mask0 is
    // 0xfffffff6, so the reflective path runs and code and status take their declared defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserProfileAvatarResponse(
          msg = msg,
          code = code,
          status = status,
          data = data
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<UserProfileAvatarResponse> = this.constructorRef ?:
          UserProfileAvatarResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          msg,
          code,
          status,
          data,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserProfileAvatarResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value_.msg)
    writer.name("error_code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("data")
    nullableListOfDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
