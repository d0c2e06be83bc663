/*
 * Converts AgreementResponse.Agreement to and from a JSON object keyed "block_html", handing the
 * nested object to the Moshi adapter for BlockHtml. A one-bit mask tracks whether that key was
 * read. If it was, the ordinary constructor receives the parsed value; otherwise the
 * default-argument constructor supplies a fresh BlockHtml().
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AgreementResponse_AgreementJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AgreementResponse.Agreement>() {
  private val options: JsonReader.Options = JsonReader.Options.of("block_html")

  private val nullableBlockHtmlAdapter: JsonAdapter<AgreementResponse.Agreement.BlockHtml?> =
      moshi.adapter(AgreementResponse.Agreement.BlockHtml::class.java, emptySet(), "blockHtml")

  @Volatile
  private var constructorRef: Constructor<AgreementResponse.Agreement>? = null

  /**
   * Capacity 49 is the exact length: a 21-character prefix, the 27-character class name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("AgreementResponse.Agreement").append(')') }

  override fun fromJson(reader: JsonReader): AgreementResponse.Agreement {
    var blockHtml: AgreementResponse.Agreement.BlockHtml? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "block_html" and -1 for any other key; a repeated "block_html"
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          blockHtml = nullableBlockHtmlAdapter.fromJson(reader)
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
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults come last, so we can stop when we set them
      return AgreementResponse.Agreement(
          blockHtml = blockHtml
      )
    }
    val localConstructor = this.constructorRef ?:
        AgreementResponse.Agreement::class.java.getDeclaredConstructor(AgreementResponse.Agreement.BlockHtml::class.java,
            Int::class.javaPrimitiveType,  Util.DEFAULT_CONSTRUCTOR_MARKER!!).also {
            this.constructorRef = it }
    return localConstructor.newInstance(
        blockHtml,
        mask0,
        null
    )
  }

  /**
   * Writing requires a non-null Agreement; "block_html" is always emitted, with the property
   * passed as is to the nested adapter.
   */
  override fun toJson(writer: JsonWriter, value_: AgreementResponse.Agreement?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("block_html")
    nullableBlockHtmlAdapter.toJson(writer, value_.blockHtml)
    writer.endObject()
  }
}
