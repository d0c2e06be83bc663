/*
 * Reads and writes the nested SportRankGroup.Group object, the one the parent adapter's group
 * delegate is asked for, using the same scheme with three string keys. fromJson collects id, name
 * and round_name through one shared String? delegate and tracks which keys appeared in a bitmask.
 * It falls back to a cached, reflectively found defaults constructor only when at least one key is
 * missing.
 */
package com.valrato.modules.data.model.entity.sport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SportRankGroup_GroupJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SportRankGroup.Group>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "round_name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<SportRankGroup.Group>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SportRankGroup.Group").append(')') }

  override fun fromJson(reader: JsonReader): SportRankGroup.Group {
    var id: String? = null
    var name: String? = null
    var roundName: String? = null
    // Bits 0 to 2 stand for id, name and round_name in the order of options; a bit still set means
    // that key never arrived.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          roundName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only 0xfffffff8 means all three keys were read. Example: an object with only name clears bit
    // 1 and leaves 0xfffffffd, so the defaults constructor sets id and roundName to "".
    if (mask0 == 0xfffffff8.toInt()) {
      return SportRankGroup.Group(
          id = id,
          name = name,
          roundName = roundName
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructorRef = constructorRef
      if (localConstructorRef == null) {
        // Three String parameters, then the int mask, then the marker type identify the defaults
        // constructor; the mask and a null marker are passed in that order below.
        localConstructorRef = SportRankGroup.Group::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructorRef
      }
      return localConstructorRef.newInstance(id, name, roundName, mask0, null)
    }
  }

  /**
   * Throws on a null Group. Otherwise each of the three fields goes to the string delegate under
   * the same key fromJson reads, whether or not it is null.
   */
  override fun toJson(writer: JsonWriter, value: SportRankGroup.Group?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("round_name")
    nullableStringAdapter.toJson(writer, value.roundName)
    writer.endObject()
  }
}
