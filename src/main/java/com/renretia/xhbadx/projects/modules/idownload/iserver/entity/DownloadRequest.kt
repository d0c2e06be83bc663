/*
 * Immutable bundle of download job parameters; every field defaults to an empty string or false,
 * so callers set only what they need.
 */
package com.renretia.xhbadx.projects.modules.idownload.iserver.entity

data class DownloadRequest (
    val id: String           = "",
    val version: String      = "",
    val urlToDownload: String= "",
    val folderName: String    = "",
    val fileName: String     = "",
    val extras: String       = "",
    val forceReset: Boolean  = false,
    val enableResume: Boolean= false,
    val enableCheckMd5: Boolean = false,
    val md5: String = ""
)
