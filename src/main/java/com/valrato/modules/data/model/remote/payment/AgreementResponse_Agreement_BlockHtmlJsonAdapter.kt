/*
 * Reads and writes the BlockHtml object, whose only JSON key, "html_mobile", goes through Moshi's
 * String adapter. Unknown keys are skipped, name and value together, so extra fields in the input
 * do not stop parsing. When "html_mobile" is missing, the mask keeps bit 0 set and the
 * default-argument constructor fills in the property's declared default.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AgreementResponse_Agreement_BlockHtmlJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AgreementResponse.Agreement.BlockHtml>() {
  private val options: JsonReader.Options = JsonReader.Options.of("html_mobile")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "htmlMobile")

  @Volatile
  private var constructorRef: Constructor<AgreementResponse.Agreement.BlockHtml>? = null

  /**
   * 59 is a 21-character prefix, plus the 37-character class name, plus 1 for ")".
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("AgreementResponse.Agreement.BlockHtml").append(')') }

  override fun fromJson(reader: JsonReader): AgreementResponse.Agreement.BlockHtml {
    var htmlMobile: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          htmlMobile = nullableStringAdapter.fromJson(reader)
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
    // For example, {"html_mobile": null} clears bit 0, giving -2, so htmlMobile becomes null
    // rather than the declared default.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults come last, so we can stop when we set them
      return AgreementResponse.Agreement.BlockHtml(
          htmlMobile = htmlMobile
      )
    }
    // This holds the synthetic constructor taking (String, Int mask, marker); it is looked up once
    // and then reused.
    val localConstructor = this.constructorRef ?:
        AgreementResponse.Agreement.BlockHtml::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType,  Util.DEFAULT_CONSTRUCTOR_MARKER!!).also {
            this.constructorRef = it }
    return localConstructor.newInstance(
        htmlMobile,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: AgreementResponse.Agreement.BlockHtml?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("html_mobile")
    nullableStringAdapter.toJson(writer, value_.htmlMobile)
    writer.endObject()
  }
}
