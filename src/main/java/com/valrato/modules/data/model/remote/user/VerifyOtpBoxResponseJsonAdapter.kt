/*
 * Converts between a JSON object with "status" and "msg" keys and a VerifyOtpBoxResponse. fromJson
 * reads keys in any order and records which ones it saw in a bitmask. It then builds the object
 * either with the plain constructor or with a cached reflective constructor that lets Kotlin
 * supply defaults for keys that were absent. toJson writes both keys back in a fixed order through
 * the same delegate adapters.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VerifyOtpBoxResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VerifyOtpBoxResponse>() {
  /**
   * The indexes 0 and 1 of these names must match the branches in fromJson, and the JSON key "msg"
   * fills the property named message.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "msg")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  @Volatile
  private var constructorRef: Constructor<VerifyOtpBoxResponse>? = null

  /**
   * A capacity of 42 is the exact length: 21 characters for "GeneratedJsonAdapter(", 20 for the
   * type name and 1 for ")".
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("VerifyOtpBoxResponse").append(')') }

  override fun fromJson(reader: JsonReader): VerifyOtpBoxResponse {
    var status: Int? = null
    var message: String? = null
    // A set bit means the matching parameter was absent and keeps its default value
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key gives -1 and is skipped along with its value, and a repeated key overwrites
      // the earlier value. An explicit JSON null still clears the bit, so that property ends up
      // null rather than defaulted.
      when (reader.selectName(this.options)) {
        0 -> {
          status = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When both keys are seen, the mask is -1 with bits 1 and 2 cleared, which equals 3.inv(). If
    // only "status" is present, mask0 is -2, so the reflective path runs and the still-set bit 2
    // tells Kotlin to default message.
    if (mask0 == 3.inv()) {
      return VerifyOtpBoxResponse(
        status,
        message,
      )
    }
    // This is Kotlin's synthetic default-arguments constructor, which takes the mask and a marker.
    // It is looked up on the first call that needs it and stored for later calls.
    val localConstructor: Constructor<VerifyOtpBoxResponse> = this.constructorRef ?:
        VerifyOtpBoxResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    return localConstructor.newInstance(
      status,
      message,
      mask0,
      null,
    )
  }

  override fun toJson(writer: JsonWriter, value_: VerifyOtpBoxResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
