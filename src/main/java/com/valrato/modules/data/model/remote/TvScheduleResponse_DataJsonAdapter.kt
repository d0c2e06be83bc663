/*
 * Converts JSON objects to TvScheduleResponse.Data and back with Moshi. fromJson reads each known
 * key through a delegate adapter for its type and clears one mask bit per key it sees. It then
 * builds Data by calling the constructor directly, or through a reflective defaults constructor
 * cached in constructorRef. toJson writes the six keys in a fixed order.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.TvSchedule
import java.lang.reflect.Constructor

public class TvScheduleResponse_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TvScheduleResponse.Data>() {
  /**
   * The order of these names fixes the indexes 0 to 5 that selectName returns, and the when
   * branches and mask bits in fromJson rely on those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channel_id", "schedule_list",
      "ref_id", "enable_report", "app_id", "tracking")

  /**
   * A single nullable String adapter handles channel_id, ref_id, enable_report and app_id.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "channelId")

  private val nullableListOfTvScheduleAdapter:
      JsonAdapter<List<TvSchedule>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      TvSchedule::class.java), emptySet(), "result")

  private val nullableTrackingDataAdapter: JsonAdapter<TrackingData?> =
      moshi.adapter(TrackingData::class.java, emptySet(), "trackingData")

  /**
   * Volatile makes a constructor looked up on one thread visible to other threads. If two threads
   * race, each stores an equivalent constructor, so caching it twice does no harm.
   */
  @Volatile
  private var constructorRef: Constructor<TvScheduleResponse.Data>? = null

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("TvScheduleResponse.Data").append(')') }

  public override fun fromJson(reader: JsonReader): TvScheduleResponse.Data {
    var channelId: String? = null
    var result: List<TvSchedule>? = null
    var refId: String? = null
    var enableReport: String? = null
    var appId: String? = null
    var trackingData: TrackingData? = null
    // The mask starts with every bit set. Each key that is read clears its own bit, so any bit
    // still set marks a parameter that should take its Kotlin default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          channelId = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          result = nullableListOfTvScheduleAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          refId = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          enableReport = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          appId = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 4).inv()
        }
        5 -> {
          trackingData = nullableTrackingDataAdapter.fromJson(reader)
          mask = mask and (1 shl 5).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This value is -1 with the low six bits cleared, so it matches only when all six keys were
    // present. For example, if only "tracking" is missing, bit 5 stays set, the mask is
    // 0xffffffe0, and the reflective path runs.
    if (mask == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TvScheduleResponse.Data(
          channelId = channelId,
          result = result,
          refId = refId,
          enableReport = enableReport,
          appId = appId,
          trackingData = trackingData
      )
    }
    // This constructor takes the six values, the mask and a marker. It applies the Data defaults
    // for every parameter whose bit is still set, so the null passed for an unread key is ignored.
    val localConstructor: Constructor<TvScheduleResponse.Data> =
        this.constructorRef ?:  TvScheduleResponse.Data::class.java.getDeclaredConstructor(
        String::class.java, List::class.java, String::class.java, String::class.java,
        String::class.java, TrackingData::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        channelId,
        result,
        refId,
        enableReport,
        appId,
        trackingData,
        mask,
        /* DefaultConstructorMarker */ null
    )

  }

  public override fun toJson(writer: JsonWriter, `value`: TvScheduleResponse.Data?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written even when the field is null. Whether a null appears in the output is up to
    // the delegate adapters and the writer.
    writer.beginObject()
    writer.name("channel_id")
    nullableStringAdapter.toJson(writer, `value`.channelId)
    writer.name("schedule_list")
    nullableListOfTvScheduleAdapter.toJson(writer, `value`.result)
    writer.name("ref_id")
    nullableStringAdapter.toJson(writer, `value`.refId)
    writer.name("enable_report")
    nullableStringAdapter.toJson(writer, `value`.enableReport)
    writer.name("app_id")
    nullableStringAdapter.toJson(writer, `value`.appId)
    writer.name("tracking")
    nullableTrackingDataAdapter.toJson(writer, `value`.trackingData)
    writer.endObject()
  }
}
