package com.valrato.modules.domain.model

import com.valrato.modules.domain.model.general.Bitrate
import com.valrato.modules.domain.model.general.Resolution
import com.valrato.modules.domain.model.general.Warning

/**
 * Every property has a non-null default (empty strings, zero numbers, false flags, empty lists, a
 * default Resolution), so Stream() builds a complete instance and callers read any field without
 * null checks. Being a data class, equals and hashCode cover every constructor property, including
 * the warning and bitrates lists compared element by element. copy() can change a single field
 * while keeping all others.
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
