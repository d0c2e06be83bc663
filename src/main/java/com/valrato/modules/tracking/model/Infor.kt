/*
 * Holds the tracking context attached to log records as one flat set of string fields, which Moshi
 * serializes under the keys given in each @Json annotation. A caller normally fills it through
 * update, which reads device identity from Utils, account and capability flags from
 * SharedPreferences and codec profiles from VideoCodecConfigManager. update then expires and
 * reloads the utm and itm campaign fields. The copy constructor clones an instance with a fresh
 * timestamp, and the single-field setters change one value afterwards. The session setters turn a
 * positive millisecond time into a session string and clear the field otherwise.
 */
package com.valrato.modules.tracking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.tracking.convertTimeToSession
import com.valrato.modules.tracking.createValueSession
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.codec.VideoCodecConfigManager
import com.valrato.modules.util.fplay.codec.VideoCodecType
import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Platform
import java.util.concurrent.TimeUnit
import okhttp3.internal.toLongOrDefault

/**
 * Every property defaults to "", so the no-argument constructor used by the copy constructor gives
 * an all-empty record, and a field absent from incoming JSON decodes as "" in the generated
 * adapter. The names `2k` and `4k` need backticks because a Kotlin identifier cannot start with a
 * digit. The properties are internal vars, so code in the same module can also assign them
 * directly, bypassing the update setters.
 */
