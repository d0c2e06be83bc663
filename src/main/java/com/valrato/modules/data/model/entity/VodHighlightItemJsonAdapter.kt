/*
 * Maps a highlight item JSON object to VodHighlightItem and back by JSON key, for example
 * title_vie to titleVietnam. fromJson accepts keys in any order and clears one mask bit per key it
 * sees. If all eleven keys appeared it uses the plain constructor; otherwise it uses the Kotlin
 * default-arguments constructor, which fills the missing keys with their declared defaults. toJson
 * writes all eleven keys in a fixed order. The three value adapters are fetched once per adapter
 * instance and used in both directions.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VodHighlightItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VodHighlightItem>() {
  /**
   * Position in this list is the selectName index 0 to 10, which the when branches and mask bits
   * below rely on. Adding a key means changing all three together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id",
      "title_vie", "title_origin", "content_image_type", "pin_top", "ribbon_partner",
      "ribbon_payment", "ribbon_age", "thumb", "standing_thumb", "is_play")

  /**
   * Non-null adapter used only for _id, so that key cannot be JSON null. Every other string goes
   * through nullableStringAdapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "titleVietnam")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "pinTop")

  @Volatile
  private var constructorRef: Constructor<VodHighlightItem>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("VodHighlightItem").append(')')
    }

  override fun fromJson(reader: JsonReader): VodHighlightItem {
    var id: String? = null
    var titleVietnam: String? = null
    var titleEnglish: String? = null
    var contentType: String? = null
    var pinTop: Boolean? = null
    var ribbonPartner: String? = null
    var ribbonPayment: String? = null
    var ribbonAge: String? = null
    var horizontalImage: String? = null
    var verticalImage: String? = null
    var playDirect: String? = null
    // -1 sets every bit, and branch n clears bit n. After the loop, a low bit that is still set
    // marks an absent key.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An absent _id is allowed and takes the default, but an explicit null throws a
          // JsonDataException that names both id and _id.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          titleVietnam = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          titleEnglish = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          contentType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          pinTop = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          ribbonPartner = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          ribbonPayment = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          ribbonAge = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          horizontalImage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          verticalImage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          playDirect = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff800 has the low 11 bits clear, meaning every key was seen; id is non-null here
    // because bit 0 is cleared only after a non-null read. Example: an object without is_play
    // leaves mask0 at 0xfffffc00, so it takes the reflective path and playDirect gets its default.
    if (mask0 == 0xfffff800.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return VodHighlightItem(
        id = id as String,
        titleVietnam = titleVietnam,
        titleEnglish = titleEnglish,
        contentType = contentType,
        pinTop = pinTop,
        ribbonPartner = ribbonPartner,
        ribbonPayment = ribbonPayment,
        ribbonAge = ribbonAge,
        horizontalImage = horizontalImage,
        verticalImage = verticalImage,
        playDirect = playDirect
      )
    }
    // The parameter list must match the constructor: the eleven properties, then the int mask,
    // then the marker. Boolean uses its boxed type because pinTop is nullable.
    val localConstructor = constructorRef ?:
        kotlin.run  {
      VodHighlightItem::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Boolean::class.javaObjectType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).apply {
        constructorRef = this
      }
    }
    // Call the synthetic constructor with the parameters and a mask and null-filled defaults
    return localConstructor.newInstance(
        /* id = */ id,
        titleVietnam,
        titleEnglish,
        contentType,
        pinTop,
        ribbonPartner,
        ribbonPayment,
        ribbonAge,
        horizontalImage,
        verticalImage,
        playDirect,
        mask0,
        /* DefaultConstructorMarker = */ null
    )
  }

  /**
   * Every key is written even when its value is null. Whether a null value keeps its key depends
   * on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: VodHighlightItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title_vie")
    nullableStringAdapter.toJson(writer, value_.titleVietnam)
    writer.name("title_origin")
    nullableStringAdapter.toJson(writer, value_.titleEnglish)
    writer.name("content_image_type")
    nullableStringAdapter.toJson(writer, value_.contentType)
    writer.name("pin_top")
    nullableBooleanAdapter.toJson(writer, value_.pinTop)
    writer.name("ribbon_partner")
    nullableStringAdapter.toJson(writer, value_.ribbonPartner)
    writer.name("ribbon_payment")
    nullableStringAdapter.toJson(writer, value_.ribbonPayment)
    writer.name("ribbon_age")
    nullableStringAdapter.toJson(writer, value_.ribbonAge)
    writer.name("thumb")
    nullableStringAdapter.toJson(writer, value_.horizontalImage)
    writer.name("standing_thumb")
    nullableStringAdapter.toJson(writer, value_.verticalImage)
    writer.name("is_play")
    nullableStringAdapter.toJson(writer, value_.playDirect)
    writer.endObject()
  }
}
