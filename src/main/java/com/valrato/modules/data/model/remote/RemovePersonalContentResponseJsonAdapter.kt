/*
 * Reads and writes the top-level response with Moshi, handing the two nested objects to adapters
 * taken from the Moshi instance passed in. fromJson walks the object's keys and records each key
 * seen by clearing a bit in a mask. It then calls the plain constructor when all four keys were
 * present, or a reflective constructor that fills in defaults for the rest. toJson writes all four
 * keys in a fixed order.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RemovePersonalContentResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemovePersonalContentResponse>() {
  /**
   * selectName returns positions in this list, so 0 to 3 must match the when branches below:
   * status, error_code, data (read into time), message (read into data).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "error_code", "data",
      "message")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  private val nullableTimeAdapter: JsonAdapter<RemovePersonalContentResponse.Time?> =
      moshi.adapter(RemovePersonalContentResponse.Time::class.java, emptySet(), "time")

  private val nullableDataAdapter: JsonAdapter<RemovePersonalContentResponse.Data?> =
      moshi.adapter(RemovePersonalContentResponse.Data::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<RemovePersonalContentResponse>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("RemovePersonalContentResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): RemovePersonalContentResponse {
    var status: String? = null
    var errorCode: String? = null
    var time: RemovePersonalContentResponse.Time? = null
    var data: RemovePersonalContentResponse.Data? = null
    // Starts as all ones; each key seen clears its own bit (status 0, error_code 1, data 2,
    // message 3), and a bit still set means that parameter takes its constructor default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          errorCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          time = nullableTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          data = nullableDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown keys are dropped together with their value, so extra server fields do not
          // break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four bits cleared gives 0xfffffff0; every key was present, even if some held JSON null,
    // so no default applies and those nulls stay null.
    if (mask0 == 0xfffffff0.toInt()) {
      return RemovePersonalContentResponse(
          status = status,
          errorCode = errorCode,
          time = time,
          data = data
      )
    }
    // The constructor taking the mask and a marker is looked up once and cached in the volatile
    // field; with only "status" read, mask 0xfffffffe makes errorCode, time and data take their
    // defaults. Two threads racing here both store the same constructor.
    val localConstructor = this.constructorRef ?:
        RemovePersonalContentResponse::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, RemovePersonalContentResponse.Time::class.java,
        RemovePersonalContentResponse.Data::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        status,
        errorCode,
        time,
        data,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, response: RemovePersonalContentResponse?) {
    // A null response is rejected; callers writing nullable values need the nullSafe wrapper.
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, response.status)
    writer.name("error_code")
    nullableStringAdapter.toJson(writer, response.errorCode)
    // time is written under "data" and data under "message", mirroring the read mapping so a round
    // trip keeps the same keys.
    writer.name("data")
    nullableTimeAdapter.toJson(writer, response.time)
    writer.name("message")
    nullableDataAdapter.toJson(writer, response.data)
    writer.endObject()
  }
}
