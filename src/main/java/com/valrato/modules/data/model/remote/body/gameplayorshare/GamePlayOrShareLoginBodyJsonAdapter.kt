/*
 * Converts GamePlayOrShareLoginBody to and from a JSON object with the single key user_name.
 * fromJson reads names through options and records in mask0 whether user_name was seen. It then
 * builds the body directly, or through the cached default-argument constructor so that a missing
 * key falls back to the class default. toJson always writes the key.
 */
package com.valrato.modules.data.model.remote.body.gameplayorshare

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GamePlayOrShareLoginBodyJsonAdapter(moshi: Moshi) : JsonAdapter<GamePlayOrShareLoginBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userName")

  @Volatile
  private var constructorRef: Constructor<GamePlayOrShareLoginBody>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("GamePlayOrShareLoginBody").append(')')
     }

  override fun fromJson(reader: JsonReader): GamePlayOrShareLoginBody {
    reader.beginObject()
    var userName: String? = null
    // All bits start set, and reading user_name clears bit 0, which gives -2; a value still at -1
    // afterwards means the key was absent.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is rejected with an exception instead of falling back to the default.
          userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName",
              "user_name", reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == -2) {
      GamePlayOrShareLoginBody(
        userName = userName!!
      )
    } else {
      // Kotlin's default-argument constructor takes the mask. A set bit 0 makes it use the
      // default, so the null passed for userName is ignored.
      val localConstructor = constructorRef ?:
          GamePlayOrShareLoginBody::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{ constructorRef = it }
      localConstructor.newInstance(
          userName,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GamePlayOrShareLoginBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_name")
    stringAdapter.toJson(writer, value_.userName)
    writer.endObject()
  }
}
