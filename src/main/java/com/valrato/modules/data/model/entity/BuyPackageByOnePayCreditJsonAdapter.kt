/*
 * Moshi adapter that reads and writes BuyPackageByOnePayCredit under the JSON names status, msg
 * and msg_code. fromJson keeps a bit mask of which fields it has seen. When all three appear, it
 * calls the constructor directly. Otherwise it calls the synthetic defaults constructor, which is
 * looked up by reflection once and cached, so absent fields get their Kotlin defaults. toJson
 * writes all three fields for any non-null value.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuyPackageByOnePayCreditJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BuyPackageByOnePayCredit>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "msg", "msg_code")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "msg")

  @Volatile
  private var constructorRef: Constructor<BuyPackageByOnePayCredit>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("BuyPackageByOnePayCredit").append(')')
    }

  override fun fromJson(reader: JsonReader): BuyPackageByOnePayCredit {
    var status: Int? = null
    var msg: String? = null
    var msgCode: String? = null
    // Each bit still set marks an unseen parameter: bit 0 is status, bit 1 is msg and bit 2 is
    // msgCode.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          status = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          msg = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          msgCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Clearing all three low bits from -1 gives 0xfffffff8, so this holds only when every field
    // appeared, even if its value was null.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters present, invoke the constructor directly.
      return BuyPackageByOnePayCredit(
          status,
          msg,
          msgCode
      )
    } else {
      // Concurrent first calls may each look the constructor up, but they store the same result.
      val localConstructor: Constructor<BuyPackageByOnePayCredit> =
          this.constructorRef ?:
          BuyPackageByOnePayCredit::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set mask bits tell the constructor which arguments to replace with defaults; the trailing
      // null fills the marker parameter.
      return localConstructor.newInstance(
          status,
          msg,
          msgCode,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BuyPackageByOnePayCredit?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value_.msg)
    writer.name("msg_code")
    nullableStringAdapter.toJson(writer, value_.msgCode)
    writer.endObject()
  }
}
