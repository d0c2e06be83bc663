/*
 * Decides which video codecs a player may use, based on flags and strings held in a preferences
 * store. Each codec type maps to a VideoCodecFeature that carries the preference keys for its
 * blacklist flags (local and server, each with a DRM variant), local flag timestamps, a cache
 * lifetime, a minimum-resolution setting and two stream profiles. configBlacklistFeature combines
 * those flags with a stored-profile check, plus an SDK check for AV1, to say whether a codec is
 * off; the H265 HDR support getters are gated by it. Local flags are written through the save
 * methods, which stamp the time, and checkClearCacheBlacklistAllFeatureLocal clears them once
 * their configured lifetime has passed. No mutable state is held in memory beyond the fixed key
 * map.
 */
package com.valrato.modules.util.fplay.codec

import android.os.Build
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger
import java.util.concurrent.TimeUnit

/**
 * Every read and write goes through sharedPreferences.sharedPreferences(), called afresh each
 * time, so values written elsewhere under the same keys are seen on the next call.
 */
class VideoCodecConfigManager(private val sharedPreferences: SharedPreferences) {

    /**
     * Preference key names, each equal to its own constant name; changing a value changes which
     * stored entry is read, and data saved under the old key is no longer found.
     */
    companion object {
        // DRM
        private const val H265DrmStreamProfileNew = "H265DrmStreamProfileNew"
        /**
         * The H264 keys have no features entry and are read only by codecStreamProfileH264, so
         * H264 never passes through the blacklist or profile checks here.
         */
        private const val H264DrmStreamProfileNew = "H264DrmStreamProfileNew"
        private const val DolbyVisionDrmStreamProfileNew = "DolbyVisionDrmStreamProfileNew"
        private const val VP9DrmStreamProfileNew = "VP9DrmStreamProfileNew"
        private const val AV1DrmStreamProfileNew = "AV1DrmStreamProfileNew"

        // H265
        private const val H265CodecMain10Support = "H265CodecMain10Support"
        /**
         * Booleans read only by the three codecH265…Support getters, false when absent; the Main10
         * pair is what codecH265HlgSupport reads.
         */
        private const val H265CodecHDR10Support = "H265CodecHDR10Support"
        private const val H265CodecHDR10PlusSupport = "H265CodecHDR10PlusSupport"
        private const val H265CodecMain10DrmSupport = "H265CodecMain10DrmSupport"
        private const val H265CodecHDR10DrmSupport = "H265CodecHDR10DrmSupport"
        private const val H265CodecHDR10PlusDrmSupport = "H265CodecHDR10PlusDrmSupport"

        // Stream Profile
        private const val H265StreamProfileNew = "H265StreamProfileNew"
        private const val H264StreamProfileNew = "H264StreamProfileNew"
        private const val DolbyVisionStreamProfileNew = "DolbyVisionStreamProfileNew"
        private const val VP9StreamProfileNew = "VP9StreamProfileNew"
        private const val AV1StreamProfileNew = "AV1StreamProfileNew"

        // Black-list
        private const val ConfigBlackListFeatureAV1Local = "ConfigBlackListFeatureAV1Local"
        /**
         * Only the local pair of each codec is written by this class, through the save methods;
         * the server pair is only ever read.
         */
        private const val ConfigBlackListFeatureAV1DrmLocal = "ConfigBlackListFeatureAV1DrmLocal"
        private const val ConfigBlackListFeatureAV1Server = "ConfigBlackListFeatureAV1Server"
        private const val ConfigBlackListFeatureAV1DrmServer = "ConfigBlackListFeatureAV1DrmServer"
        private const val ConfigBlackListFeatureDolbyVisionLocal = "ConfigBlackListFeatureDolbyVisionLocal"
        private const val ConfigBlackListFeatureDolbyVisionDrmLocal = "ConfigBlackListFeatureDolbyVisionDrmLocal"
        private const val ConfigBlackListFeatureDolbyVisionServer = "ConfigBlackListFeatureDolbyVisionServer"
        private const val ConfigBlackListFeatureDolbyVisionDrmServer = "ConfigBlackListFeatureDolbyVisionDrmServer"
        private const val ConfigBlackListFeatureVP9Local = "ConfigBlackListFeatureVP9Local"
        private const val ConfigBlackListFeatureVP9DrmLocal = "ConfigBlackListFeatureVP9DrmLocal"
        private const val ConfigBlackListFeatureVP9Server = "ConfigBlackListFeatureVP9Server"
        private const val ConfigBlackListFeatureVP9DrmServer = "ConfigBlackListFeatureVP9DrmServer"
        private const val ConfigBlackListFeatureH265HdrLocal = "ConfigBlackListFeatureH265HdrLocal"
        private const val ConfigBlackListFeatureH265HdrDrmLocal = "ConfigBlackListFeatureH265HdrDrmLocal"
        private const val ConfigBlackListFeatureH265HdrServer = "ConfigBlackListFeatureH265HdrServer"
        private const val ConfigBlackListFeatureH265HdrDrmServer = "ConfigBlackListFeatureH265HdrDrmServer"
        private const val ConfigBlackListFeatureH265Local = "ConfigBlackListFeatureH265Local"
        private const val ConfigBlackListFeatureH265DrmLocal = "ConfigBlackListFeatureH265DrmLocal"
        private const val ConfigBlackListFeatureH265Server = "ConfigBlackListFeatureH265Server"
        private const val ConfigBlackListFeatureH265DrmServer = "ConfigBlackListFeatureH265DrmServer"

        // additional config
        private const val ConfigLifetimeCachePreventAV1Local = "ConfigLifetimeCachePreventAV1Local"                                 // hours
        /**
         * Read with default -1; a negative value makes the expiry check return early, leaving that
         * codec's local flags untouched.
         */
        private const val ConfigLifetimeCachePreventDolbyVisionLocal = "ConfigLifetimeCachePreventDolbyVisionLocal"
        private const val ConfigLifetimeCachePreventVP9Local = "ConfigLifetimeCachePreventVP9Local"
        private const val ConfigLifetimeCachePreventH265HdrLocal = "ConfigLifetimeCachePreventH265HdrLocal"
        private const val ConfigLifetimeCachePreventH265Local = "ConfigLifetimeCachePreventH265Local"

        /**
         * Epoch-second stamps written by saveConfigBlacklistFeatureDrmLocal whenever a DRM local
         * flag is saved, whether it is set or cleared; read with default 0.
         */
        private const val LastTimeUpdateCachePreventAV1DrmLocal = "LastTimeUpdateCachePreventAV1DrmLocal"                           // seconds
        private const val LastTimeUpdateCachePreventDolbyVisionDrmLocal = "LastTimeUpdateCachePreventDolbyVisionDrmLocal"
        private const val LastTimeUpdateCachePreventVP9DrmLocal = "LastTimeUpdateCachePreventVP9DrmLocal"
        private const val LastTimeUpdateCachePreventH265HdrDrmLocal = "LastTimeUpdateCachePreventH265HdrDrmLocal"
        private const val LastTimeUpdateCachePreventH265DrmLocal = "LastTimeUpdateCachePreventH265DrmLocal"

        /**
         * Written the same way by saveConfigBlacklistFeatureLocal for the non-DRM local flags.
         */
        private const val LastTimeUpdateCachePreventAV1Local = "LastTimeUpdateCachePreventAV1Local"                                 // seconds
        private const val LastTimeUpdateCachePreventDolbyVisionLocal = "LastTimeUpdateCachePreventDolbyVisionLocal"
        private const val LastTimeUpdateCachePreventVP9Local = "LastTimeUpdateCachePreventVP9Local"
        private const val LastTimeUpdateCachePreventH265HdrLocal = "LastTimeUpdateCachePreventH265HdrLocal"
        private const val LastTimeUpdateCachePreventH265Local = "LastTimeUpdateCachePreventH265Local"

        /**
         * Strings handed back unchanged by configRequireMinimumResolution; this class does not
         * parse them.
         */
        private const val ConfigRequireMinimumResolutionAV1 = "ConfigRequireMinimumResolutionAV1"
        private const val ConfigRequireMinimumResolutionDolbyVision = "ConfigRequireMinimumResolutionDolbyVision"
        private const val ConfigRequireMinimumResolutionVP9 = "ConfigRequireMinimumResolutionVP9"
        private const val ConfigRequireMinimumResolutionH265Hdr = "ConfigRequireMinimumResolutionH265Hdr"
        private const val ConfigRequireMinimumResolutionH265 = "ConfigRequireMinimumResolutionH265"
    }

