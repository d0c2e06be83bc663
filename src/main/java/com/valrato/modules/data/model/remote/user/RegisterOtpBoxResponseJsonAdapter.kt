/*
 * Converts between JSON objects with "status" and "msg" keys and RegisterOtpBoxResponse values.
 * fromJson reads the keys in any order and records in a bitmask which ones appeared. If both
 * appeared, it calls the constructor directly; otherwise it uses a cached reflective constructor
 * so the class's own defaults fill the gaps. toJson writes both keys back in a fixed order.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegisterOtpBoxResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterOtpBoxResponse>() {

  /**
   * The index order here is what selectName returns: 0 for "status" and 1 for "msg". The branches
   * in fromJson depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status",
      "msg")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "message")

  @Volatile
  private var constructorRef: Constructor<RegisterOtpBoxResponse>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RegisterOtpBoxResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): RegisterOtpBoxResponse {
    var status: Int? = null
    var message: String? = null
    // A bit that is still set marks a property the input did not contain; bit 0 is status and bit
    // 1 is message. An explicit JSON null still clears its bit, so the null replaces the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
            status = this.nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and (1.inv())
        }
        1 -> {
            message = this.nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (2.inv())
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 means exactly bits 0 and 1 were cleared, so both keys arrived. If only "status" arrived,
    // the mask is -2 and the else branch passes it on, which makes the constructor apply the
    // default for message.
    if (mask0 == -4) {
      return RegisterOtpBoxResponse(
        status = status,
        message = message
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: RegisterOtpBoxResponse::class.java.getDeclaredConstructor(
          Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          status,
          message,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: RegisterOtpBoxResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    this.nullableIntAdapter.toJson(writer, value_.status)
    writer.name("msg")
    this.nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
