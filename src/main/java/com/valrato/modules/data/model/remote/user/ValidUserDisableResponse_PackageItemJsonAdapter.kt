/*
 * Reads and writes the JSON object for ValidUserDisableResponse.PackageItem, mapping the keys
 * expired_date and plan_name to expiredDate and planName through one shared nullable String
 * adapter. fromJson records in a bit mask which keys appeared. When both keys appeared it calls
 * the normal constructor; otherwise it calls Kotlin's default-arguments constructor by reflection,
 * so missing properties take their declared defaults. toJson writes both keys in a fixed order and
 * refuses a null object.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValidUserDisableResponse_PackageItemJsonAdapter(moshi: Moshi) :
  JsonAdapter<ValidUserDisableResponse.PackageItem>() {
  /**
   * selectName returns the index in this list, so 0 is expired_date and 1 is plan_name; the when
   * branches and the mask bits rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("expired_date", "plan_name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "expiredDate")

  @Volatile
  private var constructorRef: Constructor<ValidUserDisableResponse.PackageItem>? = null

  /**
   * Capacity 58 is 21 characters for the prefix, plus 36 for the type name, plus 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("ValidUserDisableResponse.PackageItem").append(')')
      }

  override fun fromJson(reader: JsonReader): ValidUserDisableResponse.PackageItem {
    var expiredDate: String? = null
    var planName: String? = null
    // All bits start set, and each key that is read clears its own bit. A key that is present with
    // a JSON null still clears its bit, so the property stays null instead of taking its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          expiredDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          planName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      return ValidUserDisableResponse.PackageItem(
          expiredDate = expiredDate,
          planName = planName
      )
    } else {
      // The looked-up constructor is cached in a volatile field; if two first calls race, each
      // stores an equivalent reference.
      val constructorRef =
          this.constructorRef ?: ValidUserDisableResponse.PackageItem::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also {
          this.constructorRef = it
      }
      return constructorRef.newInstance(expiredDate, planName, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ValidUserDisableResponse.PackageItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("expired_date")
    nullableStringAdapter.toJson(writer, value.expiredDate)
    writer.name("plan_name")
    nullableStringAdapter.toJson(writer, value.planName)
    writer.endObject()
  }
}
