/*
 * Converts the SubMethod model to and from a JSON object with the keys name, slug and url_image,
 * and uses one nullable String adapter for all three. fromJson walks the object and records in a
 * bitmask which keys it saw. If every key appeared it calls the primary constructor directly;
 * otherwise it calls a defaults constructor found by reflection and cached in constructorRef for
 * later calls. toJson writes the three keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.payment_v2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PackageDetailResponse_DataDisplay_Gateway_SubMethodJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PackageDetailResponse.DataDisplay.Gateway.SubMethod>() {
  @Volatile
  private var constructorRef: Constructor<PackageDetailResponse.DataDisplay.Gateway.SubMethod>? = null

  /**
   * Branches 0, 1 and 2 below follow this order, because selectName returns the index of the
   * matched name; url_image maps to the urlImg property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "slug", "url_image")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  override fun toString(): String = buildString(73) {
      append("GeneratedJsonAdapter(").append("PackageDetailResponse.DataDisplay.Gateway.SubMethod").append(')') }

  override fun fromJson(reader: JsonReader): PackageDetailResponse.DataDisplay.Gateway.SubMethod {
    var name: String? = null
    var slug: String? = null
    var urlImg: String? = null
    // Each cleared bit marks a property read from JSON; the rest take the constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          slug = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          urlImg = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 1, 2 and 4 cleared is -8, so all three keys appeared, even if some were JSON
    // null. If only name and url_image arrive, mask0 is -6 and slug's bit stays set, so the
    // defaults path below runs.
    if (mask0 == -8) {
      return PackageDetailResponse.DataDisplay.Gateway.SubMethod(
          name = name,
          slug = slug,
          urlImg = urlImg
      )
    }
    // Threads that race here may each look the constructor up and store it.
    val localConstructor = this.constructorRef
        ?: PackageDetailResponse.DataDisplay.Gateway.SubMethod::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker parameter that sets this constructor apart from the
    // primary one.
    return localConstructor.newInstance(name, slug, urlImg, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: PackageDetailResponse.DataDisplay.Gateway.SubMethod?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    // Null properties still go through the adapter as JSON null; whether the key appears then
    // depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value.slug)
    writer.name("url_image")
    nullableStringAdapter.toJson(writer, value.urlImg)
    writer.endObject()
  }
}
