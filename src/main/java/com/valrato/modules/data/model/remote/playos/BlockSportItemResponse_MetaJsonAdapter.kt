/*
 * Converts BlockSportItemResponse.Meta to and from JSON with Moshi, using one string adapter for
 * all three fields. Reading records in a bit mask which keys it saw. It builds the object directly
 * when all keys were present, and otherwise uses a cached reflected constructor that fills
 * defaults. Writing emits type, name and block_style in order.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlockSportItemResponse_MetaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BlockSportItemResponse.Meta>() {
  /**
   * Indices 0 type, 1 name and 2 block_style match the mask bits cleared below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "block_style")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<BlockSportItemResponse.Meta>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("BlockSportItemResponse.Meta").append(')')
  }

  override fun fromJson(reader: JsonReader): BlockSportItemResponse.Meta {
    var type: String? = null
    var name: String? = null
    var blockStyle: String? = null
    // Every bit starts set; bit 0 (type), bit 1 (name) and bit 2 (block_style) are cleared as
    // their keys are read, even when the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          blockStyle = nullableStringAdapter.fromJson(reader)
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
    // The three low bits are all clear only when every key appeared, which leaves the mask at
    // 0xfffffff8.
    if (mask0 == 0xfffffff8.toInt()) {
      return BlockSportItemResponse.Meta(
        type = type,
        name = name,
        blockStyle = blockStyle
      )
    } else {
      // At least one key was missing, so the mask tells the defaults constructor which parameters
      // take their empty-string default. For example, JSON with only name gives 0xfffffffd, so
      // type and blockStyle become empty strings.
      val localConstructor: Constructor<BlockSportItemResponse.Meta> = this.constructorRef ?:
          BlockSportItemResponse.Meta::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
            }
      return localConstructor.newInstance(
        type,
        name,
        blockStyle,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BlockSportItemResponse.Meta?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("block_style")
    nullableStringAdapter.toJson(writer, value_.blockStyle)
    writer.endObject()
  }
}
