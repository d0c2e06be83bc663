/*
 * Converts TokenBoxResetBody to and from a JSON object with a single "token" key. fromJson notes
 * in a bit mask whether the key was read, then builds the object directly or through the cached
 * defaults constructor. toJson always writes the token.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused")
internal class TokenBoxResetBodyJsonAdapter(moshi: Moshi) : JsonAdapter<TokenBoxResetBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("TokenBoxResetBody").append(')')
    }

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  @Volatile
  private var constructorRef: Constructor<TokenBoxResetBody>? = null

  public override fun fromJson(reader: JsonReader): TokenBoxResetBody {
    var token: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // token
            token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
                reader)
            // The mask is assigned rather than ANDed because there is only one field. A repeated
            // key keeps the last value and leaves the mask the same.
            mask0 = 0xfffffffe.toInt()
        }

        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If token is missing, mask0 stays at -1 and bit 0 stays set, so the defaults constructor
    // supplies the empty string.
    if (mask0 == 0xfffffffe.toInt()) {
      return TokenBoxResetBody(
        token = token!!
      )
    }

    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef
    return (localConstructor ?: TokenBoxResetBody::class.java.getDeclaredConstructor(
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }).newInstance(
      token,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TokenBoxResetBody?) {
    // A null value throws here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
