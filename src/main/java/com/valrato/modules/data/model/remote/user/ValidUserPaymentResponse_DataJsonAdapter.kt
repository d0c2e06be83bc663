/*
 * Converts ValidUserPaymentResponse.Data to and from JSON with two shared adapters, one for
 * nullable String and one for nullable Boolean. fromJson walks the object key by key and clears
 * one bit of mask0 for each of the five known keys, skipping any others. After endObject it checks
 * the mask: a full set of keys goes to the primary constructor, and anything less goes to the
 * cached default-arguments constructor so that absent fields get "" or false. toJson emits the
 * same five keys in order, including the JSON name tittle.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValidUserPaymentResponse_DataJsonAdapter(moshi: Moshi) :
  JsonAdapter<ValidUserPaymentResponse.Data>() {
  /**
   * Indexes 0 to 4 match bits 0 to 4 in mask0, so reordering this list breaks the mapping to
   * properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("verify_token", "mask_phone",
      "description", "flag", "tittle")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "verifyToken")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "flag")

  @Volatile
  private var constructorRef: Constructor<ValidUserPaymentResponse.Data>? = null

  /**
   * Capacity 51 is 21 prefix characters, plus 29 for ValidUserPaymentResponse.Data, plus 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ValidUserPaymentResponse.Data").append(')')
      }

  override fun fromJson(reader: JsonReader): ValidUserPaymentResponse.Data {
    var verifyToken: String? = null
    var maskPhone: String? = null
    var description: String? = null
    var flag: Boolean? = null
    var title: String? = null
    // Each branch below ANDs away its own bit; reading the same key twice keeps the later value
    // and leaves the bit cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          verifyToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          maskPhone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          flag = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 has bits 0 to 4 cleared. By contrast, {"flag":true} leaves 0xfffffff7, so the
    // other four strings default to "".
    if (mask0 == 0xffffffe0.toInt()) {
      return ValidUserPaymentResponse.Data(
          verifyToken = verifyToken,
          maskPhone = maskPhone,
          description = description,
          flag = flag,
          title = title
      )
    } else {
      // The trailing int and marker select Kotlin's default-arguments constructor; the set bits in
      // mask0 tell it which parameters to replace with defaults.
      val constructorRef = this.constructorRef ?: ValidUserPaymentResponse.Data::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER) .also {
          this.constructorRef = it
      }
      return constructorRef.newInstance(verifyToken, maskPhone, description, flag, title, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ValidUserPaymentResponse.Data?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("verify_token")
    nullableStringAdapter.toJson(writer, value.verifyToken)
    writer.name("mask_phone")
    nullableStringAdapter.toJson(writer, value.maskPhone)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("flag")
    nullableBooleanAdapter.toJson(writer, value.flag)
    // The key must stay tittle to match what fromJson accepts, so a round trip keeps title.
    writer.name("tittle")
    nullableStringAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}
