/*
 * Converts the data object of the config payload between JSON and ConfigResponse.Data with Moshi,
 * mapping snake_case keys such as maturity_rating or side_menu to differently named Kotlin
 * properties. The constructor asks the Moshi instance for one delegate adapter per value type.
 * fromJson and toJson send every field through those delegates, so nested objects and lists are
 * parsed by their own adapters. fromJson matches keys by index against the options table and
 * records which of the 52 fields appeared in two bit masks. It then builds the object either
 * directly or through Kotlin's defaults constructor, found by reflection and cached in
 * constructorRef. The options order, the when branches, the mask bits and the reflected parameter
 * list all follow ConfigResponse.Data's constructor order, so a field change must touch all four
 * together.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Keeps no per-call state: the delegate adapters are fixed at construction and constructorRef is
 * only a lookup cache. Creating an instance asks Moshi for every delegate up front, so
 * construction throws if Moshi cannot supply an adapter for one of the nested types.
 */
public class ConfigResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigResponse.Data>() {
  /**
   * The capacity 41 is the exact length of the result: 21 characters for the prefix up to the
   * opening parenthesis, 19 for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ConfigResponse.Data").append(')')
  }

  /**
   * selectName returns the position of a key in this list, so each when branch in fromJson is tied
   * to one position here: index 0 is email_support and index 51 is drm. Inserting or reordering a
   * name shifts every later index, and the change must be mirrored in the branches and the mask
   * bits. Matching is exact on the JSON key, including case, as with name_OS.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email_support", "text_login",
      "number_item_of_page_tv", "image", "notification", "search", "is_setup_channel",
      "enable_remote_log", "name_OS", "enable_remote_macs", "review_google_macs", "message",
      "limit_dir_fw_version", "enable_ads_savescreen", "expire_welcome", "recommend_ttl",
      "prevent_home_press_reload", "update_firmware", "maturity_rating", "config_message",
      "timeforreboot", "interactive_sports", "profile", "stream_blacklist",
      "require_minimum_resolution_h265", "life_time_cache_prevent_h265",
      "require_minimum_resolution_h265_hdr", "life_time_cache_prevent_h265_hdr",
      "require_minimum_resolution_av1", "life_time_cache_prevent_av1",
      "require_minimum_resolution_vp9", "life_time_cache_prevent_vp9",
      "require_minimum_resolution_dolby_vision", "life_time_cache_prevent_dolby_vision",
      "enable_drm_offline", "side_menu", "prefer_surround_audio", "tip_duration", "mqtt",
      "platform_group", "detail_auto_play", "x_agent", "enable_integrity", "mini_onload_play",
      "replace_audio_name", "timeline_expire_itm_session", "noads_instream_freq", "enable_p2p_draribex",
      "p2p", "shoppertainment", "blacklist_package_name", "drm")

  /**
   * Shared by every String field, not only emailSupport; the last argument only labels the
   * property in Moshi's error messages. Because the adapter is nullable, a JSON null is stored as
   * null rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "emailSupport")

  /**
   * Requested with the boxed Integer type so the value can stay null. It serves only
   * amountItemPerPage, which is read from number_item_of_page_tv.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "amountItemPerPage")

  /**
   * Parses the object under the image key into the images property; that type's own adapter
   * handles the nested structure.
   */
  private val nullableImageAdapter: JsonAdapter<ConfigResponse.Data.Image?> =
      moshi.adapter(ConfigResponse.Data.Image::class.java, emptySet(), "images")

