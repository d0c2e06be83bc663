/*
 * Converts ReportPlayerResponse to and from JSON with Moshi, reading the four keys in any order
 * and skipping unknown ones. While reading, fromJson records which keys appeared in a bit mask.
 * When all four keys appear, it calls the primary constructor directly. Otherwise it calls
 * Kotlin's synthetic defaults constructor, which is found once by reflection and then cached, so
 * missing fields take their declared defaults. toJson always writes all four names, and the
 * writer's serializeNulls setting decides whether null values appear.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * // `ReportPlayerResponse` 클래스 참조:
 * class ReportPlayerResponse(
 *   val status: String?,
 *   val errorCode: String?,
 *   val data: List<Data>?,
 *   val message: String?
 * ) {
 *   class Data(
 *     val id: String?,
 *     val msg: String?
 *   )
 * }
 * ```
 */
@Suppress("DEPRECATION")
class ReportPlayerResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReportPlayerResponse>() {
  /**
   * selectName returns the position in this list, so the when branches 0 to 3 in fromJson must
   * follow this same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "error_code", "data",
      "msg")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "status")

  /**
   * The parameterized List<ReportPlayerResponse.Data> type makes Moshi supply a list adapter that
   * reads each element with the adapter for Data.
   */
  private val nullableListOfDataAdapter: JsonAdapter<List<ReportPlayerResponse.Data>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ReportPlayerResponse.Data::class.java), emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(ReportPlayerResponse)"

  override fun fromJson(reader: JsonReader): ReportPlayerResponse {
    var status: String? = null
    var errorCode: String? = null
    var data: List<ReportPlayerResponse.Data>? = null
    var message: String? = null
    // All bits start set, and each key that is read clears its own bit, so any bit still set
    // afterwards marks a parameter that needs its default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask = mask and (0x1).inv()
        }
        1 -> {
          errorCode = nullableStringAdapter.fromJson(reader)
          mask = mask and (0x2).inv()
        }
        2 -> {
          data = nullableListOfDataAdapter.fromJson(reader)
          mask = mask and (0x4).inv()
        }
        3 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask = mask and (0x8).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the low four bits cleared means every key was present. For example, reading only status
    // and msg leaves 0xfffffff6, which sends control down the defaults path.
    if (mask == 0xfffffff0.toInt()) {
      return ReportPlayerResponse(
        status = status,
        errorCode = errorCode,
        data = data,
        message = message
      )
    } else {
      // The reflection lookup runs once and is then reused; the volatile field lets other threads
      // see the cached constructor.
      val localConstructor: Constructor<ReportPlayerResponse> = this.constructorRef ?:
          ReportPlayerResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the synthetic constructor which arguments to replace with defaults, and the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
        status,
        errorCode,
        data,
        message,
        mask,
        null
      )
    }
  }

  /**
   * Names are always written in this fixed order, whichever keys the original JSON held.
   */
  override fun toJson(writer: JsonWriter, value_: ReportPlayerResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("error_code")
    nullableStringAdapter.toJson(writer, value_.errorCode)
    writer.name("data")
    nullableListOfDataAdapter.toJson(writer, value_.data)
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<ReportPlayerResponse>? = null
}
