/*
 * Converts BuyPackageByViettelPayResponse to and from a JSON object with keys status, msg and
 * msg_data, handing each value to a Moshi adapter for its type. fromJson records which keys
 * appeared in a bit mask and picks a constructor from it. toJson always writes all three keys in
 * the same order.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuyPackageByViettelPayResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BuyPackageByViettelPayResponse>() {
  /**
   * selectName returns the index of the matched key in this list, so this order fixes the cases 0,
   * 1 and 2 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "msg", "msg_data")
  
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
      "status")
  
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "msg")
  
  private val nullableDataAdapter: JsonAdapter<BuyPackageByViettelPayResponse.Data?> =
      moshi.adapter<BuyPackageByViettelPayResponse.Data?>(BuyPackageByViettelPayResponse.Data::class.java,
      emptySet(), "data")
  
  /**
   * Filled on first use by fromJson and reused after that; the volatile mark makes a stored value
   * visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<BuyPackageByViettelPayResponse>? = null
  
  override fun fromJson(reader: JsonReader): BuyPackageByViettelPayResponse {
    var status: Int? = null
    var msg: String? = null
    var data: BuyPackageByViettelPayResponse.Data? = null
    // Starts with every bit set, and each key read clears its own bit: status is bit 0, msg is bit
    // 1 and msg_data is bit 2. A key whose value is JSON null still clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          msg = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          data = nullableDataAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when all three low bits were cleared. If msg_data is missing, mask0 ends as
    // 0xfffffffc, bit 2 stays set, and the else branch lets the constructor use the default for
    // data.
    if (mask0 == 0xfffffff8.toInt()) {
      return BuyPackageByViettelPayResponse(
        status = status,
        msg = msg,
        data = data
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          BuyPackageByViettelPayResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, BuyPackageByViettelPayResponse.Data::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          status,
          msg,
          data,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BuyPackageByViettelPayResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value_.msg)
    writer.name("msg_data")
    nullableDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("BuyPackageByViettelPayResponse").append(')') }
}
