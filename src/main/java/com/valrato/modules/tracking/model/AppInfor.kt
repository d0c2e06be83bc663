/*
 * Describes one tracking event as a flat record that Moshi turns into JSON, with each property
 * written under the key in its Json annotation. Almost every value is a string that defaults to
 * empty, so callers set only the fields an event needs. The transient infor property stays out of
 * the JSON and is only passed to the Infor superclass constructor.
 */
package com.valrato.modules.tracking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at build time, and absent keys decode to these defaults. BoxTime
 * defaults to the current epoch milliseconds as text, read afresh for each new instance.
 */
@JsonClass(generateAdapter = true)
data class AppInfor(
	@Transient
	val infor:Infor = Infor(),

	@Json(name = "LogId")
	val logId: String = "",

	@Json(name = "AppId")
	val appId: String = "",

	@Json(name = "AppName") val appName: String = "",

	@Json(name = "Screen")
	val screen: String = "",

	@Json(name = "Event")
	val event: String = "",

	@Json(name = "BoxTime")
	val boxTime: String = "${System.currentTimeMillis()}",

	@Json(name = "ItemId")
	val itemId: String = "",

	@Json(name = "ItemName") val itemName: String = "",

	@Json(name = "isLandingPage")
	val isLandingPage: String = "1",

	@Json(name = "Position")
	val position : String = "0",

	@Json(name = "BlockPosition")
	val blockPosition: String = "0",

	@Json(name = "SubMenuId") val subMenuId: String = "",

	@Json(name = "Folder")
	val folder: String = "",

	@Json(name = "IDRelated")
	val idRelated: String = "",

	@Json(name = "Keyword")
	val keyword: String = "",

	@Json(name = "BusinessPlan") val businessPlan: String = "",

	@Json(name = "RefItemId")
	val refItemId: String = "",

	@Json(name = "Url")
	val url: String = "",

	@Json(name = "EpisodeID")
	val episodeID: String = "",

	@Json(name = "Duration") val duration: Double = 0.0,

	@Json(name = "RealTimePlaying") val realTimePlaying: Double = 0.0,

	@Json(name = "WrapperId") val wrapperId: String = "",

	@Json(name = "RefPlaylistId")
	val refPlaylistId: String = "",

	@Json(name = "RefEpisodeId")
	val refEpisodeId: String = "",

	@Json(name = "AppSource") val appSource: String = "",

	@Json(name = "is_recommend")
	val isRecommend: String = "",

) : Infor(infor)
