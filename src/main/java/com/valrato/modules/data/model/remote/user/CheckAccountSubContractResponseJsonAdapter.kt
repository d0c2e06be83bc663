/*
 * Converts CheckAccountSubContractResponse to and from JSON and hands the nested data object to
 * the ListPackage adapter obtained from moshi. fromJson sets one mask bit per key it reads. It
 * uses the mask to choose between the primary constructor and Kotlin's default-argument
 * constructor, which it finds by reflection once and caches. toJson writes status, message and
 * data in that order.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CheckAccountSubContractResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckAccountSubContractResponse>() {
  /**
   * These positions are the indexes that the when in fromJson matches: 0 is status, 1 is message,
   * 2 is data.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "message", "data")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val nullableListPackageAdapter: JsonAdapter<CheckAccountSubContractResponse.ListPackage?>
      = moshi.adapter(CheckAccountSubContractResponse.ListPackage::class.java, emptySet(),
      "listPackage")

  @Volatile
  private var constructorRef: Constructor<CheckAccountSubContractResponse>? = null

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("CheckAccountSubContractResponse").append(')') }

  override fun fromJson(reader: JsonReader): CheckAccountSubContractResponse {
    var status: Int? = null
    var message: String? = null
    var listPackage: CheckAccountSubContractResponse.ListPackage? = null
    // Bits 0, 1 and 2 track status, message and data. Each bit is cleared when its key appears,
    // even if the value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          listPackage = nullableListPackageAdapter.fromJson(reader)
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
    // 0xfffffff8 means all three bits are cleared. Example: {"status":1} leaves 0xfffffffe, so
    // message becomes "" and listPackage a new ListPackage through the defaults path. An object
    // with all three keys and "status":null keeps status null rather than 0.
    if (mask0 == 0xfffffff8.toInt()) {
      return CheckAccountSubContractResponse(
        status = status,
        message = message,
        listPackage = listPackage
      )
    }
    
    // Integer::class.java is the boxed type that matches the nullable Int parameter. The lookup
    // runs once and is stored in the volatile constructorRef.
    val localConstructor: Constructor<CheckAccountSubContractResponse> = this.constructorRef ?:
        CheckAccountSubContractResponse::class.java.getDeclaredConstructor(Integer::class.java,
        String::class.java, CheckAccountSubContractResponse.ListPackage::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
      status,
      message,
      listPackage,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckAccountSubContractResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("data")
    nullableListPackageAdapter.toJson(writer, value_.listPackage)
    writer.endObject()
  }
}
