/*
 * Converts JSON to and from ShoppertainmentResponse with Moshi. fromJson reads "code" through a
 * nullable string adapter and "data" through a nullable Data adapter taken from the same Moshi
 * instance. It tracks the keys it has seen in a bit mask, which decides between the primary
 * constructor and a cached defaults-aware one. toJson writes "code" then "data".
 */
package com.valrato.modules.data.model.remote.shoppertainment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShoppertainmentResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShoppertainmentResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  /**
   * The whole nested "data" object is delegated to whatever adapter Moshi supplies for Data.
   */
  private val nullableDataAdapter: JsonAdapter<Data?> = moshi.adapter(Data::class.java, emptySet(),
      "data")

  @Volatile
  private var constructorRef: Constructor<ShoppertainmentResponse>? = null

  override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(").append("ShoppertainmentResponse").append(')') }

  override fun fromJson(reader: JsonReader): ShoppertainmentResponse {
    var code: String? = null
    var data: Data? = null
    // Bit 0 tracks "code" and bit 1 tracks "data"; each stays set, meaning use the default, until
    // its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          data = nullableDataAdapter.fromJson(reader)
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
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ShoppertainmentResponse(
          code = code,
          data = data
      )
    }
    // Reached when a key was missing. For example, JSON with "code" but no "data" leaves
    // 0xfffffffe, so data is built from its default Data().
    val localConstructorRef = this.constructorRef
        ?: ShoppertainmentResponse::class.java.getDeclaredConstructor(String::class.java,
        Data::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    return localConstructorRef.newInstance(
        code,
        data,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: ShoppertainmentResponse?) {
    // A null value throws here; callers that need null output must wrap the adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.name("data")
    nullableDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
