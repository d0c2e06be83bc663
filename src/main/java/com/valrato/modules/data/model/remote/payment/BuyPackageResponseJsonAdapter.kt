/*
 * Converts between JSON objects and BuyPackageResponse. fromJson reads the known keys into locals
 * through shared nullable Int and String adapters and records in a bit mask which keys it saw. It
 * then calls the plain constructor or a cached default-aware one. toJson writes the three keys in
 * fixed order.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BuyPackageResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BuyPackageResponse>() {
  /**
   * Key order fixes what selectName returns: 0 status, 1 msg, 2 msg_code, and -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "msg", "msg_code")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "msg")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BuyPackageResponse").append(')') }

  public override fun fromJson(reader: JsonReader): BuyPackageResponse {
    var status: Int? = null
    var msg: String? = null
    var msgCode: String? = null
    // A cleared bit n means parameter n was read, and a set bit asks the constructor for the
    // Kotlin default. A repeated key overwrites its local, so the last value wins.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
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
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 equals -1 with bits 0 to 2 cleared. An explicit JSON null also clears its bit, so
    // null is kept rather than replaced.
    if (mask0 == 0xfffffff8.toInt()) {
      return BuyPackageResponse(
        status = status,
        msg = msg,
        msgCode = msgCode
      )
    } else {
      // With msg absent, the mask is 0xfffffffa and bit 1 stays set, so the constructor
      // substitutes "" for msg.
      val localConstructor: Constructor<BuyPackageResponse> =
          this.constructorRef ?:
          BuyPackageResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        status,
        msg,
        msgCode,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, BuyPackageResponse: BuyPackageResponse?) {
    if (BuyPackageResponse == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableIntAdapter.toJson(writer, BuyPackageResponse.status)
    writer.name("msg")
    nullableStringAdapter.toJson(writer, BuyPackageResponse.msg)
    writer.name("msg_code")
    nullableStringAdapter.toJson(writer, BuyPackageResponse.msgCode)
    writer.endObject()
  }

  /**
   * Cached after the first lookup and volatile, so other threads see it; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<BuyPackageResponse>? = null
}
