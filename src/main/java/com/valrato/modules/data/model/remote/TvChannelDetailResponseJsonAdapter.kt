/*
 * Converts TvChannelDetailResponse to and from a JSON object whose one key, Channel, holds a
 * TvChannelDetail handled by the adapter Moshi supplies for that type. fromJson uses a one-bit
 * mask to record whether Channel appeared. If it did, the constructor is called directly. If not,
 * the default-argument constructor is reached through reflection, looked up on first need and kept
 * in constructorRef.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.TvChannelDetail
import java.lang.reflect.Constructor

class TvChannelDetailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TvChannelDetailResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Channel")

  private val nullableTvChannelDetailAdapter: JsonAdapter<TvChannelDetail?> =
      moshi.adapter(TvChannelDetail::class.java, emptySet(), "result")

  @Volatile
  private var constructorRef: Constructor<TvChannelDetailResponse>? = null

  /**
   * 45 is 21 prefix characters, plus 23 for TvChannelDetailResponse, plus 1.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("TvChannelDetailResponse").append(')') }

  override fun fromJson(reader: JsonReader): TvChannelDetailResponse {
    var result: TvChannelDetail? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated Channel key overwrites the earlier value, so the last one wins.
          result = nullableTvChannelDetailAdapter.fromJson(reader)
          mask0 = 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with no Channel key leaves the mask at -1, so bit 0 is set and the
    // constructor substitutes TvChannelDetail(). An explicit null clears the bit and keeps result
    // null.
    return if (mask0 == 0xfffffffe.toInt()) {
      TvChannelDetailResponse(result)
    } else {
      val localConstructor: Constructor<TvChannelDetailResponse> = this.constructorRef ?:
          TvChannelDetailResponse::class.java.getDeclaredConstructor(TvChannelDetail::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(result, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TvChannelDetailResponse?) {
    // Null input throws; wrap the adapter with nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Channel")
    nullableTvChannelDetailAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