    /**
     * Keyed by string, while every lookup uses videoCodecType.ID, so a type whose ID is not one of
     * these five keys falls through to each method's default (false, "", -1, 0 or null). The
     * "H265HDR" and "H265" entries receive the same H265 stream profile keys, so their profile
     * checks read the same stored strings while their blacklist flags stay separate.
     */
    private val features = mapOf(
            "AV1" to VideoCodecFeature(
                    VideoCodecType.AV1,
                    ConfigBlackListFeatureAV1Local,
                    ConfigBlackListFeatureAV1DrmLocal,
                    ConfigBlackListFeatureAV1Server,
                    ConfigBlackListFeatureAV1DrmServer,
                    ConfigLifetimeCachePreventAV1Local,
                    LastTimeUpdateCachePreventAV1Local,
                    LastTimeUpdateCachePreventAV1DrmLocal,
                    ConfigRequireMinimumResolutionAV1,
                    AV1StreamProfileNew,
                    AV1DrmStreamProfileNew),
            "DolbyVision" to VideoCodecFeature(
                    VideoCodecType.DOLBY_VISION,
                    ConfigBlackListFeatureDolbyVisionLocal,
                    ConfigBlackListFeatureDolbyVisionDrmLocal,
                    ConfigBlackListFeatureDolbyVisionServer,
                    ConfigBlackListFeatureDolbyVisionDrmServer,
                    ConfigLifetimeCachePreventDolbyVisionLocal,
                    LastTimeUpdateCachePreventDolbyVisionLocal,
                    LastTimeUpdateCachePreventDolbyVisionDrmLocal,
                    ConfigRequireMinimumResolutionDolbyVision,
                    DolbyVisionStreamProfileNew,
                    DolbyVisionDrmStreamProfileNew),
            "H265HDR" to VideoCodecFeature(
                    VideoCodecType.H265_HDR,
                    ConfigBlackListFeatureH265HdrLocal,
                    ConfigBlackListFeatureH265HdrDrmLocal,
                    ConfigBlackListFeatureH265HdrServer,
                    ConfigBlackListFeatureH265HdrDrmServer,
                    ConfigLifetimeCachePreventH265HdrLocal,
                    LastTimeUpdateCachePreventH265HdrLocal,
                    LastTimeUpdateCachePreventH265HdrDrmLocal,
                    ConfigRequireMinimumResolutionH265Hdr,
                    H265StreamProfileNew,
                    H265DrmStreamProfileNew),
            "VP9" to VideoCodecFeature(
                    VideoCodecType.VP9,
                    ConfigBlackListFeatureVP9Local,
                    ConfigBlackListFeatureVP9DrmLocal,
                    ConfigBlackListFeatureVP9Server,
                    ConfigBlackListFeatureVP9DrmServer,
                    ConfigLifetimeCachePreventVP9Local,
                    LastTimeUpdateCachePreventVP9Local,
                    LastTimeUpdateCachePreventVP9DrmLocal,
                    ConfigRequireMinimumResolutionVP9,
                    VP9StreamProfileNew,
                    VP9DrmStreamProfileNew),
            "H265" to VideoCodecFeature(
                    VideoCodecType.H265,
                    ConfigBlackListFeatureH265Local,
                    ConfigBlackListFeatureH265DrmLocal,
                    ConfigBlackListFeatureH265Server,
                    ConfigBlackListFeatureH265DrmServer,
                    ConfigLifetimeCachePreventH265Local,
                    LastTimeUpdateCachePreventH265Local,
                    LastTimeUpdateCachePreventH265DrmLocal,
                    ConfigRequireMinimumResolutionH265,
                    H265StreamProfileNew,
                    H265DrmStreamProfileNew)
    )

