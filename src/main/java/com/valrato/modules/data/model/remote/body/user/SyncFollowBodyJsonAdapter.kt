/*
 * Converts SyncFollowBody to and from a JSON object with "type" and "id" keys, using one shared
 * String adapter for both values. fromJson records which keys it read in a bit mask, then builds
 * the object through the plain constructor or the reflective defaults constructor. toJson always
 * writes both keys.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused")
internal class SyncFollowBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SyncFollowBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "id")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SyncFollowBody").append(')')
    }

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  @Volatile
  private var constructorRef: Constructor<SyncFollowBody>? = null

  public override fun fromJson(reader: JsonReader): SyncFollowBody {
    var type: String? = null
    var id: String? = null
    // Every bit starts set. Reading type clears bit 0 and reading id clears bit 1, so a bit still
    // set marks a field that takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // type
            type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                reader)
            mask0 = mask0 and (1).inv()
        }

        1 -> {
          // id
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and (2).inv()
        }

        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This mask has both bits cleared, meaning both keys were read, so neither !! can fail. If
    // only type is present, mask0 is -2 and control falls through to the defaults path.
    if (mask0 == 0xfffffffc.toInt()) {
      return SyncFollowBody(
        type = type!!,
        id = id!!
      )
    }

    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef
    // The defaults constructor takes the mask and a marker argument. It is looked up on first use
    // and kept in constructorRef for later calls.
    return (localConstructor ?: SyncFollowBody::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }).newInstance(
      type,
      id,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SyncFollowBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
