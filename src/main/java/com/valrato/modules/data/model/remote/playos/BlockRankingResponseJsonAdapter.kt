/*
 * Converts BlockRankingResponse to and from a JSON object with the keys profileid, profiletype and
 * data. It uses one String adapter for both strings and the Data adapter for the nested object.
 * fromJson records which keys it has seen in a bitmask and uses that to choose a constructor.
 * toJson passes every field, null or not, to its adapter under its JSON name.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlockRankingResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BlockRankingResponse>() {
  /**
   * selectName returns these indices: 0 for profileid, 1 for profiletype and 2 for data. Names not
   * in this list give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("profileid",
      "profiletype", "data")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "profileId")

  private val nullableDataAdapter: JsonAdapter<BlockRankingResponse.Data?> =
      moshi.adapter(BlockRankingResponse.Data::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<BlockRankingResponse>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("BlockRankingResponse").append(')') }

  override fun fromJson(reader: JsonReader): BlockRankingResponse {
    var profileId: String? = null
    var profileType: String? = null
    var data: BlockRankingResponse.Data? = null
    // All bits start set, and reading a key clears its bit even when the value is JSON null. A
    // repeated key overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          profileId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          profileType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          data = nullableDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When all three keys were seen the mask is 0xfffffff8, so the plain constructor is used.
    // Otherwise each bit still set marks a parameter that takes its declared default. For example,
    // if only data is present the mask is 0xfffffffb, so profileId and profileType default to
    // null.
    return if (mask0 == 0xfffffff8.toInt()) {
      BlockRankingResponse(
        profileId = profileId,
        profileType = profileType,
        data = data
      )
    } else {
      val localConstructor = this.constructorRef
          ?: BlockRankingResponse::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, BlockRankingResponse.Data::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          profileId,
          profileType,
          data,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BlockRankingResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("profileid")
    nullableStringAdapter.toJson(writer, value_.profileId)
    writer.name("profiletype")
    nullableStringAdapter.toJson(writer, value_.profileType)
    writer.name("data")
    nullableDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
