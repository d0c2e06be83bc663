/*
 * Holds one playable stream's details as a flat, immutable value and builds it from a remote
 * response. The mapping at the bottom reads nested response data, turns each missing value into an
 * empty string, zero or false, and turns "1"-style string flags into Booleans. It asks a codec
 * configuration manager, once per codec-specific DASH URL, whether that URL may be kept. Any URL
 * it rejects comes out as an empty string. The same response can therefore yield different Stream
 * values on devices whose codec configuration differs.
 */
package com.valrato.modules.domain.model

import com.valrato.modules.domain.model.general.Bitrate
import com.valrato.modules.domain.model.general.Resolution
import com.valrato.modules.domain.model.general.Warning
import com.valrato.modules.data.model.remote.StreamResponse
import com.valrato.modules.domain.model.general.convertToBitrate
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.codec.VideoCodecConfigManager
import com.valrato.modules.util.fplay.codec.VideoCodecType

/**
 * Every field is non-null and has a default, so Stream() is an empty value with blank strings,
 * zeros, false flags and empty lists. An empty string means "not available", and this applies in
 * particular to codec URLs that the mapping below has blanked.
 */
data class Stream(
    val status: Int = 0,
    val message: String = "",
    val errorCode: Int = 0,
    val name: String = "",
    val vipPlan: String = "",
    val overlayLogo: String = "",
    val timeStartIntro: Int = 0,
    val timeStartContent: Int = 0,
    val timeEndContent: Int = 0,
    val url: String = "",
    val urlSub: String = "",
    val urlDash: String = "",
    val urlTrailer: String = "",
    val urlDashNoDrm: String = "",
    val timeRevalidate: Long = 0,
    val timeRevalidateSpan: Long = 0,
    val operatorId: String = "",
    val sessionId: String = "",
    val merchant: String = "",
    val pingEnable: Boolean = false,
    val pingSession: String = "",
    val pingEncrypt: Boolean = false,
    val pingMqtt: Boolean = false,
    val mqttMode: String = "",
    val pingQnet: Int = 0,
    val vipImage: String = "",
    val vipDescription: String = "",
    val vipTitle: String = "",
    val vipBtnActive: String = "",
    val vipBtnSkip: String = "",
    val timeShiftDrm: Int = 0,
    val urlTimeShiftDash: String = "",
    val timeShift24hUrl: String = "",
    val pingMulticast: Boolean = false,
    val warning: List<Warning> = emptyList(),
    val streamSession: String = "",
    val isAudio: Boolean = false,
    val backgroundAudio: String = "",
    val urlDashDrmH265: String = "",
    val urlDashH265: String = "",
    val urlDashDrmAV1: String = "",
    val urlDashAV1: String = "",
    val urlDashDrmVP9: String = "",
    val urlDashVP9: String = "",
    val urlDashDrmDolbyVision: String = "",
    val urlDashDolbyVision: String = "",
    val urlDashDrmH265HDR10Plus: String = "",
    val urlDashH265HDR10Plus: String = "",
    val urlDashDrmH265HDR: String = "",
    val urlDashH265HDR: String = "",
    val urlDashDrmH265HLG: String = "",
    val urlDashH265HLG: String = "",
    val ttlPreview: Long = 0,
    val tipImage: String = "",
    val isTipImageShop: Boolean = false,
    val adsPackageDescription: String = "",
    val adsPackageButtonTitle: String = "",
    val adsPackageDeepLink: String = "",
    val adsPackageImage: String = "",

    val resolution: Resolution = Resolution(),
    val bitrates: List<Bitrate> = emptyList(),

    val enableP2pDraribex: Boolean = false,
    val contentIdP2pDraribex: String = "",
    val typeSupportP2pDraribex: String = "",

    val enableCustomBandwidthMeter: Boolean = false

)

/**
 * Status, message, error code and the vip* texts come from the top-level response, while all other
 * fields come from its nested data. Two rules govern the codec URLs. For H265, AV1, VP9 and Dolby
 * Vision, the URL is blanked when configBlacklistFeature returns true, and its Boolean argument is
 * true for the DRM URL and false for the non-DRM URL. For the HDR10+, HDR10 and HLG variants the
 * rule is reversed: the URL is kept only when the support check returns true. mqttMode falls back
 * to "1" here, not to the class default "". pingMqtt is true only for "1", since the elvis applies
 * before the comparison. Stream profiles are reversed before conversion to bitrates.
 */
