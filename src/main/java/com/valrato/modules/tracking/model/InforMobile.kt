package com.valrato.modules.tracking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The tracking payload of InforMobile, written from InforMobileJsonAdapter: its constructor fields in the
 * adapter's key order, each a String defaulting to "" (BoxTime to the time it is built, as in
 * AppInfor); the other keys are Infor's. infor is transient and only passed to Infor.
 */
@JsonClass(generateAdapter = true)
data class InforMobile(
	@Transient
	val infor: Infor = Infor(),

	@Json(name = "LogId")
	val logId: String = "",

	@Json(name = "AppId")
	val appId: String = "",

	@Json(name = "AppName")
	val appName: String = "",

	@Json(name = "Screen")
	val screen: String = "",

	@Json(name = "Event")
	val event: String = "",

	@Json(name = "BoxTime")
	val boxTime: String = "${System.currentTimeMillis()}",

	@Json(name = "ItemId")
	val itemId: String = "",

	@Json(name = "ItemName")
	val itemName: String = "",

	@Json(name = "Multicast")
	val multicast: String = "",

	@Json(name = "Key")
	val key: String = "",

	@Json(name = "PlayerName")
	val playerName: String = "",

	@Json(name = "RealTimePlaying")
	val realTimePlaying: String = "",

	@Json(name = "isLandingPage")
	val isLandingPage: String = "",

	@Json(name = "IsPersonal")
	val isPersonal: String = "",

	@Json(name = "ErrCode")
	val errorCode: String = "",

	@Json(name = "ErrMessage")
	val errorMessage: String = "",

	@Json(name = "Status")
	val status: String = "",

	@Json(name = "genre")
	val genre: String = "",

	@Json(name = "folder")
	val folder: String = "",

	@Json(name = "SubMenuId")
	val subMenuId: String = "",

	@Json(name = "IDRelated")
	val idRelated: String = "",

	@Json(name = "position")
	val position: String = "",

	@Json(name = "blockposition")
	val blocKPosition: String = "",

	@Json(name = "ChapterID")
	val chapterId: String = "",

	@Json(name = "Url")
	val url: String = "",

	@Json(name = "Path")
	val path: String = "",

	@Json(name = "Directors")
	val directors: String = "",

	@Json(name = "PublishCountry")
	val publishCountry: String = "",

	@Json(name = "DateStamp")
	val dateStamp: String = "",

	@Json(name = "StartTime")
	val startTime: String = "",

	@Json(name = "Duration")
	val duration: String = "",

	@Json(name = "Credit")
	val credit: String = "",

	@Json(name = "ElapsedTimePlaying")
	val elapsedTimePlaying: String = "",

	@Json(name = "FType")
	val fType: String = "",

	@Json(name = "Keyword")
	val keyword: String = "",

	@Json(name = "Method")
	val method: String = "",

	@Json(name = "MonthPrepaid")
	val monthPrepaid: String = "",

	@Json(name = "Price")
	val price: String = "",

	@Json(name = "Type")
	val type: String = "",

	@Json(name = "VideoQuality")
	val videoQuality: String = "",

	@Json(name = "GroupChannel")
	val groupChannel: String = "",

	@Json(name = "IsLive")
	val isLive: String = "",

	@Json(name = "BusinessPlan")
	val businessPlan: String = "",

	@Json(name = "PromoCode")
	val promoCode: String = "",

	@Json(name = "isLastEpisode")
	val isLastEpisode: String = "",

	@Json(name = "Bandwidth")
	val bandwidth: String = "",

	@Json(name = "BufferLength")
	val bufferLength: String = "",

	@Json(name = "TotalEpisode")
	val totalEpisode: String = "",

	@Json(name = "isLinkDRM")
	val isLinkDRM: String = "",

	@Json(name = "AppSource")
	val appSource: String = "",

	@Json(name = "isRepeat")
	val isRepeat: String = "",

	@Json(name = "Audio")
	val audio: String = "",

	@Json(name = "Subtitle")
	val subtitle: String = "",

	@Json(name = "PlaylistID")
	val playlistID: String = "",

	@Json(name = "CDNName")
	val CDNName: String = "",

	@Json(name = "Resolution")
	val Resolution: String = "",

	@Json(name = "EpisodeID")
	val EpisodeID: String = "",

	@Json(name = "Bitrate")
	val Bitrate: String = "",

	@Json(name = "isManual")
	val isManual: String = "",

	@Json(name = "DrmPartner")
	val drmPartner: String = "",

	@Json(name = "isRoot")
	val isRoot: String = "",

	@Json(name = "buildNumber")
	val buildNumber: String = "",

	@Json(name = "widevineLevel")
	val widevineLevel: String = "",

	@Json(name = "RefItemId")
	val refItemId: String = "",

	@Json(name = "RefEpisodeID")
	val refEpisodeID: String = "",

	@Json(name = "RefPlaylistID")
	val refPlaylistID: String = "",

	@Json(name = "WrapperId")
	val wrapperId: String = "",

	@Json(name = "StreamBandwidth")
	val streamBandwidth: String = "",

	@Json(name = "StreamBandwidthAudio")
	val streamBandwidthAudio: String = "",

	@Json(name = "Dimension")
	val dimension: String = "",

) : Infor(infor)
