package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.playos.ConfigResponse.Data.Image
import java.lang.reflect.Constructor

class ConfigResponse_Data_ImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Image>() {
  /**
   * Some JSON names differ from the properties they fill: label_age fills iconAge, label_show_time
   * fills iconShowTime and bg_signin_signup_tv fills backgroundSignIn. The index in this list is
   * the when branch number in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("icon_live",
      "icon_new", "label_age", "label_show_time", "bg_signin_signup_tv", "redirect", "logo",
      "bg_label_premier", "bg_end_event", "bg_label_event", "bg_live", "bg_time_event")

  private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(),
      "iconLive")

  /**
   * The four nested-type adapters come from the Moshi instance given to the constructor, so their
   * format depends on whatever adapters that instance has registered for those classes.
   */
  private val nullableIconAgeAdapter: JsonAdapter<Image.IconAge?> =
        moshi.adapter(Image.IconAge::class.java, emptySet(), "iconAge")

  private val nullableIconShowTimeAdapter: JsonAdapter<Image.IconShowTime?> =
        moshi.adapter(Image.IconShowTime::class.java, emptySet(),
      "iconShowTime")

  private val nullableRedirectAdapter: JsonAdapter<Image.Redirect?> =
        moshi.adapter(Image.Redirect::class.java, emptySet(), "redirect")

  private val nullableLogoAdapter: JsonAdapter<Image.Logo?> =
        moshi.adapter(Image.Logo::class.java, emptySet(), "logo")

  @Volatile
  private var constructorRef:
          Constructor<Image>? =
          null

  /**
   * The capacity of 47 is the exact string length: 21 characters for the prefix, 25 for the type
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ConfigResponse.Data.Image").append(')') }

  override fun fromJson(reader: JsonReader): Image {
    var iconLive: String? = null
    var iconNew: String? = null
    var iconAge: Image.IconAge? = null
    var iconShowTime: Image.IconShowTime? = null
    var backgroundSignIn: String? = null
    var redirect: Image.Redirect? = null
    var logo: Image.Logo? = null
    var bgLabelPremier: String? = null
    var bgEndEvent: String? = null
    var bgLabelEvent: String? = null
    var bgLive: String? = null
    var bgTimeEvent: String? = null
    // Bits 0 to 11 track the twelve keys in options order. A key that appears twice clears the
    // same bit, and its last value wins.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          iconLive = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          iconNew = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          iconAge = nullableIconAgeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          iconShowTime = nullableIconShowTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // The JSON key bg_signin_signup_tv at index 4 lands in backgroundSignIn and clears bit
          // 4.
          backgroundSignIn = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          redirect = nullableRedirectAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          logo = nullableLogoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          bgLabelPremier = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          bgEndEvent = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          bgLabelEvent = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          bgLive = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          bgTimeEvent = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
      }
    }
    reader.endObject()

    // The value 0xfffff000 has all twelve low bits cleared, meaning every key was present,
    // possibly with a JSON null.
    if (mask0 == 0xfffff000.toInt()) {

      return Image(
          iconLive = iconLive,
          iconNew = iconNew,
          iconAge = iconAge,
          iconShowTime = iconShowTime,
          backgroundSignIn = backgroundSignIn,
          redirect = redirect,
          logo = logo,
          bgLabelPremier = bgLabelPremier,
          bgEndEvent = bgEndEvent,
          bgLabelEvent = bgLabelEvent,
          bgLive = bgLive,
          bgTimeEvent = bgTimeEvent)
    }

    // For example, if icon_live and logo are absent, mask0 is 0xfffff041. Bits 0 and 6 are then
    // set, so the constructor uses the defaults for iconLive and logo. The parameter types must
    // list the twelve property types in declaration order, followed by the Int mask and the
    // marker.
    val localConstructor = constructorRef ?: Image::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        Image.IconAge::class.java,
        Image.IconShowTime::class.java,
        String::class.java,
        Image.Redirect::class.java,
        Image.Logo::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      constructorRef = it
    }
    return localConstructor.newInstance(
        iconLive,
        iconNew,
        iconAge,
        iconShowTime,
        backgroundSignIn,
        redirect,
        logo,
        bgLabelPremier,
        bgEndEvent,
        bgLabelEvent,
        bgLive,
        bgTimeEvent,
        mask0,
        null
    )
  }

  /**
   * Each of the twelve keys is written every time. A null property goes through its nullable
   * adapter, so whether it appears as null in the output depends on the writer's
   * null-serialisation setting. A null Image itself throws instead.
   */
  override fun toJson(writer: JsonWriter, value_: Image?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon_live")
    nullableStringAdapter.toJson(writer, value_.iconLive)
    writer.name("icon_new")
    nullableStringAdapter.toJson(writer, value_.iconNew)
    writer.name("label_age")
    nullableIconAgeAdapter.toJson(writer, value_.iconAge)
    writer.name("label_show_time")
    nullableIconShowTimeAdapter.toJson(writer, value_.iconShowTime)
    writer.name("bg_signin_signup_tv")
    nullableStringAdapter.toJson(writer, value_.backgroundSignIn)
    writer.name("redirect")
    nullableRedirectAdapter.toJson(writer, value_.redirect)
    writer.name("logo")
    nullableLogoAdapter.toJson(writer, value_.logo)
    writer.name("bg_label_premier")
    nullableStringAdapter.toJson(writer, value_.bgLabelPremier)
    writer.name("bg_end_event")
    nullableStringAdapter.toJson(writer, value_.bgEndEvent)
    writer.name("bg_label_event")
    nullableStringAdapter.toJson(writer, value_.bgLabelEvent)
    writer.name("bg_live")
    nullableStringAdapter.toJson(writer, value_.bgLive)
    writer.name("bg_time_event")
    nullableStringAdapter.toJson(writer, value_.bgTimeEvent)
    writer.endObject()
  }
}
