/*
 * Converts the data object of an OTP send response to AccountSendOtpResponse.Data and back.
 * fromJson matches keys against a fixed option table, reads six strings through one shared
 * nullable String adapter and switch_mode through Moshi's adapter for SwitchMode, and records
 * present keys in a bit mask. If every key was seen it calls the constructor directly; otherwise
 * it hands the mask to Kotlin's default-arguments constructor, found by reflection once and
 * cached. toJson writes the seven keys in the same order.
 */
package com.valrato.modules.data.model.remote.otp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountSendOtpResponse_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccountSendOtpResponse.Data>() {
  /**
   * selectName returns the index of the matched key, so this order fixes the when branches: 0 is
   * seconds, 6 is switch_mode.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("seconds", "otp_length",
      "description", "title", "mask_phone", "last_sent_otp", "switch_mode")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "seconds")

  private val nullableSwitchModeAdapter: JsonAdapter<AccountSendOtpResponse.Data.SwitchMode?> =
      moshi.adapter(AccountSendOtpResponse.Data.SwitchMode::class.java, emptySet(), "switchMode")

  /**
   * Filled on first reflective use; volatile so other threads see it, and a race between threads
   * only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AccountSendOtpResponse.Data>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "AccountSendOtpResponse.Data" + ")"

  override fun fromJson(reader: JsonReader): AccountSendOtpResponse.Data {
    var seconds: String? = null
    var otpLength: String? = null
    var description: String? = null
    var title: String? = null
    var maskPhone: String? = null
    var lastSentOtp: String? = null
    var switchMode: AccountSendOtpResponse.Data.SwitchMode? = null
    // All bits start set and each key read clears its own bit, so a bit left set marks an absent
    // parameter that takes its default; an explicit JSON null still clears the bit and yields
    // null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          seconds = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          otpLength = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          maskPhone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          lastSentOtp = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          switchMode = nullableSwitchModeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Seven keys clear bits 0 to 6, giving 0xffffff80; if only title is missing, bit 3 stays set,
    // mask0 is 0xffffff88 and the reflective branch runs.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AccountSendOtpResponse.Data(
          seconds = seconds,
          otpLength = otpLength,
          description = description,
          title = title,
          maskPhone = maskPhone,
          lastSentOtp = lastSentOtp,
          switchMode = switchMode
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        localConstructor =
            AccountSendOtpResponse.Data::class.java.getDeclaredConstructor(String::class.java,
                 String::class.java, String::class.java, String::class.java,
                 String::class.java, String::class.java,
                 AccountSendOtpResponse.Data.SwitchMode::class.java, Int::class.javaPrimitiveType,
                 Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
      }
      // The trailing null fills the marker parameter; set bits in mask0 tell the constructor which
      // arguments to replace with their defaults.
      return localConstructor.newInstance(
          seconds,
          otpLength,
          description,
          title,
          maskPhone,
          lastSentOtp,
          switchMode,
           mask0, null
      )
    }
  }

  /**
   * Null fields go through the nullable adapters, so whether they appear as null or are dropped
   * follows the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: AccountSendOtpResponse.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("seconds")
    nullableStringAdapter.toJson(writer, value_.seconds)
    writer.name("otp_length")
    nullableStringAdapter.toJson(writer, value_.otpLength)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("mask_phone")
    nullableStringAdapter.toJson(writer, value_.maskPhone)
    writer.name("last_sent_otp")
    nullableStringAdapter.toJson(writer, value_.lastSentOtp)
    writer.name("switch_mode")
    nullableSwitchModeAdapter.toJson(writer, value_.switchMode)
    writer.endObject()
  }
}
