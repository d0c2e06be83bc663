/*
 * Converts a highlight JSON object, including its nested active_children list, to VodHighlight and
 * back. fromJson records each key it meets as a cleared bit in mask0. It uses the plain
 * constructor when all seven keys were present and the Kotlin default-arguments constructor when
 * any were missing; that constructor is found once by reflection and cached. toJson always emits
 * the seven keys in options order.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VodHighlightJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VodHighlight>() {
  /**
   * Position here is the selectName index used by the when below. It must stay in step with the
   * mask bits and the constructor parameter order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "name",
      "content_image_type", "slug", "priority", "parent", "active_children")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Boxed Int, so a JSON null priority stays null instead of becoming 0.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "priority")

  /**
   * Each element of active_children is read by the adapter this Moshi instance supplies for
   * VodHighlight, so children can nest as deep as the JSON goes.
   */
  private val nullableListOfVodHighlightAdapter: JsonAdapter<List<VodHighlight?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VodHighlight::class.java),
      emptySet(), "activeChildren")

  @Volatile
  private var constructorRef: Constructor<VodHighlight>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("VodHighlight").append(')')
    }

  override fun fromJson(reader: JsonReader): VodHighlight {
    var id: String? = null
    var name: String? = null
    var contentType: String? = null
    var slug: String? = null
    var priority: Int? = null
    var parent: String? = null
    var activeChildren: List<VodHighlight?>? = null
    // Bit n stays set until key n is read; bits 0 to 6 cover the seven keys.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null for _id fails with a JsonDataException, while an absent _id gets the
          // default through the reflective path.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          contentType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          slug = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          priority = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          parent = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // A JSON null stores null and still clears bit 6, so activeChildren ends up null rather
          // than the default empty list.
          activeChildren = nullableListOfVodHighlightAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 means bits 0 to 6 are all clear. Example: an object with only _id and name gives
    // 0xfffffffc, so slug, priority and the rest take their defaults below.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return VodHighlight(
        id = id as String,
        name = name,
        contentType = contentType,
        slug = slug,
        priority = priority,
        parent = parent,
        activeChildren = activeChildren as List<VodHighlight>?
      )
    }
    // The arguments are the seven properties, then the int mask, then the marker. priority is
    // matched as the boxed Integer type.
    val localConstructor = constructorRef ?:
        kotlin.run  {
      VodHighlight::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaObjectType,
          String::class.java,
          List::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).apply {
        constructorRef = this
      }
    }
    // Call the synthetic constructor with the parameters and a mask and null-filled defaults
    return localConstructor.newInstance(
        /* id = */ id,
        name,
        contentType,
        slug,
        priority,
        parent,
        activeChildren,
        mask0,
        /* DefaultConstructorMarker = */ null
    )
  }

  /**
   * Nested children are written back through the same list adapter used for reading.
   */
  override fun toJson(writer: JsonWriter, value_: VodHighlight?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("content_image_type")
    nullableStringAdapter.toJson(writer, value_.contentType)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value_.slug)
    writer.name("priority")
    nullableIntAdapter.toJson(writer, value_.priority)
    writer.name("parent")
    nullableStringAdapter.toJson(writer, value_.parent)
    writer.name("active_children")
    nullableListOfVodHighlightAdapter.toJson(writer, value_.activeChildren)
    writer.endObject()
  }
}
