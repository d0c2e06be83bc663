/*
 * Converts SportRankResponse to and from a JSON object whose one recognised key, data, holds a
 * list of SportRank read by a Moshi list adapter. Keys other than data are skipped, and endObject
 * must consume the closing brace before the object is built. When data is missing, the mask keeps
 * bit 0 set and the cached default-argument constructor supplies the empty list.
 */
package com.valrato.modules.data.model.remote.sport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.sport.SportRank
import java.lang.reflect.Constructor

class SportRankResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SportRankResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableListOfSportRankAdapter: JsonAdapter<List<SportRank>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SportRank::class.java), emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<SportRankResponse>? = null

  /**
   * Capacity 39 = 21 prefix characters + 17 for SportRankResponse + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SportRankResponse").append(')') }

  override fun fromJson(reader: JsonReader): SportRankResponse {
    var localMaskResult = -1
    var data: List<SportRank>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // data
          data = nullableListOfSportRankAdapter.fromJson(reader)
          // Clear bit 0: the parameter was present and needs no default
          localMaskResult = localMaskResult and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // Only -2 counts as present; the untouched mask -1 routes to the constructor that applies
    // defaults.
    return if (localMaskResult == 0xfffffffe.toInt()) {
      SportRankResponse(
          data = data
      )
    } else {
      val localConstructor: Constructor<SportRankResponse> =
          this.constructorRef ?: SportRankResponse::class.java.getDeclaredConstructor(
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          data,
          localMaskResult,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SportRankResponse?) {
    // A null top-level value is rejected here, so callers that need to write nulls must wrap the
    // adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfSportRankAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
