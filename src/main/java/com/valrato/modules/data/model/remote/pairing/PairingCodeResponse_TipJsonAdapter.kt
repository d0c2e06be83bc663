/*
 * Converts the nested "tips" object between JSON and PairingCodeResponse.Tip: two strings plus a
 * list of Body items. The list adapter comes from Moshi for List<Body>, so each element is decoded
 * by whatever adapter Moshi holds for Body. Decoding tracks seen keys in a three-bit mask. It then
 * picks the plain constructor or the cached defaults constructor, the same way the outer response
 * adapter does.
 */
package com.valrato.modules.data.model.remote.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PairingCodeResponse_TipJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PairingCodeResponse.Tip>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "thumb", "body")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val nullableListOfBodyAdapter: JsonAdapter<List<PairingCodeResponse.Tip.Body?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PairingCodeResponse.Tip.Body::class.java), emptySet(), "body")

  @Volatile
  private var constructorRef: Constructor<PairingCodeResponse.Tip>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "PairingCodeResponse.Tip" + ")"

  override fun fromJson(reader: JsonReader): PairingCodeResponse.Tip {
    var title: String? = null
    var thumb: String? = null
    var body: List<PairingCodeResponse.Tip.Body?>? = null
    // Bits 0, 1 and 2 stand for title, thumb and body. A key that never appears leaves its bit
    // set.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            title = nullableStringAdapter.fromJson(reader)
            mask = mask and 0x00000001.inv()
        }

        1 -> {
            thumb = nullableStringAdapter.fromJson(reader)
            mask = mask and 0x00000002.inv()
        }

        2 -> {
            body = nullableListOfBodyAdapter.fromJson(reader)
            mask = mask and 0x00000004.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is ~0x7, meaning all three keys appeared. With only "title" present, mask = -1 & ~1 = -2,
    // so the reflective path supplies defaults for thumb and body.
    if (mask == -8) {
      return PairingCodeResponse.Tip(
          title = title,
          thumb = thumb,
          body = body
      )
    } else {
      // The lookup lists the three field types, then the int mask and the marker. This order must
      // match the newInstance arguments below.
      val localConstructor: Constructor<PairingCodeResponse.Tip> = this.constructorRef ?:
          PairingCodeResponse.Tip::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          title,
          thumb,
          body,
          mask,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PairingCodeResponse.Tip?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order, whatever order they arrived in when read.
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("thumb")
    nullableStringAdapter.toJson(writer, value_.thumb)
    writer.name("body")
    nullableListOfBodyAdapter.toJson(writer, value_.body)
    writer.endObject()
  }
}
