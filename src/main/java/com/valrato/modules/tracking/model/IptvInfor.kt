/*
 * Describes one IPTV tracking record that Moshi's generated adapter turns into JSON. Each key
 * comes from the @Json name, not from the Kotlin property, so renaming a property keeps the key
 * while editing an annotation changes what is sent. Keys are matched exactly, and their casing
 * varies (isLandingPage, urlMode, hdrType, is_recommend beside LogId or ErrCode). Every value is
 * text, so callers format numbers, flags and times themselves. As a data class, equals, hashCode
 * and copy cover every constructor property, infor and boxTime included; copy passes the existing
 * boxTime on, so only a new construction takes the current time.
 */
package com.valrato.modules.tracking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The tracking payload of IptvInfor, written from IptvInforJsonAdapter: its constructor fields in the
 * adapter's key order, each a String defaulting to "" (BoxTime to the time it is built, as in
 * AppInfor); the other keys are Infor's. infor is transient and only passed to Infor.
 */
@JsonClass(generateAdapter = true)
data class IptvInfor(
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

	@Json(name = "VideoQuality")
	val videoQuality: String = "",

	@Json(name = "BusinessPlan")
	val businessPlan: String = "",

	@Json(name = "GroupChannel")
	val groupChannel: String = "",

	@Json(name = "SubMenuId")
	val subMenuId: String = "",

	@Json(name = "Bandwidth")
	val bandwidth: String = "",

	@Json(name = "BufferLength")
	val bufferLength: String = "",

	@Json(name = "StartTime")
	val startTime: String = "",

	@Json(name = "ChapterID")
	val chapterID: String = "",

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

	@Json(name = "EndTimeEvent")
	val endTimeEvent: String = "",

	@Json(name = "EventType")
	val eventType: String = "",

	@Json(name = "StreamBandwidth")
	val streamBandwidth: String = "",

	@Json(name = "StreamBandwidthAudio")
	val streamBandwidthAudio: String = "",

	@Json(name = "Dimension")
	val dimension: String = "",

	@Json(name = "urlMode")
	val urlMode: String = "",

	@Json(name = "IDRelated")
	val idRelated: String = "",

	@Json(name = "TotalByteLoaded")
	val totalByteLoaded: String = "",

	@Json(name = "IsLive")
	val isLive: String = "",

	@Json(name = "Price")
	val price: String = "",

	@Json(name = "Status")
	val status: String = "",

	@Json(name = "Duration")
	val duration: String = "",

	@Json(name = "ClickToPlayTime")
	val clickToPlayTime: String = "",

	@Json(name = "InitPlayerTime")
	val initPlayerTime: String = "",

	@Json(name = "isPreAdv")
	val isPreAdv: String = "",

	@Json(name = "AdsTime")
	val adsTime: String = "",

	@Json(name = "hdrType")
	val hdrType: String = "",

	@Json(name = "AppSource")
	val appSource: String = "",

	@Json(name = "IssueId")
	val issueId: String = "",

	@Json(name = "Position")
	val position: String = "",

	@Json(name = "PlayerState")
	val playerState: String = "",

	@Json(name = "is_recommend")
	val isRecommend: String = "",

) : Infor(infor) {
	/** The IPTV log events the screens send (their log ids live with the screens' tracking proxies). */
	enum class Type {
		/**
		 * Type is a nested enum, not a constructor property, so the generated adapter writes
		 * nothing for it; an event kind reaches the JSON only as text placed in one of the String
		 * fields. The constants are in alphabetical order, and inserting one shifts the ordinal of
		 * each constant after it, which matters to any code that stores ordinals instead of names.
		 */
		CHANGE_AUDIO, CHANGE_BITRATE, CHANGE_RESOLUTION, CHANGE_SUBTITLES, END_BUFFERING, ENTER, ERROR, ERROR_DEBUG,
		/**
		 * Each constant's name() is its spelling here, PLAYBACK_EVENT_ATTEMP included, so renaming
		 * one changes any text built from name().
		 */
		GET_DRM_KEY, PING, PLAYBACK_END_EVENT, PLAYBACK_EVENT_ATTEMP, PLAYBACK_EVENT_FIRST_FRAME, PLAYBACK_EVENT_FIRST_LOAD,
		PLAYBACK_EVENT_SELECT_VIEW_IN_MULTI_CAM, PLAYBACK_START_EVENT, PLAY_FIRST_FRAME, PLAY_FIRST_FRAME_PREVIEW,
		SHOW_BACKDROP_EVENT, SHOW_TIME_SHIFT_ERROR, SPORT_INTERACTIVE, START_BUFFERING
	}
}
