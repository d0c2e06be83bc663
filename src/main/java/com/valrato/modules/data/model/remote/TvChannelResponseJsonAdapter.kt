/*
 * Converts a TvChannelResponse to and from a JSON object with the single key "Channels", which
 * channelsAdapter handles as a List<TvChannel>. fromJson records in a bit mask whether that key
 * appeared. It then calls the normal constructor, or, if the key was missing, the Kotlin defaults
 * constructor found by reflection and kept in constructorRef.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.TvChannel
import java.lang.reflect.Constructor

class TvChannelResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TvChannelResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Channels")

  private val channelsAdapter: JsonAdapter<List<TvChannel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TvChannel::class.java),
      emptySet(), "result")

  @Volatile
  private var constructorRef: Constructor<TvChannelResponse>? = null

  override fun fromJson(reader: JsonReader): TvChannelResponse {
    var result: List<TvChannel>? = null
    // Every bit starts set, meaning "use the default". Bit 0 belongs to result: {"Channels":[]}
    // clears it to 0xfffffffe, while {} leaves -1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result = channelsAdapter.fromJson(reader)
          // The bit is cleared whatever the nested adapter returned, so an explicit null is kept
          // rather than swapped for the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly.
      TvChannelResponse(
          result = result
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructorRef = this.constructorRef ?:
          TvChannelResponse::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Set bits in the mask tell this constructor which defaults to apply. The final null fills
      // its marker parameter.
      localConstructorRef.newInstance(
          result,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TvChannelResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Channels")
    // The name is written even when result is null.
    channelsAdapter.toJson(writer, value_.result)

    writer.endObject()
  }

  /**
   * 39 is the exact output length: 21 + 17 + 1 characters.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("TvChannelResponse").append(')') }
}
