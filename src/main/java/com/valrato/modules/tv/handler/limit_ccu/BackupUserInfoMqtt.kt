/*
 * Keeps the last Info passed to updateInfo in memory; reading info before any update returns an
 * Info built from six empty strings.
 */
package com.valrato.modules.tv.handler.limit_ccu

class BackupUserInfoMqtt {

    private var backupInfo: Info? = null

    val info: Info
        get() = backupInfo ?: Info("", "", "", "", "", "")

    fun updateInfo(info: Info) {
        backupInfo = info
    }

    data class Info(
        val userId: String,
        val userContract: String,
        val userProfileId: String,
        val castUserId: String,
        val castUserContract: String,
        val castUserProfileId: String,
    )
}
