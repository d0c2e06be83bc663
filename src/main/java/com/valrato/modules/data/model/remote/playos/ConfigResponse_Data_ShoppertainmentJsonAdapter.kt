/*
 * Converts the Shoppertainment section of a config response to and from a JSON object with the
 * keys "guide", "enable", "notice" and "qr". Nested objects go through the Guide, Notice and QR
 * adapters supplied by Moshi, and the string goes through Moshi's String adapter. fromJson records
 * which keys appeared in a bit mask. It builds the object directly when all four keys were
 * present, and otherwise through the cached Kotlin default-arguments constructor.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigResponse_Data_ShoppertainmentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfigResponse.Data.Shoppertainment>() {
  /**
   * selectName returns an index into this list, so this order must match the when branches in
   * fromJson: 0 for "guide" through 3 for "qr", and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("guide", "enable", "notice", "qr")

  private val nullableGuideAdapter: JsonAdapter<ConfigResponse.Data.Shoppertainment.Guide?> =
      moshi.adapter(ConfigResponse.Data.Shoppertainment.Guide::class.java, emptySet(), "guide")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "enableShopContent")

  private val nullableNoticeAdapter: JsonAdapter<ConfigResponse.Data.Shoppertainment.Notice?> =
      moshi.adapter(ConfigResponse.Data.Shoppertainment.Notice::class.java, emptySet(), "notice")

  private val nullableQRAdapter: JsonAdapter<ConfigResponse.Data.Shoppertainment.QR?> =
      moshi.adapter(ConfigResponse.Data.Shoppertainment.QR::class.java, emptySet(), "qr")

  @Volatile
  private var constructorRef: Constructor<ConfigResponse.Data.Shoppertainment>? = null

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("ConfigResponse.Data.Shoppertainment").append(')') }

  override fun fromJson(reader: JsonReader): ConfigResponse.Data.Shoppertainment {
    var guide: ConfigResponse.Data.Shoppertainment.Guide? = null
    var enableShopContent: String? = null
    var notice: ConfigResponse.Data.Shoppertainment.Notice? = null
    var qR: ConfigResponse.Data.Shoppertainment.QR? = null
    // Every bit starts set, and each known key clears its own bit, from bit 0 for guide to bit 3
    // for qr. An explicit JSON null still clears the bit, so that property becomes null rather
    // than its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          guide = nullableGuideAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          enableShopContent = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          notice = nullableNoticeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          qR = nullableQRAdapter.fromJson(reader)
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
    if (mask0 == 0xfffffff0.toInt()) {
      return ConfigResponse.Data.Shoppertainment(
        guide = guide,
        enableShopContent = enableShopContent,
        notice = notice,
        qr = qR
      )
    }
    // The constructor is looked up on the first parse that lacks a key and is then cached.
    // Concurrent first calls may each do the lookup before one of them stores it.
    val localConstructor: Constructor<ConfigResponse.Data.Shoppertainment> =
        this.constructorRef ?: ConfigResponse.Data.Shoppertainment::class.java.getDeclaredConstructor(ConfigResponse.Data.Shoppertainment.Guide::class.java,
        String::class.java, ConfigResponse.Data.Shoppertainment.Notice::class.java,
        ConfigResponse.Data.Shoppertainment.QR::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Bits that are still set tell the constructor which parameters take their declared defaults.
    // For {"guide":{},"qr":null} the mask is 0xfffffff6, so enableShopContent and notice are
    // defaulted. The final null fills the marker parameter.
    return localConstructor.newInstance(
      guide,
      enableShopContent,
      notice,
      qR,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConfigResponse.Data.Shoppertainment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("guide")
    nullableGuideAdapter.toJson(writer, value_.guide)
    writer.name("enable")
    nullableStringAdapter.toJson(writer, value_.enableShopContent)
    writer.name("notice")
    nullableNoticeAdapter.toJson(writer, value_.notice)
    writer.name("qr")
    nullableQRAdapter.toJson(writer, value_.qr)
    writer.endObject()
  }
}