  /**
   * All five List<String> fields share this adapter. The list itself may be null.
   */
  private val nullableListOfNullableStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "enableRemoteMacs")

  /**
   * The message key maps to the Message type, while config_message goes through the separate
   * ConfigMessage adapter below.
   */
  private val nullableMessageAdapter: JsonAdapter<ConfigResponse.Data.Message?> =
      moshi.adapter(ConfigResponse.Data.Message::class.java, emptySet(), "message")

  /**
   * updateFirmware is read from update_firmware through the UpgradeFirmware type; the key,
   * property and type names do not all match.
   */
  private val nullableUpgradeFirmwareAdapter: JsonAdapter<ConfigResponse.Data.UpgradeFirmware?> =
      moshi.adapter(ConfigResponse.Data.UpgradeFirmware::class.java, emptySet(),
      "updateFirmware")

  /**
   * Used only for the maturity_rating key, whose value lands in classifyContent.
   */
  private val nullableClassifyContentAdapter: JsonAdapter<ConfigResponse.Data.ClassifyContent?> =
      moshi.adapter(ConfigResponse.Data.ClassifyContent::class.java, emptySet(), "classifyContent")

  private val nullableConfigMessageAdapter: JsonAdapter<ConfigResponse.Data.ConfigMessage?> =
      moshi.adapter(ConfigResponse.Data.ConfigMessage::class.java, emptySet(), "configMessage")

  /**
   * Boxed Long so timeForceBoot, read from timeforreboot, can be null; it is the only Long field.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "timeForceBoot")

  private val nullableSportInteractiveAdapter: JsonAdapter<ConfigResponse.Data.SportInteractive?> =
      moshi.adapter(ConfigResponse.Data.SportInteractive::class.java, emptySet(),
      "sportInteractive")

  private val nullableProfileAdapter: JsonAdapter<ConfigResponse.Data.Profile?> =
      moshi.adapter(ConfigResponse.Data.Profile::class.java, emptySet(), "profile")

  private val nullableStreamBlackListAdapter: JsonAdapter<ConfigResponse.Data.StreamBlackList?> =
      moshi.adapter(ConfigResponse.Data.StreamBlackList::class.java, emptySet(),
      "streamBlackList")

  /**
   * Serves the side_menu key, stored in navMenu.
   */
  private val nullableNavMenuAdapter: JsonAdapter<ConfigResponse.Data.NavMenu?> =
      moshi.adapter(ConfigResponse.Data.NavMenu::class.java, emptySet(), "navMenu")

  private val nullableMqttAdapter: JsonAdapter<ConfigResponse.Data.Mqtt?> =
      moshi.adapter(ConfigResponse.Data.Mqtt::class.java, emptySet(), "mqtt")

  private val nullableDetailAutoPlayAdapter: JsonAdapter<ConfigResponse.Data.DetailAutoPlay?> =
      moshi.adapter(ConfigResponse.Data.DetailAutoPlay::class.java, emptySet(),
      "detailAutoPlay")

  /**
   * Serves the mini_onload_play key, stored in autoplayHighlight.
   */
  private val nullableAutoplayHighlightAdapter: JsonAdapter<ConfigResponse.Data.AutoplayHighlight?> =
      moshi.adapter(ConfigResponse.Data.AutoplayHighlight::class.java, emptySet(),
      "autoplayHighlight")

  /**
   * Parses replace_audio_name as a JSON array whose elements each go through the
   * ReplaceAudioConfig adapter; a JSON null for the whole key yields a null list.
   */
  private val nullableListOfNullableReplaceAudioConfigAdapter:
      JsonAdapter<List<ConfigResponse.Data.ReplaceAudioConfig>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ConfigResponse.Data.ReplaceAudioConfig::class.java), emptySet(), "replaceAudioNames")

  private val nullableP2pAdapter: JsonAdapter<ConfigResponse.Data.P2p?> =
      moshi.adapter(ConfigResponse.Data.P2p::class.java, emptySet(), "p2p")

  private val nullableShoppertainmentAdapter: JsonAdapter<ConfigResponse.Data.Shoppertainment?> =
      moshi.adapter(ConfigResponse.Data.Shoppertainment::class.java, emptySet(),
      "shoppertainment")

  /**
   * drmConfig is read from the short key drm.
   */
  private val nullableDRMConfigAdapter: JsonAdapter<ConfigResponse.Data.DRMConfig?> =
      moshi.adapter(ConfigResponse.Data.DRMConfig::class.java, emptySet(), "drmConfig")

  @Volatile
  private var constructorRef: Constructor<ConfigResponse.Data>? = null

  /**
   * Reads one JSON object and leaves the reader just past its closing brace. Each known key is
   * decoded into a local by its delegate and clears its mask bit; unknown keys are skipped. A key
   * given an explicit JSON null still clears its bit, so the property ends up null rather than
   * taking its constructor default. If a key repeats, the later value overwrites the earlier one.
   * A value the delegate cannot parse throws from inside the loop, and no object is built.
   */
  public override fun fromJson(reader: JsonReader): ConfigResponse.Data {
    // A cleared bit marks a field read from JSON; set bits let the constructor use its default.
    var mask0 = -1
    // mask1 covers fields 32 to 51 in its low 20 bits. Its upper 12 bits are never cleared, which
    // is why the full check compares it with -1048576, the value with only those upper bits set.
    var mask1 = -1
    // Every local starts null. On the all-present path each one is overwritten. On the defaults
    // path, a null left here is replaced by the constructor default wherever the matching mask bit
    // is still set.
    var emailSupport: String? = null
    var textLogin: String? = null
    var amountItemPerPage: Int? = null
    var images: ConfigResponse.Data.Image? = null
    var notification: String? = null
    var search: String? = null
    var isSetupChannel: String? = null
    var enableRemoteLog: String? = null
    var nameOS: String? = null
    var enableRemoteMacs: List<String>? = null
    var reviewGoogleMacs: List<String>? = null
    var message: ConfigResponse.Data.Message? = null
    var limitDirFwVersion: List<String>? = null
    var enableAdsSaveScreen: String? = null
    var expireWelcome: String? = null
    var recommendTtl: String? = null
    var macPreventHomePressReload: List<String>? = null
    var updateFirmware: ConfigResponse.Data.UpgradeFirmware? = null
    var classifyContent: ConfigResponse.Data.ClassifyContent? = null
    var configMessage: ConfigResponse.Data.ConfigMessage? = null
    var timeForceBoot: Long? = null
    var sportInteractive: ConfigResponse.Data.SportInteractive? = null
    var profile: ConfigResponse.Data.Profile? = null
    var streamBlackList: ConfigResponse.Data.StreamBlackList? = null
    var requireMinimumResolutionH265: String? = null
    var lifeTimeCachePreventH265: String? = null
    var requireMinimumResolutionH265Hdr: String? = null
    var lifeTimeCachePreventH265Hdr: String? = null
    var requireMinimumResolutionAv1: String? = null
    var lifeTimeCachePreventAv1: String? = null
    var requireMinimumResolutionVp9: String? = null
    var lifeTimeCachePreventVp9: String? = null
    var requireMinimumResolutionDolbyVision: String? = null
    var lifeTimeCachePreventDolbyVision: String? = null
    var enableDrmOffline: String? = null
    var navMenu: ConfigResponse.Data.NavMenu? = null
    var preferSurroundAudio: String? = null
    var tipDuration: String? = null
    var mqtt: ConfigResponse.Data.Mqtt? = null
    var platformGroup: String? = null
    var detailAutoPlay: ConfigResponse.Data.DetailAutoPlay? = null
    var xAgent: String? = null
    var enableIntegrity: String? = null
    var autoplayHighlight: ConfigResponse.Data.AutoplayHighlight? = null
    var replaceAudioNames: List<ConfigResponse.Data.ReplaceAudioConfig>? = null
    var timelineExpireItmSession: String? = null
    var noAdsFrequency: String? = null
    var enableP2pDraribex: String? = null
    var p2p: ConfigResponse.Data.P2p? = null
    var shoppertainment: ConfigResponse.Data.Shoppertainment? = null
    var blackListPackageName: List<String>? = null
    var drmConfig: ConfigResponse.Data.DRMConfig? = null
    // beginObject throws if the next token is not an object, so a JSON null or array at this
    // position is rejected rather than producing an empty Data.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName consumes a matched name and returns its options index. On no match it returns
      // -1 without consuming the name, which is why the -1 branch calls skipName before skipValue.
      when (reader.selectName(options)) {
        // Branch n reads the field at options index n, and indices 0 to 31 clear bit n of mask0.
        // Example: reading email_support turns mask0 from -1 into -2, clearing bit 0.
        0 -> {
          emailSupport = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          textLogin = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          amountItemPerPage = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          images = nullableImageAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          notification = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          search = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          isSetupChannel = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          enableRemoteLog = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          nameOS = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          enableRemoteMacs = nullableListOfNullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          reviewGoogleMacs = nullableListOfNullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          message = nullableMessageAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          limitDirFwVersion = nullableListOfNullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          enableAdsSaveScreen = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          expireWelcome = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          recommendTtl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        // The key prevent_home_press_reload feeds macPreventHomePressReload, which is a list of
        // strings, not a flag.
        16 -> {
          macPreventHomePressReload = nullableListOfNullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          updateFirmware = nullableUpgradeFirmwareAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          classifyContent = nullableClassifyContentAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          configMessage = nullableConfigMessageAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        // timeforreboot is decoded as a Long, so a fractional number or a value outside Long's
        // range makes the delegate throw and ends the parse.
        20 -> {
          timeForceBoot = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          sportInteractive = nullableSportInteractiveAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
          profile = nullableProfileAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 22).inv()
        }
        23 -> {
          streamBlackList = nullableStreamBlackListAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 23).inv()
        }
        24 -> {
          requireMinimumResolutionH265 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 24).inv()
        }
        25 -> {
          lifeTimeCachePreventH265 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 25).inv()
        }
        26 -> {
          requireMinimumResolutionH265Hdr = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 26).inv()
        }
        27 -> {
          lifeTimeCachePreventH265Hdr = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 27).inv()
        }
        28 -> {
          requireMinimumResolutionAv1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 28).inv()
        }
        29 -> {
          lifeTimeCachePreventAv1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 29).inv()
        }
        30 -> {
          requireMinimumResolutionVp9 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 30).inv()
        }
        // Index 31 is the last field mask0 can hold. (1 shl 31).inv() clears the sign bit, so once
        // all 32 of these fields are read, mask0 is exactly 0.
        31 -> {
          lifeTimeCachePreventVp9 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 31).inv()
        }
        // From index 32 on, bits go into mask1, starting again at bit 0, so options index k uses
        // bit k - 32. Example: lifeTimeCachePreventDolbyVision at index 33 clears bit 1 of mask1.
        32 -> {
          requireMinimumResolutionDolbyVision = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 0).inv()
        }
        33 -> {
          lifeTimeCachePreventDolbyVision = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 1).inv()
        }
        34 -> {
          enableDrmOffline = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 2).inv()
        }
        35 -> {
          navMenu = nullableNavMenuAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 3).inv()
        }
        36 -> {
          preferSurroundAudio = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 4).inv()
        }
        37 -> {
          tipDuration = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 5).inv()
        }
        38 -> {
          mqtt = nullableMqttAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 6).inv()
        }
        39 -> {
          platformGroup = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 7).inv()
        }
        40 -> {
          detailAutoPlay = nullableDetailAutoPlayAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 8).inv()
        }
        41 -> {
          xAgent = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 9).inv()
        }
        42 -> {
          enableIntegrity = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 10).inv()
        }
        // The key mini_onload_play is matched here, and its value is stored in autoplayHighlight.
        43 -> {
          autoplayHighlight = nullableAutoplayHighlightAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 11).inv()
        }
        44 -> {
          replaceAudioNames = nullableListOfNullableReplaceAudioConfigAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 12).inv()
        }
        45 -> {
          timelineExpireItmSession = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 13).inv()
        }
        46 -> {
          noAdsFrequency = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 14).inv()
        }
        47 -> {
          enableP2pDraribex = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 15).inv()
        }
        48 -> {
          p2p = nullableP2pAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 16).inv()
        }
        49 -> {
          shoppertainment = nullableShoppertainmentAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 17).inv()
        }
        50 -> {
          blackListPackageName = nullableListOfNullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 18).inv()
        }
        // drm is the last index, 51, and clears bit 19, the highest bit mask1 uses. A field added
        // after it would use bit 20, and the all-present test would then compare against -2097152.
        51 -> {
          drmConfig = nullableDRMConfigAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 19).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested object or array, so the loop
          // moves on to the next key. The exception is a reader set to fail on unknown values,
          // which throws here instead.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace. It must follow the loop so a caller reading an enclosing array
    // or object finds the reader at the next token.
    reader.endObject()
    // Takes the direct constructor only when mask0 is 0, meaning all 32 low-index fields were
    // read, and mask1 is -1048576 (0xFFF00000), meaning bits 0 to 19 are cleared. Example: if only
    // drm is missing, mask1 keeps bit 19 and equals -524288, so the test fails and the defaults
    // path below runs. An empty JSON object also takes that path, with both masks still -1.
    if (mask0 == 0 && mask1 == -1048576) {
      // Every field was present, so no defaults are needed.
      return ConfigResponse.Data(
          emailSupport = emailSupport,
          textLogin = textLogin,
          amountItemPerPage = amountItemPerPage,
          images = images,
          notification = notification,
          search = search,
          isSetupChannel = isSetupChannel,
          enableRemoteLog = enableRemoteLog,
          nameOS = nameOS,
          enableRemoteMacs = enableRemoteMacs,
          reviewGoogleMacs = reviewGoogleMacs,
          message = message,
          limitDirFwVersion = limitDirFwVersion,
          enableAdsSaveScreen = enableAdsSaveScreen,
          expireWelcome = expireWelcome,
          recommendTtl = recommendTtl,
          macPreventHomePressReload = macPreventHomePressReload,
          updateFirmware = updateFirmware,
          classifyContent = classifyContent,
          configMessage = configMessage,
          timeForceBoot = timeForceBoot,
          sportInteractive = sportInteractive,
          profile = profile,
          streamBlackList = streamBlackList,
          requireMinimumResolutionH265 = requireMinimumResolutionH265,
          lifeTimeCachePreventH265 = lifeTimeCachePreventH265,
          requireMinimumResolutionH265Hdr = requireMinimumResolutionH265Hdr,
          lifeTimeCachePreventH265Hdr = lifeTimeCachePreventH265Hdr,
          requireMinimumResolutionAv1 = requireMinimumResolutionAv1,
          lifeTimeCachePreventAv1 = lifeTimeCachePreventAv1,
          requireMinimumResolutionVp9 = requireMinimumResolutionVp9,
          lifeTimeCachePreventVp9 = lifeTimeCachePreventVp9,
          requireMinimumResolutionDolbyVision = requireMinimumResolutionDolbyVision,
          lifeTimeCachePreventDolbyVision = lifeTimeCachePreventDolbyVision,
          enableDrmOffline = enableDrmOffline,
          navMenu = navMenu,
          preferSurroundAudio = preferSurroundAudio,
          tipDuration = tipDuration,
          mqtt = mqtt,
          platformGroup = platformGroup,
          detailAutoPlay = detailAutoPlay,
          xAgent = xAgent,
          enableIntegrity = enableIntegrity,
          autoplayHighlight = autoplayHighlight,
          replaceAudioNames = replaceAudioNames,
          timelineExpireItmSession = timelineExpireItmSession,
          noAdsFrequency = noAdsFrequency,
          enableP2pDraribex = enableP2pDraribex,
          p2p = p2p,
          shoppertainment = shoppertainment,
          blackListPackageName = blackListPackageName,
          drmConfig = drmConfig
      )
    }
    // Some fields were absent: call the synthetic defaults constructor with the masks.
    val localConstructor: Constructor<ConfigResponse.Data> = this.constructorRef
        ?: ConfigResponse.Data::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            ConfigResponse.Data.Image::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            List::class.java,
            List::class.java,
            ConfigResponse.Data.Message::class.java,
            List::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            List::class.java,
            ConfigResponse.Data.UpgradeFirmware::class.java,
            ConfigResponse.Data.ClassifyContent::class.java,
            ConfigResponse.Data.ConfigMessage::class.java,
            Long::class.javaObjectType,
            ConfigResponse.Data.SportInteractive::class.java,
            ConfigResponse.Data.Profile::class.java,
            ConfigResponse.Data.StreamBlackList::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            ConfigResponse.Data.NavMenu::class.java,
            String::class.java,
            String::class.java,
            ConfigResponse.Data.Mqtt::class.java,
            String::class.java,
            ConfigResponse.Data.DetailAutoPlay::class.java,
            String::class.java,
            String::class.java,
            ConfigResponse.Data.AutoplayHighlight::class.java,
            List::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            ConfigResponse.Data.P2p::class.java,
            ConfigResponse.Data.Shoppertainment::class.java,
            List::class.java,
            ConfigResponse.Data.DRMConfig::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // The argument order must match the parameter types in the lookup above. Boxed Int and Long
    // stand for the nullable properties, while the two mask slots are primitive int. The masks
    // tell Kotlin's defaults constructor which arguments to replace with defaults, and the
    // trailing null fills the marker slot that only distinguishes this constructor's signature. An
    // exception thrown inside the constructor reaches the caller wrapped in
    // InvocationTargetException.
    return localConstructor.newInstance(
        emailSupport,
        textLogin,
        amountItemPerPage,
        images,
        notification,
        search,
        isSetupChannel,
        enableRemoteLog,
        nameOS,
        enableRemoteMacs,
        reviewGoogleMacs,
        message,
        limitDirFwVersion,
        enableAdsSaveScreen,
        expireWelcome,
        recommendTtl,
        macPreventHomePressReload,
        updateFirmware,
        classifyContent,
        configMessage,
        timeForceBoot,
        sportInteractive,
        profile,
        streamBlackList,
        requireMinimumResolutionH265,
        lifeTimeCachePreventH265,
        requireMinimumResolutionH265Hdr,
        lifeTimeCachePreventH265Hdr,
        requireMinimumResolutionAv1,
        lifeTimeCachePreventAv1,
        requireMinimumResolutionVp9,
        lifeTimeCachePreventVp9,
        requireMinimumResolutionDolbyVision,
        lifeTimeCachePreventDolbyVision,
        enableDrmOffline,
        navMenu,
        preferSurroundAudio,
        tipDuration,
        mqtt,
        platformGroup,
        detailAutoPlay,
        xAgent,
        enableIntegrity,
        autoplayHighlight,
        replaceAudioNames,
        timelineExpireItmSession,
        noAdsFrequency,
        enableP2pDraribex,
        p2p,
        shoppertainment,
        blackListPackageName,
        drmConfig,
        mask0,
        mask1,
        null
    )
  }

  /**
   * Writes every property of value_ under its JSON key, in the same order as the options table,
   * including properties that are null. Whether a null actually puts its key in the output depends
   * on the writer's serializeNulls setting. Nested values are written by the same delegates used
   * for reading, so toJson and fromJson use the same key-to-property mapping.
   */
  public override fun toJson(writer: JsonWriter, value_: ConfigResponse.Data?) {
    // Checked before beginObject, so nothing is written for a null value.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email_support")
    nullableStringAdapter.toJson(writer, value_.emailSupport)
    writer.name("text_login")
    nullableStringAdapter.toJson(writer, value_.textLogin)
    // amountItemPerPage goes back out under number_item_of_page_tv, the key fromJson reads it
    // from.
    writer.name("number_item_of_page_tv")
    nullableIntAdapter.toJson(writer, value_.amountItemPerPage)
    writer.name("image")
    nullableImageAdapter.toJson(writer, value_.images)
    writer.name("notification")
    nullableStringAdapter.toJson(writer, value_.notification)
    writer.name("search")
    nullableStringAdapter.toJson(writer, value_.search)
    writer.name("is_setup_channel")
    nullableStringAdapter.toJson(writer, value_.isSetupChannel)
    writer.name("enable_remote_log")
    nullableStringAdapter.toJson(writer, value_.enableRemoteLog)
    writer.name("name_OS")
    nullableStringAdapter.toJson(writer, value_.nameOS)
    writer.name("enable_remote_macs")
    nullableListOfNullableStringAdapter.toJson(writer, value_.enableRemoteMacs)
    writer.name("review_google_macs")
    nullableListOfNullableStringAdapter.toJson(writer, value_.reviewGoogleMacs)
    writer.name("message")
    nullableMessageAdapter.toJson(writer, value_.message)
    writer.name("limit_dir_fw_version")
    nullableListOfNullableStringAdapter.toJson(writer, value_.limitDirFwVersion)
    writer.name("enable_ads_savescreen")
    nullableStringAdapter.toJson(writer, value_.enableAdsSaveScreen)
    writer.name("expire_welcome")
    nullableStringAdapter.toJson(writer, value_.expireWelcome)
    writer.name("recommend_ttl")
    nullableStringAdapter.toJson(writer, value_.recommendTtl)
    writer.name("prevent_home_press_reload")
    nullableListOfNullableStringAdapter.toJson(writer, value_.macPreventHomePressReload)
    writer.name("update_firmware")
    nullableUpgradeFirmwareAdapter.toJson(writer, value_.updateFirmware)
    // classifyContent is written under maturity_rating, matching the key read in fromJson.
    writer.name("maturity_rating")
    nullableClassifyContentAdapter.toJson(writer, value_.classifyContent)
    writer.name("config_message")
    nullableConfigMessageAdapter.toJson(writer, value_.configMessage)
    // timeForceBoot is written as a JSON number through the boxed Long adapter.
    writer.name("timeforreboot")
    nullableLongAdapter.toJson(writer, value_.timeForceBoot)
    writer.name("interactive_sports")
    nullableSportInteractiveAdapter.toJson(writer, value_.sportInteractive)
    writer.name("profile")
    nullableProfileAdapter.toJson(writer, value_.profile)
    writer.name("stream_blacklist")
    nullableStreamBlackListAdapter.toJson(writer, value_.streamBlackList)
    writer.name("require_minimum_resolution_h265")
    nullableStringAdapter.toJson(writer, value_.requireMinimumResolutionH265)
    writer.name("life_time_cache_prevent_h265")
    nullableStringAdapter.toJson(writer, value_.lifeTimeCachePreventH265)
    writer.name("require_minimum_resolution_h265_hdr")
    nullableStringAdapter.toJson(writer, value_.requireMinimumResolutionH265Hdr)
    writer.name("life_time_cache_prevent_h265_hdr")
    nullableStringAdapter.toJson(writer, value_.lifeTimeCachePreventH265Hdr)
    writer.name("require_minimum_resolution_av1")
    nullableStringAdapter.toJson(writer, value_.requireMinimumResolutionAv1)
    writer.name("life_time_cache_prevent_av1")
    nullableStringAdapter.toJson(writer, value_.lifeTimeCachePreventAv1)
    writer.name("require_minimum_resolution_vp9")
    nullableStringAdapter.toJson(writer, value_.requireMinimumResolutionVp9)
    writer.name("life_time_cache_prevent_vp9")
    nullableStringAdapter.toJson(writer, value_.lifeTimeCachePreventVp9)
    writer.name("require_minimum_resolution_dolby_vision")
    nullableStringAdapter.toJson(writer, value_.requireMinimumResolutionDolbyVision)
    writer.name("life_time_cache_prevent_dolby_vision")
    nullableStringAdapter.toJson(writer, value_.lifeTimeCachePreventDolbyVision)
    writer.name("enable_drm_offline")
    nullableStringAdapter.toJson(writer, value_.enableDrmOffline)
    // navMenu goes out under side_menu.
    writer.name("side_menu")
    nullableNavMenuAdapter.toJson(writer, value_.navMenu)
    writer.name("prefer_surround_audio")
    nullableStringAdapter.toJson(writer, value_.preferSurroundAudio)
    writer.name("tip_duration")
    nullableStringAdapter.toJson(writer, value_.tipDuration)
    writer.name("mqtt")
    nullableMqttAdapter.toJson(writer, value_.mqtt)
    writer.name("platform_group")
    nullableStringAdapter.toJson(writer, value_.platformGroup)
    writer.name("detail_auto_play")
    nullableDetailAutoPlayAdapter.toJson(writer, value_.detailAutoPlay)
    writer.name("x_agent")
    nullableStringAdapter.toJson(writer, value_.xAgent)
    writer.name("enable_integrity")
    nullableStringAdapter.toJson(writer, value_.enableIntegrity)
    // autoplayHighlight goes out under mini_onload_play.
    writer.name("mini_onload_play")
    nullableAutoplayHighlightAdapter.toJson(writer, value_.autoplayHighlight)
    writer.name("replace_audio_name")
    nullableListOfNullableReplaceAudioConfigAdapter.toJson(writer, value_.replaceAudioNames)
    writer.name("timeline_expire_itm_session")
    nullableStringAdapter.toJson(writer, value_.timelineExpireItmSession)
    writer.name("noads_instream_freq")
    nullableStringAdapter.toJson(writer, value_.noAdsFrequency)
    writer.name("enable_p2p_draribex")
    nullableStringAdapter.toJson(writer, value_.enableP2pDraribex)
    writer.name("p2p")
    nullableP2pAdapter.toJson(writer, value_.p2p)
    writer.name("shoppertainment")
    nullableShoppertainmentAdapter.toJson(writer, value_.shoppertainment)
    // blackListPackageName reuses the shared list adapter, so an empty list is written as an empty
    // JSON array.
    writer.name("blacklist_package_name")
    nullableListOfNullableStringAdapter.toJson(writer, value_.blackListPackageName)
    writer.name("drm")
    nullableDRMConfigAdapter.toJson(writer, value_.drmConfig)
    // Closes the object opened at the start; an exception from any delegate above leaves the
    // writer in the middle of the object.
    writer.endObject()
  }
}
