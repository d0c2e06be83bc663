/*
 * Reads and writes SportChannel as a JSON object with four known keys, and one nullable-string
 * adapter handles every field. fromJson records which keys appeared in a bit mask. When all four
 * keys are present it calls the primary constructor directly. Otherwise it looks up the synthetic
 * defaults constructor by reflection, caches it and passes it the mask, so that missing fields get
 * their declared empty-string defaults. toJson always writes all four keys in a fixed order.
 */
package com.valrato.modules.data.model.entity.sport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SportChannelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SportChannel>() {
  /**
   * Indices 0 to 3 returned by selectName map to the when branches in fromJson, so reordering
   * these names requires reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "channel_name", "logo",
      "mobile_link")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<SportChannel>? = null

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SportChannel").append(')') }

  public override fun fromJson(reader: JsonReader): SportChannel {
    var id: String? = null
    var name: String? = null
    var logo: String? = null
    var linkToPlay: String? = null
    // All bits start set, and each key that is read clears its own bit (id 1, name 2, logo 4,
    // mobile_link 8); reading only id and logo leaves 0xfffffffa. An explicit JSON null still
    // clears the bit, so the null replaces the default.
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
          logo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          linkToPlay = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This value is -1 with only the low four bits cleared, which happens only when all four keys
    // were seen.
    if (mask0 == 0xfffffff0.toInt()) {
      // Every parameter was read from the JSON, so no defaults are needed
      return SportChannel(
          id = id,
          name = name,
          logo = logo,
          linkToPlay = linkToPlay
      )
    }
    // The lookup happens on the first call that has a missing key; concurrent first calls may each
    // do the lookup, which only repeats the reflection before the volatile field holds the result.
    val localConstructor: Constructor<SportChannel> = this.constructorRef ?:
        SportChannel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Bits still set in the mask tell the synthetic constructor which parameters to replace with
    // their defaults; the final null fills the marker parameter.
    return localConstructor.newInstance(
        id,
        name,
        logo,
        linkToPlay,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SportChannel?): Unit {
    // Nullable values are rejected here; writing one requires wrapping this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("channel_name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("logo")
    nullableStringAdapter.toJson(writer, value_.logo)
    writer.name("mobile_link")
    nullableStringAdapter.toJson(writer, value_.linkToPlay)
    writer.endObject()
  }
}
