/*
 * Reads and writes the MailboxDetailResponse envelope with Moshi, and hands message and data to
 * their own adapters obtained from the Moshi instance, so the Data adapter in this package handles
 * the nested object. fromJson records in a bitmask which of status, message, error_code and data
 * appeared. Only a complete set goes through the regular constructor; any other set uses the
 * reflected default-argument constructor kept in constructorRef. toJson emits the four keys and
 * throws on a null root value.
 */
package com.valrato.modules.data.model.remote.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.MessageResponse
import java.io.IOException
import java.lang.reflect.Constructor

class MailboxDetailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MailboxDetailResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("status",
      "message", "error_code", "data")

  /**
   * One instance serves both status and error_code, since both are nullable Int values.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

  private val nullableMessageResponseAdapter: JsonAdapter<MessageResponse?> =
      moshi.adapter(MessageResponse::class.java, emptySet(), "message")

  private val nullableDataAdapter: JsonAdapter<MailboxDetailResponse.Data?> =
      moshi.adapter(MailboxDetailResponse.Data::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<MailboxDetailResponse>? = null

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): MailboxDetailResponse {
    reader.beginObject()
    var status: Int? = null
    var message: MessageResponse? = null
    var errorCode: Int? = null
    var data: MailboxDetailResponse.Data? = null
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          message = nullableMessageResponseAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          errorCode = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          // An explicit JSON null stores null here and clears bit 3, so data becomes null rather
          // than the default empty Data(); only a missing key yields Data().
          data = nullableDataAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask == 0xfffffff0.toInt()) {
      return MailboxDetailResponse(
          status = status,
          message = message,
          errorCode = errorCode,
          data = data
      )
    }
    // The parameter types mirror the four properties, followed by the int mask and the marker type
    // that Kotlin adds to constructors with default arguments; if these types do not match,
    // getDeclaredConstructor throws NoSuchMethodException.
    val localConstructor = this.constructorRef ?:
        MailboxDetailResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            MessageResponse::class.java, Int::class.javaObjectType,
            MailboxDetailResponse.Data::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        status,
        message,
        errorCode,
        data,
        mask,
        null
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: MailboxDetailResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("message")
    nullableMessageResponseAdapter.toJson(writer, value_.message)
    writer.name("error_code")
    nullableIntAdapter.toJson(writer, value_.errorCode)
    writer.name("data")
    nullableDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 43 is the exact length: a 21-character prefix, the 21-character class name and a closing
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("MailboxDetailResponse")
      append(')')
    }
}
