/*
 * Maps MessageConfigResponse.MqttMessage to and from a JSON object of four nullable string fields
 * with snake_case keys, all read and written through one shared String adapter. Missing keys are
 * tracked in a bitmask so the object can still be built with its declared defaults. toJson emits
 * all four keys in table order.
 */
package com.valrato.modules.data.model.remote.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.config.MessageConfigResponse.MqttMessage
import java.lang.reflect.Constructor

class MessageConfigResponse_MqttMessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MqttMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("desc_en", "desc_vn", "title_en",
      "title_vn")

  /**
   * One instance serves all four fields, though it is requested under the first field's name.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "descEn")

  @Volatile
  private var constructorRef: Constructor<MqttMessage>? = null

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("MessageConfigResponse.MqttMessage").append(')')
  }

  override fun fromJson(reader: JsonReader): MqttMessage {
    var descEn: String? = null
    var descVn: String? = null
    var titleEn: String? = null
    var titleVn: String? = null
    // Bit n marks key n of options as still unseen. An explicit JSON null counts as seen.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          descEn = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          descVn = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000002.inv()
        }
        2 -> {
          titleEn = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000004.inv()
        }
        3 -> {
          titleVn = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000008.inv()
        }
      }
    }
    reader.endObject()
    // All four seen gives 0xFFFFFFF0. With only "desc_en" and "title_en" present, bits 1 and 3
    // remain and mask is 0xFFFFFFFA. descVn and titleVn then take their defaults through the
    // reflective constructor.
    if (mask == 0xfffffff0.toInt()) {
      return MqttMessage(
        descEn = descEn,
        descVn = descVn,
        titleEn = titleEn,
        titleVn = titleVn
      )
    } else {
      // The parameter types must match the four String parameters in order, followed by the Int
      // mask and the marker, or getDeclaredConstructor throws.
      val localConstructor: Constructor<MqttMessage> = this.constructorRef ?:
          MqttMessage::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).
              also { this.constructorRef = it }
      // The trailing null fills the marker slot. The constructor discards the null passed for each
      // field whose bit is set.
      return localConstructor.newInstance(
          descEn,
          descVn,
          titleEn,
          titleVn,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: MqttMessage?) {
    if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("desc_en")
    nullableStringAdapter.toJson(writer, value.descEn)
    writer.name("desc_vn")
    nullableStringAdapter.toJson(writer, value.descVn)
    writer.name("title_en")
    nullableStringAdapter.toJson(writer, value.titleEn)
    writer.name("title_vn")
    nullableStringAdapter.toJson(writer, value.titleVn)
    writer.endObject()
  }
}
