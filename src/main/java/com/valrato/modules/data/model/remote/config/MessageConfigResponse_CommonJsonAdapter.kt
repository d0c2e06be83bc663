/*
 * Parses and writes MessageConfigResponse.Common, a JSON object with four optional string entries,
 * all through one nullable String adapter. fromJson walks the object once, stores each recognised
 * value and clears that field's bit in an int mask, and it skips unknown keys. Afterwards the mask
 * decides between the ordinary constructor, used when all four keys were present, and a reflective
 * constructor that receives the mask and uses defaults for the missing ones. The reflective
 * constructor is cached after its first lookup, and toJson writes every key in options order.
 */
package com.valrato.modules.data.model.remote.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MessageConfigResponse_CommonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessageConfigResponse.Common>() {
  /**
   * selectName indexes 0 to 3 map to msgUpdate, titleFeatureNoSupport, msgFeatureNoSupport and
   * msgContactHotline, and to mask bits 0 to 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msg_update",
      "title_feature_no_support", "msg_feature_no_support", "msg_contact_hotline")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "msgUpdate")

  @Volatile
  private var constructorRef: Constructor<MessageConfigResponse.Common>? = null

  /**
   * 50 = 21 for "GeneratedJsonAdapter(" plus 28 for "MessageConfigResponse.Common" plus 1 for ')'.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("MessageConfigResponse.Common").append(')') }

  override fun fromJson(reader: JsonReader): MessageConfigResponse.Common {
    var msgUpdate: String? = null
    var titleFeatureNoSupport: String? = null
    var msgFeatureNoSupport: String? = null
    var msgContactHotline: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is stored as null and still counts as present, so the default does not
          // replace it.
          msgUpdate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          titleFeatureNoSupport = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          msgFeatureNoSupport = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          msgContactHotline = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0 to 3 are all cleared. If msg_contact_hotline is missing, mask0 ends
    // as 0xfffffff8 with bit 3 set, and the constructor below fills msgContactHotline with its
    // default.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MessageConfigResponse.Common(
        msgUpdate = msgUpdate,
        titleFeatureNoSupport = titleFeatureNoSupport,
        msgFeatureNoSupport = msgFeatureNoSupport,
        msgContactHotline = msgContactHotline
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<MessageConfigResponse.Common> = this.constructorRef ?:
        MessageConfigResponse.Common::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The final null is the marker argument that the looked-up constructor's signature requires.
    return localConstructor.newInstance(
        msgUpdate,
        titleFeatureNoSupport,
        msgFeatureNoSupport,
        msgContactHotline,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: MessageConfigResponse.Common?) {
    // Null input is refused here rather than written as a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msg_update")
    nullableStringAdapter.toJson(writer, value_.msgUpdate)
    writer.name("title_feature_no_support")
    nullableStringAdapter.toJson(writer, value_.titleFeatureNoSupport)
    writer.name("msg_feature_no_support")
    nullableStringAdapter.toJson(writer, value_.msgFeatureNoSupport)
    writer.name("msg_contact_hotline")
    nullableStringAdapter.toJson(writer, value_.msgContactHotline)
    writer.endObject()
  }
}
