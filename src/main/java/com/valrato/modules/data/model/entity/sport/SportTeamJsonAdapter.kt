/*
 * Reads and writes SportTeam as a JSON object with the keys id, full_name, short_name and logo,
 * using one nullable String adapter for all four. fromJson clears bit n of mask0 for the key at
 * options index n. If all four keys were seen, it calls the constructor directly; otherwise it
 * passes the mask to a cached reflective constructor so that missing properties take their
 * empty-string defaults.
 */
package com.valrato.modules.data.model.entity.sport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SportTeamJsonAdapter(moshi: Moshi) : JsonAdapter<SportTeam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "full_name", "short_name",
      "logo")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<SportTeam>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("SportTeam").append(')')
  }

  override fun fromJson(reader: JsonReader): SportTeam {
    var id: String? = null
    var fullName: String? = null
    var shortName: String? = null
    var logo: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             id = nullableStringAdapter.fromJson(reader)
             mask0 = mask0 and 0xfffffffe.toInt()
          }
        1 -> {
             fullName = nullableStringAdapter.fromJson(reader)
             mask0 = mask0 and 0xfffffffd.toInt()
          }
        2 -> {
             shortName = nullableStringAdapter.fromJson(reader)
             mask0 = mask0 and 0xfffffffb.toInt()
          }
        3 -> {
             logo = nullableStringAdapter.fromJson(reader)
             mask0 = mask0 and 0xfffffff7.toInt()
          }
        -1 -> {
             // Unknown keys are skipped along with their values.
             reader.skipName()
             reader.skipValue()
          }
      }
    }
    reader.endObject()
    // Clearing bits 0 through 3 of -1 gives 0xfffffff0, which is -0x10, meaning all four keys were
    // present.
    if (mask0 == -0x10) {
      @Suppress("UNCHECKED_CAST")
      return SportTeam(
          id = id,
          fullName = fullName,
          shortName = shortName,
          logo = logo
      )
    }
    // Example: {"id":"7","logo":null} clears bits 0 and 3, leaving the mask 0xfffffff6, whose low
    // bits are 0110. fullName and shortName then get "", while logo stays null, because an
    // explicit null counts as present.
    val localConstructor: Constructor<SportTeam> = this.constructorRef ?:
        SportTeam::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        id,
        fullName,
        shortName,
        logo,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: SportTeam?) {
    // Writing a null SportTeam directly throws; wrap this adapter with nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("full_name")
    nullableStringAdapter.toJson(writer, value_.fullName)
    writer.name("short_name")
    nullableStringAdapter.toJson(writer, value_.shortName)
    writer.name("logo")
    nullableStringAdapter.toJson(writer, value_.logo)
    writer.endObject()
  }
}
