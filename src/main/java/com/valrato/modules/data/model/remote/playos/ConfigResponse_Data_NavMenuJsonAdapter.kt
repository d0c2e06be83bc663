/*
 * Converts the nav menu block of the config response between JSON and ConfigResponse.Data.NavMenu
 * with Moshi, treating all six properties as nullable strings handled by one shared string
 * adapter. fromJson matches each key against the options table and records the keys it saw in a
 * bit mask. It then calls the plain constructor when every key was present, or else the reflective
 * default-argument constructor so that missing properties keep their declared defaults. toJson
 * writes the six keys in a fixed order, and the cached constructor is the only state kept between
 * calls.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigResponse_Data_NavMenuJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConfigResponse.Data.NavMenu>() {
  /**
   * The position of each key here is the index selectName returns, so the when branches in
   * fromJson depend on this order; inserting or reordering a key shifts them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("color_normal", "color_focus",
      "color_selected", "bg_focus_item", "bg_theme", "spotlight_layer")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "colorNormal")

  @Volatile
  private var constructorRef: Constructor<ConfigResponse.Data.NavMenu>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ConfigResponse.Data.NavMenu").append(')')
    }

  override fun fromJson(reader: JsonReader): ConfigResponse.Data.NavMenu {
    var colorNormal: String? = null
    var colorFocus: String? = null
    var colorSelected: String? = null
    var backgroundFocusUrl: String? = null
    var backgroundContainerUrl: String? = null
    var spotlightLayer: String? = null
    // All bits start set, and each key read clears its own bit, from bit 0 for color_normal to bit
    // 5 for spotlight_layer; a repeated key overwrites the value and clears the same bit again.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // @Json(name = "color_normal")
          colorNormal = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          // @Json(name = "color_focus")
          colorFocus = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          // @Json(name = "color_selected")
          colorSelected = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          // @Json(name = "bg_focus_item")
          backgroundFocusUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          // @Json(name = "bg_theme")
          backgroundContainerUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          // @Json(name = "spotlight_layer")
          spotlightLayer = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the whole value, including any nested object or array, so unknown keys never
          // fail the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Matches only when all six low bits were cleared. Example: an object holding only
    // color_normal and bg_theme leaves -1 and ~0x1 and ~0x10 = 0xffffffee, so the else branch
    // runs. A JSON null still clears its bit, so that property becomes null rather than its
    // default.
    if (mask == 0xffffffc0.toInt()) {
      return ConfigResponse.Data.NavMenu(
        colorNormal = colorNormal,
        colorFocus = colorFocus,
        colorSelected = colorSelected,
        backgroundFocusUrl = backgroundFocusUrl,
        backgroundContainerUrl = backgroundContainerUrl,
        spotlightLayer = spotlightLayer
      )
    } else {
      // The default-argument constructor takes the six values, the mask and a null marker, and
      // every set bit makes it use the declared default instead of the value passed in. In the
      // example above, colorFocus, colorSelected, backgroundFocusUrl and spotlightLayer get their
      // defaults.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          ConfigResponse.Data.NavMenu::class.java.getDeclaredConstructor(
          *arrayOf(String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)).also { this.constructorRef = it }
      return localConstructor.newInstance(
          colorNormal,
          colorFocus,
          colorSelected,
          backgroundFocusUrl,
          backgroundContainerUrl,
          spotlightLayer,
      mask,
      null)
    }
  }

  /**
   * Writes all six keys every time; whether a null property appears as an explicit null depends on
   * the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: ConfigResponse.Data.NavMenu?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("color_normal")
    nullableStringAdapter.toJson(writer, value.colorNormal)
    writer.name("color_focus")
    nullableStringAdapter.toJson(writer, value.colorFocus)
    writer.name("color_selected")
    nullableStringAdapter.toJson(writer, value.colorSelected)
    writer.name("bg_focus_item")
    nullableStringAdapter.toJson(writer, value.backgroundFocusUrl)
    writer.name("bg_theme")
    nullableStringAdapter.toJson(writer, value.backgroundContainerUrl)
    writer.name("spotlight_layer")
    nullableStringAdapter.toJson(writer, value.spotlightLayer)
    writer.endObject()
  }
}