    /**
     * Builds a one-line diagnostic of the 20 raw stored flags, grouped per codec as local, server,
     * DRM local and DRM server. It shows stored flags only: a codec that is off because of an
     * empty profile or, for AV1, the SDK level still prints false here.
     */
    fun blackListInformation(): String {
        val h265Local = configBlacklistFeatureLocal(VideoCodecType.H265)
        val h265Server = configBlacklistFeatureServer(VideoCodecType.H265)
        val h265DrmLocal = configBlacklistFeatureDrmLocal(VideoCodecType.H265)
        val h265DrmServer = configBlacklistFeatureDrmServer(VideoCodecType.H265)

        val h265HdrLocal = configBlacklistFeatureLocal(VideoCodecType.H265_HDR)
        val h265HdrServer = configBlacklistFeatureServer(VideoCodecType.H265_HDR)
        val h265HdrDrmLocal = configBlacklistFeatureDrmLocal(VideoCodecType.H265_HDR)
        val h265HdrDrmServer = configBlacklistFeatureDrmServer(VideoCodecType.H265_HDR)

        val av1Local = configBlacklistFeatureLocal(VideoCodecType.AV1)
        val av1Server = configBlacklistFeatureServer(VideoCodecType.AV1)
        val av1DrmLocal = configBlacklistFeatureDrmLocal(VideoCodecType.AV1)
        val av1DrmServer = configBlacklistFeatureDrmServer(VideoCodecType.AV1)

        val vp9Local = configBlacklistFeatureLocal(VideoCodecType.VP9)
        val vp9Server = configBlacklistFeatureServer(VideoCodecType.VP9)
        val vp9DrmLocal = configBlacklistFeatureDrmLocal(VideoCodecType.VP9)
        val vp9DrmServer = configBlacklistFeatureDrmServer(VideoCodecType.VP9)

        val dvLocal = configBlacklistFeatureLocal(VideoCodecType.DOLBY_VISION)
        val dvServer = configBlacklistFeatureServer(VideoCodecType.DOLBY_VISION)
        val dvDrmLocal = configBlacklistFeatureDrmLocal(VideoCodecType.DOLBY_VISION)
        val dvDrmServer = configBlacklistFeatureDrmServer(VideoCodecType.DOLBY_VISION)

        return "(H265_L:$h265Local, H265_S:$h265Server, H265_DRM_L:$h265DrmLocal, H265_DRM_S:$h265DrmServer)" +
                "(H265_HDR_L:$h265HdrLocal, H265_HDR_S:$h265HdrServer, H265_HDR_DRM_L:$h265HdrDrmLocal, H265_HDR_DRM_S:$h265HdrDrmServer)" +
                "(AV1_L:$av1Local, AV1_S:$av1Server, AV1_DRM_L:$av1DrmLocal, AV1_DRM_S:$av1DrmServer)" +
                "(VP9_L:$vp9Local, VP9_S:$vp9Server, VP9_DRM_L:$vp9DrmLocal, VP9_DRM_S:$vp9DrmServer)" +
                "(DV_L:$dvLocal, DV_S:$dvServer, DV_DRM_L:$dvDrmLocal, DV_DRM_S:$dvDrmServer)"
    }

