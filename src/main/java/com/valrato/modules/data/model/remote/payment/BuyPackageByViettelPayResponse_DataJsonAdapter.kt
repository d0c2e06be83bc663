/*
 * Converts BuyPackageByViettelPayResponse.Data to and from a JSON object whose keys status_code,
 * message, trans_id and qr_code fill the properties code, message, transId and qrCode. One shared
 * String adapter reads and writes the last three keys. fromJson records the keys it finds as mask
 * bits, and the mask decides between a direct constructor call and one that fills in defaults.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuyPackageByViettelPayResponse_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<BuyPackageByViettelPayResponse.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status_code", "message", "trans_id",
      "qr_code")
  
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
      "code")
  
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "message")
  
  @Volatile
  private var constructorRef: Constructor<BuyPackageByViettelPayResponse.Data>? = null
  
  override fun fromJson(reader: JsonReader): BuyPackageByViettelPayResponse.Data {
    var code: Int? = null
    var message: String? = null
    var transId: String? = null
    var qrCode: String? = null
    // Bits 0 to 3 follow the options order: status_code, message, trans_id, qr_code. Clearing a
    // bit marks that key as seen, even when its value was null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          transId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          qrCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the next
          // hasNext call lands on the following name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 has only the low four bits clear, meaning all four keys were seen. Example: a
    // body with only message and qr_code leaves mask0 at 0xfffffff5, so code and transId get their
    // defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      return BuyPackageByViettelPayResponse.Data(
        code = code,
        message = message,
        transId = transId,
        qrCode = qrCode
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          BuyPackageByViettelPayResponse.Data::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter order. The mask tells the constructor which slots
      // to replace with defaults, and null fills the marker parameter.
      return localConstructor.newInstance(
          code,
          message,
          transId,
          qrCode,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BuyPackageByViettelPayResponse.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status_code")
    nullableIntAdapter.toJson(writer, value_.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("trans_id")
    nullableStringAdapter.toJson(writer, value_.transId)
    writer.name("qr_code")
    nullableStringAdapter.toJson(writer, value_.qrCode)
    writer.endObject()
  }

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("BuyPackageByViettelPayResponse.Data").append(')') }
}
