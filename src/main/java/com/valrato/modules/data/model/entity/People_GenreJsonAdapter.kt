/*
 * Converts People.Genre to and from a JSON object with optional id and name keys, reading and
 * writing both through one nullable String adapter. fromJson records in mask0 which keys appeared
 * and calls the constructor directly only when both did. Otherwise it hands the mask to the
 * defaults constructor, which is cached in constructorRef after the first lookup.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class People_GenreJsonAdapter(
  moshi: Moshi
) : JsonAdapter<People.Genre>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<People.Genre>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("People.Genre").append(')') }

  override fun fromJson(reader: JsonReader): People.Genre {
    var id: String? = null
    var name: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Unlike People's _id, a JSON null id is accepted and stored as null, overriding any
          // default.
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 are both clear; a JSON object with only name leaves bit 0 set,
    // giving 0xfffffffd, so id takes its value from the defaults constructor.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return People.Genre(
          id = id,
          name = name)
    } else {
      // Reflectively invoke the synthetic defaults constructor (invokes the default args)
      val localConstructor: Constructor<People.Genre> = this.constructorRef ?:
          People.Genre::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          id,
          name,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Both keys are written each time, and null values are left to the writer's serializeNulls
   * setting.
   */
  override fun toJson(writer: JsonWriter, value_: People.Genre?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
