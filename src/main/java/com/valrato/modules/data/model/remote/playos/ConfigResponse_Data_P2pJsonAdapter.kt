/*
 * Maps the p2p block of the config response to and from ConfigResponse.Data.P2p, whose ten
 * properties are all nullable strings keyed by stream format names. fromJson reads keys in any
 * order, skips unknown ones, and uses a bit mask to track which of the ten keys appeared. With all
 * ten present it calls the constructor directly. Otherwise it goes through the reflectively found
 * default-argument constructor, which is cached in constructorRef so the lookup happens once, and
 * fills the missing properties from their declared defaults. toJson emits all ten keys in the
 * order of the options table.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigResponse_Data_P2pJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConfigResponse.Data.P2p>() {
  /**
   * The index of each name here drives the when in fromJson, so this list and those branches must
   * change together. The key "default" is read into a local of the same name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("h265_hdr_10", "hls",
      "dolby_vision", "default", "h265", "h265_hlg", "vp9", "av1", "dash", "h265_hdr_10_plus")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "h265Hdr10")

  @Volatile
  private var constructorRef: Constructor<ConfigResponse.Data.P2p>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ConfigResponse.Data.P2p").append(')')
    }

  override fun fromJson(reader: JsonReader): ConfigResponse.Data.P2p {
    var h265Hdr10: String? = null
    var hls: String? = null
    var dolbyVision: String? = null
    var default: String? = null
    var h265: String? = null
    var h265Hlg: String? = null
    var vp9: String? = null
    var av1: String? = null
    var dash: String? = null
    var h265Hdr10Plus: String? = null
    // Equal to -1, so all bits start set. Bit n is cleared when the key at index n is read, from
    // bit 0 for h265_hdr_10 to bit 9 for h265_hdr_10_plus.
    var mask = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // @Json(name = "h265_hdr_10")
          h265Hdr10 = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          // @Json(name = "hls")
          hls = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          // @Json(name = "dolby_vision")
          dolbyVision = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          // @Json(name = "default")
          default = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          // @Json(name = "h265")
          h265 = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          // @Json(name = "h265_hlg")
          h265Hlg = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          // @Json(name = "vp9")
          vp9 = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          // @Json(name = "av1")
          av1 = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          // @Json(name = "dash")
          dash = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          // @Json(name = "h265_hdr_10_plus")
          h265Hdr10Plus = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the entire value, nested structures included, so extra server fields are
          // ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the ten low bits count here, and all of them must be cleared. Example: a body holding
    // just hls and dash gives -1 and ~0x2 and ~0x100 = 0xfffffefd, which differs, so the default
    // path runs. A key sent as null still clears its bit and yields null, not the default.
    if (mask == 0xfffffc00.toInt()) {
      return ConfigResponse.Data.P2p(
        h265Hdr10 = h265Hdr10,
        hls = hls,
        dolbyVision = dolbyVision,
        default = default,
        h265 = h265,
        h265Hlg = h265Hlg,
        vp9 = vp9,
        av1 = av1,
        dash = dash,
        h265Hdr10Plus = h265Hdr10Plus
      )
    } else {
      // The parameter list mirrors the default-argument constructor: ten strings, the int mask and
      // a marker passed as null. For the hls and dash example, the eight set bits make every
      // property other than hls and dash take its declared default.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          ConfigResponse.Data.P2p::class.java.getDeclaredConstructor(
          *arrayOf(String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)).also { this.constructorRef = it }
      return localConstructor.newInstance(
          h265Hdr10,
          hls,
          dolbyVision,
          default,
          h265,
          h265Hlg,
          vp9,
          av1,
          dash,
          h265Hdr10Plus,
      mask,
      null)
    }
  }

  /**
   * Always writes all ten keys, even when a value is null; whether such nulls reach the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: ConfigResponse.Data.P2p?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("h265_hdr_10")
    nullableStringAdapter.toJson(writer, value.h265Hdr10)
    writer.name("hls")
    nullableStringAdapter.toJson(writer, value.hls)
    writer.name("dolby_vision")
    nullableStringAdapter.toJson(writer, value.dolbyVision)
    writer.name("default")
    nullableStringAdapter.toJson(writer, value.default)
    writer.name("h265")
    nullableStringAdapter.toJson(writer, value.h265)
    writer.name("h265_hlg")
    nullableStringAdapter.toJson(writer, value.h265Hlg)
    writer.name("vp9")
    nullableStringAdapter.toJson(writer, value.vp9)
    writer.name("av1")
    nullableStringAdapter.toJson(writer, value.av1)
    writer.name("dash")
    nullableStringAdapter.toJson(writer, value.dash)
    writer.name("h265_hdr_10_plus")
    nullableStringAdapter.toJson(writer, value.h265Hdr10Plus)
    writer.endObject()
  }
}
