/*
 * Reads and writes the object holding refetch_delay, its only known key, and skips any other key
 * with its value. When refetch_delay is absent the mask stays -1, and the reflective constructor
 * gives refetchDelay its "" default. A present JSON null stays null, and toJson always writes the
 * key.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RemovePersonalContentResponse_TimeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemovePersonalContentResponse.Time>() {
  private val options: JsonReader.Options = JsonReader.Options.of("refetch_delay")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "refetchDelay")

  @Volatile
  private var constructorRef: Constructor<RemovePersonalContentResponse.Time>? = null

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("RemovePersonalContentResponse.Time").append(')')
  }

  override fun fromJson(reader: JsonReader): RemovePersonalContentResponse.Time {
    var refetchDelay: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          refetchDelay = nullableStringAdapter.fromJson(reader)
          // With a single field, assigning 0xfffffffe has the same effect as clearing bit 0 of -1,
          // so a repeated key leaves the mask unchanged and the last value wins.
          mask0 = 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only reached with refetch_delay present; the value is passed through as read, including
    // null.
    if (mask0 == 0xfffffffe.toInt()) {
      return RemovePersonalContentResponse.Time(
          refetchDelay = refetchDelay
      )
    }
    // Absent key path: the constructor is looked up once and cached, and mask -1 makes
    // refetchDelay take its default.
    val localConstructor = this.constructorRef ?:
        RemovePersonalContentResponse.Time::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        refetchDelay,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, time: RemovePersonalContentResponse.Time?) {
    // A null Time is rejected; wrap the adapter with nullSafe to write null.
    if (time == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("refetch_delay")
    nullableStringAdapter.toJson(writer, time.refetchDelay)
    writer.endObject()
  }
}
