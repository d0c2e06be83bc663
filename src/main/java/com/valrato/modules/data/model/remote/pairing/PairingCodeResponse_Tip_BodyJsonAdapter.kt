/*
 * Converts one tip body entry, a content string and an icon string, between JSON and
 * PairingCodeResponse.Tip.Body. fromJson clears one mask bit for each key it reads. When either
 * key is missing, it builds the object through the defaults constructor cached in constructorRef,
 * so the class's own defaults fill the gap. toJson writes both keys every time.
 */
package com.valrato.modules.data.model.remote.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PairingCodeResponse_Tip_BodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PairingCodeResponse.Tip.Body>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content", "icon")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "content")

  @Volatile
  private var constructorRef: Constructor<PairingCodeResponse.Tip.Body>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "PairingCodeResponse.Tip.Body" + ")"

  override fun fromJson(reader: JsonReader): PairingCodeResponse.Tip.Body {
    var content: String? = null
    var icon: String? = null
    // Bit 0 stands for content and bit 1 for icon.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            content = nullableStringAdapter.fromJson(reader)
            mask = mask and 0x00000001.inv()
        }

        1 -> {
            icon = nullableStringAdapter.fromJson(reader)
            mask = mask and 0x00000002.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed as well; otherwise the next hasNext or selectName would
          // land on that value instead of a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is ~0x3, meaning both keys were present. JSON with only "icon" gives -1 & ~2 = -3, so
    // content takes its declared default through the reflective path.
    if (mask == -4) {
      return PairingCodeResponse.Tip.Body(
          content = content,
          icon = icon
      )
    } else {
      val localConstructor: Constructor<PairingCodeResponse.Tip.Body> = this.constructorRef ?:
          PairingCodeResponse.Tip.Body::class.java.getDeclaredConstructor(
          String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          content,
          icon,
          mask,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PairingCodeResponse.Tip.Body?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are written even when null. Whether a null pair appears depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }
}
