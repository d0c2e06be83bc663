/*
 * Converts ReportPlayerResponse.Data to and from JSON, reading "id" and "msg" in any order and
 * skipping other keys. fromJson tracks the keys it sees in a bit mask. It calls the plain
 * constructor only when both keys were seen, and otherwise calls the cached defaults constructor.
 * toJson writes both names on every call.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * // `ReportPlayerResponse.Data` 클래스 참조:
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
class ReportPlayerResponse_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReportPlayerResponse.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "msg")

  /**
   * One String adapter serves both fields; the "id" argument only labels the adapter in Moshi's
   * error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(ReportPlayerResponse.Data)"

  override fun fromJson(reader: JsonReader): ReportPlayerResponse.Data {
    var id: String? = null
    var msg: String? = null
    // Bit 0 stands for id and bit 1 for msg. A bit that is still set after the loop means that key
    // never appeared.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask = mask and (0x1).inv()
        }
        1 -> {
          msg = nullableStringAdapter.fromJson(reader)
          mask = mask and (0x2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both low bits must be cleared here. An object with only "id" leaves the mask at 0xfffffffe,
    // so msg falls back to its default.
    if (mask == 0xfffffffc.toInt()) {
      return ReportPlayerResponse.Data(
        id = id,
        msg = msg
      )
    } else {
      // This signature, two strings followed by the int mask and the marker type, must match the
      // synthetic constructor Kotlin emits for default arguments.
      val localConstructor: Constructor<ReportPlayerResponse.Data> = this.constructorRef ?:
          ReportPlayerResponse.Data::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
        id,
        msg,
        mask,
        null
      )
    }
  }

  /**
   * Null fields go to the string adapter as they are, so whether they appear in the output depends
   * on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ReportPlayerResponse.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value_.msg)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<ReportPlayerResponse.Data>? = null
}
