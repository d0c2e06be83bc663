package com.valrato.modules.util.fplay

import android.content.SharedPreferences as AndroidSharedPreferences
import box.BooleanPrefs
import box.StringPrefs

// This file shows part of the SharedPreferences class. This part holds the methods that
// save, reset and roll back user, login, notification, codec and tracking preferences.
// Members used here but declared in other parts:
//   private fun getAccessToken(): String
//   private fun getAccessTokenType(): String
//   private fun getSharedPreferences(): android.content.SharedPreferences
//   private fun getUserId(): String
//   private fun getUserPhone(): String
//   private fun isUserLogin(): String
//   fun haveBackupUser(): Boolean
//   class NotificationLocal
class SharedPreferences {
    companion object {
        // All
        private const val ANDROID_DEVICE_ID = "AndroidDeviceId"
        private const val GOOGLE_ADS_ID = "GoogleAdsId"

        // Backup user info
        private const val HAS_BACKUP_USER = "HasBackupUser"
        /**
         * Each BACKUP_ key has a matching user key that rollbackUserReceiver copies it back into.
         */
        private const val BACKUP_USER_SESSION = "BackupUserSession"
        private const val BACKUP_USER_IS_LOGIN = "BackupUserIsLogin"
        private const val BACKUP_USER_ID = "BackupUserId"
        private const val BACKUP_USER_NAME = "BackupUserName"
        private const val BACKUP_USER_PHONE = "BackupUserPhone"
        private const val BACKUP_USER_PHONE_MASK = "BackupUserPhoneMask"
        private const val BACKUP_USER_TOKEN = "BackupUserToken"
        private const val BACKUP_USER_TOKEN_TYPE = "BackupUserTokenType"
        private const val BACKUP_USER_PROFILE_ID = "BackupUserProfileId"
        private const val BACKUP_USER_PROFILE_TYPE = "BackupUserProfileType"
        private const val BACKUP_USER_ALLOW_PIN = "BackupUserAllowPin"

        // User
        private const val USER_NAME = "UserName"
        private const val USER_PHONE_MASK = "UserPhoneMask"
        private const val USER_SESSION = "UserSession"
        private const val USER_PROFILE_ID = "UserProfileId"
        private const val USER_PROFILE_TYPE = "UserProfileType"
        private const val USER_ALLOW_PIN = "UserAllowPin"
        private const val USER_CAST_SUB_CONTRACT = "UserCastSubContract"

        private const val IS_USER_OF_TV_RECEIVER = "IsUserOfTvReceiver"
    }

    fun saveAndroidId(id: String) {
        StringPrefs.put(getSharedPreferences(), ANDROID_DEVICE_ID, id)
    }

    fun saveAdsId(value: String) {
        StringPrefs.put(getSharedPreferences(), GOOGLE_ADS_ID, value)
    }

    /**
     * Copies the backed-up user into the live user keys, but only when haveBackupUser() is true;
     * otherwise nothing is written.
     */
    fun rollbackUserReceiver() {
        if (haveBackupUser()) {
            // Every getter in this chain runs before commit(), so the backup values are read from
            // the stored state before this edit. All the puts land together in one synchronous
            // commit, so readers never see a half-restored user.
            getSharedPreferences().edit()
                .putBoolean(HAS_BACKUP_USER, false)
                .putBoolean(IS_USER_OF_TV_RECEIVER, true)
                .putLong(USER_SESSION, getSharedPreferences().getLong(BACKUP_USER_SESSION, 0L))
                .putBoolean(isUserLogin(), getSharedPreferences().getBoolean(BACKUP_USER_IS_LOGIN, false))
                .putString(getUserId(), getSharedPreferences().getString(BACKUP_USER_ID, ""))
                .putString(USER_NAME, getSharedPreferences().getString(BACKUP_USER_NAME, ""))
                .putString(getUserPhone(), getSharedPreferences().getString(BACKUP_USER_PHONE, ""))
                .putString(USER_PHONE_MASK, getSharedPreferences().getString(BACKUP_USER_PHONE_MASK, ""))
                .putString(getAccessToken(), getSharedPreferences().getString(BACKUP_USER_TOKEN, ""))
                .putString(getAccessTokenType(), getSharedPreferences().getString(BACKUP_USER_TOKEN_TYPE, ""))
                .putString(USER_PROFILE_ID, getSharedPreferences().getString(BACKUP_USER_PROFILE_ID, ""))
                .putString(USER_PROFILE_TYPE, getSharedPreferences().getString(BACKUP_USER_PROFILE_TYPE, ""))
                .putString(USER_ALLOW_PIN, getSharedPreferences().getString(BACKUP_USER_ALLOW_PIN, ""))
                .putString(USER_CAST_SUB_CONTRACT, "")
                .commit()
        }
    }

