package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.playos.ConfigResponse.Data.DetailAutoPlay
import java.lang.reflect.Constructor

class ConfigResponse_Data_DetailAutoPlayJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DetailAutoPlay>() {
  /**
   * The index of each name here is the selectName result handled in fromJson, so the list and the
   * when branches must stay in the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("play_delay",
      "trailer_fullscreen_delay", "fullscreen_delay")

  private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(),
      "playDelay")

  @Volatile
  private var constructorRef:
          Constructor<DetailAutoPlay>? =
          null

  /**
   * The capacity of 56 is the exact result length: 21 characters for the prefix, 34 for the type
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("ConfigResponse.Data.DetailAutoPlay").append(')') }

  override fun fromJson(reader: JsonReader): DetailAutoPlay {
    var playDelay: String? = null
    var trailerFullscreenDelay: String? = null
    var fullscreenDelay: String? = null
    // Bit 0 is play_delay, bit 1 trailer_fullscreen_delay and bit 2 fullscreen_delay. A bit stays
    // set only when its key never appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          playDelay = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          trailerFullscreenDelay = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          fullscreenDelay = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()

    // The value 0xfffffff8 means bits 0 to 2 are all cleared. With only play_delay present, the
    // mask would be 0xfffffffe, and the other two delays would take their defaults through the
    // reflective path.
    if (mask0 == 0xfffffff8.toInt()) {

      return DetailAutoPlay(
          playDelay = playDelay,
          trailerFullscreenDelay = trailerFullscreenDelay,
          fullscreenDelay = fullscreenDelay)
    }

    val localConstructor = constructorRef ?: DetailAutoPlay::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      // The constructor lookup is cached in a @Volatile field, so later calls on any thread can
      // reuse it instead of searching again.
      constructorRef = it
    }
    return localConstructor.newInstance(
        playDelay,
        trailerFullscreenDelay,
        fullscreenDelay,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: DetailAutoPlay?) {

    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("play_delay")
    nullableStringAdapter.toJson(writer, value_.playDelay)
    writer.name("trailer_fullscreen_delay")
    nullableStringAdapter.toJson(writer, value_.trailerFullscreenDelay)
    writer.name("fullscreen_delay")
    nullableStringAdapter.toJson(writer, value_.fullscreenDelay)
    writer.endObject()
  }
}
