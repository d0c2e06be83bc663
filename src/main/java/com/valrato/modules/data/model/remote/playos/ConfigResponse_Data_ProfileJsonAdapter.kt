/*
 * Reads and writes ConfigResponse.Data.Profile as a JSON object with two nullable string keys,
 * max_profile and msg_restrict_content_vi. fromJson clears one mask bit per key seen. It builds
 * the object directly when both keys were present, or through the cached default-argument
 * constructor when either was missing, so that absent keys fall back to the property defaults.
 * toJson always writes both keys.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigResponse_Data_ProfileJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConfigResponse.Data.Profile>() {
  private val options: JsonReader.Options = JsonReader.Options.of("max_profile",
      "msg_restrict_content_vi")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "maxProfile")

  @Volatile
  private var constructorRef: Constructor<ConfigResponse.Data.Profile>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ConfigResponse.Data.Profile").append(')')
    }

  override fun fromJson(reader: JsonReader): ConfigResponse.Data.Profile {
    var maxProfile: String? = null
    var msgRestrictContentVi: String? = null
    // Bit 0 belongs to max_profile and bit 1 to msg_restrict_content_vi; both start set.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // @Json(name = "max_profile")
          maxProfile = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          // @Json(name = "msg_restrict_content_vi")
          msgRestrictContentVi = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both low bits cleared gives 0xfffffffc. Example: only max_profile present leaves 0xfffffffe,
    // so msgRestrictContentVi is built from its default. An explicit null counts as present and is
    // kept as null.
    if (mask == 0xfffffffc.toInt()) {
      return ConfigResponse.Data.Profile(
        maxProfile = maxProfile,
        msgRestrictContentVi = msgRestrictContentVi
      )
    } else {
      // Resolved once by reflection and stored in constructorRef. The int mask tells the
      // constructor which arguments to replace with defaults, and the marker argument is passed as
      // null.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          ConfigResponse.Data.Profile::class.java.getDeclaredConstructor(
          *arrayOf(String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)).also { this.constructorRef = it }
      return localConstructor.newInstance(
          maxProfile,
          msgRestrictContentVi,
      mask,
      null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ConfigResponse.Data.Profile?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("max_profile")
    nullableStringAdapter.toJson(writer, value.maxProfile)
    writer.name("msg_restrict_content_vi")
    nullableStringAdapter.toJson(writer, value.msgRestrictContentVi)
    writer.endObject()
  }
}
