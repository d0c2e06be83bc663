/*
 * Converts IptvInfor objects to and from JSON objects through Moshi, with every value handled as a
 * string. fromJson matches each key against one shared options table and reads its value through a
 * single String adapter. It tracks which of the 60 constructor-backed keys appeared in two bit
 * masks, then builds the object in one of two ways. If all of those keys appeared, it calls the
 * constructor directly. Otherwise it calls a default-filling constructor found by reflection and
 * cached in constructorRef. The other 48 keys are applied to mutable properties after
 * construction. toJson writes all 108 keys, using the same spellings and order as the options
 * table.
 */
package com.valrato.modules.tracking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only to fetch the String adapter. After construction, the only state
 * that changes is the lazily cached constructor, so one adapter instance can serve any number of
 * reads and writes.
 */
class IptvInforJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IptvInfor>() {
  /**
   * A name's position in this list is the index selectName returns, and each index is a branch in
   * fromJson: LogId is 0, and utm_session is 107. Inserting or reordering a name shifts every
   * later branch. It also shifts the mask bit of the first 60, so the list, the branches and the
   * bit constants have to change together. These are JSON keys, and some differ from the property
   * they feed. For example, ErrCode feeds errorCode, IDRelated feeds idRelated and is_recommend
   * feeds isRecommend.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("LogId",
      "AppId",
      "AppName",
      "Screen",
      "Event",
      "BoxTime",
      "ItemId",
      "ItemName",
      "Multicast",
      "Key",
      "PlayerName",
      "RealTimePlaying",
      "isLandingPage",
      "IsPersonal",
      "ErrCode",
      "ErrMessage",
      "VideoQuality",
      "BusinessPlan",
      "GroupChannel",
      "SubMenuId",
      "Bandwidth",
      "BufferLength",
      "StartTime",
      "ChapterID",
      "EpisodeID",
      "isManual",
      "CDNName",
      "StreamProfile",
      "StreamAudioProfile",
      "Bitrate",
      "Resolution",
      "Audio",
      "Subtitle",
      "DrmPartner",
      "ErrUrl",
      "ErrHeader",
      "isLinkDRM",
      "RefItemId",
      "EndTimeEvent",
      "EventType",
      "StreamBandwidth",
      "StreamBandwidthAudio",
      "Dimension",
      "urlMode",
      "IDRelated",
      "TotalByteLoaded",
      "IsLive",
      "Price",
      "Status",
      "Duration",
      "ClickToPlayTime",
      "InitPlayerTime",
      "isPreAdv",
      "AdsTime",
      "hdrType",
      "AppSource",
      "IssueId",
      "Position",
      "PlayerState",
      "is_recommend",
      "2k",
      "4k",
      "AppSession",
      "AudioCodec",
      "DefaultGateway",
      "RenreTia_version",
      "Firmware_version",
      "Ip",
      "MenuSession",
      "Netmode",
      "PrimaryDNS",
      "SecondaryDNS",
      "Session",
      "VideoCodec",
      "VideoCodecDrm",
      "cast_contract",
      "cast_profile_id",
      "cast_user_id",
      "cast_user_phone",
      "contract",
      "device",
      "deviceBuildBoard",
      "deviceBuildBrand",
      "deviceBuildId",
      "deviceFingerprint",
      "deviceManufacture",
      "device_id",
      "device_name",
      "drm",
      "drmLevel",
      "environment",
      "fhd",
      "is_utm_inApp",
      "itm",
      "itm_session",
      "model_name",
      "os_version",
      "platform",
      "playing_session",
      "profile_id",
      "profile_session",
      "serial_number",
      "timestamp",
      "user_id",
      "user_phone",
      "user_session",
      "utm",
      "utm_session")

  /**
   * Every field in both directions passes through this one adapter, since all 108 values are
   * strings. The property name given here is only the first property's and does not limit which
   * fields the adapter serves.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "logId")

  /**
   * Holds the default-filling constructor. It stays null until the first read that lacks some
   * constructor key; later such reads reuse it and skip the reflective lookup. Volatile makes a
   * stored reference visible to other threads. Two threads racing on the first lookup both find
   * the constructor, and the later write simply replaces the earlier one.
   */
  @Volatile
  private var constructorRef: Constructor<IptvInfor>? = null

  /**
   * Returns a fixed label naming the target type. It never reflects the content of any instance.
   */
  override fun toString(): String = "GeneratedJsonAdapter(IptvInfor)"

