package com.valrato.modules.data.model.remote.playos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi builds the adapter at compile time because of generateAdapter. Kotlin defaults apply only
 * when a key is absent. An explicit JSON null still yields null because every property is
 * nullable, so callers must handle null even where a default exists. Moshi skips unknown keys by
 * default, so new server fields do not break parsing.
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

        )
}
