/*
 * Reads and writes SportRankGroupResponse.Data as a JSON object whose only known key, teams, fills
 * the results property through a Moshi adapter for List of SportRankGroup. fromJson tracks in a
 * bitmask whether teams appeared. It calls the plain constructor when teams did appear; otherwise
 * it calls the default-argument constructor, so results becomes the empty-list default. toJson
 * always emits the teams key.
 */
package com.valrato.modules.data.model.remote.sport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.sport.SportRankGroup
import java.lang.reflect.Constructor

class SportRankGroupResponse_DataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SportRankGroupResponse.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("teams")

  private val nullableListOfSportRankGroupAdapter: JsonAdapter<List<SportRankGroup>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SportRankGroup::class.java), emptySet(), "results")

  @Volatile
  private var constructorRef: Constructor<SportRankGroupResponse.Data>? = null

  /**
   * Capacity 49 is the exact length: 21 characters of prefix, 27 of class name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("SportRankGroupResponse.Data").append(')') }

  override fun fromJson(reader: JsonReader): SportRankGroupResponse.Data {
    var localMaskResult = -1
    var results: List<SportRankGroup>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // teams
          results = nullableListOfSportRankGroupAdapter.fromJson(reader)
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
    // If teams appears more than once, the last value wins and the mask stays -2.
    return if (localMaskResult == 0xfffffffe.toInt()) {
      SportRankGroupResponse.Data(
          results = results
      )
    } else {
      // Reflection runs only on the first call that lacks teams. Because the field is volatile, a
      // race between threads at worst repeats the lookup.
      val localConstructor: Constructor<SportRankGroupResponse.Data> =
          this.constructorRef ?: SportRankGroupResponse.Data::class.java.getDeclaredConstructor(
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          results,
          localMaskResult,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SportRankGroupResponse.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("teams")
    nullableListOfSportRankGroupAdapter.toJson(writer, value_.results)
    writer.endObject()
  }
}
