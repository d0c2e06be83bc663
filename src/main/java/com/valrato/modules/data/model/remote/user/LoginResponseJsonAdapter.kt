/*
 * Converts LoginResponse to and from JSON for Moshi. fromJson reads the object key by key and
 * matches each name against a fixed options list. It records in a bitmask which keys appeared,
 * then calls either the primary constructor or Kotlin's default-arguments constructor, so missing
 * keys get their declared defaults. toJson writes all nine keys in a fixed order and hands the
 * nested data to whatever adapter Moshi supplies for LoginResponse.Data.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LoginResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LoginResponse>() {
  /**
   * The index order here is what selectName returns in fromJson, from error_code at 0 through data
   * at 8. Index n also clears bit 1 shl n in mask0, so the list and the when branches must stay in
   * step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error_code", "msg", "status",
      "otp_type", "verify_token", "phone", "seconds", "partner_login", "data")

  /**
   * Uses the boxed Integer type so that a JSON null decodes to null. This one adapter also serves
   * status, otp_type and seconds.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "errorCode")

  /**
   * Shared by all five String fields, and a JSON null yields null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val nullableDataAdapter: JsonAdapter<LoginResponse.Data?> =
      moshi.adapter(LoginResponse.Data::class.java, emptySet(), "data")

  /**
   * Lazily cached defaults constructor. It is volatile so a value set by one thread is visible to
   * others, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LoginResponse>? = null

  /**
   * Capacity 35 fits exactly: 21 characters of prefix, 13 for LoginResponse and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("LoginResponse").append(')') }

  override fun fromJson(reader: JsonReader): LoginResponse {
    var errorCode: Int? = null
    var message: String? = null
    var status: Int? = null
    var otpType: Int? = null
    var verifyToken: String? = null
    var phone: String? = null
    var timeToBlock: Int? = null
    var partnerLogin: String? = null
    var data: LoginResponse.Data? = null
    // All 32 bits start set, and each key read clears its own bit, so a bit still set after the
    // loop means that key never appeared. A key that is present with JSON null still clears its
    // bit, so that property becomes null, not its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          errorCode = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          status = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          otpType = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          verifyToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          phone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          timeToBlock = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          partnerLogin = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          data = nullableDataAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This matches only when all nine low bits are cleared, meaning every key was present and the
    // plain constructor can run. For example, a reply with every key except data leaves 0x100 set,
    // so mask0 is 0xffffff00 and control takes the reflective path.
    return if (mask0 == 0xfffffe00.toInt()) {
      LoginResponse(
        errorCode = errorCode,
        message = message,
        status = status,
        otpType = otpType,
        verifyToken = verifyToken,
        phone = phone,
        timeToBlock = timeToBlock,
        partnerLogin = partnerLogin,
        `data` = data
      )
    } else {
      // Kotlin's synthetic defaults constructor takes the nine values, then an int mask, then a
      // marker. It is looked up once and then reused from constructorRef.
      val localConstructor: Constructor<LoginResponse> = this.constructorRef ?:
          LoginResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
          LoginResponse.Data::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Parameters whose bit is still set in mask0 are replaced by their declared defaults, so a
      // missing data becomes Data() and a missing msg becomes an empty string. The null locals
      // passed for those slots are ignored.
      localConstructor.newInstance(
          errorCode,
          message,
          status,
          otpType,
          verifyToken,
          phone,
          timeToBlock,
          partnerLogin,
          data,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * All nine keys are written even when a property is null, and whether a null pair appears in the
   * output follows the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: LoginResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error_code")
    nullableIntAdapter.toJson(writer, value_.errorCode)
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("otp_type")
    nullableIntAdapter.toJson(writer, value_.otpType)
    writer.name("verify_token")
    nullableStringAdapter.toJson(writer, value_.verifyToken)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("seconds")
    nullableIntAdapter.toJson(writer, value_.timeToBlock)
    writer.name("partner_login")
    nullableStringAdapter.toJson(writer, value_.partnerLogin)
    writer.name("data")
    nullableDataAdapter.toJson(writer, value_.`data`)
    writer.endObject()
  }
}
