/*
 * Converts MailboxCategoryResponse to and from JSON. fromJson reads the four names through
 * adapters for Int, MessageResponse and a list of MailboxCategory, and clears one mask bit for
 * each name it sees. With all four names present it calls the constructor directly; otherwise it
 * uses a cached reflective constructor that applies the declared defaults to the missing ones.
 * toJson writes all four names in a fixed order.
 */
package com.valrato.modules.data.model.remote.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.MessageResponse
import java.lang.reflect.Constructor

@Suppress("unused")
class MailboxCategoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MailboxCategoryResponse>() {
  /**
   * The index order here fixes the bits: status is 0, message 1, error_code 2 and data 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "message", "error_code",
      "data")

  /**
   * Shared by "status" and "error_code", which are both nullable Ints. javaObjectType requests the
   * boxed Integer, so a JSON null can be read.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

  private val nullableMessageResponseAdapter: JsonAdapter<MessageResponse?> =
      moshi.adapter(MessageResponse::class.java, emptySet(), "message")

  /**
   * Built from a parameterized List type, so each element of the array is decoded as a
   * MailboxCategory.
   */
  private val nullableListOfMailboxCategoryAdapter:
      JsonAdapter<List<MailboxCategoryResponse.MailboxCategory>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MailboxCategoryResponse.MailboxCategory::class.java), emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<MailboxCategoryResponse>? = null

  override fun toString(): String = buildString(capacity = 45) {
      append("GeneratedJsonAdapter(").append("MailboxCategoryResponse").append(')') }

  override fun fromJson(reader: JsonReader): MailboxCategoryResponse {
    var status: Int? = null
    var message: MessageResponse? = null
    var errorCode: Int? = null
    var data: List<MailboxCategoryResponse.MailboxCategory>? = null
    // Each bit still set marks a property that was absent and takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            status = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            message = nullableMessageResponseAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            // An explicit "error_code": null yields null here, not the declared default 0, because
            // the bit is still cleared.
            errorCode = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            data = nullableListOfMailboxCategoryAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This holds only when bits 0 to 3 are all cleared. For example, JSON with just "status" and
    // "data" gives 0xfffffff6, leaving bits 1 and 2 set. As a result, message becomes
    // MessageResponse() and errorCode becomes 0, as declared in MailboxCategoryResponse.
    if (mask0 == 0xfffffff0.toInt()) {
      return MailboxCategoryResponse(
        status = status,
        message = message,
        errorCode = errorCode,
        data = data
      )
    }
    // Some properties were absent: call the synthetic defaults constructor.
    val localConstructor: Constructor<MailboxCategoryResponse> = this.constructorRef
        ?: MailboxCategoryResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            MessageResponse::class.java, Int::class.javaObjectType, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    return localConstructor.newInstance(
      status,
      message,
      errorCode,
      data,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: MailboxCategoryResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    // Null properties go through the same adapters, so how they are written is left to the
    // writer's settings.
    nullableIntAdapter.toJson(writer, value.status)
    writer.name("message")
    nullableMessageResponseAdapter.toJson(writer, value.message)
    writer.name("error_code")
    nullableIntAdapter.toJson(writer, value.errorCode)
    writer.name("data")
    nullableListOfMailboxCategoryAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
