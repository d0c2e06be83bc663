/*
 * Parses and writes SportScheduleAndResultResponse, a JSON object carrying a list of
 * SportScheduleAndResult under data. One pass over the object's keys fills a local list and clears
 * bit 0 of a mask when data is read. After endObject, the mask picks either the plain constructor
 * or the default-argument constructor, whose reflective handle is cached in constructorRef. toJson
 * writes data unconditionally and passes even a null list to the list adapter.
 */
package com.valrato.modules.data.model.remote.sport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.sport.SportScheduleAndResult
import java.lang.reflect.Constructor

class SportScheduleAndResultResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SportScheduleAndResultResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableListOfSportScheduleAndResultAdapter: JsonAdapter<List<SportScheduleAndResult>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SportScheduleAndResult::class.java), emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<SportScheduleAndResultResponse>? = null

  /**
   * Capacity 52 = 21 prefix characters + 30 for the class name + 1 closing parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("SportScheduleAndResultResponse").append(')') }

  override fun fromJson(reader: JsonReader): SportScheduleAndResultResponse {
    // Starts as -1 so that an absent data key leaves bit 0 set for the defaulting constructor.
    var localMaskResult = -1
    var data: List<SportScheduleAndResult>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // data
          data = nullableListOfSportScheduleAndResultAdapter.fromJson(reader)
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
    return if (localMaskResult == 0xfffffffe.toInt()) {
      SportScheduleAndResultResponse(
          data = data
      )
    } else {
      // The call passes data, the mask and a null marker, matching the lookup's List, int and
      // DefaultConstructorMarker parameter types.
      val localConstructor: Constructor<SportScheduleAndResultResponse> =
          this.constructorRef ?:
          SportScheduleAndResultResponse::class.java.getDeclaredConstructor(
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          data,
          localMaskResult,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SportScheduleAndResultResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfSportScheduleAndResultAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
