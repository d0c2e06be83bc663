/*
 * Converts UserProfileRecommendationResponse to and from JSON with the keys "msg", "error_code",
 * "status" and "data". String fields use one shared nullable String adapter. The nested object is
 * handled by the Data adapter from moshi. fromJson clears one mask0 bit per key it reads. When all
 * four keys were seen it builds the object directly. Otherwise the reflective default-arguments
 * constructor, cached in constructorRef, fills the missing fields from the declared defaults.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserProfileRecommendationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserProfileRecommendationResponse>() {
  /**
   * Index order matters: 0 msg, 1 error_code, 2 status, 3 data match the when branches and the
   * bits 1, 2, 4, 8 they clear.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msg", "error_code", "status",
      "data")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "msg")

  /**
   * Resolved through moshi, so nested "data" objects are read and written by whatever adapter
   * moshi has for Data, and a JSON null stays null.
   */
  private val nullableDataAdapter: JsonAdapter<UserProfileRecommendationResponse.Data?> =
      moshi.adapter(UserProfileRecommendationResponse.Data::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<UserProfileRecommendationResponse>? = null

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("UserProfileRecommendationResponse").append(')') }

  override fun fromJson(reader: JsonReader): UserProfileRecommendationResponse {
    var msg: String? = null
    var code: String? = null
    var status: String? = null
    var `data`: UserProfileRecommendationResponse.Data? = null
    // Bit i set means parameter i was not found in the JSON and must take its default; unknown
    // keys are skipped and leave the mask untouched.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          msg = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          `data` = nullableDataAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16 means bits 0 to 3 are all cleared. If "data" is missing, mask0 ends at -8: bit 3 is
    // still set, so the constructor path below gives data its default null.
    return if (mask0 == -16) {
      UserProfileRecommendationResponse(
          msg = msg,
          code = code,
          status = status,
          data = `data`
      )
    } else {
      // Argument types must list the four properties in constructor order, then Int and the
      // marker; adding a property means updating this list, the mask check and the arguments
      // together.
      val localConstructor: Constructor<UserProfileRecommendationResponse> =
          this.constructorRef ?:
          UserProfileRecommendationResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, UserProfileRecommendationResponse.Data::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      localConstructor.newInstance(
          msg,
          code,
          status,
          `data`,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes all four keys, in the order "msg", "error_code", "status", "data", on every call; null
   * fields are passed to the delegate adapters instead of being skipped here.
   */
  override fun toJson(writer: JsonWriter, value_: UserProfileRecommendationResponse?) {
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
    nullableDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
