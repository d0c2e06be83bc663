/*
 * Converts UserProfileRecommendationResponse.Data to and from a JSON object with the nullable
 * string keys "name", "avatar_id" and "avatar_url". fromJson records each key it reads by clearing
 * a bit in mask0. It then either calls the constructor directly or uses the default-arguments
 * constructor, cached in constructorRef, so absent keys become the declared null defaults. toJson
 * writes all three keys back under the same JSON names.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserProfileRecommendationResponse_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserProfileRecommendationResponse.Data>() {
  /**
   * Indexes 0, 1 and 2 returned by selectName correspond to name, avatarId and avatarUrl and to
   * mask bits 1, 2 and 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "avatar_id", "avatar_url")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<UserProfileRecommendationResponse.Data>? = null

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("UserProfileRecommendationResponse.Data").append(')') }

  override fun fromJson(reader: JsonReader): UserProfileRecommendationResponse.Data {
    // Named nameValue rather than name, but it is passed as the name parameter in both
    // construction paths.
    var nameValue: String? = null
    var avatarId: String? = null
    var avatarUrl: String? = null
    // Starts as all ones; clearing bit 0, 1 or 2 marks that field as present so its default is not
    // applied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          nameValue = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          avatarId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          avatarUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with the low three bits cleared, so every key was present; an object with only
    // "avatar_url" leaves -4 and goes through the reflective constructor.
    return if (mask0 == -8) {
      UserProfileRecommendationResponse.Data(
          name = nameValue,
          avatarId = avatarId,
          avatarUrl = avatarUrl
      )
    } else {
      // The constructor is looked up once and stored in the volatile constructorRef; later calls
      // with missing keys reuse it.
      val localConstructor: Constructor<UserProfileRecommendationResponse.Data> =
          this.constructorRef ?:
          UserProfileRecommendationResponse.Data::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      localConstructor.newInstance(
          nameValue,
          avatarId,
          avatarUrl,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null, so callers needing null support must wrap
   * this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: UserProfileRecommendationResponse.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("avatar_id")
    nullableStringAdapter.toJson(writer, value_.avatarId)
    writer.name("avatar_url")
    nullableStringAdapter.toJson(writer, value_.avatarUrl)
    writer.endObject()
  }
}
