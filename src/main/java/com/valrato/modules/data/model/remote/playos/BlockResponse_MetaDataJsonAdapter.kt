/*
 * Reads and writes BlockResponse.MetaData, mapping the JSON keys name and top_align to name and
 * topAlign. Both fields are strings, so one nullable string adapter from Moshi serves both. A
 * two-bit mask records which keys appeared.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```kotlin
 * val generatedJsonAdapter = BlockResponse_MetaDataJsonAdapter(moshi)
 * ```
 */
class BlockResponse_MetaDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BlockResponse.MetaData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "top_align")

  /**
   * The same adapter reads and writes both name and topAlign.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<BlockResponse.MetaData>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "BlockResponse.MetaData" + ")"

  override fun fromJson(reader: JsonReader): BlockResponse.MetaData {
    var name: String? = null
    var topAlign: String? = null
    // Bit 0 tracks name and bit 1 tracks top_align; unknown keys are skipped without touching the
    // mask.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          topAlign = nullableStringAdapter.fromJson(reader)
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
    // A mask of -4 means both keys were read. If only name is present, mask0 is -2, and the
    // constructor fills topAlign with its default of null.
    return if (mask0 == -4) {
      BlockResponse.MetaData(
          name = name,
          topAlign = topAlign
      )
    } else {
      // Cached after the first reflective lookup of the constructor that takes a defaults mask and
      // a marker.
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<BlockResponse.MetaData> = this.constructorRef ?:
          BlockResponse.MetaData::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(name, topAlign, mask0, null)
    }
  }

  /**
   * Writes both keys even when their values are null; a null MetaData throws unless the adapter is
   * wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: BlockResponse.MetaData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("top_align")
    nullableStringAdapter.toJson(writer, value_.topAlign)
    writer.endObject()
  }
}