  /**
   * Reads one JSON object into an IptvInfor, accepting keys in any order and skipping unknown
   * ones. A missing key is never an error here: an absent constructor key takes its default, and
   * an absent later key leaves its property as constructed. Only a null value for a known key, or
   * a token the reader rejects, makes the read fail. The steps are: parse all pairs into locals
   * and masks, build the object on the fast or default-filling path, then apply the 48
   * non-constructor keys.
   */
  override fun fromJson(reader: JsonReader): IptvInfor {
    // A cleared bit marks a constructor parameter that was read; set bits take their defaults.
    var mask0 = -1
    // The masks cover constructor parameters by position, where parameter 0 is the Infor argument
    // and parameters 1 to 60 are logId to isRecommend. mask0 holds parameters 0 to 31, and mask1
    // holds parameters 32 to 60 in bits 0 to 28. Bits 29 to 31 of mask1 belong to no parameter, so
    // they stay set. Starting at -1 means every parameter counts as absent until its branch clears
    // it.
    var mask1 = -1
    // Each local starts null so an absent key can be told apart from a read one. A read value is
    // never null, because a null result throws before the assignment.
    var logId: String? = null
    var appId: String? = null
    var appName: String? = null
    var screen: String? = null
    var event: String? = null
    var boxTime: String? = null
    var itemId: String? = null
    var itemName: String? = null
    var multicast: String? = null
    var key: String? = null
    var playerName: String? = null
    var realTimePlaying: String? = null
    var isLandingPage: String? = null
    var isPersonal: String? = null
    var errorCode: String? = null
    var errorMessage: String? = null
    var videoQuality: String? = null
    var businessPlan: String? = null
    var groupChannel: String? = null
    var subMenuId: String? = null
    var bandwidth: String? = null
    var bufferLength: String? = null
    var startTime: String? = null
    var chapterID: String? = null
    var episodeID: String? = null
    var isManual: String? = null
    var cDNName: String? = null
    var streamProfile: String? = null
    var streamAudioProfile: String? = null
    var bitrate: String? = null
    var resolution: String? = null
    var audio: String? = null
    var subtitle: String? = null
    var drmPartner: String? = null
    var errorUrl: String? = null
    var errorHeader: String? = null
    var isLinkDRM: String? = null
    var refItemId: String? = null
    var endTimeEvent: String? = null
    var eventType: String? = null
    var streamBandwidth: String? = null
    var streamBandwidthAudio: String? = null
    var dimension: String? = null
    var urlMode: String? = null
    var idRelated: String? = null
    var totalByteLoaded: String? = null
    var isLive: String? = null
    var price: String? = null
    var status: String? = null
    var duration: String? = null
    var clickToPlayTime: String? = null
    var initPlayerTime: String? = null
    var isPreAdv: String? = null
    var adsTime: String? = null
    var hdrType: String? = null
    var appSource: String? = null
    var issueId: String? = null
    var position: String? = null
    var playerState: String? = null
    var isRecommend: String? = null
    // The locals from here on feed mutable properties rather than the constructor, so they have no
    // mask bits. A null left here means the key never appeared.
    var _2k: String? = null
    var _4k: String? = null
    var AppSession: String? = null
    var AudioCodec: String? = null
    var DefaultGateway: String? = null
    var RenreTia_version: String? = null
    var Firmware_version: String? = null
    var Ip: String? = null
    var MenuSession: String? = null
    var Netmode: String? = null
    var PrimaryDNS: String? = null
    var SecondaryDNS: String? = null
    var Session: String? = null
    var VideoCodec: String? = null
    var VideoCodecDrm: String? = null
    var cast_contract: String? = null
    var cast_profile_id: String? = null
    var cast_user_id: String? = null
    var cast_user_phone: String? = null
    var contract: String? = null
    var device: String? = null
    var deviceBuildBoard: String? = null
    var deviceBuildBrand: String? = null
    var deviceBuildId: String? = null
    var deviceFingerprint: String? = null
    var deviceManufacture: String? = null
    var device_id: String? = null
    var device_name: String? = null
    var drm: String? = null
    var drmLevel: String? = null
    var environment: String? = null
    var fhd: String? = null
    var is_utm_inApp: String? = null
    var itm: String? = null
    var itm_session: String? = null
    var model_name: String? = null
    var os_version: String? = null
    var platform: String? = null
    var playing_session: String? = null
    var profile_id: String? = null
    var profile_session: String? = null
    var serial_number: String? = null
    var timestamp: String? = null
    var user_id: String? = null
    var user_phone: String? = null
    var user_session: String? = null
    var utm: String? = null
    var utm_session: String? = null
    // beginObject fails unless the next token opens an object, so a JSON array or a bare string is
    // rejected before any field is touched.
    reader.beginObject()
    // The loop runs once per name/value pair. For an empty object it never runs, both masks stay
    // at -1, and every constructor parameter later takes its default.
    while (reader.hasNext()) {
      // On a match, selectName consumes the name and returns its options index. On -1 the name is
      // left in place, which is why that branch calls skipName before skipValue. A repeated key
      // runs its branch again, so the last value wins, and clearing the same bit twice changes
      // nothing.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects and arrays included, so an unknown
          // key of any shape passes without affecting the result.
          reader.skipValue()
        }
        // Branches 0 to 59 fill constructor parameters. Each one reads a string, turns a null
        // result into the exception from Util.unexpectedNull, and then clears that parameter's
        // mask bit. The exception names both the property and the JSON key, so a failure can be
        // traced from either side.
        0 -> {
          logId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logId", "LogId",
              reader)
          // logId is parameter 1, following the Infor parameter at 0, so it clears bit 1:
          // 0xfffffffd is all ones except 0x2. For branches 0 to 30 the bit cleared is the branch
          // index plus one.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        1 -> {
          appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "AppId",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        2 -> {
          appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appName",
              "AppName", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        3 -> {
          screen = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screen",
              "Screen", reader)
          // Worked example: branch 3 (Screen) is parameter 4, so its mask is the inverse of 1 shl
          // 4, which is 0xffffffef. If Screen is the only key read, mask0 ends as 0xffffffef and
          // every other parameter keeps its default bit.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        4 -> {
          event = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "Event",
              reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        5 -> {
          boxTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boxTime",
              "BoxTime", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        6 -> {
          itemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId", "ItemId",
              reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        7 -> {
          itemName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemName",
              "ItemName", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        8 -> {
          multicast = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("multicast",
              "Multicast", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        9 -> {
          key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "Key", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        10 -> {
          playerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playerName",
              "PlayerName", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        11 -> {
          realTimePlaying = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("realTimePlaying", "RealTimePlaying", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        12 -> {
          isLandingPage = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isLandingPage", "isLandingPage", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        13 -> {
          isPersonal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPersonal",
              "IsPersonal", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        14 -> {
          errorCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode",
              "ErrCode", reader)
          // The bit is cleared only after the null check passes. A thrown read therefore never
          // leaves a cleared bit beside a null local.
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        15 -> {
          errorMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorMessage",
              "ErrMessage", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        16 -> {
          videoQuality = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoQuality",
              "VideoQuality", reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        17 -> {
          businessPlan = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("businessPlan",
              "BusinessPlan", reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        18 -> {
          groupChannel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupChannel",
              "GroupChannel", reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        19 -> {
          subMenuId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subMenuId",
              "SubMenuId", reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        20 -> {
          bandwidth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bandwidth",
              "Bandwidth", reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        21 -> {
          bufferLength = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bufferLength",
              "BufferLength", reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        22 -> {
          startTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
              "StartTime", reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        23 -> {
          chapterID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapterID",
              "ChapterID", reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        24 -> {
          episodeID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("episodeID",
              "EpisodeID", reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        25 -> {
          isManual = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isManual",
              "isManual", reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        26 -> {
          cDNName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cDNName",
              "CDNName", reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        27 -> {
          streamProfile = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("streamProfile", "StreamProfile", reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        28 -> {
          streamAudioProfile = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("streamAudioProfile", "StreamAudioProfile", reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        29 -> {
          bitrate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bitrate",
              "Bitrate", reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        30 -> {
          resolution = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resolution",
              "Resolution", reader)
          // Resolution is parameter 31, the top bit of mask0. The literal 0x7fffffff already fits
          // in an Int, so it needs no toInt(). The larger hex literals above exceed Int.MAX_VALUE,
          // which makes them Long in Kotlin, and toInt() keeps their low 32 bits.
          mask0 = mask0 and 0x7fffffff
        }
        31 -> {
          audio = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audio", "Audio",
              reader)
          // Audio begins mask1: parameter 32 maps to bit 0, so for branches 31 to 59 the bit is
          // the branch index minus 31.
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        32 -> {
          subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
              "Subtitle", reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        33 -> {
          drmPartner = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drmPartner",
              "DrmPartner", reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        34 -> {
          errorUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorUrl",
              "ErrUrl", reader)
          mask1 = mask1 and 0xfffffff7.toInt()
        }
        35 -> {
          errorHeader = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorHeader",
              "ErrHeader", reader)
          mask1 = mask1 and 0xffffffef.toInt()
        }
        36 -> {
          isLinkDRM = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLinkDRM",
              "isLinkDRM", reader)
          mask1 = mask1 and 0xffffffdf.toInt()
        }
        37 -> {
          refItemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refItemId",
              "RefItemId", reader)
          mask1 = mask1 and 0xffffffbf.toInt()
        }
        38 -> {
          endTimeEvent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTimeEvent",
              "EndTimeEvent", reader)
          mask1 = mask1 and 0xffffff7f.toInt()
        }
        39 -> {
          eventType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventType",
              "EventType", reader)
          // Worked example: branch 39 (EventType) is parameter 40, and 39 - 31 = 8, so it clears
          // bit 8 of mask1, giving 0xfffffeff.
          mask1 = mask1 and 0xfffffeff.toInt()
        }
        40 -> {
          streamBandwidth = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("streamBandwidth", "StreamBandwidth", reader)
          mask1 = mask1 and 0xfffffdff.toInt()
        }
        41 -> {
          streamBandwidthAudio = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("streamBandwidthAudio", "StreamBandwidthAudio", reader)
          mask1 = mask1 and 0xfffffbff.toInt()
        }
        42 -> {
          dimension = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dimension",
              "Dimension", reader)
          mask1 = mask1 and 0xfffff7ff.toInt()
        }
        43 -> {
          urlMode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urlMode",
              "urlMode", reader)
          mask1 = mask1 and 0xffffefff.toInt()
        }
        44 -> {
          idRelated = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idRelated",
              "IDRelated", reader)
          mask1 = mask1 and 0xffffdfff.toInt()
        }
        45 -> {
          totalByteLoaded = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("totalByteLoaded", "TotalByteLoaded", reader)
          mask1 = mask1 and 0xffffbfff.toInt()
        }
        46 -> {
          isLive = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLive",
              "IsLive", reader)
          mask1 = mask1 and 0xffff7fff.toInt()
        }
        47 -> {
          price = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "Price",
              reader)
          mask1 = mask1 and 0xfffeffff.toInt()
        }
        48 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "Status", reader)
          mask1 = mask1 and 0xfffdffff.toInt()
        }
        49 -> {
          duration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
              "Duration", reader)
          mask1 = mask1 and 0xfffbffff.toInt()
        }
        50 -> {
          clickToPlayTime = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("clickToPlayTime", "ClickToPlayTime", reader)
          mask1 = mask1 and 0xfff7ffff.toInt()
        }
        51 -> {
          initPlayerTime = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("initPlayerTime", "InitPlayerTime", reader)
          mask1 = mask1 and 0xffefffff.toInt()
        }
        52 -> {
          isPreAdv = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPreAdv",
              "isPreAdv", reader)
          mask1 = mask1 and 0xffdfffff.toInt()
        }
        53 -> {
          adsTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adsTime",
              "AdsTime", reader)
          mask1 = mask1 and 0xffbfffff.toInt()
        }
        54 -> {
          hdrType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hdrType",
              "hdrType", reader)
          mask1 = mask1 and 0xff7fffff.toInt()
        }
        55 -> {
          appSource = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appSource",
              "AppSource", reader)
          mask1 = mask1 and 0xfeffffff.toInt()
        }
        56 -> {
          issueId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issueId",
              "IssueId", reader)
          mask1 = mask1 and 0xfdffffff.toInt()
        }
        57 -> {
          position = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
              "Position", reader)
          mask1 = mask1 and 0xfbffffff.toInt()
        }
        58 -> {
          playerState = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("playerState", "PlayerState", reader)
          mask1 = mask1 and 0xf7ffffff.toInt()
        }
        59 -> {
          isRecommend = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isRecommend", "is_recommend", reader)
          // isRecommend, parameter 60, clears bit 28 (0xefffffff), the highest bit mask1 uses.
          // Once every constructor key has been read, mask1 is left at exactly 0xe0000000.
          mask1 = mask1 and 0xefffffff.toInt()
        }
        // Branches 60 to 107 only store the value and clear no bit, because these keys never reach
        // the constructor. A Kotlin identifier cannot start with a digit, so the JSON key 2k is
        // held in the local _2k.
        60 -> _2k = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_2k", "2k", reader)
        61 -> _4k = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_4k", "4k", reader)
        62 -> AppSession = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AppSession",
            "AppSession", reader)
        63 -> AudioCodec = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AudioCodec",
            "AudioCodec", reader)
        64 -> DefaultGateway = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("DefaultGateway", "DefaultGateway", reader)
        65 -> RenreTia_version = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("RenreTia_version", "RenreTia_version", reader)
        66 -> Firmware_version = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("Firmware_version", "Firmware_version", reader)
        67 -> Ip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Ip", "Ip", reader)
        68 -> MenuSession = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("MenuSession",
            "MenuSession", reader)
        69 -> Netmode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Netmode",
            "Netmode", reader)
        70 -> PrimaryDNS = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("PrimaryDNS",
            "PrimaryDNS", reader)
        71 -> SecondaryDNS = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("SecondaryDNS", "SecondaryDNS", reader)
        72 -> Session = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Session",
            "Session", reader)
        73 -> VideoCodec = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("VideoCodec",
            "VideoCodec", reader)
        74 -> VideoCodecDrm = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("VideoCodecDrm", "VideoCodecDrm", reader)
        75 -> cast_contract = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("cast_contract", "cast_contract", reader)
        76 -> cast_profile_id = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("cast_profile_id", "cast_profile_id", reader)
        77 -> cast_user_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cast_user_id",
            "cast_user_id", reader)
        78 -> cast_user_phone = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("cast_user_phone", "cast_user_phone", reader)
        79 -> contract = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contract",
            "contract", reader)
        80 -> device = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device", "device",
            reader)
        81 -> deviceBuildBoard = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deviceBuildBoard", "deviceBuildBoard", reader)
        82 -> deviceBuildBrand = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deviceBuildBrand", "deviceBuildBrand", reader)
        83 -> deviceBuildId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceBuildId",
            "deviceBuildId", reader)
        84 -> deviceFingerprint = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deviceFingerprint", "deviceFingerprint", reader)
        85 -> deviceManufacture = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deviceManufacture", "deviceManufacture", reader)
        86 -> device_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_id",
            "device_id", reader)
        87 -> device_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_name",
            "device_name", reader)
        88 -> drm = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drm", "drm", reader)
        89 -> drmLevel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drmLevel",
            "drmLevel", reader)
        90 -> environment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("environment",
            "environment", reader)
        91 -> fhd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fhd", "fhd", reader)
        92 -> is_utm_inApp = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("is_utm_inApp", "is_utm_inApp", reader)
        93 -> itm = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itm", "itm", reader)
        94 -> itm_session = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itm_session",
            "itm_session", reader)
        95 -> model_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model_name",
            "model_name", reader)
        96 -> os_version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os_version",
            "os_version", reader)
        97 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
            "platform", reader)
        98 -> playing_session = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("playing_session", "playing_session", reader)
        99 -> profile_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profile_id",
            "profile_id", reader)
        100 -> profile_session = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("profile_session", "profile_session", reader)
        101 -> serial_number = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("serial_number", "serial_number", reader)
        102 -> timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
            "timestamp", reader)
        103 -> user_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id",
            "user_id", reader)
        104 -> user_phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_phone",
            "user_phone", reader)
        105 -> user_session = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("user_session", "user_session", reader)
        106 -> utm = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("utm", "utm", reader)
        // utm_session is the last options entry. A name appended to options needs its own branch
        // here. Without one, its value stays unread, and the next selectName call finds a value
        // where a name belongs.
        107 -> utm_session = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("utm_session", "utm_session", reader)
      }
    }
    // Consumes the closing brace once hasNext reports no more pairs. This leaves the reader just
    // past this object for whatever the caller reads next.
    reader.endObject()
    // Assigned in exactly one of the two branches below, and then finished by the apply block.
    val result: IptvInfor
    // mask0 == 0x1 means bits 1 to 31 were all cleared and only the Infor bit remains. mask1 ==
    // 0xe0000000 means bits 0 to 28 were all cleared. Both hold only when all 60 constructor keys
    // appeared with non-null values, which is what makes each `as String` cast below succeed.
    // Example: omitting only Audio leaves mask1 at 0xe0000001, so the else branch runs instead.
    if (mask0 == 0x1 && mask1 == 0xe0000000.toInt()) {
      // All parameters except the first were read, so only that one takes its default.
      result = IptvInfor(
          logId = logId as String,
          appId = appId as String,
          appName = appName as String,
          screen = screen as String,
          event = event as String,
          boxTime = boxTime as String,
          itemId = itemId as String,
          itemName = itemName as String,
          multicast = multicast as String,
          key = key as String,
          playerName = playerName as String,
          realTimePlaying = realTimePlaying as String,
          isLandingPage = isLandingPage as String,
          isPersonal = isPersonal as String,
          errorCode = errorCode as String,
          errorMessage = errorMessage as String,
          videoQuality = videoQuality as String,
          businessPlan = businessPlan as String,
          groupChannel = groupChannel as String,
          subMenuId = subMenuId as String,
          bandwidth = bandwidth as String,
          bufferLength = bufferLength as String,
          startTime = startTime as String,
          chapterID = chapterID as String,
          episodeID = episodeID as String,
          isManual = isManual as String,
          cDNName = cDNName as String,
          streamProfile = streamProfile as String,
          streamAudioProfile = streamAudioProfile as String,
          bitrate = bitrate as String,
          resolution = resolution as String,
          audio = audio as String,
          subtitle = subtitle as String,
          drmPartner = drmPartner as String,
          errorUrl = errorUrl as String,
          errorHeader = errorHeader as String,
          isLinkDRM = isLinkDRM as String,
          refItemId = refItemId as String,
          endTimeEvent = endTimeEvent as String,
          eventType = eventType as String,
          streamBandwidth = streamBandwidth as String,
          streamBandwidthAudio = streamBandwidthAudio as String,
          dimension = dimension as String,
          urlMode = urlMode as String,
          idRelated = idRelated as String,
          totalByteLoaded = totalByteLoaded as String,
          isLive = isLive as String,
          price = price as String,
          status = status as String,
          duration = duration as String,
          clickToPlayTime = clickToPlayTime as String,
          initPlayerTime = initPlayerTime as String,
          isPreAdv = isPreAdv as String,
          adsTime = adsTime as String,
          hdrType = hdrType as String,
          appSource = appSource as String,
          issueId = issueId as String,
          position = position as String,
          playerState = playerState as String,
          isRecommend = isRecommend as String
      )
    } else {
      // Some parameters are missing, so the synthetic defaults constructor fills them in.
      val localConstructor: Constructor<IptvInfor> = this.constructorRef
          ?: IptvInfor::class.java.getDeclaredConstructor(Infor::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the looked-up signature: null for the Infor parameter, whose bit 0 is
      // still set so it takes its default; the 60 locals in parameter order, null where a key was
      // absent; the two masks; and null for the marker slot. A set bit tells the constructor to
      // replace that argument with the parameter's default. A null local with a cleared bit cannot
      // occur, since a bit is cleared only after a non-null read.
      result = localConstructor.newInstance(
          null,
          logId,
          appId,
          appName,
          screen,
          event,
          boxTime,
          itemId,
          itemName,
          multicast,
          key,
          playerName,
          realTimePlaying,
          isLandingPage,
          isPersonal,
          errorCode,
          errorMessage,
          videoQuality,
          businessPlan,
          groupChannel,
          subMenuId,
          bandwidth,
          bufferLength,
          startTime,
          chapterID,
          episodeID,
          isManual,
          cDNName,
          streamProfile,
          streamAudioProfile,
          bitrate,
          resolution,
          audio,
          subtitle,
          drmPartner,
          errorUrl,
          errorHeader,
          isLinkDRM,
          refItemId,
          endTimeEvent,
          eventType,
          streamBandwidth,
          streamBandwidthAudio,
          dimension,
          urlMode,
          idRelated,
          totalByteLoaded,
          isLive,
          price,
          status,
          duration,
          clickToPlayTime,
          initPlayerTime,
          isPreAdv,
          adsTime,
          hdrType,
          appSource,
          issueId,
          position,
          playerState,
          isRecommend,
          mask0,
          mask1,
          null
      )
    }
    // Applies the 48 non-constructor keys to the built object, whichever path built it. Each `x ?:
    // this.x` overwrites the property when the key was read and otherwise assigns the property its
    // own constructed value. Because this runs after construction, a read value here always wins
    // over whatever construction set.
    return result.apply {
        // Inside apply, `this` is result, but an unqualified name resolves to the local first. For
        // names like AppSession, where the local and the property share a spelling, only the
        // this-qualified side refers to the property.
        this.`2k` = _2k ?: this.`2k`
        this.`4k` = _4k ?: this.`4k`
        this.AppSession = AppSession ?: this.AppSession
        this.AudioCodec = AudioCodec ?: this.AudioCodec
        this.DefaultGateway = DefaultGateway ?: this.DefaultGateway
        this.RenreTia_version = RenreTia_version ?: this.RenreTia_version
        this.Firmware_version = Firmware_version ?: this.Firmware_version
        this.Ip = Ip ?: this.Ip
        this.MenuSession = MenuSession ?: this.MenuSession
        this.Netmode = Netmode ?: this.Netmode
        this.PrimaryDNS = PrimaryDNS ?: this.PrimaryDNS
        this.SecondaryDNS = SecondaryDNS ?: this.SecondaryDNS
        this.Session = Session ?: this.Session
        this.VideoCodec = VideoCodec ?: this.VideoCodec
        this.VideoCodecDrm = VideoCodecDrm ?: this.VideoCodecDrm
        this.cast_contract = cast_contract ?: this.cast_contract
        this.cast_profile_id = cast_profile_id ?: this.cast_profile_id
        this.cast_user_id = cast_user_id ?: this.cast_user_id
        this.cast_user_phone = cast_user_phone ?: this.cast_user_phone
        this.contract = contract ?: this.contract
        this.device = device ?: this.device
        this.deviceBuildBoard = deviceBuildBoard ?: this.deviceBuildBoard
        this.deviceBuildBrand = deviceBuildBrand ?: this.deviceBuildBrand
        this.deviceBuildId = deviceBuildId ?: this.deviceBuildId
        this.deviceFingerprint = deviceFingerprint ?: this.deviceFingerprint
        this.deviceManufacture = deviceManufacture ?: this.deviceManufacture
        this.device_id = device_id ?: this.device_id
        this.device_name = device_name ?: this.device_name
        this.drm = drm ?: this.drm
        this.drmLevel = drmLevel ?: this.drmLevel
        this.environment = environment ?: this.environment
        this.fhd = fhd ?: this.fhd
        this.is_utm_inApp = is_utm_inApp ?: this.is_utm_inApp
        this.itm = itm ?: this.itm
        this.itm_session = itm_session ?: this.itm_session
        this.model_name = model_name ?: this.model_name
        this.os_version = os_version ?: this.os_version
        this.platform = platform ?: this.platform
        this.playing_session = playing_session ?: this.playing_session
        this.profile_id = profile_id ?: this.profile_id
        this.profile_session = profile_session ?: this.profile_session
        this.serial_number = serial_number ?: this.serial_number
        this.timestamp = timestamp ?: this.timestamp
        this.user_id = user_id ?: this.user_id
        this.user_phone = user_phone ?: this.user_phone
        this.user_session = user_session ?: this.user_session
        this.utm = utm ?: this.utm
        this.utm_session = utm_session ?: this.utm_session
    }
  }

  /**
   * Writes one object containing every property under its JSON key, each time. It uses the same
   * key spellings as options, so fromJson recognizes every key this method writes. There is no
   * notion of an omitted key here: all 108 are written whether or not they were present when the
   * object was read.
   */
  override fun toJson(writer: JsonWriter, value_: IptvInfor?) {
    // A null value is rejected instead of being written as JSON null. An adapter wrapped with
    // nullSafe() deals with null before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name call below is followed by exactly one value write, which the writer needs before
    // it accepts the next name.
    writer.beginObject()
    // The first 60 keys are the constructor-backed properties, in options order. Some JSON names
    // differ from the property read, such as ErrCode for errorCode and ErrUrl for errorUrl.
    writer.name("LogId")
    stringAdapter.toJson(writer, value_.logId)
    writer.name("AppId")
    stringAdapter.toJson(writer, value_.appId)
    writer.name("AppName")
    stringAdapter.toJson(writer, value_.appName)
    writer.name("Screen")
    stringAdapter.toJson(writer, value_.screen)
    writer.name("Event")
    stringAdapter.toJson(writer, value_.event)
    writer.name("BoxTime")
    stringAdapter.toJson(writer, value_.boxTime)
    writer.name("ItemId")
    stringAdapter.toJson(writer, value_.itemId)
    writer.name("ItemName")
    stringAdapter.toJson(writer, value_.itemName)
    writer.name("Multicast")
    stringAdapter.toJson(writer, value_.multicast)
    writer.name("Key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("PlayerName")
    stringAdapter.toJson(writer, value_.playerName)
    writer.name("RealTimePlaying")
    stringAdapter.toJson(writer, value_.realTimePlaying)
    writer.name("isLandingPage")
    stringAdapter.toJson(writer, value_.isLandingPage)
    writer.name("IsPersonal")
    stringAdapter.toJson(writer, value_.isPersonal)
    writer.name("ErrCode")
    stringAdapter.toJson(writer, value_.errorCode)
    writer.name("ErrMessage")
    stringAdapter.toJson(writer, value_.errorMessage)
    writer.name("VideoQuality")
    stringAdapter.toJson(writer, value_.videoQuality)
    writer.name("BusinessPlan")
    stringAdapter.toJson(writer, value_.businessPlan)
    writer.name("GroupChannel")
    stringAdapter.toJson(writer, value_.groupChannel)
    writer.name("SubMenuId")
    stringAdapter.toJson(writer, value_.subMenuId)
    writer.name("Bandwidth")
    stringAdapter.toJson(writer, value_.bandwidth)
    writer.name("BufferLength")
    stringAdapter.toJson(writer, value_.bufferLength)
    writer.name("StartTime")
    stringAdapter.toJson(writer, value_.startTime)
    writer.name("ChapterID")
    stringAdapter.toJson(writer, value_.chapterID)
    writer.name("EpisodeID")
    stringAdapter.toJson(writer, value_.episodeID)
    writer.name("isManual")
    stringAdapter.toJson(writer, value_.isManual)
    writer.name("CDNName")
    stringAdapter.toJson(writer, value_.cDNName)
    writer.name("StreamProfile")
    stringAdapter.toJson(writer, value_.streamProfile)
    writer.name("StreamAudioProfile")
    stringAdapter.toJson(writer, value_.streamAudioProfile)
    writer.name("Bitrate")
    stringAdapter.toJson(writer, value_.bitrate)
    writer.name("Resolution")
    stringAdapter.toJson(writer, value_.resolution)
    writer.name("Audio")
    stringAdapter.toJson(writer, value_.audio)
    writer.name("Subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("DrmPartner")
    stringAdapter.toJson(writer, value_.drmPartner)
    writer.name("ErrUrl")
    stringAdapter.toJson(writer, value_.errorUrl)
    writer.name("ErrHeader")
    stringAdapter.toJson(writer, value_.errorHeader)
    writer.name("isLinkDRM")
    stringAdapter.toJson(writer, value_.isLinkDRM)
    writer.name("RefItemId")
    stringAdapter.toJson(writer, value_.refItemId)
    writer.name("EndTimeEvent")
    stringAdapter.toJson(writer, value_.endTimeEvent)
    writer.name("EventType")
    stringAdapter.toJson(writer, value_.eventType)
    writer.name("StreamBandwidth")
    stringAdapter.toJson(writer, value_.streamBandwidth)
    writer.name("StreamBandwidthAudio")
    stringAdapter.toJson(writer, value_.streamBandwidthAudio)
    writer.name("Dimension")
    stringAdapter.toJson(writer, value_.dimension)
    writer.name("urlMode")
    stringAdapter.toJson(writer, value_.urlMode)
    writer.name("IDRelated")
    stringAdapter.toJson(writer, value_.idRelated)
    writer.name("TotalByteLoaded")
    stringAdapter.toJson(writer, value_.totalByteLoaded)
    writer.name("IsLive")
    stringAdapter.toJson(writer, value_.isLive)
    writer.name("Price")
    stringAdapter.toJson(writer, value_.price)
    writer.name("Status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("Duration")
    stringAdapter.toJson(writer, value_.duration)
    writer.name("ClickToPlayTime")
    stringAdapter.toJson(writer, value_.clickToPlayTime)
    writer.name("InitPlayerTime")
    stringAdapter.toJson(writer, value_.initPlayerTime)
    writer.name("isPreAdv")
    stringAdapter.toJson(writer, value_.isPreAdv)
    writer.name("AdsTime")
    stringAdapter.toJson(writer, value_.adsTime)
    writer.name("hdrType")
    stringAdapter.toJson(writer, value_.hdrType)
    writer.name("AppSource")
    stringAdapter.toJson(writer, value_.appSource)
    writer.name("IssueId")
    stringAdapter.toJson(writer, value_.issueId)
    writer.name("Position")
    stringAdapter.toJson(writer, value_.position)
    writer.name("PlayerState")
    stringAdapter.toJson(writer, value_.playerState)
    writer.name("is_recommend")
    stringAdapter.toJson(writer, value_.isRecommend)
    // From here the mutable properties are written. 2k and 4k are reached through backtick names,
    // because identifiers starting with a digit need them.
    writer.name("2k")
    stringAdapter.toJson(writer, value_.`2k`)
    writer.name("4k")
    stringAdapter.toJson(writer, value_.`4k`)
    writer.name("AppSession")
    stringAdapter.toJson(writer, value_.AppSession)
    writer.name("AudioCodec")
    stringAdapter.toJson(writer, value_.AudioCodec)
    writer.name("DefaultGateway")
    stringAdapter.toJson(writer, value_.DefaultGateway)
    writer.name("RenreTia_version")
    stringAdapter.toJson(writer, value_.RenreTia_version)
    writer.name("Firmware_version")
    stringAdapter.toJson(writer, value_.Firmware_version)
    writer.name("Ip")
    stringAdapter.toJson(writer, value_.Ip)
    writer.name("MenuSession")
    stringAdapter.toJson(writer, value_.MenuSession)
    writer.name("Netmode")
    stringAdapter.toJson(writer, value_.Netmode)
    writer.name("PrimaryDNS")
    stringAdapter.toJson(writer, value_.PrimaryDNS)
    writer.name("SecondaryDNS")
    stringAdapter.toJson(writer, value_.SecondaryDNS)
    writer.name("Session")
    stringAdapter.toJson(writer, value_.Session)
    writer.name("VideoCodec")
    stringAdapter.toJson(writer, value_.VideoCodec)
    writer.name("VideoCodecDrm")
    stringAdapter.toJson(writer, value_.VideoCodecDrm)
    writer.name("cast_contract")
    stringAdapter.toJson(writer, value_.cast_contract)
    writer.name("cast_profile_id")
    stringAdapter.toJson(writer, value_.cast_profile_id)
    writer.name("cast_user_id")
    stringAdapter.toJson(writer, value_.cast_user_id)
    writer.name("cast_user_phone")
    stringAdapter.toJson(writer, value_.cast_user_phone)
    writer.name("contract")
    stringAdapter.toJson(writer, value_.contract)
    writer.name("device")
    stringAdapter.toJson(writer, value_.device)
    writer.name("deviceBuildBoard")
    stringAdapter.toJson(writer, value_.deviceBuildBoard)
    writer.name("deviceBuildBrand")
    stringAdapter.toJson(writer, value_.deviceBuildBrand)
    writer.name("deviceBuildId")
    stringAdapter.toJson(writer, value_.deviceBuildId)
    writer.name("deviceFingerprint")
    stringAdapter.toJson(writer, value_.deviceFingerprint)
    writer.name("deviceManufacture")
    stringAdapter.toJson(writer, value_.deviceManufacture)
    writer.name("device_id")
    stringAdapter.toJson(writer, value_.device_id)
    writer.name("device_name")
    stringAdapter.toJson(writer, value_.device_name)
    writer.name("drm")
    stringAdapter.toJson(writer, value_.drm)
    writer.name("drmLevel")
    stringAdapter.toJson(writer, value_.drmLevel)
    writer.name("environment")
    stringAdapter.toJson(writer, value_.environment)
    writer.name("fhd")
    stringAdapter.toJson(writer, value_.fhd)
    writer.name("is_utm_inApp")
    stringAdapter.toJson(writer, value_.is_utm_inApp)
    writer.name("itm")
    stringAdapter.toJson(writer, value_.itm)
    writer.name("itm_session")
    stringAdapter.toJson(writer, value_.itm_session)
    writer.name("model_name")
    stringAdapter.toJson(writer, value_.model_name)
    writer.name("os_version")
    stringAdapter.toJson(writer, value_.os_version)
    writer.name("platform")
    stringAdapter.toJson(writer, value_.platform)
    writer.name("playing_session")
    stringAdapter.toJson(writer, value_.playing_session)
    writer.name("profile_id")
    stringAdapter.toJson(writer, value_.profile_id)
    writer.name("profile_session")
    stringAdapter.toJson(writer, value_.profile_session)
    writer.name("serial_number")
    stringAdapter.toJson(writer, value_.serial_number)
    writer.name("timestamp")
    stringAdapter.toJson(writer, value_.timestamp)
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.user_id)
    writer.name("user_phone")
    stringAdapter.toJson(writer, value_.user_phone)
    writer.name("user_session")
    stringAdapter.toJson(writer, value_.user_session)
    writer.name("utm")
    stringAdapter.toJson(writer, value_.utm)
    writer.name("utm_session")
    stringAdapter.toJson(writer, value_.utm_session)
    // Closes the object opened above. The writer tracks nesting, so the output is not a complete
    // JSON object until this call.
    writer.endObject()
  }
}
