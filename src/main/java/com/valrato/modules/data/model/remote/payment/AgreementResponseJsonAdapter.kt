/*
 * Reads and writes AgreementResponse as a JSON object with one "data" key, handing the list's
 * contents to a Moshi adapter for List of Agreement. Parsing records in a bitmask which properties
 * appeared. Absent keys fall back to the class's Kotlin default. Present keys, even with an
 * explicit null, are passed through.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AgreementResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AgreementResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableListOfAgreementAdapter: JsonAdapter<List<AgreementResponse.Agreement>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AgreementResponse.Agreement::class.java), emptySet(),
      "data")

  @Volatile
  private var constructorRef: Constructor<AgreementResponse>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AgreementResponse").append(')') }

  override fun fromJson(reader: JsonReader): AgreementResponse {
    var data: List<AgreementResponse.Agreement>? = null
    // A set bit marks a parameter that still needs its default; bit 0 is "data", so -1 means
    // nothing has been read yet.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableListOfAgreementAdapter.fromJson(reader)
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
    // The mask is -2 only when "data" was present, so the plain constructor is enough. For {} the
    // mask stays -1 and the default-argument constructor substitutes emptyList(), whereas "data":
    // null yields a null list.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults come last, so we can stop when we set them
      return AgreementResponse(
          data = data
      )
    }
    // The reflective lookup happens on the first parse that lacks "data" and is cached for later
    // calls.
    val localConstructor = this.constructorRef ?:
        AgreementResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER!!).also {
            this.constructorRef = it }
    return localConstructor.newInstance(
        data,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: AgreementResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfAgreementAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
