package com.valrato.modules.tracking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The tracking payload of PlaybackInfor, written from PlaybackInforJsonAdapter: its constructor fields in the
 * adapter's key order, each a String defaulting to "" (BoxTime to the time it is built, as in
 * AppInfor); the other keys are Infor's. infor is transient and only passed to Infor.
 */
@JsonClass(generateAdapter = true)
data class PlaybackInfor(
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

	@Json(name = "ChapterID")
	val chapterId: String = "",

	@Json(name = "BoxTime")
	val boxTime: String = "${System.currentTimeMillis()}",

	@Json(name = "DateStamp")
	val dateStamp: String = "",

	@Json(name = "ItemId")
	val itemId: String = "",

	@Json(name = "ItemName")
	val itemName: String = "",

	@Json(name = "Url")
	val url: String = "",

	@Json(name = "Directors")
	val directors: String = "",

	@Json(name = "PublishCountry")
	val country: String = "",

	@Json(name = "BlockPosition")
	val blockPosition: String = "",

	@Json(name = "StartTime")
	val startTime: String = "",

	@Json(name = "Duration")
	val duration: String = "",

	@Json(name = "Credit")
	val credit: String = "",

	@Json(name = "FType")
	val fType: String = "",

	@Json(name = "IDRelated")
	val idRelated: String = "",

	@Json(name = "Keyword")
	val keyword: String = "",

	@Json(name = "PlayerName")
	val playerName: String = "",

	@Json(name = "Key")
	val key: String = "",

	@Json(name = "Folder")
	val folder: String = "",

	@Json(name = "ElapsedTimePlaying")
	val elapsedTimePlaying: String = "",

	@Json(name = "RealTimePlaying")
	val realTimePlaying: String = "",

	@Json(name = "ErrCode")
	val errorCode: String = "",

	@Json(name = "ErrMessage")
	val errorMessage: String = "",

	@Json(name = "VideoQuality")
	val videoQuality: String = "",

	@Json(name = "BusinessPlan")
	val businessPlan: String = "",

	@Json(name = "SubMenuId")
	val subMenuId: String = "",

	@Json(name = "isLandingPage")
	val isLandingPage: String = "",

	@Json(name = "Bandwidth")
	val bandwidth: String = "",

	@Json(name = "BufferLength")
	val bufferLength: String = "",

	@Json(name = "isLastEpisode")
	val isLastEpisode: String = "",

	@Json(name = "TotalEpisode")
	val totalEpisode: String = "",

	@Json(name = "PlaylistID")
	val playlistID: String = "",

	@Json(name = "EpisodeID")
	val episodeID: String = "",

	@Json(name = "isManual")
	val isManual: String = "",

	@Json(name = "CDNName")
	val cDNName: String = "",

	@Json(name = "StreamProfile")
	val streamProfile: String = "",

	@Json(name = "StreamAudioProfile")
	val streamAudioProfile: String = "",

	@Json(name = "Bitrate")
	val bitrate: String = "",

	@Json(name = "Resolution")
	val resolution: String = "",

	@Json(name = "Audio")
	val audio: String = "",

	@Json(name = "Subtitle")
	val subtitle: String = "",

	@Json(name = "DrmPartner")
	val drmPartner: String = "",

	@Json(name = "ErrUrl")
	val errorUrl: String = "",

	@Json(name = "ErrHeader")
	val errorHeader: String = "",

	@Json(name = "isLinkDRM")
	val isLinkDRM: String = "",

	@Json(name = "RefItemId")
	val refItemId: String = "",

	@Json(name = "RefPlaylistId")
	val refPlaylistId: String = "",

	@Json(name = "RefEpisodeId")
	val refEpisodeId: String = "",

	@Json(name = "AppSource")
	val appSource: String = "",

	@Json(name = "StreamBandwidth")
	val streamBandwidth: String = "",

	@Json(name = "StreamBandwidthAudio")
	val streamBandwidthAudio: String = "",

	@Json(name = "Dimension")
	val dimension: String = "",

	@Json(name = "urlMode")
	val urlMode: String = "",

	@Json(name = "Status")
	val status: String = "",

	@Json(name = "IsLive")
	val isLive: String = "",

	@Json(name = "Price")
	val price: String = "",

	@Json(name = "TotalByteLoaded")
	val totalByteLoaded: String = "",

	@Json(name = "ClickToPlayTime")
	val clickToPlayTime: String = "",

	@Json(name = "InitPlayerTime")
	val initPlayerTime: String = "",

	@Json(name = "isPreAdv")
	val isPreAdv: String = "",

	@Json(name = "AdsTime")
	val adsTime: String = "",

	@Json(name = "IssueId")
	val issueId: String = "",

	@Json(name = "hdrType")
	val hdrType: String = "",

	@Json(name = "Position")
	val position: String = "",

	@Json(name = "PlayerState")
	val playerState: String = "",

	@Json(name = "is_recommend")
	val isRecommend: String = "",

) : Infor(infor)
