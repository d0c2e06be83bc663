/*
 * Converts BlockSportItemResponse to and from JSON with Moshi, with one field adapter per field
 * type taken from the Moshi instance. Reading records in a bit mask which keys it saw, and that
 * mask decides between the primary constructor and a cached reflected constructor that fills
 * defaults. Writing emits all four keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.playos.BlockSportItem
import java.lang.reflect.Constructor

class BlockSportItemResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BlockSportItemResponse>() {
  /**
   * This key order fixes the indices that selectName returns: 0 code, 1 msg, 2 meta, 3 data.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "msg", "meta", "data")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val nullableMetaAdapter: JsonAdapter<BlockSportItemResponse.Meta?> =
      moshi.adapter(BlockSportItemResponse.Meta::class.java, emptySet(), "meta")

  private val nullableListOfBlockSportItemAdapter: JsonAdapter<List<BlockSportItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BlockSportItem::class.java),
      emptySet(), "data")

  /**
   * Looked up on first need and then reused; concurrent first calls may each look it up, and the
   * last write stays.
   */
  @Volatile
  private var constructorRef: Constructor<BlockSportItemResponse>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("BlockSportItemResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): BlockSportItemResponse {
    var code: Int? = null
    var message: String? = null
    var meta: BlockSportItemResponse.Meta? = null
    var data: List<BlockSportItem>? = null
    // Every bit starts set, and each known key clears its own bit (bit 0 code through bit 3 data),
    // so a set bit marks a field the JSON never supplied. A key present with JSON null still
    // clears its bit and keeps null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          meta = nullableMetaAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          data = nullableListOfBlockSportItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The low four bits are all clear only when every key appeared, so the primary constructor can
    // take every value straight from the JSON.
    if (mask0 == 0xfffffff0.toInt()) {
      return BlockSportItemResponse(
        code = code,
        message = message,
        meta = meta,
        data = data
      )
    } else {
      // The defaults constructor uses each parameter's default where its mask bit is set. For
      // example, JSON holding only code and data gives 0xfffffff6, so message becomes an empty
      // string and meta becomes Meta().
      val localConstructor: Constructor<BlockSportItemResponse> = this.constructorRef ?:
          BlockSportItemResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, BlockSportItemResponse.Meta::class.java,
          MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
            }
      return localConstructor.newInstance(
        code,
        message,
        meta,
        data,
        mask0,
        null
      )
    }
  }

  /**
   * Writes the keys in options order and passes values that may be null to the field adapters.
   */
  override fun toJson(writer: JsonWriter, value_: BlockSportItemResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableIntAdapter.toJson(writer, value_.code)
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("meta")
    nullableMetaAdapter.toJson(writer, value_.meta)
    writer.name("data")
    nullableListOfBlockSportItemAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
