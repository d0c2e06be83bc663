/*
 * Converts a Shoppertainment notice to and from JSON, mapping five string keys to properties that
 * mostly have different names. "countdown" maps to timeCountdown, "countdown_text" to
 * textCountdown, "icon_focus" to iconFocus and "text" to textAfterCountdown, while "icon" keeps
 * its name. Every value goes through a single shared nullable String adapter. fromJson records the
 * keys it sees in a mask, which chooses between the plain constructor and the cached
 * default-arguments one.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigResponse_Data_Shoppertainment_NoticeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfigResponse.Data.Shoppertainment.Notice>() {
  /**
   * This order fixes the branch numbers, so "text" is index 4 and clears bit 4. A key that differs
   * only in case, such as "Text", gets -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("countdown", "countdown_text",
      "icon", "icon_focus", "text")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "timeCountdown")

  @Volatile
  private var constructorRef: Constructor<ConfigResponse.Data.Shoppertainment.Notice>? = null

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("ConfigResponse.Data.Shoppertainment.Notice").append(')')
      } 

  override fun fromJson(reader: JsonReader): ConfigResponse.Data.Shoppertainment.Notice {
    var timeCountdown: String? = null
    var textCountdown: String? = null
    var icon: String? = null
    var iconFocus: String? = null
    var textAfterCountdown: String? = null
    // With five keys the mask needs bits 0 to 4. A duplicate key overwrites the earlier value, and
    // clearing its bit again changes nothing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          timeCountdown = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          textCountdown = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          iconFocus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          textAfterCountdown = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with its low five bits cleared. For example, a payload missing only
    // "icon_focus" ends at 0xffffffe8 with bit 3 still set, and so takes the reflective path.
    if (mask0 == 0xffffffe0.toInt()) {
      return ConfigResponse.Data.Shoppertainment.Notice(
        timeCountdown = timeCountdown,
        textCountdown = textCountdown,
        icon = icon,
        iconFocus = iconFocus,
        textAfterCountdown = textAfterCountdown
      )
    }
    val localConstructor: Constructor<ConfigResponse.Data.Shoppertainment.Notice> =
        this.constructorRef ?: ConfigResponse.Data.Shoppertainment.Notice::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      timeCountdown,
      textCountdown,
      icon,
      iconFocus,
      textAfterCountdown,
      mask0,
      null
    )
  }

  /**
   * For a non-null value, all five keys are written in this order under their JSON names. Moshi's
   * writer omits the null-valued ones unless serializeNulls is on.
   */
  override fun toJson(writer: JsonWriter, value_: ConfigResponse.Data.Shoppertainment.Notice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("countdown")
    nullableStringAdapter.toJson(writer, value_.timeCountdown)
    writer.name("countdown_text")
    nullableStringAdapter.toJson(writer, value_.textCountdown)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("icon_focus")
    nullableStringAdapter.toJson(writer, value_.iconFocus)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.textAfterCountdown)
    writer.endObject()
  }
}
