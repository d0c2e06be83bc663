/*
 * Reads and writes ErrorMessageResponse as a JSON object with a single optional "msg" key.
 * fromJson skips every other key and records in a one-bit mask whether "msg" appeared. It builds
 * the object directly when the key was found, and otherwise uses a cached default-argument
 * constructor so that the class's own default applies. toJson always writes the "msg" key.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorMessageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorMessageResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("msg")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "msg")

  /**
   * Filled on the first read that lacks "msg" and reused by later reads.
   */
  @Volatile
  private var constructorRef: Constructor<ErrorMessageResponse>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ErrorMessageResponse").append(')') }

  override fun fromJson(reader: JsonReader): ErrorMessageResponse {
    // A cleared bit marks that "msg" was present in the JSON
    var mask = -1
    var msg: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // Skipping both the name and its value keeps the reader on the next key.
          reader.skipValue()
        }
        // A JSON null still clears the bit, so the message becomes null rather than "".
        0 -> { msg = nullableStringAdapter.fromJson(reader); mask = mask and 0x00000001.inv() }
      }
    }
    reader.endObject()
    // -2 is -1 with bit 0 cleared, meaning "msg" was seen; an object without it leaves the mask at
    // -1.
    return if (mask == -2) {
      ErrorMessageResponse(
          msg = msg
      )
    } else {
      // The synthetic constructor fills in the default for a missing "msg"
      val localConstructor = this.constructorRef ?: ErrorMessageResponse::class.java.getDeclaredConstructor(
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // A mask of -1 tells the constructor to use its default for msg; the null fills the marker
      // parameter.
      localConstructor.newInstance(
          msg,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ErrorMessageResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msg")
    // A null msg is handed to the nullable adapter instead of being rejected.
    nullableStringAdapter.toJson(writer, value_.msg)
    writer.endObject()
  }
}
