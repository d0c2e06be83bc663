/*
 * Converts PackageHistory to and from JSON objects with Moshi. fromJson reads keys in any order,
 * keeps the values it finds and records which fields were present in a bit mask. If all four were
 * present, it calls the constructor directly; otherwise it passes the mask to the Kotlin defaults
 * constructor so that missing fields take their declared defaults. toJson writes the four keys in
 * a fixed order.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PackageHistoryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PackageHistory>() {
  /**
   * The index of each name here is the branch number that selectName returns below, so the order
   * must match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "detail", "type",
      "timestamp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "detail")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "type")

  /**
   * The defaults constructor is looked up once and then cached; two threads may both do the lookup
   * and store equivalent results.
   */
  @Volatile
  private var constructorRef: Constructor<PackageHistory>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PackageHistory").append(')') }

  override fun fromJson(reader: JsonReader): PackageHistory {
    // Every bit starts set, meaning "use default"; each key that is read clears its bit (id 1,
    // detail 2, type 4, timestamp 8).
    var mask0 = -1
    var id: String? = null
    var detail: String? = null
    var type: Int? = null
    var timestamp: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys return -1 and are skipped with their values, so extra server fields are
          // ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null id fails here, but a missing id leaves its bit set and falls back to
          // the default empty string.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // An explicit JSON null still clears the bit, so detail becomes null rather than the
          // default.
          detail = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          type = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          timestamp = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        else -> {}
      }
    }
    reader.endObject()
    // All four low bits cleared gives 0xfffffff0; for example, a body with only id and type gives
    // 0xfffffffa, so detail and timestamp take their defaults.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PackageHistory(
          id = id as String,
          detail = detail,
          type = type,
          timestamp = timestamp
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = constructorRef ?:
          PackageHistory::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The trailing mask tells the synthetic constructor which arguments to replace with
      // defaults; the final null fills the marker parameter.
      localConstructor.newInstance(
          id,
          detail,
          type,
          timestamp,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PackageHistory?) {
    // A null value is rejected; callers that need to write null wrap the adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("detail")
    nullableStringAdapter.toJson(writer, value_.detail)
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.name("timestamp")
    nullableStringAdapter.toJson(writer, value_.timestamp)
    writer.endObject()
  }
}