    /**
     * Runs the private expiry check once for each features entry, passing that entry's own id; the
     * map returned by onEach is discarded. Call this before configBlacklistFeature if expired
     * local flags should stop counting.
     */
    fun checkClearCacheBlacklistAllFeatureLocal() {
        features.onEach { checkClearCacheBlacklistAllFeatureLocal(it.value.id) }
    }

    /**
     * If configBlacklistFeature reports H265_HDR off for this DRM mode, the answer is false
     * without reading the capability flag; otherwise the stored flag is returned, false when
     * unset.
     */
    fun codecH265Hdr10PlusSupport(isDrm: Boolean): Boolean {
        return if (configBlacklistFeature(VideoCodecType.H265_HDR, isDrm))
            false
        else {
            val key = if (isDrm == true) H265CodecHDR10PlusDrmSupport else H265CodecHDR10PlusSupport
            sharedPreferences.sharedPreferences().getBoolean(key, false)
        }
    }

    fun codecH265Hdr10Support(isDrm: Boolean): Boolean {
        return if (configBlacklistFeature(VideoCodecType.H265_HDR, isDrm))
            false
        else {
            val key = if (isDrm == true) H265CodecHDR10DrmSupport else H265CodecHDR10Support
            sharedPreferences.sharedPreferences().getBoolean(key, false)
        }
    }

    /**
     * Despite the Hlg name, this reads the Main10 keys; it uses the same H265_HDR gate as the
     * HDR10 and HDR10+ getters.
     */
    fun codecH265HlgSupport(isDrm: Boolean): Boolean {
        return if (configBlacklistFeature(VideoCodecType.H265_HDR, isDrm))
            false
        else {
            val key = if (isDrm == true) H265CodecMain10DrmSupport else H265CodecMain10Support
            sharedPreferences.sharedPreferences().getBoolean(key, false)
        }
    }

    /**
     * Returns the DRM or plain stored profile, or "" when the type has no entry or nothing is
     * stored; isCodecStreamProfileInvalid relies on that "" to treat a missing profile as invalid.
     */
    fun codecStreamProfile(
        videoCodecType: VideoCodecType,
        isDrm: Boolean
    ): String {
        return features[videoCodecType.ID]?.let { info ->
            val streamProfile = if (isDrm)
                info.streamProfileDrmKey else info.streamProfileKey
            val profile = sharedPreferences.sharedPreferences().getString(streamProfile, "")
            profile ?: ""
        } ?: ""
    }