fun StreamResponse.toStream(sharedPreferences: SharedPreferences, videoCodecConfigManager: VideoCodecConfigManager): Stream = Stream(
    status = this.codeState ?: 0,
    message = this.message ?: "",
    errorCode = this.codeError ?: 0,
    name = this.data?.name ?: "",
    vipPlan = this.data?.vipPlan ?: "",
    overlayLogo = this.data?.overlayLogo ?: "",
    timeStartIntro = this.data?.timeStartIntro ?: 0,
    timeStartContent = this.data?.timeStartContent ?: 0,
    timeEndContent = this.data?.timeEndContent ?: 0,
    url = this.data?.url ?: "",
    urlSub = this.data?.urlSub ?: "",
    urlDash = this.data?.urlDash ?: "",
    urlTrailer = this.data?.urlTrailer ?: "",
    urlDashNoDrm = this.data?.urlDashNoDrm ?: "",
    timeRevalidate = this.data?.timeRevalidate ?: 0,
    timeRevalidateSpan = this.data?.timeRevalidateSpan ?: 0,
    operatorId = this.data?.operatorId ?: "",
    sessionId = this.data?.sessionId ?: "",
    merchant = this.data?.merchant ?: "",
    pingEnable = this.data?.pingEnable ?: false,
    pingSession = this.data?.pingSession ?: "",
    pingEncrypt = this.data?.pingEncrypt ?: false,
    pingMqtt = this.data?.pingMqtt ?: "" == "1",
    mqttMode = this.data?.mqttMode ?: "1",
    pingQnet = this.data?.pingQnet ?: 0,
    vipImage = this.vipImage ?: "",
    vipDescription = this.vipDescription ?: "",
    vipTitle = this.vipTitle ?: "",
    vipBtnActive = this.vipBtnActive ?: "",
    vipBtnSkip = this.vipBtnSkip ?: "",
    timeShiftDrm = this.data?.timeShiftDrm ?: 0,
    urlTimeShiftDash = this.data?.urlTimeShiftDash ?: "",
    timeShift24hUrl = this.data?.timeShift24hUrl ?: "",
    pingMulticast = this.data?.pingMulticast == "1",
    warning = this.data?.warning?.map {
        // A missing bound, or one that does not parse as a Long, becomes -1. For example,
        // from "abc" gives -1 while to "300" gives 300.
        Warning(
            content = it.content ?: "",
            positionFromInSecond = it.from?.toLongOrNull() ?: -1L,
            positionToInSecond = it.to?.toLongOrNull() ?: -1L
        )
    } ?: emptyList(),
    streamSession = this.data?.streamSession ?: "",
    isAudio = this.data?.audio == "1",
    backgroundAudio = this.data?.backgroundAudio ?: "",
    urlDashDrmH265 = if (videoCodecConfigManager.configBlacklistFeature(VideoCodecType.H265, true)) "" else this.data?.urlDashDrmH265 ?: "",
    urlDashH265 = if (videoCodecConfigManager.configBlacklistFeature(VideoCodecType.H265, false)) "" else this.data?.urlDashH265 ?: "",
    urlDashDrmAV1 = if (videoCodecConfigManager.configBlacklistFeature(VideoCodecType.AV1, true)) "" else this.data?.urlDashDrmAV1 ?: "",
    urlDashAV1 = if (videoCodecConfigManager.configBlacklistFeature(VideoCodecType.AV1, false)) "" else this.data?.urlDashAV1 ?: "",
    urlDashDrmVP9 = if (videoCodecConfigManager.configBlacklistFeature(VideoCodecType.VP9, true)) "" else this.data?.urlDashDrmVP9 ?: "",
    urlDashVP9 = if (videoCodecConfigManager.configBlacklistFeature(VideoCodecType.VP9, false)) "" else this.data?.urlDashVP9 ?: "",
    urlDashDrmDolbyVision = if (videoCodecConfigManager.configBlacklistFeature(VideoCodecType.DOLBY_VISION, true)) "" else this.data?.urlDashDrmDolbyVision ?: "",
    urlDashDolbyVision = if (videoCodecConfigManager.configBlacklistFeature(VideoCodecType.DOLBY_VISION, false)) "" else this.data?.urlDashDolbyVision ?: "",
    urlDashDrmH265HDR10Plus = if (videoCodecConfigManager.codecH265Hdr10PlusSupport(true)) this.data?.urlDashDrmH265Hdr10Plus ?: "" else "",
    urlDashH265HDR10Plus = if (videoCodecConfigManager.codecH265Hdr10PlusSupport(false)) this.data?.urlDashH265Hdr10Plus ?: "" else "",
    urlDashDrmH265HDR = if (videoCodecConfigManager.codecH265Hdr10Support(true)) this.data?.urlDashDrmH265Hdr ?: "" else "",
    urlDashH265HDR = if (videoCodecConfigManager.codecH265Hdr10Support(false)) this.data?.urlDashH265Hdr ?: "" else "",
    urlDashDrmH265HLG = if (videoCodecConfigManager.codecH265HlgSupport(true)) this.data?.urlDashDrmH265Hlg ?: "" else "",
    urlDashH265HLG = if (videoCodecConfigManager.codecH265HlgSupport(false)) this.data?.urlDashH265Hlg ?: "" else "",
    ttlPreview = this.data?.ttlPreview?.toLongOrNull() ?: 0L,
    tipImage = this.data?.tipImage ?: "",
    isTipImageShop = this.data?.tipImgShoppertainment == "1",
    adsPackageDescription = this.data?.noAdsBuyPackageInStream?.text ?: "",
    adsPackageButtonTitle = this.data?.noAdsBuyPackageInStream?.btn ?: "",
    adsPackageDeepLink = this.data?.noAdsBuyPackageInStream?.deepLink ?: "",
    adsPackageImage = this.data?.noAdsBuyPackageInStream?.image ?: "",
    resolution = Resolution(
        maxWidth = this.data?.resolution?.maxWidth?.toIntOrNull() ?: 0,
        maxHeight = this.data?.resolution?.maxHeight?.toIntOrNull() ?: 0
    ),
    bitrates = this.data?.streamProfiles?.reversed().convertToBitrate(this.data?.autoProfile ?: ""),
    enableP2pDraribex = this.data?.enableP2pDraribex == "1",
    contentIdP2pDraribex = this.data?.contentIdP2pDraribex ?: "",
    typeSupportP2pDraribex = this.data?.typeSupportP2pDraribex ?: "",
    enableCustomBandwidthMeter = this.data?.bandwidthMeter == "1",
)