    fun saveChannel(id: String) {
        // apply() writes to disk in the background, so the call returns before the write is
        // finished.
        val editor: AndroidSharedPreferences.Editor = getSharedPreferences().edit()
        editor.putString("HistoryChannelId", id)
        editor.apply()
    }

    fun saveAccessToken(token: String) {
        // commit() blocks until the write is done, so the token is stored once this returns.
        val editor: AndroidSharedPreferences.Editor = getSharedPreferences().edit()
        editor.putString(getAccessToken(), token)
        editor.commit()
    }

    fun saveAccessTokenType(tokenType: String) {
        val editor: AndroidSharedPreferences.Editor = getSharedPreferences().edit()
        editor.putString(getAccessTokenType(), tokenType)
        editor.commit()
    }

    fun resetEnableDebugView() {
        BooleanPrefs.put(getSharedPreferences(), "EnableDebugView", false)
    }

    fun resetTimeToByPassShowInstallFirmware() {
        val editor: AndroidSharedPreferences.Editor = getSharedPreferences().edit()
        // Resets the counter to 1, not to 0.
        editor.putInt("ShowInstallFirmwareTimesToByPass", 1)
        editor.commit()
    }

    fun resetTimeRemainUploadLogRemote() {
        val editor: AndroidSharedPreferences.Editor = getSharedPreferences().edit()
        // Like the firmware counter, this resets to 1.
        editor.putInt("UploadLogRemoteTimesToRemain", 1)
        editor.commit()
    }

    fun saveCodecStreamProfile(
        h264: String,
        h264Drm: String,
        h265: String,
        h265Drm: String,
        vp9: String,
        vp9Drm: String,
        av1: String,
        av1Drm: String,
        dolbyVision: String,
        dolbyVisionDrm: String
    ) {
        // All ten profiles go in one commit, so they are replaced together and never mixed with
        // older values.
        val editor = getSharedPreferences().edit()
        editor.putString("H264StreamProfileNew", h264)
        editor.putString("H264DrmStreamProfileNew", h264Drm)
        editor.putString("H265StreamProfileNew", h265)
        editor.putString("H265DrmStreamProfileNew", h265Drm)
        editor.putString("AV1StreamProfileNew", av1)
        editor.putString("AV1DrmStreamProfileNew", av1Drm)
        editor.putString("VP9StreamProfileNew", vp9)
        editor.putString("VP9DrmStreamProfileNew", vp9Drm)
        editor.putString("DolbyVisionStreamProfileNew", dolbyVision)
        editor.putString("DolbyVisionDrmStreamProfileNew", dolbyVisionDrm)
        editor.commit()
    }

    fun saveCodecH265HDRSupport(
        H265CodecHDR10PlusSupport: Boolean,
        H265CodecHDR10Support: Boolean,
        H265CodecMain10Support: Boolean,
        H265CodecHDR10PlusDrmSupport: Boolean,
        H265CodecHDR10DrmSupport: Boolean,
        H265CodecMain10DrmSupport: Boolean
    ) {
        // The six flags are written in one commit, so they are replaced as a set.
        val editor: AndroidSharedPreferences.Editor = getSharedPreferences().edit()
        editor.putBoolean("H265CodecHDR10PlusSupport", H265CodecHDR10PlusSupport)
        editor.putBoolean("H265CodecHDR10Support", H265CodecHDR10Support)
        editor.putBoolean("H265CodecMain10Support", H265CodecMain10Support)
        editor.putBoolean("H265CodecHDR10PlusDrmSupport", H265CodecHDR10PlusDrmSupport)
        editor.putBoolean("H265CodecHDR10DrmSupport", H265CodecHDR10DrmSupport)
        editor.putBoolean("H265CodecMain10DrmSupport", H265CodecMain10DrmSupport)
        editor.commit()
    }

