/*
 * Maps the remote configuration JSON onto nested Kotlin data classes, and Moshi generates an
 * adapter for each class marked with JsonClass. ConfigResponse is the outer envelope, and its data
 * property holds Data, which in turn holds the nested groups. Every property is nullable and has a
 * constructor default, so a key missing from the JSON takes the default, while a key sent as
 * explicit null gives null. Most switches and timings stay as raw strings, and turning them into
 * numbers or booleans is left to the code that reads them. Data writes its own equals, hashCode
 * and toString, so all three must be changed together whenever a constructor property is added or
 * removed.
 */
package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Envelope of the response, where code, msg and data come straight from the top-level keys of the
 * same names. With no keys at all it becomes code 0, msg "" and data null, so a body without a
 * data object still parses and readers must check data for null before use.
 */
@JsonClass(generateAdapter = true)
data class ConfigResponse (
    @Json(name = "code")
    val code: Int? = 0,
    @Json(name = "msg")
    val msg: String? = "",
    @Json(name = "data")
    val data: Data? = null
){
    /**
     * Holds the whole configuration. Most absent keys give "" or an empty list, and
     * amountItemPerPage falls back to 20 and recommendTtl to "0". The nested groups are split:
     * autoplayHighlight, p2p, shoppertainment and drmConfig build a default instance when their
     * key is absent, while images, message, updateFirmware, mqtt, navMenu and the other groups
     * stay null. An explicit JSON null overrides any of these defaults, because each type allows
     * null.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "email_support")
        val emailSupport: String? = "",
        @Json(name = "text_login")
        val textLogin: String? = "",
        @Json(name = "number_item_of_page_tv")
        val amountItemPerPage: Int? = 20,
        @Json(name = "image")
        val images: Image? = null,
        @Json(name = "notification")
        val notification: String? = "",
        @Json(name = "search")
        val search: String? = "",
        @Json(name = "is_setup_channel")
        val isSetupChannel: String? = "",
        @Json(name = "enable_remote_log")
        val enableRemoteLog: String? = "",
        @Json(name = "name_OS")
        val nameOS: String? = "",
        @Json(name = "enable_remote_macs")
        val enableRemoteMacs: List<String>? = listOf(),
        @Json(name = "review_google_macs")
        val reviewGoogleMacs: List<String>? = listOf(),
        @Json(name = "message")
        val message: Message? = null,
        @Json(name = "limit_dir_fw_version")
        val limitDirFwVersion: List<String>? = listOf(),
        @Json(name = "enable_ads_savescreen")
        val enableAdsSaveScreen: String? = "",
        @Json(name = "expire_welcome")
        val expireWelcome: String? = "",
        @Json(name = "recommend_ttl")
        val recommendTtl: String? = "0",
        @Json(name = "prevent_home_press_reload")
        val macPreventHomePressReload: List<String>? = listOf(),
        @Json(name = "update_firmware")
        val updateFirmware: UpgradeFirmware? = null,
        @Json(name = "maturity_rating")
        val classifyContent: ClassifyContent? = null,
        @Json(name = "config_message")
        val configMessage: ConfigMessage? = null,
        @Json(name = "timeforreboot")
        val timeForceBoot: Long? = 0,
        @Json(name = "interactive_sports")
        val sportInteractive: SportInteractive? = null,
        @Json(name = "profile")
        val profile : Profile? = null,
        @Json(name = "stream_blacklist")
        val streamBlackList: StreamBlackList? = null,
        @Json(name = "require_minimum_resolution_h265")
        val requireMinimumResolutionH265: String? = "",
        @Json(name = "life_time_cache_prevent_h265")
        val lifeTimeCachePreventH265: String? = "",
        @Json(name = "require_minimum_resolution_h265_hdr")
        val requireMinimumResolutionH265Hdr: String? = "",
        @Json(name = "life_time_cache_prevent_h265_hdr")
        val lifeTimeCachePreventH265Hdr: String? = "",
        @Json(name = "require_minimum_resolution_av1")
        val requireMinimumResolutionAv1: String? = "",
        @Json(name = "life_time_cache_prevent_av1")
        val lifeTimeCachePreventAv1: String? = "",
        @Json(name = "require_minimum_resolution_vp9")
        val requireMinimumResolutionVp9: String? = "",
        @Json(name = "life_time_cache_prevent_vp9")
        val lifeTimeCachePreventVp9: String? = "",
        @Json(name = "require_minimum_resolution_dolby_vision")
        val requireMinimumResolutionDolbyVision: String? = "",
        @Json(name = "life_time_cache_prevent_dolby_vision")
        val lifeTimeCachePreventDolbyVision: String? = "",
        @Json(name = "enable_drm_offline")
        val enableDrmOffline: String? = "",
        @Json(name = "side_menu")
        val navMenu: NavMenu? = null,
        @Json(name = "prefer_surround_audio")
        val preferSurroundAudio: String? = "",
        @Json(name = "tip_duration")
        val tipDuration: String? = "",
        @Json(name = "mqtt")
        val mqtt: Mqtt? = null,
        @Json(name = "platform_group")
        val platformGroup: String? = "",
        @Json(name = "detail_auto_play")
        val detailAutoPlay: DetailAutoPlay? = null,
        @Json(name = "x_agent")
        val xAgent: String? = "",
        @Json(name = "enable_integrity")
        val enableIntegrity: String? = "",
        @Json(name = "mini_onload_play")
        val autoplayHighlight: AutoplayHighlight ?= AutoplayHighlight(),
        @Json(name = "replace_audio_name")
        val replaceAudioNames: List<ReplaceAudioConfig> ?= listOf(),
        @Json(name = "timeline_expire_itm_session")
        val timelineExpireItmSession: String? = "",
        @Json(name = "noads_instream_freq")
        val noAdsFrequency: String? = "",
        @Json(name = "enable_p2p_draribex")
        val enableP2pDraribex: String? = "",
        @Json(name = "p2p")
        val p2p: P2p? = P2p(),
        @Json(name = "shoppertainment")
        val shoppertainment: Shoppertainment? = Shoppertainment(),
        @Json(name = "blacklist_package_name")
        val blackListPackageName: List<String>? = listOf(),
        @Json(name = "drm")
        val drmConfig: DRMConfig? = DRMConfig(),

        ) {
        // Compares every constructor property of two Data values, in declaration order, and
        // returns false at the first difference. A property left out of this chain would not
        // count, so two configs differing only in that property would be treated as equal. Nested
        // groups use their own equals and lists use element-by-element List equality.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // When other is null, other?.javaClass is null and differs from this class, so null
            // input returns false here before any field is read.
            if (javaClass != other?.javaClass) return false

            // The cast cannot fail, because the class check above already proved the type. It lets
            // the following lines read other's fields directly.
            other as Data

            if (emailSupport != other.emailSupport) return false
            if (textLogin != other.textLogin) return false
            if (amountItemPerPage != other.amountItemPerPage) return false
            // Image and the other nested data classes use their generated structural equals, so
            // two separately parsed but identical image groups compare equal.
            if (images != other.images) return false
            if (notification != other.notification) return false
            if (search != other.search) return false
            if (isSetupChannel != other.isSetupChannel) return false
            if (enableRemoteLog != other.enableRemoteLog) return false
            if (nameOS != other.nameOS) return false
            // List equality depends on order, so the same MAC strings sent in a different order
            // make two configs unequal.
            if (enableRemoteMacs != other.enableRemoteMacs) return false
            if (reviewGoogleMacs != other.reviewGoogleMacs) return false
            if (message != other.message) return false
            if (limitDirFwVersion != other.limitDirFwVersion) return false
            if (enableAdsSaveScreen != other.enableAdsSaveScreen) return false
            if (expireWelcome != other.expireWelcome) return false
            if (recommendTtl != other.recommendTtl) return false
            if (macPreventHomePressReload != other.macPreventHomePressReload) return false
            if (updateFirmware != other.updateFirmware) return false
            if (classifyContent != other.classifyContent) return false
            if (configMessage != other.configMessage) return false
            // timeForceBoot is a boxed Long?, so != compares by value and handles null, and 0 and
            // null are still counted as different.
            if (timeForceBoot != other.timeForceBoot) return false
            if (sportInteractive != other.sportInteractive) return false
            if (profile != other.profile) return false
            if (streamBlackList != other.streamBlackList) return false
            if (requireMinimumResolutionH265 != other.requireMinimumResolutionH265) return false
            if (lifeTimeCachePreventH265 != other.lifeTimeCachePreventH265) return false
            if (requireMinimumResolutionH265Hdr != other.requireMinimumResolutionH265Hdr) return false
            if (lifeTimeCachePreventH265Hdr != other.lifeTimeCachePreventH265Hdr) return false
            if (requireMinimumResolutionAv1 != other.requireMinimumResolutionAv1) return false
            if (lifeTimeCachePreventAv1 != other.lifeTimeCachePreventAv1) return false
            if (requireMinimumResolutionVp9 != other.requireMinimumResolutionVp9) return false
            if (lifeTimeCachePreventVp9 != other.lifeTimeCachePreventVp9) return false
            if (requireMinimumResolutionDolbyVision != other.requireMinimumResolutionDolbyVision) return false
            if (lifeTimeCachePreventDolbyVision != other.lifeTimeCachePreventDolbyVision) return false
            if (enableDrmOffline != other.enableDrmOffline) return false
            if (navMenu != other.navMenu) return false
            if (preferSurroundAudio != other.preferSurroundAudio) return false
            if (tipDuration != other.tipDuration) return false
            if (mqtt != other.mqtt) return false
            if (platformGroup != other.platformGroup) return false
            if (detailAutoPlay != other.detailAutoPlay) return false
            if (xAgent != other.xAgent) return false
            if (enableIntegrity != other.enableIntegrity) return false
            if (autoplayHighlight != other.autoplayHighlight) return false
            // Compares lists of ReplaceAudioConfig element by element through each element's
            // generated equals, and order matters here as well.
            if (replaceAudioNames != other.replaceAudioNames) return false
            if (timelineExpireItmSession != other.timelineExpireItmSession) return false
            if (noAdsFrequency != other.noAdsFrequency) return false
            if (enableP2pDraribex != other.enableP2pDraribex) return false
            if (p2p != other.p2p) return false
            if (shoppertainment != other.shoppertainment) return false
            if (blackListPackageName != other.blackListPackageName) return false
            // The last property is returned directly instead of through another if, so true only
            // comes back after every earlier comparison has passed.
            return drmConfig == other.drmConfig
        }

        // Folds each property's hash into one Int, in the same order and over the same properties
        // as equals, which keeps equal objects at equal hashes. A null property adds 0. For
        // example, with emailSupport hashing to h and textLogin null, the first two steps give
        // 31*h + 0. Int overflow wraps around silently, which changes only the number and not
        // whether the hash agrees with equals.
        override fun hashCode(): Int {
            // Seeds the running value with the first property's hash, or 0 when it is null, and
            // every later line multiplies by 31 before adding the next hash.
            var result = emailSupport?.hashCode() ?: 0
            result = 31 * result + (textLogin?.hashCode() ?: 0)
            result = 31 * result + (amountItemPerPage?.hashCode() ?: 0)
            result = 31 * result + (images?.hashCode() ?: 0)
            result = 31 * result + (notification?.hashCode() ?: 0)
            result = 31 * result + (search?.hashCode() ?: 0)
            result = 31 * result + (isSetupChannel?.hashCode() ?: 0)
            result = 31 * result + (enableRemoteLog?.hashCode() ?: 0)
            result = 31 * result + (nameOS?.hashCode() ?: 0)
            result = 31 * result + (enableRemoteMacs?.hashCode() ?: 0)
            result = 31 * result + (reviewGoogleMacs?.hashCode() ?: 0)
            result = 31 * result + (message?.hashCode() ?: 0)
            result = 31 * result + (limitDirFwVersion?.hashCode() ?: 0)
            result = 31 * result + (enableAdsSaveScreen?.hashCode() ?: 0)
            result = 31 * result + (expireWelcome?.hashCode() ?: 0)
            result = 31 * result + (recommendTtl?.hashCode() ?: 0)
            result = 31 * result + (macPreventHomePressReload?.hashCode() ?: 0)
            result = 31 * result + (updateFirmware?.hashCode() ?: 0)
            result = 31 * result + (classifyContent?.hashCode() ?: 0)
            result = 31 * result + (configMessage?.hashCode() ?: 0)
            // Long.hashCode mixes the high and low 32 bits of timeForceBoot, so the default value
            // 0 adds 0 here, exactly as null does.
            result = 31 * result + (timeForceBoot?.hashCode() ?: 0)
            result = 31 * result + (sportInteractive?.hashCode() ?: 0)
            result = 31 * result + (profile?.hashCode() ?: 0)
            result = 31 * result + (streamBlackList?.hashCode() ?: 0)
            result = 31 * result + (requireMinimumResolutionH265?.hashCode() ?: 0)
            result = 31 * result + (lifeTimeCachePreventH265?.hashCode() ?: 0)
            result = 31 * result + (requireMinimumResolutionH265Hdr?.hashCode() ?: 0)
            result = 31 * result + (lifeTimeCachePreventH265Hdr?.hashCode() ?: 0)
            result = 31 * result + (requireMinimumResolutionAv1?.hashCode() ?: 0)
            result = 31 * result + (lifeTimeCachePreventAv1?.hashCode() ?: 0)
            result = 31 * result + (requireMinimumResolutionVp9?.hashCode() ?: 0)
            result = 31 * result + (lifeTimeCachePreventVp9?.hashCode() ?: 0)
            result = 31 * result + (requireMinimumResolutionDolbyVision?.hashCode() ?: 0)
            result = 31 * result + (lifeTimeCachePreventDolbyVision?.hashCode() ?: 0)
            result = 31 * result + (enableDrmOffline?.hashCode() ?: 0)
            result = 31 * result + (navMenu?.hashCode() ?: 0)
            result = 31 * result + (preferSurroundAudio?.hashCode() ?: 0)
            result = 31 * result + (tipDuration?.hashCode() ?: 0)
            result = 31 * result + (mqtt?.hashCode() ?: 0)
            result = 31 * result + (platformGroup?.hashCode() ?: 0)
            result = 31 * result + (detailAutoPlay?.hashCode() ?: 0)
            result = 31 * result + (xAgent?.hashCode() ?: 0)
            result = 31 * result + (enableIntegrity?.hashCode() ?: 0)
            result = 31 * result + (autoplayHighlight?.hashCode() ?: 0)
            // A list's hash depends on both its elements and their order, which matches the
            // order-sensitive list comparison in equals.
            result = 31 * result + (replaceAudioNames?.hashCode() ?: 0)
            result = 31 * result + (timelineExpireItmSession?.hashCode() ?: 0)
            result = 31 * result + (noAdsFrequency?.hashCode() ?: 0)
            result = 31 * result + (enableP2pDraribex?.hashCode() ?: 0)
            result = 31 * result + (p2p?.hashCode() ?: 0)
            result = 31 * result + (shoppertainment?.hashCode() ?: 0)
            result = 31 * result + (blackListPackageName?.hashCode() ?: 0)
            result = 31 * result + (drmConfig?.hashCode() ?: 0)
            // The result covers every property that equals checks, and any property added to one
            // method must be added to the other in the same position.
            return result
        }

        // Builds a readable dump of every property in constructor order as name=value, separated
        // by commas. Nested groups print through their own toString, and null values print as the
        // text null.
        override fun toString(): String {
            // Joins the pieces with plain string concatenation, so each property added to Data
            // needs its own name=value piece here to appear in logs.
            return "Data(" +
                    "emailSupport=$emailSupport, " +
                    "textLogin=$textLogin, " +
                    "amountItemPerPage=$amountItemPerPage, " +
                    "images=$images, " +
                    "notification=$notification, " +
                    "search=$search, " +
                    "isSetupChannel=$isSetupChannel, " +
                    "enableRemoteLog=$enableRemoteLog, " +
                    "nameOS=$nameOS, " +
                    "enableRemoteMacs=$enableRemoteMacs, " +
                    "reviewGoogleMacs=$reviewGoogleMacs, " +
                    "message=$message, " +
                    "limitDirFwVersion=$limitDirFwVersion, " +
                    "enableAdsSaveScreen=$enableAdsSaveScreen, " +
                    "expireWelcome=$expireWelcome, " +
                    "recommendTtl=$recommendTtl, " +
                    "macPreventHomePressReload=$macPreventHomePressReload, " +
                    "updateFirmware=$updateFirmware, " +
                    "classifyContent=$classifyContent, " +
                    "configMessage=$configMessage, " +
                    "timeForceBoot=$timeForceBoot, " +
                    "sportInteractive=$sportInteractive, " +
                    "profile=$profile, " +
                    "streamBlackList=$streamBlackList, " +
                    "requireMinimumResolutionH265=$requireMinimumResolutionH265, " +
                    "lifeTimeCachePreventH265=$lifeTimeCachePreventH265, " +
                    "requireMinimumResolutionH265Hdr=$requireMinimumResolutionH265Hdr, " +
                    "lifeTimeCachePreventH265Hdr=$lifeTimeCachePreventH265Hdr, " +
                    "requireMinimumResolutionAv1=$requireMinimumResolutionAv1, " +
                    "lifeTimeCachePreventAv1=$lifeTimeCachePreventAv1, " +
                    "requireMinimumResolutionVp9=$requireMinimumResolutionVp9, " +
                    "lifeTimeCachePreventVp9=$lifeTimeCachePreventVp9, " +
                    "requireMinimumResolutionDolbyVision=$requireMinimumResolutionDolbyVision, " +
                    "lifeTimeCachePreventDolbyVision=$lifeTimeCachePreventDolbyVision, " +
                    "enableDrmOffline=$enableDrmOffline, " +
                    "navMenu=$navMenu, " +
                    "preferSurroundAudio=$preferSurroundAudio, " +
                    "tipDuration=$tipDuration, " +
                    "mqtt=$mqtt, " +
                    "platformGroup=$platformGroup, " +
                    "detailAutoPlay=$detailAutoPlay, " +
                    "xAgent=$xAgent, " +
                    "enableIntegrity=$enableIntegrity, " +
                    "autoplayHighlight=$autoplayHighlight, " +
                    "replaceAudioNames=$replaceAudioNames, " +
                    "timelineExpireItmSession=$timelineExpireItmSession, " +
                    "noAdsFrequency=$noAdsFrequency, " +
                    "enableP2pDraribex=$enableP2pDraribex, " +
                    "p2p=$p2p, " +
                    "shoppertainment=$shoppertainment, " +
                    "blackListPackageName=$blackListPackageName, " +
                    "drmConfig=$drmConfig)"
        }

        // Holds three delay values under the mini_onload_play key, each kept as a raw string. Data
        // builds an instance with all three set to "" when the key is absent, so callers must
        // handle empty text as well as null.
        @JsonClass(generateAdapter = true)
        data class AutoplayHighlight(
            @Json(name = "channel_delay")
            val timeChannelInSecond: String? = "",
            @Json(name = "vod_delay")
            val timeVodInSecond: String? = "",
            @Json(name = "fullscreen_delay")
            val fullscreenDelay: String? = "",
        ) {
            /**
             * Counts two instances as equal only when all three delay strings match, with null
             * equal only to null.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // The type check also handles null, because null is not an AutoplayHighlight and
                // so returns false.
                if (other !is AutoplayHighlight) return false

                if (timeChannelInSecond != other.timeChannelInSecond) return false
                if (timeVodInSecond != other.timeVodInSecond) return false
                if (fullscreenDelay != other.fullscreenDelay) return false

                // Reaching this line means all three delay strings matched.
                return true
            }

            /**
             * Uses the same 31-multiplier fold as Data. With all three strings at their ""
             * defaults, each hash is 0, so the steps give 0, then 31*0+0=0, then 0 again.
             */
            override fun hashCode(): Int {
                var result = timeChannelInSecond?.hashCode() ?: 0
                result = 31 * result + (timeVodInSecond?.hashCode() ?: 0)
                result = 31 * result + (fullscreenDelay?.hashCode() ?: 0)
                return result
            }

            /**
             * Prints the three delay strings under their Kotlin property names, not the JSON keys.
             */
            override fun toString(): String {
                return "AutoplayHighlight(" +
                        "timeChannelInSecond=$timeChannelInSecond, " +
                        "timeVodInSecond=$timeVodInSecond, " +
                        "fullscreenDelay=$fullscreenDelay)"
            }
        }

        // Holds the DRM settings read from the drm key, three strings that default to "". Data
        // builds a default instance, so an absent drm key yields three empty strings rather than
        // null.
        @JsonClass(generateAdapter = true)
        data class DRMConfig(
            @Json(name = "fetch_key") val fetchKey: String? = "",
            @Json(name = "health_check_multicast") val healthCheckMulticast: String? = "",
            @Json(name = "health_check_ott") val healthCheckOtt: String? = ""
        )

        // Holds the autoplay delays for the detail screen, kept as strings. Unlike
        // AutoplayHighlight, Data defaults this group to null when detail_auto_play is absent.
        @JsonClass(generateAdapter = true)
        data class DetailAutoPlay(
            @Json(name = "play_delay") val playDelay: String? = "",
            @Json(name = "trailer_fullscreen_delay") val trailerFullscreenDelay: String? = "",
            @Json(name = "fullscreen_delay") val fullscreenDelay: String? = "",
        )

        // Filled from the maturity_rating key, even though the Kotlin name differs. It holds a
        // start time and a duration as unparsed strings.
        @JsonClass(generateAdapter = true)
        data class ClassifyContent(
            @Json(name = "start_time") val startTime: String? = "",
            @Json(name = "duration") val duration: String? = "",
        )

        // Filled from the config_message key and holds a version string and a link string.
        // Comparing versions is left to the code that reads them.
        @JsonClass(generateAdapter = true)
        data class ConfigMessage(
            @Json(name = "version") val version: String? = "",
            @Json(name = "link") val link: String? = ""
        )

        // Holds the image group. Its first strings default to "", while bgLabelPremier,
        // bgEndEvent, bgLabelEvent, bgLive and bgTimeEvent default to null. An absent key
        // therefore shows up as "" for some properties and as null for others.
        @JsonClass(generateAdapter = true)
        data class Image(
            @Json(name = "icon_live") val iconLive: String? = "",
            @Json(name = "icon_new") val iconNew: String? = "",
            @Json(name = "label_age") val iconAge: IconAge? = null,
            @Json(name = "label_show_time") val iconShowTime: IconShowTime? = null,
            @Json(name = "bg_signin_signup_tv") val backgroundSignIn: String? = "",
            @Json(name = "redirect") val redirect: Redirect? = null,
            @Json(name = "logo") val logo: Logo? = null,
            @Json(name = "bg_label_premier") val bgLabelPremier: String? = null,
            @Json(name = "bg_end_event") val bgEndEvent: String? = null,
            @Json(name = "bg_label_event") val bgLabelEvent: String? = null,
            @Json(name = "bg_live") val bgLive: String? = null,
            @Json(name = "bg_time_event") val bgTimeEvent: String? = null,
        ) {
            // Holds the logo string read from the tv key inside the logo object, and it defaults
            // to "".
            @JsonClass(generateAdapter = true)
            data class Logo(
                @Json(name = "tv")
                val tv: String? = "",
            )

            // No property here has a Json annotation, so the JSON keys must match the Kotlin
            // property names exactly, including case. Renaming a property changes the key it
            // reads.
            @JsonClass(generateAdapter = true)
            data class Icon(
                val subtitle: String? = "",
                val cc: String? = "",
                val dra: String? = "",
                val vie: String? = "",
                val kor: String? = "",
                val chn: String? = "",
                val jpn: String? = "",
                val eng: String? = "",
                val yt: String? = "",
                val tvod: String? = "",
                val tvodfree: String? = "",
                val dolby: String? = "",
                val hdr: String? = "",
                val hdr2: String? = "",
                val vlive: String? = "",
                val voise: String? = "",
                val finish: String? = "",
                val trailer: String? = "",
                val premium: String? = "",
                val premium2k: String? = "",
                val premium4k: String? = "",
                val watching: String? = "",
                val airing: String? = "",
                val updating: String? = "",
                val preorder: String? = "",
                val free: String? = "",
                val vip: String? = "",
                val atmos: String? = "",
                val dat: String? = "",
            )

            // The JSON keys equal the property names here too, so the camelCase continueWatching
            // must appear in the JSON exactly as written.
            @JsonClass(generateAdapter = true)
            data class Tooltip(
                val list: String? = "",
                val continueWatching: String? = "",
                val show: String? = "",
                val episode: String? = "",
                val elected: String? = "",
                val full: String? = "",
            )

            // Maps the age_18, age_16 and age_13 keys onto age18, age16 and age13, and each
            // defaults to "".
            @JsonClass(generateAdapter = true)
            data class IconAge(
                @Json(name = "age_18")
                val age18: String? = "",
                @Json(name = "age_16")
                val age16: String? = "",
                @Json(name = "age_13")
                val age13: String? = "",
            )

            // Maps type1, type2 and type3 onto large, medium and small. Renaming these properties
            // does not change the JSON keys they read.
            @JsonClass(generateAdapter = true)
            data class IconShowTime(
                @Json(name = "type1")
                val large: String? = "",
                @Json(name = "type2")
                val medium: String? = "",
                @Json(name = "type3")
                val small: String? = "",
            )

            // Maps the five redirect text keys, such as horizontal_text and square_text, onto
            // shorter property names, and each defaults to "".
            @JsonClass(generateAdapter = true)
            data class Redirect(
                @Json(name = "horizontal_text")
                val horizontal: String? = "",
                @Json(name = "vertical_text")
                val vertical: String? = "",
                @Json(name = "horizontal_medium_text")
                val horizontalMedium: String? = "",
                @Json(name = "vertical_medium_text")
                val verticalMedium: String? = "",
                @Json(name = "square_text")
                val square: String? = "",
            )
        }

        // Holds message texts for end of event, player error, pinned chat and low remote battery.
        // Data defaults the whole group to null when message is absent.
        @JsonClass(generateAdapter = true)
        data class Message(
            @Json(name = "msg_end_event")
            val msgEndEvent: String? = "",
            @Json(name = "msg_player_error")
            val msgPlayerError: String? = "",
            @Json(name = "msg_pin_chat")
            val msgPinChat: String? = "",
            @Json(name = "remind_battery_remote_low")
            val remindBatteryRemoteLow: String? = "",
        )

        // Holds the MQTT settings. The options and emergency_rooms lists default to empty lists,
        // while automaticRetry defaults to null. Every switch here is a string, so callers decide
        // which values count as enabled.
        @JsonClass(generateAdapter = true)
        data class Mqtt(
            @Json(name = "enable")
            val enable: String? = "",
            @Json(name = "emergency_enable_random_delay")
            val emergencyEnableRandomDelay: String? = "",
            @Json(name = "automatic_retry")
            val automaticRetry: AutomaticRetry? = null,
            @Json(name = "options")
            val mqttModeOptions: List<MqttModeOption>? = emptyList(),
            @Json(name = "emergency_rooms")
            val emergencyRooms: List<MqttEmergencyRoom>? = emptyList()
        ) {

            /**
             * One entry of the options list. waitingApproval defaults to null while its sibling
             * properties default to "", so an absent key reads differently here than for the
             * others.
             */
            @JsonClass(generateAdapter = true)
            data class MqttModeOption(
                @Json(name = "enable_backup_api")
                val enableBackupApi: String? = "",
                @Json(name = "max_retry_backup_api")
                val maxRetryBackupApi: String? = "",
                @Json(name = "mqtt_mode")
                val mqttMode: String? = "",
                @Json(name = "preview_waiting_approval")
                val previewWaitingApproval: String? = "",
                @Json(name = "waiting_approval")
                val waitingApproval: String? = null,
            )

            /**
             * Holds the retry settings as strings, including a minimum and a maximum interval.
             * Nothing in this class checks that the minimum is below the maximum or that the
             * values parse as numbers.
             */
            @JsonClass(generateAdapter = true)
            data class AutomaticRetry(
                @Json(name = "enable")
                val enable: String? = "",
                @Json(name = "max_retry_interval")
                val maxRetryInterval: String? = "",
                @Json(name = "min_retry_interval")
                val minRetryInterval: String? = "",
                @Json(name = "random")
                val random: String? = ""
            )

            /**
             * Identifies an emergency room by id and type. Neither property has a default, so
             * constructing one in code needs both arguments.
             */
            @JsonClass(generateAdapter = true)
            data class MqttEmergencyRoom(
                @Json(name = "room_id")
                val roomId: String?,
                @Json(name = "room_type")
                val roomType: String?
            )
        }

        // Holds the side menu colors and background images read from side_menu. Every property
        // defaults to null, not "", so an absent key shows up as null.
        @JsonClass(generateAdapter = true)
        data class NavMenu(
            @Json(name = "color_normal") val colorNormal: String? = null,
            @Json(name = "color_focus") val colorFocus: String? = null,
            @Json(name = "color_selected") val colorSelected: String? = null,
            @Json(name = "bg_focus_item") val backgroundFocusUrl: String? = null,
            @Json(name = "bg_theme") val backgroundContainerUrl: String? = null,
            @Json(name = "spotlight_layer") val spotlightLayer: String? = null
        )

        // Each default equals the JSON key of its own property. For example, with the vp9 key
        // absent, vp9 reads "vp9", and when Data builds P2p() for a missing p2p object, every
        // property holds its own key name. The property named default is legal because default is
        // not a Kotlin keyword.
        @JsonClass(generateAdapter = true)
        data class P2p(
            @Json(name = "h265_hdr_10") val h265Hdr10: String? = "h265_hdr_10",
            @Json(name = "hls") val hls: String? = "hls",
            @Json(name = "dolby_vision") val dolbyVision: String? = "dolby_vision",
            @Json(name = "default") val default: String? = "default",
            @Json(name = "h265") val h265: String? = "h265",
            @Json(name = "h265_hlg") val h265Hlg: String? = "h265_hlg",
            @Json(name = "vp9") val vp9: String? = "vp9",
            @Json(name = "av1") val av1: String? = "av1",
            @Json(name = "dash") val dash: String? = "dash",
            @Json(name = "h265_hdr_10_plus") val h265Hdr10Plus: String? = "h265_hdr_10_plus"
        )

        // Holds maxProfile and a restriction message, both as strings, and any numeric limit must
        // be parsed by the caller.
        @JsonClass(generateAdapter = true)
        data class Profile(
            @Json(name = "max_profile") val maxProfile: String? = "",
            @Json(name = "msg_restrict_content_vi") val msgRestrictContentVi: String? = ""
        )

        // One entry of replace_audio_name, pairing a pattern string with a thumb string. Data
        // keeps these entries as a list in the order received.
        @JsonClass(generateAdapter = true)
        data class ReplaceAudioConfig(
            @Json(name = "pattern_replace_thumb") val patternReplaceThumb: String? = "",
            @Json(name = "thumb") val thumb: String? = ""
        )

        // Holds the shopping feature settings. The enable key maps to enableShopContent, which
        // defaults to "0", and the guide, notice and qr groups each default to a fresh instance. A
        // missing shoppertainment object therefore still gives non-null groups at every level.
        @JsonClass(generateAdapter = true)
        data class Shoppertainment(
            @Json(name = "guide") val guide: Guide? = Guide(),
            @Json(name = "enable") val enableShopContent: String? = "0",
            @Json(name = "notice") val notice: Notice? = Notice(),
            @Json(name = "qr") val qr: QR? = QR()
        ){
            // Holds the guide's countdown, description, icon and title as strings, and each
            // defaults to "".
            @JsonClass(generateAdapter = true)
            data class Guide(
                @Json(name = "countdown") val countdown: String? = "",
                @Json(name = "description") val description: String? = "",
                @Json(name = "icon") val icon: String? = "",
                @Json(name = "title") val title: String? = "",
            )

            // Maps countdown to timeCountdown, countdown_text to textCountdown and text to
            // textAfterCountdown, so the Kotlin names do not match the keys.
            @JsonClass(generateAdapter = true)
            data class Notice(
                @Json(name = "countdown") val timeCountdown: String? = "",
                @Json(name = "countdown_text") val textCountdown: String? = "",
                @Json(name = "icon") val icon: String? = "",
                @Json(name = "icon_focus") val iconFocus: String? = "",
                @Json(name = "text") val textAfterCountdown: String? = "",
            )

            // Holds the QR panel's button text, description and title, and each defaults to "".
            @JsonClass(generateAdapter = true)
            data class QR(
                @Json(name = "button_text") val buttonText: String? = "",
                @Json(name = "description") val description: String? = "",
                @Json(name = "title") val title: String? = "",
            )
        }
        // Holds the is_new key from interactive_sports as a raw string. Data defaults the whole
        // group to null when the key is absent.
        @JsonClass(generateAdapter = true)
        data class SportInteractive(
            @Json(name = "is_new") val isNew: String? = ""
        )

        // Codec/stream entries that must not be used, grouped by codec and DRM/HDR variant
        @JsonClass(generateAdapter = true)
        data class StreamBlackList (
            @Json(name = "h265") val h265: List<String>? = listOf(),
            @Json(name = "h265_drm") val h265Drm: List<String>? = listOf(),
            @Json(name = "h265_hdr") val h265Hdr: List<String>? = listOf(),
            @Json(name = "h265_hdr_drm") val h265HdrDrm: List<String>? = listOf(),
            @Json(name = "av1") val av1: List<String>? = listOf(),
            @Json(name = "av1_drm") val av1Drm: List<String>? = listOf(),
            @Json(name = "vp9") val vp9: List<String>? = listOf(),
            @Json(name = "vp9_drm") val vp9Drm: List<String>? = listOf(),
            @Json(name = "dolby_vision") val dolbyVision: List<String>? = listOf(),
            @Json(name = "dolby_vision_drm") val dolbyVisionDrm: List<String>? = listOf(),
        )

        // Holds four firmware installation titles, keeping the infor spelling of the JSON keys in
        // the Kotlin names. Data defaults the group to null when update_firmware is absent.
        @JsonClass(generateAdapter = true)
        data class UpgradeFirmware (
            @Json(name = "title_install_fw_infor") val titleInstallFwInfor: String? = "",
            @Json(name = "title_install_fw_app_infor") val titleInstallFwAppInfor: String? = "",
            @Json(name = "title_install_fw_mac_infor") val titleInstallFwMacInfor: String? = "",
            @Json(name = "title_install_fw_model_infor") val titleInstallFwModelInfor: String? = "",
        )
    }
}
