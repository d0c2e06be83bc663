/*
 * Maps PackageDetailData to and from a JSON object with the keys type_display,
 * title_error_message, error_message and data_display. Three adapters taken from the Moshi
 * instance at construction handle the Int, String and nested DataDisplay values, and both message
 * fields share the String adapter. fromJson tracks the keys it sees in a bitmask and then builds
 * the object through the primary constructor or through a cached reflective constructor that fills
 * in defaults for absent keys. toJson writes all four keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.payment_v2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PackageDetailResponse_PackageDetailDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PackageDetailResponse.PackageDetailData>() {
  @Volatile
  private var constructorRef: Constructor<PackageDetailResponse.PackageDetailData>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("type_display",
      "title_error_message", "error_message", "data_display")

  /**
   * The boxed Integer type matters here: Moshi returns a null-safe adapter for it, so a JSON null
   * yields null instead of an error.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "typeDisplay")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "titleErrorMessage")

  /**
   * Nested data_display objects are parsed by whatever adapter the Moshi instance resolves for
   * DataDisplay.
   */
  private val nullableDataDisplayAdapter: JsonAdapter<PackageDetailResponse.DataDisplay?> =
      moshi.adapter(PackageDetailResponse.DataDisplay::class.java, emptySet(), "dataDisplay")

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("PackageDetailResponse.PackageDetailData").append(')') }

  override fun fromJson(reader: JsonReader): PackageDetailResponse.PackageDetailData {
    var typeDisplay: Int? = null
    var titleErrorMessage: String? = null
    var errorMessage: String? = null
    var dataDisplay: PackageDetailResponse.DataDisplay? = null
    // Each cleared bit marks a property read from JSON; the rest take the constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys reach the else branch and are skipped along with their values, so extra
      // fields do not break parsing.
      when (reader.selectName(options)) {
        0 -> {
          typeDisplay = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          titleErrorMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          errorMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          dataDisplay = nullableDataDisplayAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing four bits of -1 gives -16. For example, a body with only type_display and
    // error_message leaves mask0 at -6, so title_error_message and data_display take their
    // defaults through the constructor below.
    if (mask0 == -16) {
      return PackageDetailResponse.PackageDetailData(
          typeDisplay = typeDisplay,
          titleErrorMessage = titleErrorMessage,
          errorMessage = errorMessage,
          dataDisplay = dataDisplay
      )
    }
    // The parameter types must match the four properties in order, followed by the mask int and
    // the marker class; otherwise getDeclaredConstructor throws NoSuchMethodException.
    val localConstructor = this.constructorRef
        ?: PackageDetailResponse.PackageDetailData::class.java.getDeclaredConstructor(
            Int::class.javaObjectType, String::class.java, String::class.java,
            PackageDetailResponse.DataDisplay::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(typeDisplay, titleErrorMessage, errorMessage, dataDisplay,
        mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: PackageDetailResponse.PackageDetailData?) {
    // Only a null top-level value is rejected; null properties are written below as JSON nulls.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type_display")
    nullableIntAdapter.toJson(writer, value.typeDisplay)
    writer.name("title_error_message")
    nullableStringAdapter.toJson(writer, value.titleErrorMessage)
    writer.name("error_message")
    nullableStringAdapter.toJson(writer, value.errorMessage)
    writer.name("data_display")
    nullableDataDisplayAdapter.toJson(writer, value.dataDisplay)
    writer.endObject()
  }
}
