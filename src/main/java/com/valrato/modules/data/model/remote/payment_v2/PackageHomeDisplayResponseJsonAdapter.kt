/*
 * Converts PackageHomeDisplayResponse, an envelope holding a message code, message content and a
 * payload, to and from JSON. The payload sits under the key msg_data but is held in the result
 * property, and the PackageHomeDisplayData adapter that Moshi resolves parses it. fromJson notes
 * in a bitmask which keys were present, so absent ones fall back to constructor defaults, and it
 * caches the reflective defaults constructor after its first use. toJson writes the three keys
 * back under their JSON names.
 */
package com.valrato.modules.data.model.remote.payment_v2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PackageHomeDisplayResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PackageHomeDisplayResponse>() {
  @Volatile
  private var constructorRef: Constructor<PackageHomeDisplayResponse>? = null

  /**
   * The payload key is msg_data in JSON but result in Kotlin; this list and toJson both carry that
   * renaming.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msg_code", "msg_content",
      "msg_data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "msgCode")

  private val nullablePackageHomeDisplayDataAdapter: JsonAdapter<PackageHomeDisplayResponse.PackageHomeDisplayData?> =
      moshi.adapter(PackageHomeDisplayResponse.PackageHomeDisplayData::class.java, emptySet(), "result")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PackageHomeDisplayResponse").append(')') }

  override fun fromJson(reader: JsonReader): PackageHomeDisplayResponse {
    var msgCode: String? = null
    var msgContent: String? = null
    var result: PackageHomeDisplayResponse.PackageHomeDisplayData? = null
    // Each cleared bit marks a property read from JSON; the rest take the constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          msgCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          msgContent = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          result = nullablePackageHomeDisplayDataAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An explicit "msg_data": null still clears bit 4, so result becomes null rather than its
    // default; only a missing key keeps the default.
    if (mask0 == -8) {
      return PackageHomeDisplayResponse(
          msgCode = msgCode,
          msgContent = msgContent,
          result = result
      )
    }
    val localConstructor = this.constructorRef
        ?: PackageHomeDisplayResponse::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, PackageHomeDisplayResponse.PackageHomeDisplayData::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // mask0 tells the constructor which arguments to ignore. A set bit, such as 2 when msg_content
    // is absent, makes it use that parameter's default.
    return localConstructor.newInstance(msgCode, msgContent, result, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: PackageHomeDisplayResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msg_code")
    nullableStringAdapter.toJson(writer, value.msgCode)
    writer.name("msg_content")
    nullableStringAdapter.toJson(writer, value.msgContent)
    writer.name("msg_data")
    // The payload is written under msg_data, as on the read side, so a round trip keeps the key
    // name.
    nullablePackageHomeDisplayDataAdapter.toJson(writer, value.result)
    writer.endObject()
  }
}