    /**
     * Reads the H264 keys directly, bypassing features, so no blacklist or profile validity check
     * applies.
     */
    fun codecStreamProfileH264(isDrm: Boolean): String {
        return sharedPreferences.sharedPreferences().getString(if (isDrm) H264DrmStreamProfileNew else H264StreamProfileNew, "") ?: ""
    }

    /**
     * True means the codec should not be used. Any set flag (local or server, the DRM pair when
     * isDrm) decides at once and short-circuits the rest; otherwise the stored profile must be
     * non-empty and not "[0]". AV1 also needs SDK_INT of at least Q (API 29): on API 28, with no
     * flags and a valid profile, notSupportAV1 makes the result true. A type with no entry gives
     * false.
     */
    fun configBlacklistFeature(videoCodecType: VideoCodecType, isDrm: Boolean): Boolean {
        return features[videoCodecType.ID]?.let { feature ->
            val isInBlackList = if (isDrm) {
                configBlacklistFeatureDrmLocal(feature.id) || configBlacklistFeatureDrmServer(feature.id)
            } else {
                configBlacklistFeatureLocal(feature.id) || configBlacklistFeatureServer(feature.id)
            }
            // This when is an expression without else, so it must cover every VideoCodecType
            // constant; adding a constant needs both a branch here and a features entry.
            isInBlackList || when (feature.id) {
                VideoCodecType.AV1 -> {
                    val notSupportAV1 = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                    // not using AV1 codec if config item was not set
                    notSupportAV1 || isCodecStreamProfileInvalid(feature.id, isDrm)
                }

                VideoCodecType.DOLBY_VISION,
                VideoCodecType.H265_HDR,
                VideoCodecType.VP9,
                VideoCodecType.H265 -> isCodecStreamProfileInvalid(feature.id, isDrm)
            }
        } ?: false
    }

    /**
     * Returns the stored minimum-resolution string, or "" when unset or when the type has no
     * entry.
     */
    fun configRequireMinimumResolution(videoCodecType: VideoCodecType): String {
        return features[videoCodecType.ID]?.let { info ->
            val profile = sharedPreferences.sharedPreferences().getString(info.requireMinimumResolutionKey, "")
            profile ?: ""
        } ?: ""
    }

    /**
     * Stores the DRM local flag and stamps the current epoch second, using commit() so the write
     * finishes before returning; the commit result is ignored. The stamp is refreshed on a clear
     * as on a set, which restarts the lifetime window. Returns Unit when an entry exists, null
     * otherwise.
     */
    fun saveConfigBlacklistFeatureDrmLocal(videoCodecType: VideoCodecType, enable: Boolean): Unit? {
        return features[videoCodecType.ID]?.let { info ->
            val timeStamp = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
            sharedPreferences.sharedPreferences().edit().apply {
                putLong(info.lastTimeUpdateCachePreventDrmKey, timeStamp)
                putBoolean(info.drmLocalBlacklistKey, enable)
                commit()
            }
            Unit
        }
    }

    /**
     * Same as the DRM variant, but for the non-DRM local flag and its own timestamp key.
     */
    fun saveConfigBlacklistFeatureLocal(videoCodecType: VideoCodecType, enable: Boolean): Unit? {
        return features[videoCodecType.ID]?.let { info ->
            val timeStamp = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
            sharedPreferences.sharedPreferences().edit().apply {
                putLong(info.lastTimeUpdateCachePreventKey, timeStamp)
                putBoolean(info.localBlacklistKey, enable)
                commit()
            }
            Unit
        }
    }

