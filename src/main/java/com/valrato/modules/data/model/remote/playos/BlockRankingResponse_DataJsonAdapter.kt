/*
 * Converts BlockRankingResponse.Data to and from a JSON object whose only known key is blocks,
 * handing the array to a List<Block> adapter. fromJson skips other keys and uses one mask bit to
 * pick a constructor. toJson passes blocks to the list adapter even when it is null.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlockRankingResponse_DataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BlockRankingResponse.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("blocks")

  /**
   * The adapter is requested for a parameterized List<Block> type, so the array elements are
   * decoded as Block objects.
   */
  private val nullableListOfBlockAdapter:
      JsonAdapter<List<BlockRankingResponse.Data.Block>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BlockRankingResponse.Data.Block::class.java), emptySet(), "blocks")

  @Volatile
  private var constructorRef: Constructor<BlockRankingResponse.Data>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("BlockRankingResponse.Data").append(')') }

  override fun fromJson(reader: JsonReader): BlockRankingResponse.Data {
    var blocks: List<BlockRankingResponse.Data.Block>? = null
    // Bit 0 is cleared once blocks is read, including when its value is an explicit null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          blocks = nullableListOfBlockAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of 0xfffffffe means blocks was seen, so the plain constructor receives it. Otherwise
    // bit 0 stays set and the defaults constructor leaves blocks at null. An empty object {}
    // therefore yields Data(blocks = null), which isValid treats as invalid.
    return if (mask0 == 0xfffffffe.toInt()) {
      BlockRankingResponse.Data(
        blocks = blocks
      )
    } else {
      // The constructor is looked up once and stored in the @Volatile field for later calls.
      val localConstructor = this.constructorRef
          ?: BlockRankingResponse.Data::class.java.getDeclaredConstructor(List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          blocks,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BlockRankingResponse.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("blocks")
    nullableListOfBlockAdapter.toJson(writer, value_.blocks)
    writer.endObject()
  }
}
