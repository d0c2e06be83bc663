/*
 * Converts Package to and from JSON objects with Moshi, mapping nine snake_case keys onto
 * properties; the key "type" fills id. fromJson reads keys in any order and clears one mask bit
 * for each field it finds. When all nine were present, it builds the object directly. Otherwise it
 * calls the defaults constructor, found by reflection and cached, with the mask so that absent
 * fields become empty strings. toJson writes every key in the same fixed order, including nulls
 * for nullable fields.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PackageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Package>() {
  /**
   * Position in this list is the index selectName returns, matching the when branches 0 to 8;
   * reordering either side would store values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "package_name", "icon",
      "description", "promo_img_stand", "promo_img_horizon", "background", "background_v2",
      "image_thumbnail")

  /**
   * The non-null adapter is used only for id; a single nullable adapter serves all eight optional
   * fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * The cached reflective constructor avoids repeating getDeclaredConstructor on every decode that
   * has missing keys.
   */
  @Volatile
  private var constructorRef: Constructor<Package>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Package").append(')') }

  override fun fromJson(reader: JsonReader): Package {
    // Bit n of the mask stays set while field n is absent; bits 0 to 8 cover id through
    // imageThumb.
    var mask0 = -1
    var id: String? = null
    var name: String? = null
    var icon: String? = null
    var description: String? = null
    var promoVerticalImage: String? = null
    var promoHorizontalImage: String? = null
    var background: String? = null
    var backgroundOther: String? = null
    var imageThumb: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unrecognised keys, and any nested values they hold, are skipped without failing the
          // parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null under "type" throws and names both the property and the key; leaving the
          // key out lets id default to an empty string.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "type", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          promoVerticalImage = nullableStringAdapter.fromJson(reader)
          // Fields 4 to 8 use hex masks 0x10 to 0x100, each the next power of two after the one
          // before.
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          promoHorizontalImage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          // An explicit null clears the bit too, so background stays null instead of becoming an
          // empty string.
          background = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          backgroundOther = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          imageThumb = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        else -> {}
      }
    }
    reader.endObject()
    // 0xfffffe00 means the low nine bits are all cleared; a body holding only type and icon leaves
    // 0xfffffffa, so the seven other fields take their defaults.
    return if (mask0 == 0xfffffe00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Package(
          id = id as String,
          name = name,
          icon = icon,
          description = description,
          promoVerticalImage = promoVerticalImage,
          promoHorizontalImage = promoHorizontalImage,
          background = background,
          backgroundOther = backgroundOther,
          imageThumb = imageThumb
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = constructorRef ?:
          Package::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // Arguments follow declaration order, then the mask, then null for the marker parameter that
      // sets this synthetic constructor apart from the public one.
      localConstructor.newInstance(
          id,
          name,
          icon,
          description,
          promoVerticalImage,
          promoHorizontalImage,
          background,
          backgroundOther,
          imageThumb,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Package?) {
    // Writing a null Package is refused here; wrapping the adapter with nullSafe handles null
    // before this method is called.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Property id is written back under "type", mirroring how fromJson reads it, so a decoded
    // package encodes to the same key names.
    writer.name("type")
    stringAdapter.toJson(writer, value_.id)
    writer.name("package_name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("promo_img_stand")
    nullableStringAdapter.toJson(writer, value_.promoVerticalImage)
    writer.name("promo_img_horizon")
    nullableStringAdapter.toJson(writer, value_.promoHorizontalImage)
    writer.name("background")
    nullableStringAdapter.toJson(writer, value_.background)
    writer.name("background_v2")
    nullableStringAdapter.toJson(writer, value_.backgroundOther)
    writer.name("image_thumbnail")
    nullableStringAdapter.toJson(writer, value_.imageThumb)
    writer.endObject()
  }
}
