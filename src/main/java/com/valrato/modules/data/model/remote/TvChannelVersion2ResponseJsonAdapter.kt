/*
 * Converts a TvChannelVersion2Response to and from a JSON object whose only key, "data",
 * dataAdapter converts to and from the nested Data class. fromJson clears bit 0 of a mask when
 * "data" is read. With the key present it calls the constructor directly; without it, it uses the
 * reflective defaults constructor cached in constructorRef.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TvChannelVersion2ResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TvChannelVersion2Response>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<TvChannelVersion2Response.Data?> =
      moshi.adapter(TvChannelVersion2Response.Data::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<TvChannelVersion2Response>? = null

  override fun fromJson(reader: JsonReader): TvChannelVersion2Response {
    var data: TvChannelVersion2Response.Data? = null
    // Starting at -1 marks every parameter as defaulted. Reading "data" clears bit 0, leaving
    // 0xfffffffe. If "data" appears twice, the later value wins and the mask is unchanged.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = dataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value are skipped, so unknown nested objects are passed
          // over.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly.
          TvChannelVersion2Response(
          data = data
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructorRef = this.constructorRef ?:
          TvChannelVersion2Response::class.java.getDeclaredConstructor(
            TvChannelVersion2Response.Data::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The volatile field lets later calls on any thread reuse the reflective lookup.
        this.constructorRef = it
      }
      // mask0 is -1 here, so data takes its default. The trailing null fills the marker parameter.
      localConstructorRef.newInstance(
          data,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TvChannelVersion2Response?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    // "data" is written even when value_.data is null.
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 47 matches the output length: 21 + 25 + 1 characters.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("TvChannelVersion2Response")
      .append(')') }
}
