/*
 * Reads and writes BuyPackageByVnPayResponse as a JSON object keyed status, msg and msg_data,
 * passing the nested msg_data value to the Data adapter that Moshi supplies. A key absent from the
 * input leaves the property at its class default, such as Data() for msg_data, while a key present
 * as null sets null.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuyPackageByVnPayResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BuyPackageByVnPayResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "msg", "msg_data")
  
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
      "status")
  
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "msg")
  
  private val nullableDataAdapter: JsonAdapter<BuyPackageByVnPayResponse.Data?> =
      moshi.adapter<BuyPackageByVnPayResponse.Data?>(BuyPackageByVnPayResponse.Data::class.java, emptySet(),
      "data")
  
  /**
   * Stays null until fromJson first meets an incomplete object. The reflective lookup then runs
   * once, and later calls reuse its result.
   */
  @Volatile
  private var constructorRef: Constructor<BuyPackageByVnPayResponse>? = null
  
  override fun fromJson(reader: JsonReader): BuyPackageByVnPayResponse {
    var status: Int? = null
    var msg: String? = null
    var data: BuyPackageByVnPayResponse.Data? = null
    // A set bit i means options index i was not read. -1 starts with all bits set, and each case
    // below clears one.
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
    // 0xfffffff8 is -1 with bits 0, 1 and 2 cleared. An input of {"msg_data": {...}} alone ends
    // with 0xfffffffb, so status becomes 0 and msg becomes an empty string.
    if (mask0 == 0xfffffff8.toInt()) {
      return BuyPackageByVnPayResponse(
        status = status,
        msg = msg,
        data = data
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          BuyPackageByVnPayResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, BuyPackageByVnPayResponse.Data::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 is passed as the extra Int parameter, and the final null fills the marker parameter
      // found by the lookup above.
      return localConstructor.newInstance(
          status,
          msg,
          data,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BuyPackageByVnPayResponse?) {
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

  /**
   * 47 equals 21 + 25 + 1, the length of the text built.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("BuyPackageByVnPayResponse").append(')') }
}
