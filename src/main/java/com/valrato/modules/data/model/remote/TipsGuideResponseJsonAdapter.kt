/*
 * Converts between TipsGuideResponse values and JSON objects with the keys code, msg and data,
 * using one child adapter per field taken from the Moshi instance at construction. fromJson
 * accepts the keys in any order and records in a bit mask which ones appeared. It calls the
 * primary constructor when all three appeared, and the cached default-argument constructor
 * otherwise. toJson writes the three keys back in a fixed order. The only mutable state is the
 * reflective constructor, which is cached lazily.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TipsGuideResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TipsGuideResponse>() {
  /**
   * selectName returns the index of the key in this list, so 0, 1 and 2 stand for code, msg and
   * data, and any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "msg", "data")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "msg")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "data")

  @Volatile
  private var constructorRef: Constructor<TipsGuideResponse>? = null

  /**
   * Capacity 39 is the exact length: 21 characters of prefix, 17 for TipsGuideResponse and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("TipsGuideResponse").append(')') }

  override fun fromJson(reader: JsonReader): TipsGuideResponse {
    var code: Int? = null
    var msg: String? = null
    var data: List<String>? = null
    // All bits start set, and each key found clears its own bit (code is bit 0, msg bit 1, data
    // bit 2). A bit still set means that field was absent and must take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          msg = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          data = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown keys and their whole values, nested ones included, are skipped rather than
          // rejected.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are all clear, so every key was present. A key present with
    // JSON null still clears its bit, so the field stays null instead of getting its default.
    return if (mask0 == 0xfffffff8.toInt()) {
      TipsGuideResponse(code, msg, data)
    } else {
      // Example: {"code":1,"msg":"ok"} leaves the mask at 0xfffffffb. Its set bit 2 tells the
      // Kotlin default-argument constructor to use data's declared default, and the trailing null
      // fills the marker parameter.
      val localConstructor = this.constructorRef ?:
          TipsGuideResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(code, msg, data, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TipsGuideResponse?) {
    // Null input is rejected, so callers writing nullable values must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableIntAdapter.toJson(writer, value_.code)
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value_.msg)
    writer.name("data")
    nullableListOfStringAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
