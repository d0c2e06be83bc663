/*
 * Converts TvChannelDetail to and from a JSON object with snake_case keys, using a table of 32 key
 * names whose positions also serve as case numbers in fromJson and as bit positions in a presence
 * mask. fromJson fills one local per key through shared per-type delegate adapters and clears that
 * key's mask bit. When every key was seen, it calls the constructor directly; otherwise it uses
 * the Kotlin defaults constructor cached in constructorRef. toJson writes the same 32 keys in
 * table order through the same delegates, which are resolved once from the Moshi instance at
 * construction.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.TrackingData
import java.lang.reflect.Constructor

/**
 * Besides the delegates, the only state kept between calls is the constructor cache, so repeated
 * fromJson and toJson calls on one instance share both.
 */
class TvChannelDetailJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TvChannelDetail>() {
  /**
   * Index i here is the value selectName returns for that key, the case number that handles it in
   * fromJson and the bit it clears in mask0, so inserting or reordering a key means renumbering
   * all three together. Some keys map to differently named properties: begin_time to startTime,
   * verimatrix to isVerimatrix and tracking to trackingData.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "alias_name",
      "channel_number", "description", "enable_ads", "name", "overlay_logo", "source_provider",
      "enable_p2p", "p2p_type", "timeshift", "verimatrix", "vip_plan", "multicast",
      "multicast_vo", "drm_type", "website_url", "is_vip_profile", "low_latency", "stream_profiles",
      "resolution", "auto_profile", "begin_time", "end_time", "link_direct", "ref_id", "app_id",
      "enable_report", "tracking", "is_kid", "audio_name_mode", "audio_config_name")

  /**
   * Used only for _id, the one property read as non-null; fromJson turns a JSON null for it into
   * an error instead of storing it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "aliasName")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "channelNumber")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enableP2P")

  /**
   * Lists are requested with Types.newParameterizedType because List::class.java alone loses the
   * element type, which Moshi needs to pick the element adapter.
   */
  private val nullableListOfNullableStreamProfileAdapter:
      JsonAdapter<List<TvChannelDetail.StreamProfile>?> = moshi.adapter(Types.newParameterizedType(
      List::class.java, TvChannelDetail.StreamProfile::class.java), emptySet(), "streamProfiles")

  private val nullableResolutionAdapter: JsonAdapter<TvChannelDetail.Resolution?> =
      moshi.adapter(TvChannelDetail.Resolution::class.java, emptySet(), "resolution")

  private val nullableTrackingDataAdapter: JsonAdapter<TrackingData?> =
      moshi.adapter(TrackingData::class.java, emptySet(), "trackingData")

