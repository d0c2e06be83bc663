/*
 * Converts BlockRankingResponse.Data.Block to and from a JSON object with the keys id and
 * position, mapping id to refId. refId goes through a nullable String adapter and position through
 * a boxed Int adapter, so either value may be null. fromJson tracks the two keys in a bitmask to
 * choose a constructor. toJson hands both fields to their adapters under the JSON names.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlockRankingResponse_Data_BlockJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BlockRankingResponse.Data.Block>() {
  /**
   * Index 0 is id and index 1 is position. These indices decide which mask bit is cleared below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "position")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "refId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "position")

  @Volatile
  private var constructorRef: Constructor<BlockRankingResponse.Data.Block>? = null

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("BlockRankingResponse.Data.Block").append(')') }

  override fun fromJson(reader: JsonReader): BlockRankingResponse.Data.Block {
    var refId: String? = null
    var position: Int? = null
    // Bit 0 tracks id and bit 1 tracks position, and each is cleared when its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          refId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          position = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When both keys were seen the mask is 0xfffffffc, so the plain constructor is used. If only
    // id is present the mask is 0xfffffffe, so bit 1 stays set and position takes its default of
    // null.
    return if (mask0 == 0xfffffffc.toInt()) {
      BlockRankingResponse.Data.Block(
        refId = refId,
        position = position
      )
    } else {
      val localConstructor = this.constructorRef
          ?: BlockRankingResponse.Data.Block::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          refId,
          position,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BlockRankingResponse.Data.Block?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.refId)
    writer.name("position")
    nullableIntAdapter.toJson(writer, value_.position)
    writer.endObject()
  }
}
