/*
 * Reads and writes DeleteAccountBody as a JSON object with the single key verify_token. fromJson
 * records in a bit mask whether the key was seen. If it was, fromJson calls the primary
 * constructor. If not, it calls the constructor Kotlin uses for default arguments, which it looks
 * up by reflection and caches in constructorRef. toJson always writes the key.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class DeleteAccountBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeleteAccountBody>() {
  /**
   * Index 0 from selectName means verify_token, and any unmatched name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("verify_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "verifyToken")

  @Volatile
  private var constructorRef: Constructor<DeleteAccountBody>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DeleteAccountBody").append(')') }

  override fun fromJson(reader: JsonReader): DeleteAccountBody {
    var verifyToken: String? = null
    // Bit 0 stays set until verify_token is read. A set bit tells the defaults constructor to use
    // the declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected rather than replaced with the default.
          verifyToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verifyToken",
              "verify_token", reader)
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
    // Example: {"verify_token":"abc"} clears bit 0, giving 0xfffffffe, so the direct constructor
    // runs. With {}, the mask stays -1 and the code falls through, which yields the empty-string
    // default.
    if (mask0 == 0xfffffffe.toInt()) {
      return DeleteAccountBody(
        verifyToken = verifyToken ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
      )
    }
    
    // The reflection lookup happens only on the first parse that needs defaults. The volatile
    // field makes the cached constructor visible to other threads.
    val localConstructor: Constructor<DeleteAccountBody> = this.constructorRef ?:
        DeleteAccountBody::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      verifyToken,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeleteAccountBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("verify_token")
    stringAdapter.toJson(writer, value_.verifyToken)
    writer.endObject()
  }
}
