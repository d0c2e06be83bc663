/*
 * Holds five string identifiers and a list of report ids, mapped by @Json to snake_case keys; each
 * defaults to empty, so JSON missing any key still yields an instance.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportPlayerBody(
    @Json(name = "video_id") val videoId: String = "",
    @Json(name = "chapter_id") val chapterId: String = "",
    @Json(name = "ref_id") val refId: String = "",
    @Json(name = "chapter_ref_id") val chapterRefId: String = "",
    @Json(name = "app_id") val appId: String = "",
    @Json(name = "report_ids") val reportIds: List<String> = emptyList()
)
