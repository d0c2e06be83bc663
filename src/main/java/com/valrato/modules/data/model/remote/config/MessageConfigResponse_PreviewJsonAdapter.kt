/*
 * Converts MessageConfigResponse.Preview to and from a JSON object of eleven nullable String
 * fields keyed in snake_case. fromJson matches each key against the options table, stores the
 * value in a local and clears that key's bit in mask. After the object ends, the mask decides
 * between the direct constructor and the cached reflective one, which fills unseen fields with
 * their declared defaults. toJson emits all eleven keys in the table's order.
 */
package com.valrato.modules.data.model.remote.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.config.MessageConfigResponse.Preview
import java.lang.reflect.Constructor

class MessageConfigResponse_PreviewJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Preview>() {
  /**
   * A key's position in this list is both its selectName index and its mask bit. For example,
   * "btn_rent_movie" is index 5 and bit 0x20, and "msg_buy_package_for_channel" is index 10 and
   * bit 0x400. Adding a key means adding a branch, a bit, a constructor parameter and a write.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msg_buy_package",
      "msg_not_preview_buy_package", "btn_buy_package", "msg_rent_movie",
      "msg_not_preview_rent_movie", "btn_rent_movie", "title_end_preview_rent_movie",
      "msg_end_preview_rent_movie", "title_end_preview_by_package", "msg_end_preview_by_package",
      "msg_buy_package_for_channel")

  /**
   * All eleven fields read and write through this single adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "msgBuyPackage")

  /**
   * Kept across calls so the reflective lookup is normally done once per adapter instance rather
   * than on every incomplete object.
   */
  @Volatile
  private var constructorRef: Constructor<Preview>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("MessageConfigResponse.Preview").append(')')
  }

  override fun fromJson(reader: JsonReader): Preview {
    var msgBuyPackage: String? = null
    var msgNotPreviewBuyPackage: String? = null
    var btnBuyPackage: String? = null
    var msgRentMovie: String? = null
    var msgNotPreviewRentMovie: String? = null
    var btnRentMovie: String? = null
    var titleEndPreviewRentMovie: String? = null
    var msgEndPreviewRentMovie: String? = null
    var titleEndPreviewByPackage: String? = null
    var msgEndPreviewByPackage: String? = null
    var msgBuyPackageForChannel: String? = null
    // Only bits 0 to 10 can be cleared, so bits 11 to 31 stay set in every outcome, which the
    // comparison below relies on.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped along with their values, so extra fields do not break
      // parsing.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          msgBuyPackage = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          msgNotPreviewBuyPackage = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000002.inv()
        }
        2 -> {
          btnBuyPackage = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000004.inv()
        }
        3 -> {
          msgRentMovie = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000008.inv()
        }
        4 -> {
          msgNotPreviewRentMovie = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000010.inv()
        }
        5 -> {
          btnRentMovie = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000020.inv()
        }
        6 -> {
          titleEndPreviewRentMovie = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000040.inv()
        }
        7 -> {
          msgEndPreviewRentMovie = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000080.inv()
        }
        8 -> {
          titleEndPreviewByPackage = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000100.inv()
        }
        9 -> {
          msgEndPreviewByPackage = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000200.inv()
        }
        10 -> {
          msgBuyPackageForChannel = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000400.inv()
        }
      }
    }
    reader.endObject()
    // 0xFFFFF800 is -1 with the low eleven bits cleared, meaning every key appeared. If only
    // "btn_rent_movie" is missing, mask is 0xFFFFF820, the test fails and btnRentMovie gets its
    // default.
    if (mask == 0xfffff800.toInt()) {
      return Preview(
        msgBuyPackage = msgBuyPackage,
        msgNotPreviewBuyPackage = msgNotPreviewBuyPackage,
        btnBuyPackage = btnBuyPackage,
        msgRentMovie = msgRentMovie,
        msgNotPreviewRentMovie = msgNotPreviewRentMovie,
        btnRentMovie = btnRentMovie,
        titleEndPreviewRentMovie = titleEndPreviewRentMovie,
        msgEndPreviewRentMovie = msgEndPreviewRentMovie,
        titleEndPreviewByPackage = titleEndPreviewByPackage,
        msgEndPreviewByPackage = msgEndPreviewByPackage,
        msgBuyPackageForChannel = msgBuyPackageForChannel
      )
    } else {
      // Eleven String types, then Int for the mask and the marker class, must line up with the
      // signature of the default-applying constructor.
      val localConstructor: Constructor<Preview> = this.constructorRef ?:
          Preview::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).
              also { this.constructorRef = it }
      // Arguments follow the same order as the lookup, with the mask second to last and null in
      // the marker slot.
      return localConstructor.newInstance(
          msgBuyPackage,
          msgNotPreviewBuyPackage,
          btnBuyPackage,
          msgRentMovie,
          msgNotPreviewRentMovie,
          btnRentMovie,
          titleEndPreviewRentMovie,
          msgEndPreviewRentMovie,
          titleEndPreviewByPackage,
          msgEndPreviewByPackage,
          msgBuyPackageForChannel,
          mask,
          null
      )
    }
  }

  /**
   * Output keys mirror the options table exactly, with one write per field.
   */
  override fun toJson(writer: JsonWriter, value: Preview?) {
    if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msg_buy_package")
    nullableStringAdapter.toJson(writer, value.msgBuyPackage)
    writer.name("msg_not_preview_buy_package")
    nullableStringAdapter.toJson(writer, value.msgNotPreviewBuyPackage)
    writer.name("btn_buy_package")
    nullableStringAdapter.toJson(writer, value.btnBuyPackage)
    writer.name("msg_rent_movie")
    nullableStringAdapter.toJson(writer, value.msgRentMovie)
    writer.name("msg_not_preview_rent_movie")
    nullableStringAdapter.toJson(writer, value.msgNotPreviewRentMovie)
    writer.name("btn_rent_movie")
    nullableStringAdapter.toJson(writer, value.btnRentMovie)
    writer.name("title_end_preview_rent_movie")
    nullableStringAdapter.toJson(writer, value.titleEndPreviewRentMovie)
    writer.name("msg_end_preview_rent_movie")
    nullableStringAdapter.toJson(writer, value.msgEndPreviewRentMovie)
    writer.name("title_end_preview_by_package")
    nullableStringAdapter.toJson(writer, value.titleEndPreviewByPackage)
    writer.name("msg_end_preview_by_package")
    nullableStringAdapter.toJson(writer, value.msgEndPreviewByPackage)
    writer.name("msg_buy_package_for_channel")
    nullableStringAdapter.toJson(writer, value.msgBuyPackageForChannel)
    writer.endObject()
  }
}