    fun saveCodecAudio(
        eac3Audio: String,
        ac3Audio: String,
        ac4Audio: String,
        flacAudio: String,
        aacAudio: String
    ) {
        // All five audio values are saved together in a single commit.
        val editor = getSharedPreferences().edit()
        editor.putString("AudioEac3DecoderSupport", eac3Audio)
        editor.putString("AudioAc3DecoderSupport", ac3Audio)
        editor.putString("AudioAc4DecoderSupport", ac4Audio)
        editor.putString("AudioFlacDecoderSupport", flacAudio)
        editor.putString("AudioAacDecoderSupport", aacAudio)
        editor.commit()
    }

    fun saveBitrate(type: String, id: String) {
        // Only "livetv" and "vod" are stored. Any other type, including an empty one, is ignored
        // without error.
        if (type == "livetv") {
            val editor: AndroidSharedPreferences.Editor = getSharedPreferences().edit()
            // Saved with apply(), so the write is asynchronous.
            editor.putString("BitrateLive", id)
            editor.apply()
        } else if (type == "vod") {
            val editor: AndroidSharedPreferences.Editor = getSharedPreferences().edit()
            editor.putString("BitrateVod", id)
            editor.apply()
        }
    }

    fun resetItmComponent() {
        val editor: AndroidSharedPreferences.Editor = getSharedPreferences().edit()
        // The value, session and start time are cleared together. The start time becomes 0L.
        editor.putString("TrackingItmValue", "")
        editor.putString("TrackingItmSession", "")
        editor.putLong("TrackingItmTimeToBeginSession", 0L)
        editor.commit()
    }

    fun resetUtmComponent() {
        val editor: AndroidSharedPreferences.Editor = getSharedPreferences().edit()
        // Also clears the in-app value, which the ITM reset has no counterpart for.
        editor.putString("TrackingUtmInApp", "")
        editor.putString("TrackingUtmValue", "")
        editor.putString("TrackingUtmSession", "")
        editor.putLong("TrackingUtmTimeToBeginSession", 0L)
        editor.commit()
    }

    fun resetLoginQueueInformation() {
        val editor: AndroidSharedPreferences.Editor = getSharedPreferences().edit()
        // The session flag goes to false in the same commit that clears the stored phone, token
        // and messages.
        editor.putBoolean("LoginQueueSession", false)
        editor.putString("LoginQueueUserPhone", "")
        editor.putString("LoginQueueValidUserVerifyToken", "")
        editor.putString("LoginQueueInputPhoneMessage", "")
        editor.putString("LoginQueueInQueueInputPhoneMessage", "")
        editor.putString("LoginQueueRequireVerifyOtpMessage", "")
        editor.putString("LoginQueueRequireVerifyOtpTitle", "")
        editor.commit()
    }

    fun refreshNotificationLocal(hasNotificationLocal: Boolean, local: NotificationLocal?) {
        val editor = getSharedPreferences().edit()
        // The flag is stored as given, even when local is null.
        editor.putBoolean("HasNotificationLocal", hasNotificationLocal)
        // A null local writes empty strings for every field, so no values from an earlier
        // notification are left behind.
        val logo = local?.logo ?: ""
        editor.putString("NotificationLocalLogo", logo)
        val title = local?.title ?: ""
        editor.putString("NotificationLocalTitle", title)
        val des = local?.des ?: ""
        editor.putString("NotificationLocalDes", des)
        val type = local?.type ?: ""
        editor.putString("NotificationLocalType", type)
        editor.commit()
    }

}
