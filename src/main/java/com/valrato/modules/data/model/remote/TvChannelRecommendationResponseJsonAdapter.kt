/*
 * Converts TvChannelRecommendationResponse to and from a JSON object whose data key holds an array
 * of TvChannel, parsed by a List<TvChannel> adapter. Reading uses the same mask scheme as the
 * other adapters here. A present key, even one with a null value, goes straight to the
 * constructor. An absent key goes through the cached default-argument constructor.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.TvChannel
import java.lang.reflect.Constructor

class TvChannelRecommendationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TvChannelRecommendationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * The parameterized type keeps the element type at runtime, so Moshi can choose the TvChannel
   * adapter for each array entry.
   */
  private val nullableListOfTvChannelAdapter: JsonAdapter<List<TvChannel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TvChannel::class.java), emptySet(),
      "result")

  @Volatile
  private var constructorRef: Constructor<TvChannelRecommendationResponse>? = null

  /**
   * 53 is 21 prefix characters, plus 31 for TvChannelRecommendationResponse, plus 1.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("TvChannelRecommendationResponse").append(')') }

  override fun fromJson(reader: JsonReader): TvChannelRecommendationResponse {
    var result: List<TvChannel>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result = nullableListOfTvChannelAdapter.fromJson(reader)
          mask0 = 0xfffffffe.toInt()
        }
        -1 -> {
          // Any key other than data is skipped along with its entire value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"other":1} skips other and leaves the mask at -1, so the default-argument
    // constructor supplies emptyList() for result.
    return if (mask0 == 0xfffffffe.toInt()) {
      TvChannelRecommendationResponse(result)
    } else {
      val localConstructor: Constructor<TvChannelRecommendationResponse> =
          this.constructorRef ?:
          TvChannelRecommendationResponse::class.java.getDeclaredConstructor(List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The arguments follow the synthetic constructor's order: the field value, then the mask
      // with bit 0 set, then null for the marker.
      localConstructor.newInstance(result, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TvChannelRecommendationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    // The list is written under data, the same key it is read from.
    nullableListOfTvChannelAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
