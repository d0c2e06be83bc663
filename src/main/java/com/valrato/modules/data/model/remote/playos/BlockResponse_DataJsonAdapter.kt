/*
 * Reads and writes BlockResponse.Data for the keys meta and blocks, using a MetaData adapter and a
 * List<Block> adapter obtained from the given Moshi. A two-bit mask tracks which keys appeared, so
 * that absent keys receive their declared defaults.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.playos.Block
import java.lang.reflect.Constructor

/**
 * ```kotlin
 * val generatedJsonAdapter = BlockResponse_DataJsonAdapter(moshi)
 * ```
 */
class BlockResponse_DataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BlockResponse.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("meta", "blocks")

  private val nullableMetaDataAdapter: JsonAdapter<BlockResponse.MetaData?> =
      moshi.adapter(BlockResponse.MetaData::class.java, emptySet(), "metaData")

  /**
   * The adapter is requested for the parameterized type List<Block>, so each element is read by
   * whatever adapter Moshi holds for Block.
   */
  private val nullableListOfBlockAdapter: JsonAdapter<List<Block>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Block::class.java), emptySet(),
      "blocks")

  @Volatile
  private var constructorRef: Constructor<BlockResponse.Data>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "BlockResponse.Data" + ")"

  override fun fromJson(reader: JsonReader): BlockResponse.Data {
    var metaData: BlockResponse.MetaData? = null
    var blocks: List<Block>? = null
    // Reading meta clears bit 0 and reading blocks clears bit 1; unknown keys are skipped and
    // leave the mask unchanged.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          metaData = nullableMetaDataAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          blocks = nullableListOfBlockAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 and 1 of -1 gives -4. If blocks is missing, mask0 stays -2 and the
    // constructor gives blocks its default empty list, while "blocks": null gives null instead.
    return if (mask0 == -4) {
      BlockResponse.Data(
          metaData = metaData,
          blocks = blocks
      )
    } else {
      // The constructor is cached after the first reflective lookup, and its trailing mask and
      // marker arguments tell it which parameters take their defaults.
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<BlockResponse.Data> = this.constructorRef ?:
          BlockResponse.Data::class.java.getDeclaredConstructor(BlockResponse.MetaData::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(metaData, blocks, mask0, null)
    }
  }

  /**
   * Writes both keys every time, using JSON null for null values; a null Data throws unless the
   * adapter is wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: BlockResponse.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("meta")
    nullableMetaDataAdapter.toJson(writer, value_.metaData)
    writer.name("blocks")
    nullableListOfBlockAdapter.toJson(writer, value_.blocks)
    writer.endObject()
  }
}
