/*
 * Converts a single switch-mode option object, with string keys icon, method and text, to
 * AccountSendOtpResponse.Data.SwitchMode.Mode and back, using one nullable String adapter for all
 * three. fromJson skips unknown keys and tracks present keys in a three-bit mask that picks either
 * the direct constructor or the cached default-arguments one.
 */
package com.valrato.modules.data.model.remote.otp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountSendOtpResponse_Data_SwitchMode_ModeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccountSendOtpResponse.Data.SwitchMode.Mode>() {
  /**
   * selectName returns 0 for icon, 1 for method and 2 for text.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("icon", "method", "text")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "icon")

  @Volatile
  private var constructorRef: Constructor<AccountSendOtpResponse.Data.SwitchMode.Mode>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "AccountSendOtpResponse.Data.SwitchMode.Mode" + ")"

  override fun fromJson(reader: JsonReader): AccountSendOtpResponse.Data.SwitchMode.Mode {
    var icon: String? = null
    var method: String? = null
    var text: String? = null
    // Each read clears one bit: icon bit 0, method bit 1, text bit 2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          method = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value, including any nested object, are consumed so the
          // reader stays positioned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Three cleared keys leave 0xfffffff8; with only text present mask0 is 0xfffffffb, so icon and
    // method take their constructor defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AccountSendOtpResponse.Data.SwitchMode.Mode(
          icon = icon,
          method = method,
          text = text
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        localConstructor =
            AccountSendOtpResponse.Data.SwitchMode.Mode::class.java.getDeclaredConstructor(
                String::class.java,
                 String::class.java, String::class.java, Int::class.javaPrimitiveType,
                 Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
      }
      return localConstructor.newInstance(
          icon,
          method,
          text,
           mask0, null
      )
    }
  }

  /**
   * Writes all three names in options order, whichever keys the parsed input had.
   */
  override fun toJson(writer: JsonWriter, value_: AccountSendOtpResponse.Data.SwitchMode.Mode?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("method")
    nullableStringAdapter.toJson(writer, value_.method)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
