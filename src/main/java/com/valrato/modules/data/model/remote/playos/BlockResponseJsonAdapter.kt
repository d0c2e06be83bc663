/*
 * Converts BlockResponse to and from JSON by walking the object and passing each field to an
 * adapter obtained from the given Moshi. fromJson records in a bit mask which keys appeared. If
 * all three appeared it builds the object directly; otherwise it uses the constructor that fills
 * in defaults. toJson always writes all three keys, even when a value is null.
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
 * val generatedJsonAdapter = BlockResponseJsonAdapter(moshi)
 * ```
 */
class BlockResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BlockResponse>() {
  /**
   * The indexes 0, 1 and 2 that selectName returns follow this order, so the when branches in
   * fromJson must match it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "msg", "data")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val nullableDataAdapter: JsonAdapter<BlockResponse.Data?> =
      moshi.adapter(BlockResponse.Data::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<BlockResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "BlockResponse" + ")"

  override fun fromJson(reader: JsonReader): BlockResponse {
    var code: Int? = null
    var message: String? = null
    var data: BlockResponse.Data? = null
    // Starts with every bit set, and reading status, msg or data clears bit 0, 1 or 2. If a key is
    // repeated, its later value overwrites the earlier one.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          data = nullableDataAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If all three keys were read, the mask is -1 with bits 1, 2 and 4 cleared, which is -8. With
    // only status and msg, mask0 is -4, so data gets its default of null. A key sent as JSON null
    // still yields null, so "msg": null gives null, not "".
    return if (mask0 == -8) {
      BlockResponse(
          code = code,
          message = message,
          data = data
      )
    } else {
      // The constructor is looked up by reflection once and cached in constructorRef. Its extra
      // int and marker parameters select the version that applies defaults from the mask, and
      // @Volatile lets other threads see the cached reference.
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<BlockResponse> = this.constructorRef ?:
          BlockResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, BlockResponse.Data::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(code, message, data, mask0, null)
    }
  }

  /**
   * A null value throws here; callers that need to write null wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: BlockResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.code)
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("data")
    nullableDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
