/*
 * Converts SurveySubmitResponse to and from a JSON object with the keys status, error_code, msg
 * and message through Moshi. fromJson decodes the three strings with one shared nullable String
 * adapter and decodes message with a SubmitMessage adapter. It records in a bit mask which keys
 * appeared, and any missing key sends construction through the reflective default-argument path,
 * whose constructor is cached. toJson writes the four keys back in the same order.
 */
package com.valrato.modules.data.model.remote.event_trigger

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SurveySubmitResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SurveySubmitResponse>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "error_code", "msg",
      "message")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "status")

  private val nullableSubmitMessageAdapter: JsonAdapter<SubmitMessage?> =
      moshi.adapter(SubmitMessage::class.java, emptySet(), "message")

  @Volatile
  private var constructorRef: Constructor<SurveySubmitResponse>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SurveySubmitResponse").append(')') }

  override fun fromJson(reader: JsonReader): SurveySubmitResponse {
    var status: String? = null
    var errorCode: String? = null
    var msg: String? = null
    var message: SubmitMessage? = null
    // Starts with every bit set, and reading key i clears bit i. A key given as JSON null still
    // counts as present, so its property becomes null rather than its default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          errorCode = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          msg = nullableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          message = nullableSubmitMessageAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four low bits cleared means every key was seen, so the primary constructor is called
    // directly. For example, input holding only status leaves the mask at 0xfffffffe.
    return if (mask == 0xfffffff0.toInt()) {
      SurveySubmitResponse(
        status = status,
        errorCode = errorCode,
        msg = msg,
        message = message
      )
    } else {
      // The constructor that takes the mask and marker fills each property whose bit is still set
      // with its declared default. If two threads race here, each looks it up and stores an equal
      // value.
      val localConstructor: Constructor<SurveySubmitResponse> = this.constructorRef ?:
          SurveySubmitResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, SubmitMessage::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          status,
          errorCode,
          msg,
          message,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SurveySubmitResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("error_code")
    nullableStringAdapter.toJson(writer, value.errorCode)
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value.msg)
    writer.name("message")
    nullableSubmitMessageAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
