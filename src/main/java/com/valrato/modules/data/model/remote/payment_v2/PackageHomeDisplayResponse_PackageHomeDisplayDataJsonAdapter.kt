/*
 * Reads and writes PackageHomeDisplayData, whose two properties are lists: subscriber_group holds
 * Subscriber items and features_display holds ItemDisplayData items. Each list adapter is built
 * from a parameterized List type, so Moshi hands each element to the adapter for its item type.
 * fromJson records the keys it finds in a two-bit mask. When both keys appear it uses the primary
 * constructor; otherwise it uses a defaults constructor found by reflection and kept in
 * constructorRef. toJson writes both keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.payment_v2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PackageHomeDisplayResponse_PackageHomeDisplayDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PackageHomeDisplayResponse.PackageHomeDisplayData>() {
  @Volatile
  private var constructorRef: Constructor<PackageHomeDisplayResponse.PackageHomeDisplayData>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("subscriber_group", "features_display")

  /**
   * Types.newParameterizedType keeps the element type, which a bare List::class.java would lose,
   * so each element is decoded as a Subscriber.
   */
  private val nullableListOfSubscriberAdapter: JsonAdapter<List<PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber::class.java), emptySet(),
      "subscriberGroup")

  private val nullableListOfItemDisplayDataAdapter: JsonAdapter<List<PackageHomeDisplayResponse.PackageHomeDisplayData.ItemDisplayData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PackageHomeDisplayResponse.PackageHomeDisplayData.ItemDisplayData::class.java),
      emptySet(), "listFeaturesDisplay")

  override fun toString(): String = buildString(71) {
      append("GeneratedJsonAdapter(").append("PackageHomeDisplayResponse.PackageHomeDisplayData").append(')') }

  override fun fromJson(reader: JsonReader): PackageHomeDisplayResponse.PackageHomeDisplayData {
    var subscriberGroup: List<PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber>? = null
    var listFeaturesDisplay: List<PackageHomeDisplayResponse.PackageHomeDisplayData.ItemDisplayData>? = null
    // Each cleared bit marks a property read from JSON; the rest take the constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          subscriberGroup = nullableListOfSubscriberAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          listFeaturesDisplay = nullableListOfItemDisplayDataAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With two keys, clearing bits 1 and 2 of -1 gives -4. If features_display is missing, mask0
    // stays -2 and that list takes its default.
    if (mask0 == -4) {
      return PackageHomeDisplayResponse.PackageHomeDisplayData(
          subscriberGroup = subscriberGroup,
          listFeaturesDisplay = listFeaturesDisplay
      )
    }
    // Both list parameters are given as raw List, because the JVM constructor signature carries no
    // element types.
    val localConstructor = this.constructorRef
        ?: PackageHomeDisplayResponse.PackageHomeDisplayData::class.java.getDeclaredConstructor(
            List::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(subscriberGroup, listFeaturesDisplay, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: PackageHomeDisplayResponse.PackageHomeDisplayData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscriber_group")
    nullableListOfSubscriberAdapter.toJson(writer, value.subscriberGroup)
    writer.name("features_display")
    // A null list is passed to the adapter as null rather than turned into an empty array.
    nullableListOfItemDisplayDataAdapter.toJson(writer, value.listFeaturesDisplay)
    writer.endObject()
  }
}
