/*
 * Reads and writes SyncFollowResponse as a JSON object with "status" and "msg" keys. Parsing fills
 * local variables and clears one mask bit per key it sees; unknown keys are skipped. The finished
 * mask picks between the plain constructor and Kotlin's synthetic default-argument constructor.
 * Writing always emits both names in the same order.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SyncFollowResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SyncFollowResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("status",
      "msg")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "message")

  @Volatile
  private var constructorRef: Constructor<SyncFollowResponse>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SyncFollowResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): SyncFollowResponse {
    var status: Int? = null
    var message: String? = null
    // Starts with all bits set, meaning every property is treated as absent until its key is read.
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
    // Both bits cleared (mask -4) means no defaults are needed. With only "msg" present, the mask
    // is -3, so status takes its declared default of 0.
    if (mask0 == -4) {
      return SyncFollowResponse(
        status = status,
        message = message
      )
    } else {
      // The synthetic constructor takes the property values, the mask and a marker argument,
      // passed as null. It is looked up once and cached; concurrent first calls may each do the
      // lookup, and the results are equivalent.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: SyncFollowResponse::class.java.getDeclaredConstructor(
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

  /**
   * Null values are handed to the writer, and its serializeNulls setting decides whether their
   * keys appear in the output.
   */
  override fun toJson(writer: JsonWriter, value_: SyncFollowResponse?) {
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
