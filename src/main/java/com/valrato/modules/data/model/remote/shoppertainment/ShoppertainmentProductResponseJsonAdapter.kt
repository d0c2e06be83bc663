/*
 * Converts JSON to and from ShoppertainmentProductResponse with Moshi. Both fields go through one
 * shared nullable string adapter. fromJson records the keys it reads in mask0 and uses the primary
 * constructor when both were present. Otherwise it uses a cached constructor that fills the
 * missing fields with empty strings. toJson always writes "msg" then "code".
 */
package com.valrato.modules.data.model.remote.shoppertainment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShoppertainmentProductResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShoppertainmentProductResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("msg", "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  @Volatile
  private var constructorRef: Constructor<ShoppertainmentProductResponse>? = null

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ShoppertainmentProductResponse").append(')') }

  override fun fromJson(reader: JsonReader): ShoppertainmentProductResponse {
    var message: String? = null
    var code: String? = null
    // Starts at -1 with every bit set; reading "msg" clears bit 0 and reading "code" clears bit 1,
    // whatever the value, null included.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          code = nullableStringAdapter.fromJson(reader)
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
    // Example: JSON {"code":"1"} clears only bit 1, giving 0xfffffffd, so message falls back to
    // its empty-string default through the constructor below.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ShoppertainmentProductResponse(
          message = message,
          code = code
      )
    }
    // Cached in the volatile field so the reflective lookup happens on first need and later calls
    // reuse it.
    val localConstructorRef = this.constructorRef
        ?: ShoppertainmentProductResponse::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    return localConstructorRef.newInstance(
        message,
        code,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: ShoppertainmentProductResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msg")
    // Null fields are handed to the string adapter rather than skipped here.
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.endObject()
  }
}