  private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "audioConfigName")

  @Volatile
  private var constructorRef: Constructor<TvChannelDetail>? = null

  /**
   * Capacity 37 is the exact length of GeneratedJsonAdapter(TvChannelDetail): 21 + 15 + 1
   * characters.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("TvChannelDetail").append(')') }

  override fun fromJson(reader: JsonReader): TvChannelDetail {
    var id: String? = null
    var aliasName: String? = null
    var channelNumber: Int? = null
    var description: String? = null
    var enableAds: Int? = null
    var name: String? = null
    var overlayLogo: String? = null
    var sourceProvider: String? = null
    var enableP2P: Boolean? = null
    var p2pType: String? = null
    var timeshift: Int? = null
    var verimatrix: Boolean? = null
    var vipPlan: String? = null
    var multicast: String? = null
    var multicastVo: String? = null
    var drmType: String? = null
    var websiteUrl: String? = null
    var isVipProfile: Boolean? = null
    var lowLatency: Int? = null
    var streamProfiles: List<TvChannelDetail.StreamProfile>? = null
    var resolution: TvChannelDetail.Resolution? = null
    var autoProfile: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var linKDirect: String? = null
    var refId: String? = null
    var appId: String? = null
    var enableReport: String? = null
    var trackingData: TrackingData? = null
    var isKid: String? = null
    var audioNameMode: String? = null
    var audioConfigName: List<String?>? = null
    // mask0 starts with all 32 bits set, and each key read clears the bit at its option index, so
    // a bit still set after the loop marks a property absent from the JSON. An explicit JSON null
    // still clears the bit, so it overrides any default with null. Example: input holding only _id
    // and name clears bits 0 and 5, leaving 0xffffffde.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key not in the table; each case
      // body below relies on that index order.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key is skipped together with its whole value, nested objects and arrays
          // included, so extra fields do not fail parsing.
          reader.skipValue()
        }
        0 -> {
          // A missing _id key leaves bit 0 set and sends construction down the defaults path,
          // while a present but null _id throws here with both the property and JSON names in the
          // message.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A repeated key is read again and overwrites the earlier value; its bit is already
          // clear, so the mask does not change.
          aliasName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          channelNumber = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          enableAds = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          overlayLogo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          sourceProvider = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          enableP2P = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          p2pType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          timeshift = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          verimatrix = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          vipPlan = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          multicast = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          multicastVo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          drmType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          websiteUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          isVipProfile = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          lowLatency = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          streamProfiles = nullableListOfNullableStreamProfileAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          resolution = nullableResolutionAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          autoProfile = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          startTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          endTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          linKDirect = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          refId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          appId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          enableReport = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          trackingData = nullableTrackingDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          isKid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          audioNameMode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          audioConfigName = nullableListOfNullableStringAdapter.fromJson(reader)
          // Bit 31 is the sign bit, so this constant already fits an Int without toInt. Once it
          // and the other 31 bits are cleared, mask0 is exactly 0.
          mask0 = mask0 and 0x7fffffff
        }
        else -> Unit
      }
    }
    reader.endObject()
    // Zero means all 32 keys were present, so every argument is known and the primary constructor
    // runs with no defaults. id!! cannot fail here, because reaching zero required the _id case,
    // which rejects null.
    if (mask0 == 0) {
      return TvChannelDetail(
        id = id!!,
        aliasName = aliasName,
        channelNumber = channelNumber,
        description = description,
        enableAds = enableAds,
        name = name,
        overlayLogo = overlayLogo,
        sourceProvider = sourceProvider,
        enableP2P = enableP2P,
        p2pType = p2pType,
        timeshift = timeshift,
        isVerimatrix = verimatrix,
        vipPlan = vipPlan,
        multicast = multicast,
        multicastVo = multicastVo,
        drmType = drmType,
        websiteUrl = websiteUrl,
        isVipProfile = isVipProfile,
        lowLatency = lowLatency,
        streamProfiles = streamProfiles,
        resolution = resolution,
        autoProfile = autoProfile,
        startTime = startTime,
        endTime = endTime,
        linKDirect = linKDirect,
        refId = refId,
        appId = appId,
        enableReport = enableReport,
        trackingData = trackingData,
        isKid = isKid,
        audioNameMode = audioNameMode,
        audioConfigName = audioConfigName
      )
    } else {
      // The parameter types must match the class's declared constructor parameters in order,
      // followed by the Int mask and the DefaultConstructorMarker that Kotlin adds to constructors
      // with default arguments. The lists appear as raw List::class.java since generic types are
      // erased at runtime.
      val localConstructor: Constructor<TvChannelDetail> = this.constructorRef ?:
          TvChannelDetail::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaObjectType, String::class.java,
          Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          Boolean::class.javaObjectType, String::class.java, Int::class.javaObjectType,
          Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaObjectType,
          Int::class.javaObjectType, List::class.java, TvChannelDetail.Resolution::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, TrackingData::class.java,
          String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Kotlin's defaults constructor substitutes the declared default for each parameter whose
      // mask bit is set and uses the passed value otherwise, so the locals left null for absent
      // keys are ignored. The final null fills the marker slot. In the earlier example, only id
      // and name come from the JSON.
      return localConstructor.newInstance(
        id,
        aliasName,
        channelNumber,
        description,
        enableAds,
        name,
        overlayLogo,
        sourceProvider,
        enableP2P,
        p2pType,
        timeshift,
        verimatrix,
        vipPlan,
        multicast,
        multicastVo,
        drmType,
        websiteUrl,
        isVipProfile,
        lowLatency,
        streamProfiles,
        resolution,
        autoProfile,
        startTime,
        endTime,
        linKDirect,
        refId,
        appId,
        enableReport,
        trackingData,
        isKid,
        audioNameMode,
        audioConfigName,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TvChannelDetail?) {
    if (value_ == null) {
      // A null value is rejected rather than written as JSON null; wrapping the adapter with
      // nullSafe() handles that case before this method is reached.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All 32 keys are written in table order whether or not their values are null. A null value
    // goes through its nullable adapter as JSON null, and whether its name then appears depends on
    // the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("alias_name")
    nullableStringAdapter.toJson(writer, value_.aliasName)
    writer.name("channel_number")
    nullableIntAdapter.toJson(writer, value_.channelNumber)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("enable_ads")
    nullableIntAdapter.toJson(writer, value_.enableAds)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("overlay_logo")
    nullableStringAdapter.toJson(writer, value_.overlayLogo)
    writer.name("source_provider")
    nullableStringAdapter.toJson(writer, value_.sourceProvider)
    writer.name("enable_p2p")
    nullableBooleanAdapter.toJson(writer, value_.enableP2P)
    writer.name("p2p_type")
    nullableStringAdapter.toJson(writer, value_.p2pType)
    writer.name("timeshift")
    nullableIntAdapter.toJson(writer, value_.timeshift)
    writer.name("verimatrix")
    nullableBooleanAdapter.toJson(writer, value_.isVerimatrix)
    writer.name("vip_plan")
    nullableStringAdapter.toJson(writer, value_.vipPlan)
    writer.name("multicast")
    nullableStringAdapter.toJson(writer, value_.multicast)
    writer.name("multicast_vo")
    nullableStringAdapter.toJson(writer, value_.multicastVo)
    writer.name("drm_type")
    nullableStringAdapter.toJson(writer, value_.drmType)
    writer.name("website_url")
    nullableStringAdapter.toJson(writer, value_.websiteUrl)
    writer.name("is_vip_profile")
    nullableBooleanAdapter.toJson(writer, value_.isVipProfile)
    writer.name("low_latency")
    nullableIntAdapter.toJson(writer, value_.lowLatency)
    writer.name("stream_profiles")
    nullableListOfNullableStreamProfileAdapter.toJson(writer, value_.streamProfiles)
    writer.name("resolution")
    nullableResolutionAdapter.toJson(writer, value_.resolution)
    writer.name("auto_profile")
    nullableStringAdapter.toJson(writer, value_.autoProfile)
    // The startTime property is written under begin_time, the same key fromJson reads it from, so
    // a round trip keeps the value.
    writer.name("begin_time")
    nullableStringAdapter.toJson(writer, value_.startTime)
    writer.name("end_time")
    nullableStringAdapter.toJson(writer, value_.endTime)
    writer.name("link_direct")
    nullableStringAdapter.toJson(writer, value_.linKDirect)
    writer.name("ref_id")
    nullableStringAdapter.toJson(writer, value_.refId)
    writer.name("app_id")
    nullableStringAdapter.toJson(writer, value_.appId)
    writer.name("enable_report")
    nullableStringAdapter.toJson(writer, value_.enableReport)
    writer.name("tracking")
    nullableTrackingDataAdapter.toJson(writer, value_.trackingData)
    writer.name("is_kid")
    nullableStringAdapter.toJson(writer, value_.isKid)
    writer.name("audio_name_mode")
    nullableStringAdapter.toJson(writer, value_.audioNameMode)
    writer.name("audio_config_name")
    nullableListOfNullableStringAdapter.toJson(writer, value_.audioConfigName)
    writer.endObject()
  }
}