@JsonClass(generateAdapter = true)
open class Infor(
    @Json(name = "platform") internal var platform: String = "",
    @Json(name = "device") internal var device: String = "",
    @Json(name = "device_id") internal var device_id: String = "",
    @Json(name = "device_name") internal var device_name: String = "",
    @Json(name = "model_name") internal var model_name: String = "",
    @Json(name = "deviceManufacture") internal var deviceManufacture: String = "",
    @Json(name = "serial_number") internal var serial_number: String = "",
    @Json(name = "Session") internal var Session: String = "",
    @Json(name = "user_id") internal var user_id: String = "",
    @Json(name = "user_session") internal var user_session: String = "",
    @Json(name = "user_phone") internal var user_phone: String = "",
    @Json(name = "contract") internal var contract: String = "",
    @Json(name = "playing_session") internal var playing_session: String = "",
    @Json(name = "AppSession") internal var AppSession: String = "",
    @Json(name = "MenuSession") internal var MenuSession: String = "",
    @Json(name = "timestamp") internal var timestamp: String = "",
    @Json(name = "RenreTia_version") internal var RenreTia_version: String = "",
    @Json(name = "Firmware-version") internal var Firmware_version: String = "",
    @Json(name = "environment") internal var environment: String = "",
    @Json(name = "os_version") internal var os_version: String = "",
    @Json(name = "Netmode") internal var Netmode: String = "",
    @Json(name = "is_utm_inApp") internal var is_utm_inApp: String = "",
    @Json(name = "utm_session") internal var utm_session: String = "",
    @Json(name = "utm") internal var utm: String = "",
    @Json(name = "cast_user_id") internal var cast_user_id: String = "",
    @Json(name = "cast_user_phone") internal var cast_user_phone: String = "",
    @Json(name = "cast_contract") internal var cast_contract: String = "",
    @Json(name = "cast_profile_id") internal var cast_profile_id: String = "",
    @Json(name = "profile_id") internal var profile_id: String = "",
    @Json(name = "profile_session") internal var profile_session: String = "",
    @Json(name = "AudioCodec") internal var AudioCodec: String = "",
    @Json(name = "VideoCodec") internal var VideoCodec: String = "",
    @Json(name = "VideoCodecDrm") internal var VideoCodecDrm: String = "",
    @Json(name = "deviceBuildId") internal var deviceBuildId: String = "",
    @Json(name = "deviceBuildBoard") internal var deviceBuildBoard: String = "",
    @Json(name = "deviceBuildBrand") internal var deviceBuildBrand: String = "",
    @Json(name = "deviceFingerprint") internal var deviceFingerprint: String = "",
    @Json(name = "Ip") internal var Ip: String = "",
    @Json(name = "DefaultGateway") internal var DefaultGateway: String = "",
    @Json(name = "PrimaryDNS") internal var PrimaryDNS: String = "",
    @Json(name = "SecondaryDNS") internal var SecondaryDNS: String = "",
    @Json(name = "itm_session") internal var itm_session: String = "",
    @Json(name = "itm") internal var itm: String = "",
    @Json(name = "drm") internal var drm: String = "",
    @Json(name = "drmLevel") internal var drmLevel: String = "",
    @Json(name = "fhd") internal var fhd: String = "",
    @Json(name = "2k") internal var `2k`: String = "",
    @Json(name = "4k") internal var `4k`: String = "",
    @Json(name = "is_queued") internal var is_queued: String = "",
    @Json(name = "is_login") internal var is_login: String = ""
) {
    // Builds a snapshot of another instance field by field. The only field not copied from the
    // source is timestamp, which is restamped below. Ip, DefaultGateway, PrimaryDNS and
    // SecondaryDNS are not assigned here, so the copy keeps their "" defaults.
    constructor(infor: Infor) : this() {
        this.platform = infor.platform
        this.device_id = infor.device_id
        this.device = infor.device
        this.device_name = infor.device_name
        this.model_name = infor.model_name
        this.serial_number = infor.serial_number
        this.deviceManufacture = infor.deviceManufacture
        this.Session = infor.Session
        this.user_id = infor.user_id
        this.user_session = infor.user_session
        this.playing_session = infor.playing_session
        this.AppSession = infor.AppSession
        this.MenuSession = infor.MenuSession
        this.user_phone = infor.user_phone
        this.contract = infor.contract
        // Unix time in whole seconds, truncated by integer division: 1_700_000_000_999 ms becomes
        // "1700000000".
        this.timestamp = (System.currentTimeMillis() / 1000).toString()
        this.RenreTia_version = infor.RenreTia_version
        this.Firmware_version = infor.Firmware_version
        this.environment = infor.environment
        this.os_version = infor.os_version
        this.Netmode = infor.Netmode
        this.utm = infor.utm
        this.utm_session = infor.utm_session
        this.is_utm_inApp = infor.is_utm_inApp
        this.cast_user_id = infor.cast_user_id
        this.cast_user_phone = infor.cast_user_phone
        this.cast_contract = infor.cast_contract
        this.cast_profile_id = infor.cast_profile_id
        this.profile_id = infor.profile_id
        this.profile_session = infor.profile_session
        this.VideoCodec = infor.VideoCodec
        this.VideoCodecDrm = infor.VideoCodecDrm
        this.AudioCodec = infor.AudioCodec
        this.deviceBuildId = infor.deviceBuildId
        this.deviceBuildBrand = infor.deviceBuildBrand
        this.deviceBuildBoard = infor.deviceBuildBoard
        this.deviceFingerprint = infor.deviceFingerprint
        this.profile_id = infor.profile_id
        this.profile_session = infor.profile_session
        this.itm = infor.itm
        this.itm_session = infor.itm_session
        this.drm = infor.drm
        this.drmLevel = infor.drmLevel
        this.fhd = infor.fhd
        this.`2k` = infor.`2k`
        this.`4k` = infor.`4k`
        this.is_queued = infor.is_queued
        this.is_login = infor.is_login
    }

    // True only when playing_session is "", which is the state after updatePlayingSession(Long) is
    // given a value of 0 or less, or after the String overload is given "".
    fun playingSessionIsEmpty() = playing_session.isEmpty()

    // For a logged-in user, itm data is kept until its age exceeds the configured window. For a
    // logged-out user it is reset unconditionally on every call.
    fun resetItmComponentIfTimeExceedExpiredTimeOrLogout(sharedPreferences: SharedPreferences) {
        if (sharedPreferences.userLogin()) {
            // The window is stored as a string of seconds. When that string does not parse as a
            // Long (for example ""), it falls back to 259200 seconds, which is 72 hours.
            val expiredTime = sharedPreferences.timeExpiredItmSession().toLongOrDefault(259200)
            val trackingItmTime = sharedPreferences.getTrackingItmTimeToBeginSession()

            // A start time of 0 or less means no itm session was recorded, so there is nothing to
            // expire and the stored values are left alone.
            if (trackingItmTime <= 0) return

            val timeExceed = System.currentTimeMillis() - trackingItmTime

            // The seconds window is converted to milliseconds before comparing. With the default,
            // 259200 s becomes 259_200_000 ms, so a session started 260_000_000 ms ago is reset
            // and one started 100_000_000 ms ago is kept. The timeExceed > 0 check stops a start
            // time ahead of the current clock from ever causing a reset.
            if (timeExceed > 0 && timeExceed > TimeUnit.SECONDS.toMillis(expiredTime)) {
                sharedPreferences.resetItmComponent()
            }
        } else {
            sharedPreferences.resetItmComponent()
        }
    }

    // Follows the same logged-in and start-time rules as the itm reset, but with a fixed window of
    // 30 days (2_592_000_000 ms) in place of a stored setting.
    fun resetUtmComponentIfTimeExceed30DayOrLogout(sharedPreferences: SharedPreferences) {
        if (sharedPreferences.userLogin()) {
            val trackingUtmTime = sharedPreferences.getTrackingUtmTimeToBeginSession()

            if (trackingUtmTime <= 0) return

            val timeExceed = System.currentTimeMillis() - trackingUtmTime

            if (timeExceed > 0 && timeExceed > TimeUnit.DAYS.toMillis(30)) {
                sharedPreferences.resetUtmComponent()
            }
        } else {
            sharedPreferences.resetUtmComponent()
        }
    }

    // Refreshes device, account, codec, campaign and capability fields from their sources. It
    // leaves timestamp, playing_session, AppSession, MenuSession, Netmode, the cast and profile
    // fields, Ip and the DNS fields unchanged; only their own setters change them. Session is
    // restarted from the current time on each call.
    fun update(
        platformData: Platform,
        sharedPreferences: SharedPreferences,
        versionName: String,
        environmentInput: String,
        codecConfigManager: VideoCodecConfigManager
    ) {
        // The platform type decides four fields. A Box reports "BoxOTT", its MAC address, its
        // serial number and its firmware. Any other platform reports "SmartTvAndroid", its Android
        // ID, and "" for serial and firmware.
        val isBox = platformData is Box

        this.platform = platformData.id
        this.device = if (isBox) "BoxOTT" else "SmartTvAndroid"
        this.device_id = if (isBox) sharedPreferences.macAddress() else sharedPreferences.androidId()
        this.serial_number = if (isBox) sharedPreferences.serialNumberBox() else ""
        this.device_name = Utils.deviceName()
        this.model_name = Utils.model()
        this.deviceManufacture = Utils.manufacturer()
        this.Session = convertTimeToSession(System.currentTimeMillis())
        this.user_id = sharedPreferences.userId()
        this.user_session = createValueSession(sharedPreferences.userSession())
        this.user_phone = sharedPreferences.userPhone()
        this.RenreTia_version = versionName
        this.Firmware_version = if (isBox) sharedPreferences.firmware() else ""
        this.environment = environmentInput
        this.os_version = Utils.os()
        this.contract = sharedPreferences.subContract()

        // Produces "eac3:<v>;ac4:<v>;ac3:<v>;flac:<v>;aac:<v>", with each value exactly as
        // SharedPreferences returns it and no trailing semicolon.
        this.AudioCodec = StringBuilder()
            .append("eac3:").append(sharedPreferences.audioEac3DecoderSupport()).append(";")
            .append("ac4:").append(sharedPreferences.audioAc4DecoderSupport()).append(";")
            .append("ac3:").append(sharedPreferences.audioAc3DecoderSupport()).append(";")
            .append("flac:").append(sharedPreferences.audioFlacDecoderSupport()).append(";")
            .append("aac:").append(sharedPreferences.audioAacDecoderSupport())
            .toString()

        // Same five-key "name:value;" layout as AudioCodec. This string passes false to every
        // profile lookup, while VideoCodecDrm below passes true; the two are otherwise built
        // identically.
        this.VideoCodec = StringBuilder()
            .append("avc:").append(codecConfigManager.codecStreamProfileH264(false)).append(";")
            .append("hevc:").append(codecConfigManager.codecStreamProfile(VideoCodecType.H265, false)).append(";")
            .append("vp9:").append(codecConfigManager.codecStreamProfile(VideoCodecType.VP9, false)).append(";")
            .append("av1:").append(codecConfigManager.codecStreamProfile(VideoCodecType.AV1, false)).append(";")
            .append("dolby_vision:").append(codecConfigManager.codecStreamProfile(VideoCodecType.DOLBY_VISION, false))
            .toString()

        this.VideoCodecDrm = StringBuilder()
            .append("avc:").append(codecConfigManager.codecStreamProfileH264(true)).append(";")
            .append("hevc:").append(codecConfigManager.codecStreamProfile(VideoCodecType.H265, true)).append(";")
            .append("vp9:").append(codecConfigManager.codecStreamProfile(VideoCodecType.VP9, true)).append(";")
            .append("av1:").append(codecConfigManager.codecStreamProfile(VideoCodecType.AV1, true)).append(";")
            .append("dolby_vision:").append(codecConfigManager.codecStreamProfile(VideoCodecType.DOLBY_VISION, true))
            .toString()

        this.deviceBuildId = Utils.deviceBuildId()
        this.deviceBuildBoard = Utils.deviceBuildBoard()
        this.deviceBuildBrand = Utils.brand()
        this.deviceFingerprint = Utils.deviceFingerprint()

        // Each reset runs before its matching reload, so the campaign fields are read only after
        // any expiry or logout reset has been applied to the stored values.
        resetUtmComponentIfTimeExceed30DayOrLogout(sharedPreferences)
        updateUtmComponent(sharedPreferences)
        resetItmComponentIfTimeExceedExpiredTimeOrLogout(sharedPreferences)
        updateItmComponent(sharedPreferences)

        // Capability flags are copied as the strings SharedPreferences returns, without
        // conversion. The setters below can override them until the next update call.
        this.drm = sharedPreferences.hasSupportDrm()
        this.drmLevel = sharedPreferences.drmSecurityLevel()
        this.fhd = sharedPreferences.hasSupportFullHd()
        this.`2k` = sharedPreferences.hasSupport2K()
        this.`4k` = sharedPreferences.hasSupport4K()
        // These run last and read the login state afresh, after the campaign resets that also
        // depend on it.
        updateIsQueued(sharedPreferences)
        updateIsLogin(sharedPreferences)
    }

    // Overrides one capability value that update copied from SharedPreferences; the next update
    // call replaces it again. The other plain setters behave the same way for their own fields.
    fun update2k(`2k`: String) {
        this.`2k` = `2k`
    }

    fun update4k(`4k`: String) {
        this.`4k` = `4k`
    }

    // Shares its rule with the other Long session setters: a value of 0 or less clears the field
    // to "", and a positive millisecond time is passed through convertTimeToSession.
    fun updateAppSession(value: Long) {
        this.AppSession = if (value <= 0) "" else convertTimeToSession(value)
    }

    fun updateCastUserContract(userContract: String) {
        this.cast_contract = userContract
    }

    fun updateCastUserId(id: String) {
        this.cast_user_id = id
    }

    fun updateCastUserPhone(phone: String) {
        this.cast_user_phone = phone
    }

    fun updateCastUserProfileId(userProfileId: String) {
        this.cast_profile_id = userProfileId
    }

    fun updateDefaultGateway(defaultGateway: String) {
        this.DefaultGateway = defaultGateway
    }

    fun updateDrm(drm: String) {
        this.drm = drm
    }

    fun updateDrmLevel(drmLevel: String) {
        this.drmLevel = drmLevel
    }

    fun updateFhd(fhd: String) {
        this.fhd = fhd
    }

    fun updateIp(ip: String) {
        this.Ip = ip
    }

    // "1" only for a logged-in user who is not in the login queue. A logged-in but queued user
    // gets is_login "0" and is_queued "1", and a logged-out user gets "0".
    fun updateIsLogin(sharedPreferences: SharedPreferences) {
        val isLogin = if (sharedPreferences.userLogin() && !sharedPreferences.loginQueueSession())
            "1" else "0"

        this.is_login = isLogin
    }

    // Reflects only the queue flag, independent of login state.
    fun updateIsQueued(sharedPreferences: SharedPreferences) {
        val isQueued = if (sharedPreferences.loginQueueSession())
            "1" else "0"

        this.is_queued = isQueued
    }

    fun updateIsUtmInApp(isUtmInApp: String) {
        this.is_utm_inApp = isUtmInApp
    }

    fun updateItm(itm: String) {
        this.itm = itm
    }

    // Copies the stored itm values without any expiry check. update calls
    // resetItmComponentIfTimeExceedExpiredTimeOrLogout first so expired values are cleared before
    // this runs.
    fun updateItmComponent(sharedPreferences: SharedPreferences) {
        this.itm_session = sharedPreferences.getTrackingItmSession()
        this.itm = sharedPreferences.getTrackingItmValue()
    }

    // Writes only the local field. The start time read by the expiry check comes from
    // SharedPreferences and is not changed here.
    fun updateItmSession(value: Long) {
        this.itm_session = if (value <= 0) "" else convertTimeToSession(value)
    }

    fun updateMenuSession(value: Long) {
        this.MenuSession = if (value <= 0) "" else convertTimeToSession(value)
    }

    fun updateNetMode(netMode: String) {
        this.Netmode = netMode
    }

    // playingSessionIsEmpty checks this field, so passing 0 or less marks playback as having no
    // session.
    fun updatePlayingSession(value: Long) {
        this.playing_session = if (value <= 0) "" else convertTimeToSession(value)
    }

    fun updatePrimaryDNS(primaryDNS: String) {
        this.PrimaryDNS = primaryDNS
    }

    fun updateProfileId(profileId: String) {
        this.profile_id = profileId
    }

    fun updateProfileSession(value: Long) {
        this.profile_session = if (value <= 0) "" else convertTimeToSession(value)
    }

    fun updateSecondaryDNS(secondaryDNS: String) {
        this.SecondaryDNS = secondaryDNS
    }

    fun updateSession(value: Long) {
        this.Session = if (value <= 0) "" else convertTimeToSession(value)
    }

    // Stores the number verbatim without unit conversion. The copy constructor writes seconds, so
    // a millisecond value here gives a 13-digit string where that constructor gives 10 digits.
    fun updateTimeStamp(value: Long) {
        this.timestamp = value.toString()
    }

    fun updateUserContract(userContract: String) {
        this.contract = userContract
    }

    fun updateUserId(id: String) {
        this.user_id = id
    }

    fun updateUserPhone(phone: String) {
        this.user_phone = phone
    }

    // Unlike the other Long session setters, this has no check for values of 0 or less. Every
    // value goes to createValueSession, the same function update applies to the stored user
    // session.
    fun updateUserSession(value: Long) {
        this.user_session = createValueSession(value)
    }

    fun updateUtm(utm: String) {
        this.utm = utm
    }

    // Copies three stored utm values without any expiry check. update calls
    // resetUtmComponentIfTimeExceed30DayOrLogout first so that logout or the 30-day limit is
    // applied before the copy.
    fun updateUtmComponent(sharedPreferences: SharedPreferences) {
        this.utm_session = sharedPreferences.getTrackingUtmSession()
        this.utm = sharedPreferences.getTrackingUtmValue()
        this.is_utm_inApp = sharedPreferences.getTrackingUtmInApp()
    }

    fun updateUtmSession(value: Long) {
        this.utm_session = if (value <= 0) "" else convertTimeToSession(value)
    }

    // String overload: stores the given text as is, with no conversion and no check for 0 or less.
    // Passing "" makes playingSessionIsEmpty return true.
    fun updatePlayingSession(playingSession: String) {
        this.playing_session = playingSession
    }

}
