package com.valrato.modules.domain.model

import bc.NumberParser

import com.valrato.modules.data.model.remote.StreamResponse
import com.valrato.modules.domain.model.general.Resolution
import com.valrato.modules.domain.model.general.Warning
import com.valrato.modules.domain.model.general.convertToBitrate
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.codec.VideoCodecConfigManager
import com.valrato.modules.util.fplay.codec.VideoCodecType

/**
 * Every nullable response field gets a fallback, so a response with no data still yields a full
 * Stream of empty strings, zeros and false. Flags sent as strings are true only for exactly "1";
 * null or any other value gives false. keyMqttMode is the exception and falls back to "1", not to
 * an empty string. For H265, AV1, VP9 and Dolby Vision, a blacklisted codec blanks the URL. The
 * HDR10+, HDR10 and HLG URLs work the other way and are kept only when the support check passes.
 * In each pair the true argument goes with the DRM URL and false with the clear one. Stream
 * profiles are reversed before they reach convertToBitrate, so their order there is the opposite
 * of the response order.
 */
fun StreamResponse.toStream(sharedPreferences: SharedPreferences, videoCodecConfigManager: VideoCodecConfigManager): Stream = Stream(
    keyStreamState = this.codeState ?: 0,
    keyStreamMessage = this.message ?: "",
    keyCodeError = this.codeError ?: 0,
    keyName = this.data?.name ?: "",
    keyVipPlan = this.data?.vipPlan ?: "",
    keyOverlay = this.data?.overlayLogo ?: "",
    keyTimeStartIntro = this.data?.timeStartIntro ?: 0,
    keyTimeStartContent = this.data?.timeStartContent ?: 0,
    keyTimeEndContent = this.data?.timeEndContent ?: 0,
    keyUrl = this.data?.url ?: "",
    keyUrlSub = this.data?.urlSub ?: "",
    keyUrlDash = this.data?.urlDash ?: "",
    keyUrlTrailer = this.data?.urlTrailer ?: "",
    keyUrlDashNoDrm = this.data?.urlDashNoDrm ?: "",
    keyTimeRevalidate = this.data?.timeRevalidate ?: 0,
    keyTimeRevalidateSpan = this.data?.timeRevalidateSpan ?: 0,
    keyOperatorId = this.data?.operatorId ?: "",
    keySessionId = this.data?.sessionId ?: "",
    keyMerchant = this.data?.merchant ?: "",
    keyIsPingEnable = this.data?.pingEnable ?: false,
    keySessionPing = this.data?.pingSession ?: "",
    keyEncryptPing = this.data?.pingEncrypt ?: false,
    keyEnableMqtt = this.data?.pingMqtt ?: "" == "1",
    keyMqttMode = this.data?.mqttMode ?: "1",
    keyQnet = this.data?.pingQnet ?: 0,
    keyVipImage = this.vipImage ?: "",
    keyVipDesc = this.vipDescription ?: "",
    keyVipTitle = this.vipTitle ?: "",
    keyVipTextBtnActive = this.vipBtnActive ?: "",
    keyVipTextBtnSkip = this.vipBtnSkip ?: "",
    keyTimeShiftDrm = this.data?.timeShiftDrm ?: 0,
    keyUrlTimeShiftDash = this.data?.urlTimeShiftDash ?: "",
    keyTimeShift24hUrl = this.data?.timeShift24hUrl ?: "",
    keyEnableMulticast = this.data?.pingMulticast == "1",
    keyWarnings = this.data?.warning?.map {
        // A missing bound, or one NumberParser cannot turn into a Long, becomes -1. For example,
        // from "abc" gives -1 while to "300" gives 300.
        Warning(
            content = it.content ?: "",
            from = it.from?.let { from -> NumberParser.toLongOrNull(from) } ?: -1L,
            to = it.to?.let { to -> NumberParser.toLongOrNull(to) } ?: -1L
        )
    } ?: emptyList(),
    keyStreamSession = this.data?.streamSession ?: "",
    keyIsAudio = this.data?.audio == "1",
    keyBackgroundAudio = this.data?.backgroundAudio ?: "",
    keyUrlDashDrmH265 = if (videoCodecConfigManager.configBlacklistFeature(VideoCodecType.H265, true)) "" else this.data?.urlDashDrmH265 ?: "",
    keyUrlDashH265 = if (videoCodecConfigManager.configBlacklistFeature(VideoCodecType.H265, false)) "" else this.data?.urlDashH265 ?: "",
    keyUrlDashDrmAV1 = if (videoCodecConfigManager.configBlacklistFeature(VideoCodecType.AV1, true)) "" else this.data?.urlDashDrmAV1 ?: "",
    keyUrlDashAV1 = if (videoCodecConfigManager.configBlacklistFeature(VideoCodecType.AV1, false)) "" else this.data?.urlDashAV1 ?: "",
    keyUrlDashDrmVP9 = if (videoCodecConfigManager.configBlacklistFeature(VideoCodecType.VP9, true)) "" else this.data?.urlDashDrmVP9 ?: "",
    keyUrlDashVP9 = if (videoCodecConfigManager.configBlacklistFeature(VideoCodecType.VP9, false)) "" else this.data?.urlDashVP9 ?: "",
    keyUrlDashDrmDolbyVision = if (videoCodecConfigManager.configBlacklistFeature(VideoCodecType.DOLBY_VISION, true)) "" else this.data?.urlDashDrmDolbyVision ?: "",
    keyUrlDashDolbyVision = if (videoCodecConfigManager.configBlacklistFeature(VideoCodecType.DOLBY_VISION, false)) "" else this.data?.urlDashDolbyVision ?: "",
    keyUrlDashDrmH265Hdr10Plus = if (videoCodecConfigManager.codecH265Hdr10PlusSupport(true)) this.data?.urlDashDrmH265Hdr10Plus ?: "" else "",
    keyUrlDashH265Hdr10Plus = if (videoCodecConfigManager.codecH265Hdr10PlusSupport(false)) this.data?.urlDashH265Hdr10Plus ?: "" else "",
    keyUrlDashDrmH265Hdr = if (videoCodecConfigManager.codecH265Hdr10Support(true)) this.data?.urlDashDrmH265Hdr ?: "" else "",
    keyUrlDashH265Hdr = if (videoCodecConfigManager.codecH265Hdr10Support(false)) this.data?.urlDashH265Hdr ?: "" else "",
    keyUrlDashDrmH265Hlg = if (videoCodecConfigManager.codecH265HlgSupport(true)) this.data?.urlDashDrmH265Hlg ?: "" else "",
    keyUrlDashH265Hlg = if (videoCodecConfigManager.codecH265HlgSupport(false)) this.data?.urlDashH265Hlg ?: "" else "",
    keyTtlPreview = this.data?.ttlPreview?.let { NumberParser.toLongOrNull(it) } ?: 0L,
    keyTipImage = this.data?.tipImage ?: "",
    keyEnableShopLive = this.data?.tipImgShoppertainment == "1",
    keyNwNoAdsText = this.data?.noAdsBuyPackageInStream?.text ?: "",
    keyNwNoAdsTextBtn = this.data?.noAdsBuyPackageInStream?.btn ?: "",
    keyNwNoAdsDeepLink = this.data?.noAdsBuyPackageInStream?.deepLink ?: "",
    keyNwNoAdsImage = this.data?.noAdsBuyPackageInStream?.image ?: "",
    keyResolution = Resolution(
        width = this.data?.resolution?.maxWidth?.let { NumberParser.toIntOrNull(it) } ?: 0,
        height = this.data?.resolution?.maxHeight?.let { NumberParser.toIntOrNull(it) } ?: 0
    ),
    keyBitrates = convertToBitrate(this.data?.streamProfiles?.reversed(), this.data?.autoProfile ?: ""),
    keyEnableP2PDrariBex = this.data?.enableP2pDraribex == "1",
    keyContentIdP2pDrariBex = this.data?.contentIdP2pDraribex ?: "",
    keyTypeSupportP2pDrariBex = this.data?.typeSupportP2pDraribex ?: "",
    keyEnableBandwidthMeter = this.data?.bandwidthMeter == "1",
)
