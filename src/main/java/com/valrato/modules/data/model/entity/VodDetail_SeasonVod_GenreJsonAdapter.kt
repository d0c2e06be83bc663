/*
 * Reads and writes one genre object of id and name strings with Moshi, skipping keys it does not
 * know. fromJson records in an int mask which keys appeared. When both appeared it calls the
 * normal constructor; otherwise it calls the Kotlin default-arguments constructor, so absent keys
 * get their declared defaults. That constructor is found once by reflection and cached in
 * constructorRef.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.VodDetail.SeasonVod.Genre
import java.lang.reflect.Constructor

class VodDetail_SeasonVod_GenreJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Genre>() {
  /**
   * Order sets selectName's indexes: 0 for id, 1 for name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<Genre>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("VodDetail.SeasonVod.Genre").append(')')
    }

  override fun fromJson(reader: JsonReader): Genre {
    var id: String? = null
    var name: String? = null
    // All bits start set, and reading a key clears its bit, so a set bit means the key was absent.
    // A JSON null still clears the bit, so it gives null rather than the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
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
    // Example: {"id":"7"} leaves mask0 at 0xfffffffe. Bit 1 is still set, so this branch is
    // skipped and name gets its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Genre(
        id = id,
        name = name
      )
    }
    val localConstructor = constructorRef ?:
        kotlin.run  {
      Genre::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).apply {
        constructorRef = this
      }
    }
    // Call the synthetic constructor with the parameters and a mask and null-filled defaults
    return localConstructor.newInstance(
        id,
        name,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Genre?) {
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