    /***
     ** PRIVATE
     */
    private fun checkClearCacheBlacklistAllFeatureLocal(videoCodecType: VideoCodecType) {
        // Clears the expired local flags of one codec; the server flags are never changed here.
        features[videoCodecType.ID]?.let { info ->
            Logger.debug("checkClearCacheBlacklistAllFeatureLocal Before-> ${info.localBlacklistKey}:${configBlacklistFeatureLocal(info.id)}, ${info.drmLocalBlacklistKey}:${configBlacklistFeatureDrmLocal(info.id)}")

            // Despite its name, this holds hours. Because it is read with default -1, an unset
            // lifetime returns early.
            val configCachePreventInSecond = configLifetimeCachePreventLocalInHours(info.id)
            if (configCachePreventInSecond < 0) return@let

            // Converts to seconds, e.g. a lifetime of 24 becomes 86400; despite its name, this
            // holds seconds.
            val configCachePreventInHour = TimeUnit.HOURS.toSeconds(configCachePreventInSecond)
            if (configCachePreventInHour >= 0) {
                val currentTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                // Positive once more than the lifetime has passed since the last stamp. Example: a
                // lifetime of 86400 s, a stamp of 1000000 and now = 1086401 give 1, so the flag
                // clears; at now = 1086400 the result is 0 and the flag stays. With no stamp
                // stored (0), a set flag clears on the first check.
                val validTimeDrm = (currentTime - configCachePreventInHour) - lastTimeUpdateCachePreventDrmLocalInSecond(info.id)
                // Only a set flag is cleared, so an unset flag causes no write and no new stamp;
                // clearing goes through the save method and so stamps the current time.
                if (validTimeDrm > 0 && configBlacklistFeatureDrmLocal(info.id)) {
                    saveConfigBlacklistFeatureDrmLocal(info.id, false)
                }
                // The same test for the non-DRM flag against its own timestamp, so the two flags
                // expire independently.
                val validTime = (currentTime - configCachePreventInHour) - lastTimeUpdateCachePreventLocalInSecond(info.id)
                if (validTime > 0 && configBlacklistFeatureLocal(info.id)) {
                    saveConfigBlacklistFeatureLocal(info.id, false)
                }
            }

            // Reads the flags again after any clearing, so comparing this line with the Before
            // line shows what expired.
            Logger.debug("checkClearCacheBlacklistAllFeatureLocal After-> ${info.localBlacklistKey}:${configBlacklistFeatureLocal(info.id)}, ${info.drmLocalBlacklistKey}:${configBlacklistFeatureDrmLocal(info.id)}")
        }
    }

    private fun configBlacklistFeatureDrmLocal(videoCodecType: VideoCodecType): Boolean {
        return features[videoCodecType.ID]?.let {
            sharedPreferences.sharedPreferences().getBoolean(it.drmLocalBlacklistKey, false)
        } ?: false
    }

    private fun configBlacklistFeatureDrmServer(videoCodecType: VideoCodecType): Boolean {
        return features[videoCodecType.ID]?.let {
            sharedPreferences.sharedPreferences().getBoolean(it.drmServerBlacklistKey, false)
        } ?: false
    }

    private fun configBlacklistFeatureLocal(videoCodecType: VideoCodecType): Boolean {
        return features[videoCodecType.ID]?.let {
            sharedPreferences.sharedPreferences().getBoolean(it.localBlacklistKey, false)
        } ?: false
    }

    private fun configBlacklistFeatureServer(videoCodecType: VideoCodecType): Boolean {
        return features[videoCodecType.ID]?.let {
            sharedPreferences.sharedPreferences().getBoolean(it.serverBlacklistKey, false)
        } ?: false
    }


    private fun configLifetimeCachePreventLocalInHours(videoCodecType: VideoCodecType): Long {
        return features[videoCodecType.ID]?.let {
            sharedPreferences.sharedPreferences().getLong(it.lifetimeCachePreventKey, -1L)
        } ?: -1L
    }


    /**
     * "[0]" and the empty string (which also covers a missing profile, since codecStreamProfile
     * maps that to "") count as invalid; any other string, even whitespace, counts as valid.
     */
    private fun isCodecStreamProfileInvalid(
        videoCodecType: VideoCodecType,
        isDrm: Boolean
    ): Boolean {
        val profile = codecStreamProfile(videoCodecType, isDrm)
        return profile == "[0]" || profile.isEmpty()
    }

    /**
     * Default 0 when no stamp is stored, so any non-negative lifetime has already elapsed and a
     * set flag is cleared on the next check.
     */
    private fun lastTimeUpdateCachePreventDrmLocalInSecond(videoCodecType: VideoCodecType): Long {
        return features[videoCodecType.ID]?.let {
            sharedPreferences.sharedPreferences().getLong(it.lastTimeUpdateCachePreventDrmKey, 0L)
        } ?: 0L
    }

    /**
     * Reads the non-DRM stamp with the same default 0, with the same effect on expiry.
     */
    private fun lastTimeUpdateCachePreventLocalInSecond(videoCodecType: VideoCodecType): Long {
        return features[videoCodecType.ID]?.let {
            sharedPreferences.sharedPreferences().getLong(it.lastTimeUpdateCachePreventKey, 0L)
        } ?: 0L
    }

}
