/*
 * Converts InformationQuickLoginResponse.Data to and from JSON for the outer response adapter,
 * using one String adapter for all five fields. fromJson records in a bit mask which keys
 * appeared. It then chooses between the direct constructor and a cached reflective one that fills
 * in defaults. toJson writes every key in a fixed order.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.user.InformationQuickLoginResponse.Data
import java.lang.reflect.Constructor

internal class InformationQuickLoginResponse_DataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Data>() {
  /**
   * This order sets the index that selectName returns: expire_in 0, login_key 1, qrcode 2,
   * room_notification 3, link_resp 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("expire_in", "login_key", "qrcode",
      "room_notification", "link_resp")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "expireTime")

  /**
   * Cached after the first partial object; concurrent first calls may each look it up and store
   * it.
   */
  @Volatile
  private var constructorRef: Constructor<Data>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "InformationQuickLoginResponse.Data" +
      ")"

  override fun fromJson(reader: JsonReader): Data {
    var expireTime: String? = null
    var loginKey: String? = null
    var qrCode: String? = null
    var roomNotification: String? = null
    var linkResp: String? = null
    // Starts with all bits set, and each key read clears bit 0–4 by its index, so bits still set
    // tell the defaults constructor which strings become empty.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          expireTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          loginKey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          qrCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          roomNotification = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          linkResp = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means the low five bits are all cleared. Example: with only login_key and qrcode
    // present, bits 1 and 2 are cleared, giving 0xfffffff9, so expireTime, roomNotification and
    // linkResp default to an empty string.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters have supplied values; call the constructor directly.
      Data(
          expireTime = expireTime,
          loginKey = loginKey,
          qrCode = qrCode,
          roomNotification = roomNotification,
          linkResp = linkResp
      )
    } else {
      // One or more parameters lack values; use the reflective constructor
      val localConstructor: Constructor<Data> = this.constructorRef ?:
          Data::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask is passed along with the arguments, and a JSON null read for a key is kept as
      // null because that key's bit is cleared.
      localConstructor.newInstance(
          expireTime,
          loginKey,
          qrCode,
          roomNotification,
          linkResp,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Null input throws rather than writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("expire_in")
    nullableStringAdapter.toJson(writer, value_.expireTime)
    writer.name("login_key")
    nullableStringAdapter.toJson(writer, value_.loginKey)
    writer.name("qrcode")
    nullableStringAdapter.toJson(writer, value_.qrCode)
    writer.name("room_notification")
    nullableStringAdapter.toJson(writer, value_.roomNotification)
    writer.name("link_resp")
    nullableStringAdapter.toJson(writer, value_.linkResp)
    writer.endObject()
  }
}
