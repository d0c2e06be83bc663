/*
 * Converts TvChannel.Tracking to and from a JSON object with the keys ref_id and content_type.
 * refId is read with a non-null adapter and contentType with a nullable one. A two-bit mask
 * decides whether the plain constructor or a cached default-argument constructor builds the
 * result.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class TvChannel_TrackingJsonAdapter(moshi: Moshi) : JsonAdapter<TvChannel.Tracking>() {

  private val options: JsonReader.Options = JsonReader.Options.of("ref_id", "content_type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "refId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "contentType")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TvChannel.Tracking").append(')') }

  override fun fromJson(reader: JsonReader): TvChannel.Tracking {
    var refId: String? = null
    var contentType: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null for ref_id throws at once, while a missing ref_id only leaves bit 0
          // set.
          refId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refId", "ref_id",
              reader)
          mask0 = mask0 and -2
        }
        1 -> {
          contentType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -3
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 means both bits were cleared, which also guarantees that refId is non-null for the cast.
    return if (mask0 == -4) {
      TvChannel.Tracking(
        refId = refId as String,
        contentType = contentType
      )
    } else {
      // This path runs when a key is missing. For example, a payload with only content_type gives
      // mask -3, so refId takes its default.
      val localConstructor: Constructor<TvChannel.Tracking> = this.constructorRef ?:
          TvChannel.Tracking::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
        refId,
        contentType,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TvChannel.Tracking?) {
    // Rejects null, so callers that want nullable output must use nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ref_id")
    stringAdapter.toJson(writer, value_.refId)
    writer.name("content_type")
    nullableStringAdapter.toJson(writer, value_.contentType)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<TvChannel.Tracking>? = null
}
