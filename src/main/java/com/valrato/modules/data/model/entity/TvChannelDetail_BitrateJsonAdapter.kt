/*
 * Converts TvChannelDetail.Bitrate to and from a JSON object with four keys, all read and written
 * as nullable. fromJson records which keys appeared in a bit mask. It calls the constructor
 * directly when all four are present and otherwise the Kotlin defaults constructor cached in
 * constructorRef. toJson writes the four keys in table order.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TvChannelDetail_BitrateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TvChannelDetail.Bitrate>() {
  /**
   * Index order here is the case number in fromJson and the bit each case clears; require_vip_plan
   * maps to the property requiredVipPlan.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "name", "icon_vip",
      "require_vip_plan")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableListOfStringAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "requiredVipPlan")

  @Volatile
  private var constructorRef: Constructor<TvChannelDetail.Bitrate>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("TvChannelDetail.Bitrate").append(')') }

  override fun fromJson(reader: JsonReader): TvChannelDetail.Bitrate {
    var id: String? = null
    var name: String? = null
    var iconVip: String? = null
    var requiredVipPlan: List<String?>? = null
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Unlike the channel adapter, _id here accepts null, so a JSON null is stored rather
          // than rejected.
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          iconVip = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          requiredVipPlan = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // Only bits 0 to 3 are ever cleared and the upper 28 bits always stay set, so 0xfffffff0 means
    // all four keys were present. Example: JSON with just _id and name leaves 0xfffffffc, so the
    // defaults path runs with bits 2 and 3 set, and iconVip and requiredVipPlan take their
    // declared defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      return TvChannelDetail.Bitrate(
        id = id,
        name = name,
        iconVip = iconVip,
        requiredVipPlan = requiredVipPlan
      )
    } else {
      // The lookup is cached after the first parse with a missing key. The trailing Int and
      // DefaultConstructorMarker parameters receive mask0 and the null passed below.
      val localConstructor: Constructor<TvChannelDetail.Bitrate> = this.constructorRef ?:
          TvChannelDetail.Bitrate::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        id,
        name,
        iconVip,
        requiredVipPlan,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TvChannelDetail.Bitrate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("icon_vip")
    nullableStringAdapter.toJson(writer, value_.iconVip)
    writer.name("require_vip_plan")
    nullableListOfStringAdapter.toJson(writer, value_.requiredVipPlan)
    writer.endObject()
  }
}
