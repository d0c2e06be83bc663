/*
 * Converts UpdateConfigQualityChannelResponse to and from JSON objects with keys code and msg,
 * delegating each value to a nullable Int or String adapter obtained from the Moshi instance.
 * fromJson reads keys in any order into locals, records which keys appeared in a bit mask, then
 * picks either the plain constructor or the cached defaults constructor. toJson writes both keys
 * in fixed order.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateConfigQualityChannelResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<UpdateConfigQualityChannelResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "code",
      "msg"
  )

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "msg")

  @Volatile
  private var constructorRef: Constructor<UpdateConfigQualityChannelResponse>? = null

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("UpdateConfigQualityChannelResponse").append(')') }

  override fun fromJson(reader: JsonReader): UpdateConfigQualityChannelResponse {
    var code: Int? = null
    var msg: String? = null
    // Starts with all bits set; bit 0 is cleared when code is read and bit 1 when msg is read,
    // even if the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = nullableIntAdapter.fromJson(reader)

          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          msg = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys seen leaves 0xfffffffc. Example: only code present gives 0xfffffffe, so bit 1
    // tells the defaults constructor to give msg its default empty string.
    if (mask0 == 0xfffffffc.toInt()) {
      return UpdateConfigQualityChannelResponse(
          code = code,
          msg = msg
      )
    } else {
      // Looked up reflectively once and cached; the trailing null fills the marker parameter.
      val localConstructor: Constructor<UpdateConfigQualityChannelResponse> = this.constructorRef ?:
          UpdateConfigQualityChannelResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          code,
          msg,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UpdateConfigQualityChannelResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableIntAdapter.toJson(writer, value_.code)

    writer.name("msg")
    nullableStringAdapter.toJson(writer, value_.msg)

    writer.endObject()
  }
}
