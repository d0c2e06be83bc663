/*
 * Converts PreviewPackageResponse.PreviewPackage to and from JSON with Moshi for four string keys.
 * fromJson looks up each key's index in the options table and reads its value with one shared
 * nullable String adapter. Each key read clears one bit in a mask. After the object closes, the
 * mask decides between the plain constructor and a reflected default-arguments constructor, which
 * is cached on first use. toJson writes the four names back in the same order.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PreviewPackageResponse_PreviewPackageJsonAdapter(moshi: Moshi) :
  JsonAdapter<PreviewPackageResponse.PreviewPackage>() {
  /**
   * The indices 0 to 3 of these names drive the when branches below, so both must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("img_url", "plan_type",
      "img_background", "background_consumption_mode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imgUrl")

  /**
   * Volatile makes a constructor cached by one thread visible to others, and racing threads look
   * up the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<PreviewPackageResponse.PreviewPackage>? = null

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("PreviewPackageResponse.PreviewPackage")
      .append(')')
    }

  override fun fromJson(reader: JsonReader): PreviewPackageResponse.PreviewPackage {
    var imgUrl: String? = null
    var planType: String? = null
    var imgBackground: String? = null
    var backgroundConsumptionMode: String? = null
    // Each cleared bit marks a field present in the JSON; set bits fall back to the defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          imgUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          planType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          imgBackground = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          backgroundConsumptionMode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown keys are skipped along with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This needs all four low bits cleared, giving 0xFFFFFFF0, meaning every key was present, even
    // if some values were null.
    if (mask0 == 0xFFFFFFF0.toInt()) {
      return PreviewPackageResponse.PreviewPackage(
          imgUrl,
          planType,
          imgBackground,
          backgroundConsumptionMode
          )
    } else {
      // With only img_url present, the mask is -1 and ~1 = 0xFFFFFFFE, so bits 2, 4 and 8 stay
      // set. The constructor then fills planType, imgBackground and backgroundConsumptionMode with
      // their empty-string defaults.
      val localConstructor: Constructor<PreviewPackageResponse.PreviewPackage> =
          this.constructorRef ?:
          PreviewPackageResponse.PreviewPackage::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          imgUrl,
          planType,
          imgBackground,
          backgroundConsumptionMode,
          mask0,
          null
          )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PreviewPackageResponse.PreviewPackage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("img_url")
    nullableStringAdapter.toJson(writer, value_.imgUrl)

    writer.name("plan_type")
    nullableStringAdapter.toJson(writer, value_.planType)

    writer.name("img_background")
    nullableStringAdapter.toJson(writer, value_.imgBackground)

    writer.name("background_consumption_mode")
    nullableStringAdapter.toJson(writer, value_.backgroundConsumptionMode)

    writer.endObject()
  }
}
