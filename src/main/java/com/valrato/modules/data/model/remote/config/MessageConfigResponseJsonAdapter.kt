/*
 * Reads and writes MessageConfigResponse as a JSON object with code, msg and data, where every
 * field is nullable and data is handed to whatever adapter the Moshi instance supplies for
 * MessageConfigResponse.Data. fromJson tracks which of the three keys appeared in an int mask. It
 * then chooses between the plain constructor and a cached, reflectively found constructor that
 * applies defaults for keys that never appeared. toJson emits all three names in the same order as
 * the options list.
 */
package com.valrato.modules.data.model.remote.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MessageConfigResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessageConfigResponse>() {
  /**
   * selectName yields 0, 1 or 2 by position in this list and -1 for unknown keys, which are
   * skipped along with their values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "msg", "data")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "msg")

  private val nullableDataAdapter: JsonAdapter<MessageConfigResponse.Data?> =
      moshi.adapter<MessageConfigResponse.Data?>(MessageConfigResponse.Data::class.java, emptySet(),
      "data")

  @Volatile
  private var constructorRef: Constructor<MessageConfigResponse>? = null

  /**
   * 43 = 21 for "GeneratedJsonAdapter(" plus 21 for the type name plus 1 for ')'.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("MessageConfigResponse").append(')') }

  override fun fromJson(reader: JsonReader): MessageConfigResponse {
    var code: Int? = null
    var msg: String? = null
    var data: MessageConfigResponse.Data? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // There is no null check: an explicit JSON null still clears the bit, so the property
          // becomes null rather than its default.
          code = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          msg = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          data = nullableDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has bits 0 to 2 cleared and is reached only after code, msg and data were all
    // seen; a duplicate key just overwrites the value and clears the same bit again.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MessageConfigResponse(
        code = code,
        msg = msg,
        data = data
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<MessageConfigResponse> = this.constructorRef ?:
        MessageConfigResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        String::class.java, MessageConfigResponse.Data::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The arguments follow the parameter list looked up above: the three values, then the mask
    // that tells which values to replace with defaults, then null for the marker.
    return localConstructor.newInstance(
        code,
        msg,
        data,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: MessageConfigResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableIntAdapter.toJson(writer, value_.code)
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value_.msg)
    writer.name("data")
    nullableDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
