package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true needs Moshi codegen to run at build time. The generated adapter depends
 * on this primary constructor, so its parameters must stay constructor properties.
 */
@JsonClass(generateAdapter = true)
data class ConfigResponse(
    @Json(name = "value")
    val data: Data?,
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "email_support")
        val emailSupport: String?,
        @Json(name = "text_login")
        val textLogin: String?,
        @Json(name = "amount_item_per_page_paging")
        val amountItemPerPage: Int?,
        @Json(name = "image")
        val images: Image?,
        @Json(name = "notification")
        val notification: String?,
        @Json(name = "search")
        val search: String?,
        @Json(name = "is_setup_channel")
        val isSetupChannel: String?,
        @Json(name = "enable_remote_log")
        val enableRemoteLog: String?,
        @Json(name = "name_os")
        val nameOS: String?,
        @Json(name = "enable_remote_mac")
        val enableRemoteMacs: List<String>?,
        @Json(name = "review_google_mac")
        val reviewGoogleMacs: List<String>?,
        @Json(name = "message")
        val message: Message?,
        @Json(name = "limit_dir_firmware_version_limit")
        val limitDirFwVersion: List<String>?,
        @Json(name = "enable_ads_save_screen")
        val enableAdsSaveScreen: String?,
        @Json(name = "expire_welcome")
        val expireWelcome: String?,
        @Json(name = "recommend_ttl")
        val recommendTtl: String?,
        @Json(name = "mac_prevent_home_press_reload")
        val macPreventHomePressReload: List<String>?,
        @Json(name = "update_firmware")
        val updateFirmware: UpgradeFirmware?,
        @Json(name = "classify_content")
        val classifyContent: ClassifyContent?,
        @Json(name = "config_message")
        val configMessage: ConfigMessage?,
        @Json(name = "time_force_reboot")
        val timeForceBoot: Long?,
        @Json(name = "sport_interactive_config")
        val sportInteractive: SportInteractive?,
        @Json(name = "profile")
        val profile: Profile?,
        @Json(name = "black_list_stream")
        val streamBlackList: StreamBlackList?,
        @Json(name = "require_minimum_resolution_h265_")
        val requireMinimumResolutionH265: String?,
        @Json(name = "life_time_cache_prevent_h265")
        val lifeTimeCachePreventH265: String?,
        @Json(name = "require_minimum_resolution_h265_hdr_")
        val requireMinimumResolutionH265Hdr: String?,
        @Json(name = "life_time_cache_prevent_h265_hdr")
        val lifeTimeCachePreventH265Hdr: String?,
        @Json(name = "require_minimum_resolution_av1_")
        val requireMinimumResolutionAv1: String?,
        @Json(name = "life_time_cache_prevent_av1_")
        val lifeTimeCachePreventAv1: String?,
        @Json(name = "require_minimum_resolution_vp9")
        val requireMinimumResolutionVp9: String?,
        @Json(name = "life_time_cache_prevent_vp9")
        val lifeTimeCachePreventVp9: String?,
        @Json(name = "require_minimum_resolution_dolby_vision_")
        val requireMinimumResolutionDolbyVision: String?,
        @Json(name = "life_time_cache_prevent_dolby_vision_")
        val lifeTimeCachePreventDolbyVision: String?,
        @Json(name = "enable_drm_offline")
        val enableDrmOffline: String?,
        @Json(name = "nav_menu")
        val navMenu: NavMenu?,
        @Json(name = "prefer_surround_audio")
        val preferSurroundAudio: String?,
        @Json(name = "info_stream_duration")
        val tipDuration: String?,
        @Json(name = "mqtt")
        val mqtt: Mqtt?,
        @Json(name = "group_platform_order")
        val platformGroup: String?,
        @Json(name = "detail_auto_play")
        val detailAutoPlay: DetailAutoPlay?,
        @Json(name = "x_agent")
        val xAgent: String?,
        @Json(name = "enable_integrity")
        val enableIntegrity: String?,
        @Json(name = "autoplay_highlight")
        val autoplayHighlight: AutoplayHighlight?,
        @Json(name = "replace_audio_name")
        val replaceAudioNames: List<ReplaceAudioConfig>?,
        @Json(name = "timeline_expired_time")
        val timelineExpireItmSession: String?,
        @Json(name = "show_ads_after_playing")
        val noAdsFrequency: String?,
        @Json(name = "enable_p2p_draribex")
        val enableP2pDraribex: String?,
        @Json(name = "p2p")
        val p2p: P2p?,
        @Json(name = "shoppertainment")
        val shoppertainment: Shoppertainment?,
        @Json(name = "black_list_package_name")
        val blackListPackageName: List<String>?,
        @Json(name = "drm_config")
        val drmConfig: DRMConfig?
    ) {
        // These overrides replace the ones a data class would generate, so a property missing here
        // is silently left out. Any new constructor property must be added to equals, hashCode and
        // toString together. Otherwise two configs that differ only in that property compare
        // equal, or equal configs hash differently.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A null `other` gives a null class here, so it returns false without a separate null
            // check. Comparing exact classes rather than using `is` means only instances of this
            // very class can be equal.
            if (javaClass != other?.javaClass) return false

            // The class comparison above does not smart-cast, so this explicit cast is needed. It
            // cannot fail, because the classes already matched.
            other as Data

            if (emailSupport != other.emailSupport) return false
            if (textLogin != other.textLogin) return false
            // Int? compares by value here, not by reference.
            if (amountItemPerPage != other.amountItemPerPage) return false
            if (images != other.images) return false
            if (notification != other.notification) return false
            if (search != other.search) return false
            if (isSetupChannel != other.isSetupChannel) return false
            if (enableRemoteLog != other.enableRemoteLog) return false
            if (nameOS != other.nameOS) return false
            // Lists compare element by element and in order. The same MAC entries in a different
            // order make two configs unequal.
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
            if (replaceAudioNames != other.replaceAudioNames) return false
            if (timelineExpireItmSession != other.timelineExpireItmSession) return false
            if (noAdsFrequency != other.noAdsFrequency) return false
            if (enableP2pDraribex != other.enableP2pDraribex) return false
            if (p2p != other.p2p) return false
            if (shoppertainment != other.shoppertainment) return false
            if (blackListPackageName != other.blackListPackageName) return false
            // The last property is returned directly instead of going through another if, so the
            // equality is true only when every earlier check has passed.
            return drmConfig == other.drmConfig
        }

        // Must hash exactly the properties equals compares, in a fixed order, so equal instances
        // always get equal hashes. A null property adds 0. Arithmetic is Int and wraps on
        // overflow, which is harmless for hashing.
        override fun hashCode(): Int {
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
            // Unlike most settings, this is a Long and is hashed through its boxed value. The JSON
            // value must be an integral number: a fractional value makes Moshi fail the whole
            // response, not just this field.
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
            result = 31 * result + (replaceAudioNames?.hashCode() ?: 0)
            result = 31 * result + (timelineExpireItmSession?.hashCode() ?: 0)
            result = 31 * result + (noAdsFrequency?.hashCode() ?: 0)
            result = 31 * result + (enableP2pDraribex?.hashCode() ?: 0)
            result = 31 * result + (p2p?.hashCode() ?: 0)
            result = 31 * result + (shoppertainment?.hashCode() ?: 0)
            result = 31 * result + (blackListPackageName?.hashCode() ?: 0)
            result = 31 * result + (drmConfig?.hashCode() ?: 0)
            return result
        }

        // Prints every property, including nested objects through their own toString and lists in
        // full. Logging a Data instance therefore writes out the whole configuration.
        override fun toString(): String {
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

        // With Moshi codegen, an absent key falls back to the default shown. An explicit JSON null
        // still yields null because the types are nullable, so readers must handle both cases. The
        // delays arrive as strings, and converting them to numbers is left to callers.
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
             * Compares the same three properties that hashCode combines, which keeps the two
             * consistent.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // The `is` check also rejects null and gives the smart cast used below. Since data
                // classes are final, it accepts only AutoplayHighlight instances.
                if (other !is AutoplayHighlight) return false

                if (timeChannelInSecond != other.timeChannelInSecond) return false
                if (timeVodInSecond != other.timeVodInSecond) return false
                if (fullscreenDelay != other.fullscreenDelay) return false

                return true
            }

            /**
             * Polynomial hash with a null counted as 0. For field hashes a, b and c the result is
             * (31*a + b)*31 + c = 961a + 31b + c. With all three fields null the result is 0.
             */
            override fun hashCode(): Int {
                var result = timeChannelInSecond?.hashCode() ?: 0
                result = 31 * result + (timeVodInSecond?.hashCode() ?: 0)
                result = 31 * result + (fullscreenDelay?.hashCode() ?: 0)
                return result
            }

            /**
             * Field labels use the Kotlin property names, not the JSON keys. For example, the JSON
             * key "channel_delay" prints as timeChannelInSecond.
             */
            override fun toString(): String {
                return "AutoplayHighlight(" +
                        "timeChannelInSecond=$timeChannelInSecond, " +
                        "timeVodInSecond=$timeVodInSecond, " +
                        "fullscreenDelay=$fullscreenDelay)"
            }
        }
    }
}
