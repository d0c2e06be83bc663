/*
 * Reads and writes SportRankGroupResponse as a JSON object with one key, data, and hands the list
 * itself to a Moshi adapter for List of Data. fromJson records in a bitmask whether data was seen.
 * Only when it was not does it build the object through the Kotlin default-argument constructor,
 * so the emptyList default applies. That reflected constructor is looked up once and then cached.
 */
package com.valrato.modules.data.model.remote.sport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SportRankGroupResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SportRankGroupResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableListOfDataAdapter: JsonAdapter<List<SportRankGroupResponse.Data>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SportRankGroupResponse.Data::class.java), emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<SportRankGroupResponse>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SportRankGroupResponse").append(')') }

  override fun fromJson(reader: JsonReader): SportRankGroupResponse {
    // All bits are set here, and bit 0 stays 1 unless data is read, which marks that parameter for
    // its default.
    var localMaskResult = -1
    var data: List<SportRankGroupResponse.Data>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // data
          data = nullableListOfDataAdapter.fromJson(reader)
          // Clear bit 0: the parameter was present and needs no default
          localMaskResult = localMaskResult and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName moves past the key and skipValue moves past its whole
          // value, however deeply nested.
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // For example, with data present the mask is -1 AND 0xfffffffe = -2. In that case a JSON null
    // yields data = null, not an empty list.
    return if (localMaskResult == 0xfffffffe.toInt()) {
      SportRankGroupResponse(
          data = data
      )
    } else {
      val localConstructor: Constructor<SportRankGroupResponse> =
          this.constructorRef ?: SportRankGroupResponse::class.java.getDeclaredConstructor(
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          data,
          localMaskResult,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SportRankGroupResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
