/*
 * Holds the inputs for one download request; every field defaults to empty or false, so callers
 * set only what they need.
 */
package com.renretia.xhbadx.projects.modules.idownload.entity

data class DownloadParams(
    val id: String = "",
    val version: String = "",
    val urlToDownload : String = "",
    val folderName: String = "",
    val fileName: String = "",
    val tag: String = "",
    val extras: String = "",
    val forceReset: Boolean = false,
    val enableResume: Boolean = false,
    val enableCheckMd5: Boolean = false,
    val md5: String = "",
)
