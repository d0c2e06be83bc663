/*
 * Converts JSON objects to BuyPackageByVietQrResponse and back, mapping msg_code, msg and msg_data
 * to the three properties. When reading, the values go into locals through the delegate adapters,
 * and a bit mask records which keys appeared. The mask then decides between the plain constructor
 * and a defaults constructor found by reflection, which fills in the absent properties. Writing
 * emits all three keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuyPackageByVietQrResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BuyPackageByVietQrResponse>() {
  /**
   * The index order here (0, 1, 2) must match the when branches in fromJson and the mask bits
   * those branches clear.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msg_code", "msg", "msg_data")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "msgCode")

  private val nullableDataAdapter: JsonAdapter<BuyPackageByVietQrResponse.Data?> =
      moshi.adapter(BuyPackageByVietQrResponse.Data::class.java, emptySet(), "data")

  /**
   * Holds the defaults constructor once it has been looked up. If threads race, the only effect is
   * that the lookup repeats.
   */
  @Volatile
  private var constructorRef: Constructor<BuyPackageByVietQrResponse>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("BuyPackageByVietQrResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): BuyPackageByVietQrResponse {
    var msgCode: String? = null
    var msgContent: String? = null
    var data: BuyPackageByVietQrResponse.Data? = null
    // All bits start set. Bit n is cleared when the key at option index n is read, and any bit
    // still set tells the defaults constructor to use that property's declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          msgCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          msgContent = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          data = nullableDataAdapter.fromJson(reader)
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
    // Example: if only msg_code is present, mask0 is 0xfffffffe, so the reflective path runs and
    // msgContent becomes "" and data becomes Data(). A key sent as JSON null still clears its bit,
    // so that property stays null instead of taking its default.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BuyPackageByVietQrResponse(
          msgCode = msgCode,
          msgContent = msgContent,
          data = data
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BuyPackageByVietQrResponse> =
          this.constructorRef ?:
          BuyPackageByVietQrResponse::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, BuyPackageByVietQrResponse.Data::class.java, Int::class.javaPrimitiveType ?:
              Int::class.java,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          msgCode,
          msgContent,
          data,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BuyPackageByVietQrResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msg_code")
    nullableStringAdapter.toJson(writer, value_.msgCode)
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value_.msgContent)
    writer.name("msg_data")
    nullableDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
