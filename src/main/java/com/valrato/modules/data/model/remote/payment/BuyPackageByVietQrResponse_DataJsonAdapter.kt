/*
 * Reads and writes the nested Data object of a VietQR purchase reply, mapping expire_time,
 * trans_id and qr_code to three nullable strings through one shared string adapter. fromJson
 * records the keys it sees in a bit mask. When any key is missing, it calls the defaults
 * constructor by reflection so the absent fields take their declared defaults.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuyPackageByVietQrResponse_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BuyPackageByVietQrResponse.Data>() {
  /**
   * The option index order must match the when branches and mask bits in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("expire_time", "trans_id",
      "qr_code")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "expireTime")

  @Volatile
  private var constructorRef: Constructor<BuyPackageByVietQrResponse.Data>? = null

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("BuyPackageByVietQrResponse.Data").append(')')
    }

  override fun fromJson(reader: JsonReader): BuyPackageByVietQrResponse.Data {
    var expireTime: String? = null
    var transId: String? = null
    var qrCode: String? = null
    // Bit 0 is expire_time, bit 1 is trans_id and bit 2 is qr_code. Each bit is cleared once its
    // key is read, and a repeated key just overwrites the local.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          expireTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          transId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          qrCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"trans_id":"T1"} leaves mask0 at 0xfffffffd, so the reflective path builds
    // Data("0", "T1", "").
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BuyPackageByVietQrResponse.Data(
          expireTime = expireTime,
          transId = transId,
          qrCode = qrCode
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BuyPackageByVietQrResponse.Data> = this.constructorRef ?:
          BuyPackageByVietQrResponse.Data::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType ?: Int::class.java,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 is passed unchanged so the constructor knows which fields to default, and the
      // trailing null fills the constructor-marker parameter.
      return localConstructor.newInstance(
          expireTime,
          transId,
          qrCode,
          mask0,
          null
      )
    }
  }

  /**
   * A null Data must go through a nullSafe wrapper. Null fields inside it are passed straight to
   * the string adapter.
   */
  override fun toJson(writer: JsonWriter, value_: BuyPackageByVietQrResponse.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("expire_time")
    nullableStringAdapter.toJson(writer, value_.expireTime)
    writer.name("trans_id")
    nullableStringAdapter.toJson(writer, value_.transId)
    writer.name("qr_code")
    nullableStringAdapter.toJson(writer, value_.qrCode)
    writer.endObject()
  }
}
