/*
 * Converts CheckAccountSubContractResponse.PackageItem to and from a JSON object with expired_date
 * and plan_name strings. fromJson records in a bit mask which keys appeared. With both present it
 * calls the constructor directly; otherwise the default-argument constructor fills each missing
 * one with "". toJson writes both keys in that order.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CheckAccountSubContractResponse_PackageItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckAccountSubContractResponse.PackageItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("expired_date", "plan_name")

  /**
   * The same nullable string adapter reads and writes both properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "expiredDate")

  @Volatile
  private var constructorRef: Constructor<CheckAccountSubContractResponse.PackageItem>? = null

  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("CheckAccountSubContractResponse.PackageItem").append(
      ')') }

  override fun fromJson(reader: JsonReader): CheckAccountSubContractResponse.PackageItem {
    var expiredDate: String? = null
    var planName: String? = null
    // Bit 0 is expired_date and bit 1 is plan_name. Reading a key clears its bit even when its
    // value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          expiredDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          planName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"plan_name":"Pro"} leaves 0xfffffffe, so expiredDate defaults to "". With
    // {"expired_date":null,"plan_name":null} the mask reaches 0xfffffffc and both stay null.
    if (mask0 == 0xfffffffc.toInt()) {
      return CheckAccountSubContractResponse.PackageItem(
        expiredDate = expiredDate,
        planName = planName
      )
    }
    
    // The constructor is looked up by reflection once and stored in the volatile constructorRef.
    val localConstructor: Constructor<CheckAccountSubContractResponse.PackageItem> =
        this.constructorRef ?: CheckAccountSubContractResponse.PackageItem::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
      expiredDate,
      planName,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckAccountSubContractResponse.PackageItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("expired_date")
    nullableStringAdapter.toJson(writer, value_.expiredDate)
    writer.name("plan_name")
    nullableStringAdapter.toJson(writer, value_.planName)
    writer.endObject()
  }
}
