/*
 * Converts PromotionBody to and from a JSON object that holds one promotion_code key. fromJson
 * records in a bit mask whether the key was read. It then builds the object directly, or through
 * the cached defaults constructor so that a missing key gives the declared empty string.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [PromotionBody].
 */
public class PromotionBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PromotionBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("promotion_code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "code")

  @Volatile
  private var constructorRef: Constructor<PromotionBody>? = null

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PromotionBody").append(')') }

  public override fun fromJson(reader: JsonReader): PromotionBody {
    var code: String? = null
    // All bits start set. Reading promotion_code clears bit 0, and a bit still set later means
    // code takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // code is non-null, so an explicit JSON null throws here instead of falling back to the
          // default.
          code = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("code", "promotion_code", reader)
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
    // Example: if the key is present the mask is 0xfffffffe and the direct call runs; if the key
    // is absent the mask stays -1, so the defaults constructor puts "" in code.
    return if (mask0 == 0xfffffffe.toInt()) {
      PromotionBody(
        code = code!!
      )
    } else {
      val localConstructor = this.constructorRef ?:
          PromotionBody::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          code,
          mask0,
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PromotionBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("promotion_code")
    stringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
