/*
 * Turns PlaybackInfor objects into JSON objects and back, treating all 118 keys as strings handled
 * by one shared String adapter. toJson writes every key in a fixed order, while fromJson accepts
 * keys in any order, skips names it does not know and throws on a JSON null for any known key. For
 * the first 70 keys, fromJson clears one bit per key across three Int masks. If all 70 arrived, it
 * calls the Kotlin constructor directly; otherwise it reflectively calls a constructor that takes
 * the masks and supplies defaults, caching that constructor in constructorRef after the first
 * lookup. Keys 70 to 117 are then copied onto the built object, and each absent one leaves the
 * object's own value in place.
 */
package com.valrato.modules.tracking.model

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only once, at construction, to look up the String adapter. After that
 * an instance keeps only the key table, that adapter and the cached constructor, and fromJson
 * keeps all parsing state in locals, so repeated calls share nothing through fields except
 * constructorRef.
 */
class PlaybackInforJsonAdapter(moshi: Moshi) : JsonAdapter<PlaybackInfor>() {
    /**
     * A name's position is the index that selectName returns and the when branch that fromJson
     * takes. For indexes 0..69 it also fixes which mask bit is cleared and which constructor
     * argument receives the value, so inserting or reordering a name here shifts all three at
     * once.
     */
    private val options: JsonReader.Options
    /**
     * One adapter instance serves all keys in both directions, which holds because every value
     * this class reads or writes is a String.
     */
    private val stringAdapter: JsonAdapter<String>

    @Volatile
    private var constructorRef: Constructor<PlaybackInfor>? = null

    init {
        // Built once per adapter, so every selectName call compares the next key against this
        // prepared list. toJson writes keys in this same order, though fromJson accepts them in
        // any order.
        options = JsonReader.Options.of(
                "LogId",
                "AppId",
                "AppName",
                "Screen",
                "Event",
                "ChapterID",
                "BoxTime",
                "DateStamp",
                "ItemId",
                "ItemName",
                "Url",
                "Directors",
                "PublishCountry",
                "BlockPosition",
                "StartTime",
                "Duration",
                "Credit",
                "FType",
                "IDRelated",
                "Keyword",
                "PlayerName",
                "Key",
                "Folder",
                "ElapsedTimePlaying",
                "RealTimePlaying",
                "ErrCode",
                "ErrMessage",
                "VideoQuality",
                "BusinessPlan",
                "SubMenuId",
                "isLandingPage",
                "Bandwidth",
                "BufferLength",
                "isLastEpisode",
                "TotalEpisode",
                "PlaylistID",
                "EpisodeID",
                "isManual",
                "CDNName",
                "StreamProfile",
                "StreamAudioProfile",
                "Bitrate",
                "Resolution",
                "Audio",
                "Subtitle",
                "DrmPartner",
                "ErrUrl",
                "ErrHeader",
                "isLinkDRM",
                "RefItemId",
                "RefPlaylistId",
                "RefEpisodeId",
                "AppSource",
                "StreamBandwidth",
                "StreamBandwidthAudio",
                "Dimension",
                "urlMode",
                "Status",
                "IsLive",
                "Price",
                "TotalByteLoaded",
                "ClickToPlayTime",
                "InitPlayerTime",
                "isPreAdv",
                "AdsTime",
                "IssueId",
                "hdrType",
                "Position",
                "PlayerState",
                "is_recommend",
                "2k",
                "4k",
                "AppSession",
                "AudioCodec",
                "DefaultGateway",
                "RenreTia_version",
                "Firmware_version",
                "Ip",
                "MenuSession",
                "Netmode",
                "PrimaryDNS",
                "SecondaryDNS",
                "Session",
                "VideoCodec",
                "VideoCodecDrm",
                "cast_contract",
                "cast_profile_id",
                "cast_user_id",
                "cast_user_phone",
                "contract",
                "device",
                "deviceBuildBoard",
                "deviceBuildBrand",
                "deviceBuildId",
                "deviceFingerprint",
                "deviceManufacture",
                "device_id",
                "device_name",
                "drm",
                "drmLevel",
                "environment",
                "fhd",
                "is_utm_inApp",
                "itm",
                "itm_session",
                "model_name",
                "os_version",
                "platform",
                "playing_session",
                "profile_id",
                "profile_session",
                "serial_number",
                "timestamp",
                "user_id",
                "user_phone",
                "user_session",
                "utm",
                "utm_session"
        )

        // The "logId" label belongs to this single lookup only; the adapter it returns is reused
        // for all 118 keys, for reading and writing alike.
        stringAdapter = moshi.adapter(String::class.java, emptySet<Annotation>(), "logId")
    }

    /**
     * Reads no state and returns the same label on every call, naming PlaybackInfor so this
     * adapter can be told apart when printed.
     */
    override fun toString(): String {
        val s = "GeneratedJsonAdapter(" + "PlaybackInfor" + ')'
        return s
    }

    override
    /**
     * Writes all 118 keys unconditionally, in options order. As long as every value written is a
     * non-null string, output from here carries the full set of the first 70 keys and takes
     * fromJson's direct-constructor path when read back.
     */
    fun toJson(
        writer: JsonWriter,
        value_: PlaybackInfor?
    ) {
        // Refusing null keeps this method's input non-null; a nullSafe() wrapper writes JSON null
        // itself and never calls in here with null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name/value pair below sits between this beginObject and the endObject at the end;
        // an exception from any write leaves the writer inside an unfinished object.
        writer.beginObject()
        writer.name("LogId")
        // Each writer.name call must come right before the value it labels; swapping two lines
        // below would attach values to the wrong keys without any error.
        stringAdapter.toJson(writer, value_.logId)
        writer.name("AppId")
        // AppId through Event come from properties of the same name with the first letter
        // capitalised; only the case of the key differs.
        stringAdapter.toJson(writer, value_.appId)
        writer.name("AppName")
        stringAdapter.toJson(writer, value_.appName)
        writer.name("Screen")
        stringAdapter.toJson(writer, value_.screen)
        writer.name("Event")
        stringAdapter.toJson(writer, value_.event)
        writer.name("ChapterID")
        // chapterId is written under ChapterID, with a capital D that must match fromJson's
        // options entry exactly.
        stringAdapter.toJson(writer, value_.chapterId)
        writer.name("BoxTime")
        stringAdapter.toJson(writer, value_.boxTime)
        writer.name("DateStamp")
        stringAdapter.toJson(writer, value_.dateStamp)
        writer.name("ItemId")
        stringAdapter.toJson(writer, value_.itemId)
        writer.name("ItemName")
        stringAdapter.toJson(writer, value_.itemName)
        writer.name("Url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("Directors")
        stringAdapter.toJson(writer, value_.directors)
        writer.name("PublishCountry")
        // The property country goes out under PublishCountry, and fromJson reads that key back
        // into the country argument, so renaming one side alone breaks round trips.
        stringAdapter.toJson(writer, value_.country)
        writer.name("BlockPosition")
        stringAdapter.toJson(writer, value_.blockPosition)
        writer.name("StartTime")
        stringAdapter.toJson(writer, value_.startTime)
        writer.name("Duration")
        stringAdapter.toJson(writer, value_.duration)
        writer.name("Credit")
        stringAdapter.toJson(writer, value_.credit)
        writer.name("FType")
        stringAdapter.toJson(writer, value_.fType)
        writer.name("IDRelated")
        stringAdapter.toJson(writer, value_.idRelated)
        writer.name("Keyword")
        stringAdapter.toJson(writer, value_.keyword)
        writer.name("PlayerName")
        stringAdapter.toJson(writer, value_.playerName)
        writer.name("Key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("Folder")
        stringAdapter.toJson(writer, value_.folder)
        writer.name("ElapsedTimePlaying")
        stringAdapter.toJson(writer, value_.elapsedTimePlaying)
        writer.name("RealTimePlaying")
        stringAdapter.toJson(writer, value_.realTimePlaying)
        writer.name("ErrCode")
        // errorCode is written as ErrCode and errorMessage as ErrMessage; fromJson's options list
        // expects these short JSON spellings, not the property names.
        stringAdapter.toJson(writer, value_.errorCode)
        writer.name("ErrMessage")
        stringAdapter.toJson(writer, value_.errorMessage)
        writer.name("VideoQuality")
        stringAdapter.toJson(writer, value_.videoQuality)
        writer.name("BusinessPlan")
        stringAdapter.toJson(writer, value_.businessPlan)
        writer.name("SubMenuId")
        stringAdapter.toJson(writer, value_.subMenuId)
        writer.name("isLandingPage")
        // isLandingPage keeps a lower-case key; reading matches it only with that exact case.
        stringAdapter.toJson(writer, value_.isLandingPage)
        writer.name("Bandwidth")
        stringAdapter.toJson(writer, value_.bandwidth)
        writer.name("BufferLength")
        stringAdapter.toJson(writer, value_.bufferLength)
        writer.name("isLastEpisode")
        stringAdapter.toJson(writer, value_.isLastEpisode)
        writer.name("TotalEpisode")
        stringAdapter.toJson(writer, value_.totalEpisode)
        writer.name("PlaylistID")
        // Property playlistID is written as PlaylistID; fromJson keeps it in a local spelled
        // playlistId and passes it back under the playlistID parameter name.
        stringAdapter.toJson(writer, value_.playlistID)
        writer.name("EpisodeID")
        stringAdapter.toJson(writer, value_.episodeID)
        writer.name("isManual")
        stringAdapter.toJson(writer, value_.isManual)
        writer.name("CDNName")
        // cDNName is the property's spelling and CDNName is the key; the mixed case matters
        // because selectName matches exactly.
        stringAdapter.toJson(writer, value_.cDNName)
        writer.name("StreamProfile")
        stringAdapter.toJson(writer, value_.streamProfile)
        writer.name("StreamAudioProfile")
        stringAdapter.toJson(writer, value_.streamAudioProfile)
        writer.name("Bitrate")
        stringAdapter.toJson(writer, value_.bitrate)
        writer.name("Resolution")
        stringAdapter.toJson(writer, value_.resolution)
        writer.name("Audio")
        stringAdapter.toJson(writer, value_.audio)
        writer.name("Subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("DrmPartner")
        stringAdapter.toJson(writer, value_.drmPartner)
        writer.name("ErrUrl")
        // errorUrl and errorHeader go out as ErrUrl and ErrHeader, using the same Err prefix as
        // ErrCode and ErrMessage.
        stringAdapter.toJson(writer, value_.errorUrl)
        writer.name("ErrHeader")
        stringAdapter.toJson(writer, value_.errorHeader)
        writer.name("isLinkDRM")
        // isLinkDRM is written under the property's own spelling; fromJson keeps the value in a
        // local named isLinkDrm.
        stringAdapter.toJson(writer, value_.isLinkDRM)
        writer.name("RefItemId")
        stringAdapter.toJson(writer, value_.refItemId)
        writer.name("RefPlaylistId")
        stringAdapter.toJson(writer, value_.refPlaylistId)
        writer.name("RefEpisodeId")
        stringAdapter.toJson(writer, value_.refEpisodeId)
        writer.name("AppSource")
        stringAdapter.toJson(writer, value_.appSource)
        writer.name("StreamBandwidth")
        stringAdapter.toJson(writer, value_.streamBandwidth)
        writer.name("StreamBandwidthAudio")
        stringAdapter.toJson(writer, value_.streamBandwidthAudio)
        writer.name("Dimension")
        stringAdapter.toJson(writer, value_.dimension)
        writer.name("urlMode")
        // The urlMode key starts lower-case while most of its neighbours start upper-case; because
        // selectName matches exactly, that case is significant.
        stringAdapter.toJson(writer, value_.urlMode)
        writer.name("Status")
        stringAdapter.toJson(writer, value_.status)
        // The key here is IsLive with a capital I, unlike isLandingPage or isPreAdv. selectName
        // compares exactly, so input spelled isLive would be skipped as unknown and get its
        // default.
        writer.name("IsLive")
        stringAdapter.toJson(writer, value_.isLive)
        writer.name("Price")
        stringAdapter.toJson(writer, value_.price)
        writer.name("TotalByteLoaded")
        stringAdapter.toJson(writer, value_.totalByteLoaded)
        writer.name("ClickToPlayTime")
        stringAdapter.toJson(writer, value_.clickToPlayTime)
        writer.name("InitPlayerTime")
        stringAdapter.toJson(writer, value_.initPlayerTime)
        writer.name("isPreAdv")
        stringAdapter.toJson(writer, value_.isPreAdv)
        writer.name("AdsTime")
        stringAdapter.toJson(writer, value_.adsTime)
        writer.name("IssueId")
        stringAdapter.toJson(writer, value_.issueId)
        writer.name("hdrType")
        // hdrType is another lower-case key; input spelled HdrType would be skipped on reading.
        stringAdapter.toJson(writer, value_.hdrType)
        writer.name("Position")
        stringAdapter.toJson(writer, value_.position)
        writer.name("PlayerState")
        stringAdapter.toJson(writer, value_.playerState)
        writer.name("is_recommend")
        // is_recommend is index 69, the last key whose value fromJson passes to a constructor.
        // Every key written after it is assigned to the object only after construction.
        stringAdapter.toJson(writer, value_.isRecommend)
        writer.name("2k")
        // Backticks are required because the property name starts with a digit; the JSON key
        // itself is the plain text 2k.
        stringAdapter.toJson(writer, value_.`2k`)
        writer.name("4k")
        stringAdapter.toJson(writer, value_.`4k`)
        writer.name("AppSession")
        // From AppSession through utm_session, property names equal the JSON keys character for
        // character, including underscores and capitals.
        stringAdapter.toJson(writer, value_.AppSession)
        writer.name("AudioCodec")
        stringAdapter.toJson(writer, value_.AudioCodec)
        writer.name("DefaultGateway")
        stringAdapter.toJson(writer, value_.DefaultGateway)
        writer.name("RenreTia_version")
        stringAdapter.toJson(writer, value_.RenreTia_version)
        writer.name("Firmware_version")
        stringAdapter.toJson(writer, value_.Firmware_version)
        writer.name("Ip")
        stringAdapter.toJson(writer, value_.Ip)
        writer.name("MenuSession")
        stringAdapter.toJson(writer, value_.MenuSession)
        writer.name("Netmode")
        stringAdapter.toJson(writer, value_.Netmode)
        writer.name("PrimaryDNS")
        stringAdapter.toJson(writer, value_.PrimaryDNS)
        writer.name("SecondaryDNS")
        stringAdapter.toJson(writer, value_.SecondaryDNS)
        writer.name("Session")
        stringAdapter.toJson(writer, value_.Session)
        writer.name("VideoCodec")
        stringAdapter.toJson(writer, value_.VideoCodec)
        writer.name("VideoCodecDrm")
        stringAdapter.toJson(writer, value_.VideoCodecDrm)
        writer.name("cast_contract")
        stringAdapter.toJson(writer, value_.cast_contract)
        writer.name("cast_profile_id")
        stringAdapter.toJson(writer, value_.cast_profile_id)
        writer.name("cast_user_id")
        stringAdapter.toJson(writer, value_.cast_user_id)
        writer.name("cast_user_phone")
        stringAdapter.toJson(writer, value_.cast_user_phone)
        writer.name("contract")
        stringAdapter.toJson(writer, value_.contract)
        writer.name("device")
        stringAdapter.toJson(writer, value_.device)
        writer.name("deviceBuildBoard")
        stringAdapter.toJson(writer, value_.deviceBuildBoard)
        writer.name("deviceBuildBrand")
        stringAdapter.toJson(writer, value_.deviceBuildBrand)
        writer.name("deviceBuildId")
        stringAdapter.toJson(writer, value_.deviceBuildId)
        writer.name("deviceFingerprint")
        stringAdapter.toJson(writer, value_.deviceFingerprint)
        writer.name("deviceManufacture")
        stringAdapter.toJson(writer, value_.deviceManufacture)
        writer.name("device_id")
        // device_id is written under its own name. fromJson fills it after construction, so it has
        // no mask bit.
        stringAdapter.toJson(writer, value_.device_id)
        writer.name("device_name")
        stringAdapter.toJson(writer, value_.device_name)
        writer.name("drm")
        stringAdapter.toJson(writer, value_.drm)
        writer.name("drmLevel")
        stringAdapter.toJson(writer, value_.drmLevel)
        writer.name("environment")
        stringAdapter.toJson(writer, value_.environment)
        writer.name("fhd")
        stringAdapter.toJson(writer, value_.fhd)
        writer.name("is_utm_inApp")
        stringAdapter.toJson(writer, value_.is_utm_inApp)
        writer.name("itm")
        stringAdapter.toJson(writer, value_.itm)
        writer.name("itm_session")
        stringAdapter.toJson(writer, value_.itm_session)
        writer.name("model_name")
        stringAdapter.toJson(writer, value_.model_name)
        writer.name("os_version")
        stringAdapter.toJson(writer, value_.os_version)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("playing_session")
        stringAdapter.toJson(writer, value_.playing_session)
        writer.name("profile_id")
        stringAdapter.toJson(writer, value_.profile_id)
        writer.name("profile_session")
        stringAdapter.toJson(writer, value_.profile_session)
        writer.name("serial_number")
        stringAdapter.toJson(writer, value_.serial_number)
        writer.name("timestamp")
        // timestamp is written as a String like every other value here; this adapter does no
        // number formatting.
        stringAdapter.toJson(writer, value_.timestamp)
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.user_id)
        writer.name("user_phone")
        stringAdapter.toJson(writer, value_.user_phone)
        writer.name("user_session")
        stringAdapter.toJson(writer, value_.user_session)
        writer.name("utm")
        stringAdapter.toJson(writer, value_.utm)
        writer.name("utm_session")
        // A key added to options also needs its name and value written here; without that, it
        // would be read but never emitted.
        stringAdapter.toJson(writer, value_.utm_session)
        // Closes the object opened above, leaving the writer ready for whatever value encloses
        // this one.
        writer.endObject()
    }

    override
    /**
     * Reads one JSON object into a PlaybackInfor in three steps: a loop stores each known key in a
     * local and clears its mask bit, the masks choose between the plain and the reflective
     * constructor, and an apply chain copies keys 70..117 onto the result. Despite the nullable
     * return type, it never returns null, since every path either builds an object or throws. The
     * reader must be positioned at an object's opening brace.
     */
    fun fromJson(reader: JsonReader): PlaybackInfor? {
        // A set bit tells the synthetic constructor to use that parameter's default value;
        // bits are cleared as the matching JSON fields are read.
        var mask0: Int
        // mask0 holds bit 0 for the leading Infor parameter and bits 1..31 for keys 0..30. mask1
        // holds bits 0..31 for keys 31..62, and mask2 holds bits 0..6 for keys 63..69. That is one
        // bit per defaultable constructor parameter, 71 in all.
        var mask1: Int
        var mask2: Int
        // Starting from -1 sets all 32 bits of each mask, so a key that never arrives keeps its
        // bit set. Bits 7..31 of mask2 match no key and are never cleared, which is why a complete
        // read leaves mask2 at -128 rather than 0.
        mask0 = -1
        mask1 = -1
        mask2 = -1

        // Fails before any field is read if the next token is not an object's opening brace, so an
        // array or a bare string here is rejected.
        reader.beginObject()
        // Each local stays null until its key is read. After the loop, null therefore means the
        // key was absent, because a key present with a JSON null throws instead of assigning.
        var logId: String? = null
        var appId: String? = null
        var appName: String? = null
        var screen: String? = null
        var event: String? = null
        var chapterId: String? = null
        var boxTime: String? = null
        var dateStamp: String? = null
        var itemId: String? = null
        var itemName: String? = null
        var url: String? = null
        var directors: String? = null
        // Receives key PublishCountry at index 12 and goes to the country constructor parameter,
        // with the same name mismatch seen in toJson.
        var country: String? = null
        var blockPosition: String? = null
        var startTime: String? = null
        var duration: String? = null
        var credit: String? = null
        var fType: String? = null
        var idRelated: String? = null
        var keyword: String? = null
        var playerName: String? = null
        var key: String? = null
        var folder: String? = null
        var elapsedTimePlaying: String? = null
        var realTimePlaying: String? = null
        var errorCode: String? = null
        var errorMessage: String? = null
        var videoQuality: String? = null
        var businessPlan: String? = null
        var subMenuId: String? = null
        var isLandingPage: String? = null
        var bandwidth: String? = null
        var bufferLength: String? = null
        var isLastEpisode: String? = null
        var totalEpisode: String? = null
        // Spelled playlistId here but passed as the playlistID parameter; only the named argument
        // in the direct call and the position in the reflective call bind it.
        var playlistId: String? = null
        var episodeId: String? = null
        var isManual: String? = null
        // cdnName holds key CDNName and is passed to the cDNName parameter; the three spellings
        // differ only in case.
        var cdnName: String? = null
        var streamProfile: String? = null
        var streamAudioProfile: String? = null
        var bitrate: String? = null
        var resolution: String? = null
        var audio: String? = null
        var subtitle: String? = null
        var drmPartner: String? = null
        var errorUrl: String? = null
        var errorHeader: String? = null
        var isLinkDrm: String? = null
        var refItemId: String? = null
        var refPlaylistId: String? = null
        var refEpisodeId: String? = null
        var appSource: String? = null
        var streamBandwidth: String? = null
        var streamBandwidthAudio: String? = null
        var dimension: String? = null
        var urlMode: String? = null
        var status: String? = null
        var isLive: String? = null
        var price: String? = null
        var totalByteLoaded: String? = null
        var clickToPlayTime: String? = null
        var initPlayerTime: String? = null
        var isPreAdv: String? = null
        var adsTime: String? = null
        var issueId: String? = null
        var hdrType: String? = null
        var position: String? = null
        var playerState: String? = null
        var isRecommend: String? = null
        // Holds the value of key 2k. A Kotlin name cannot start with a digit without backticks,
        // and this local is copied into the backtick property `2k` after construction.
        var twoK: String? = null
        var fourK: String? = null
        // appSession and every local after it, through utmSession, belong to keys 72..117. Like 2k
        // and 4k, these keys clear no mask bit and are applied only after the object is built.
        var appSession: String? = null
        var audioCodec: String? = null
        var defaultGateway: String? = null
        var renreTiaVersion: String? = null
        var firmwareVersion: String? = null
        var ip: String? = null
        var menuSession: String? = null
        var netmode: String? = null
        var primaryDns: String? = null
        var secondaryDns: String? = null
        var session: String? = null
        var videoCodec: String? = null
        var videoCodecDrm: String? = null
        var castContract: String? = null
        var castProfileId: String? = null
        var castUserId: String? = null
        var castUserPhone: String? = null
        var contract: String? = null
        var device: String? = null
        var deviceBuildBoard: String? = null
        var deviceBuildBrand: String? = null
        var deviceBuildId: String? = null
        var deviceFingerprint: String? = null
        var deviceManufacture: String? = null
        // Feeds property device_id after construction; only the local uses camelCase.
        var deviceId: String? = null
        var deviceName: String? = null
        var drm: String? = null
        var drmLevel: String? = null
        var environment: String? = null
        var fhd: String? = null
        var isUtmInApp: String? = null
        var itm: String? = null
        var itmSession: String? = null
        var modelName: String? = null
        var osVersion: String? = null
        var platform: String? = null
        var playingSession: String? = null
        var profileId: String? = null
        var profileSession: String? = null
        var serialNumber: String? = null
        var timestamp: String? = null
        var userId: String? = null
        var userPhone: String? = null
        var userSession: String? = null
        var utm: String? = null
        var utmSession: String? = null
        // Runs until the object's closing brace. A key seen twice is read twice, and the later
        // value replaces the earlier one; clearing its mask bit again changes nothing.
        while (reader.hasNext()) {
            // When the key matches a name in options exactly, selectName consumes it and returns
            // its index. Otherwise it returns -1 and leaves the name for skipName below.
            when (reader.selectName(options)) {
                -1 -> {
                    // skipName and skipValue together move past the whole unknown member, however
                    // deeply nested its value. For example, "extra":{"a":[1,2]} is dropped and the
                    // loop goes on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // Key 0 clears bit 1 of mask0 rather than bit 0, because bit 0 belongs to the
                // leading Infor parameter; in general, key i for i in 0..30 clears bit i+1.
                0 -> {
                    // If the adapter yields null for a JSON null, the check below throws a
                    // JsonDataException naming property logId, key LogId and the reader's path. An
                    // absent key never reaches here; the mask covers that case.
                    logId = stringAdapter.fromJson(reader)
                    if (logId == null) {
                        throw Util.unexpectedNull("logId", "LogId", reader)
                    }
                    // 0xfffffffd is every bit except bit 1 (value 2), so AND-ing it into the
                    // initial -1 gives 0xfffffffd, which is -3, clearing only LogId's flag.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                1 -> {
                    // Same rule as LogId, in elvis form: a null throws before the mask line runs,
                    // so a bit is cleared only for a non-null value.
                    appId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("appId", "AppId", reader)
                    // 0xfffffffb clears bit 2 (value 4): under the i+1 rule, key 1 maps to bit 2.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                2 -> {
                    appName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("appName", "AppName", reader)
                    // 0xfffffff7 clears bit 3 (value 8) for key 2, AppName.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                3 -> {
                    screen = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("screen", "Screen", reader)
                    // 0xffffffef clears bit 4 (value 16) for key 3, Screen.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                4 -> {
                    event = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("event", "Event", reader)
                    // 0xffffffdf clears bit 5 (value 32) for key 4; this bit stays set when Event
                    // is missing.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                5 -> {
                    chapterId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("chapterId", "ChapterID", reader)
                    // 0xffffffbf clears bit 6 (value 64) for key 5. A payload missing only
                    // ChapterID ends with mask0 = 1 | 64 = 65 and takes the reflective path.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                6 -> {
                    boxTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("boxTime", "BoxTime", reader)
                    // 0xffffff7f clears bit 7 (value 128) for key 6, BoxTime.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                7 -> {
                    dateStamp = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dateStamp", "DateStamp", reader)
                    // 0xfffffeff clears bit 8 (value 256) for key 7, DateStamp.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                8 -> {
                    itemId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("itemId", "ItemId", reader)
                    // 0xfffffdff clears bit 9 (value 512) for key 8, ItemId.
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                9 -> {
                    itemName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("itemName", "ItemName", reader)
                    // 0xfffffbff clears bit 10 (value 1024) for key 9; the pattern continues at
                    // one bit per key with no gaps.
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                10 -> {
                    url = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("url", "Url", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                11 -> {
                    directors = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("directors", "Directors", reader)
                    // 0xffffefff clears bit 12 (value 4096) for key 11, Directors.
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                12 -> {
                    country = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("country", "PublishCountry", reader)
                    // 0xffffdfff clears bit 13 (value 8192) for key 12, the PublishCountry key
                    // that fills country.
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                13 -> {
                    blockPosition = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("blockPosition", "BlockPosition", reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                14 -> {
                    startTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("startTime", "StartTime", reader)
                    // -32769 is the signed form of 0xffff7fff and clears bit 15 for key 14. From
                    // here the masks are written as negative decimals, but each is still every bit
                    // except 1 shl (i+1).
                    mask0 = mask0 and -32769
                }
                15 -> {
                    duration = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("duration", "Duration", reader)
                    // -65537 is the inverse of 1 shl 16, clearing bit 16 for key 15, Duration.
                    mask0 = mask0 and -65537
                }
                16 -> {
                    credit = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("credit", "Credit", reader)
                    // -131073 is the inverse of 131072, which is 1 shl 17, so key 16 clears bit
                    // 17.
                    mask0 = mask0 and -131073
                }
                17 -> {
                    fType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fType", "FType", reader)
                    mask0 = mask0 and -262145
                }
                18 -> {
                    idRelated = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("idRelated", "IDRelated", reader)
                    // -524289 is the inverse of 1 shl 19, clearing bit 19 for key 18, IDRelated.
                    mask0 = mask0 and -524289
                }
                19 -> {
                    keyword = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("keyword", "Keyword", reader)
                    // -1048577 is the inverse of 1 shl 20, clearing bit 20 for key 19, Keyword.
                    mask0 = mask0 and -1048577
                }
                20 -> {
                    playerName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("playerName", "PlayerName", reader)
                    mask0 = mask0 and -2097153
                }
                21 -> {
                    key = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("key", "Key", reader)
                    // -4194305 is the inverse of 1 shl 22, clearing bit 22 for key 21, Key.
                    mask0 = mask0 and -4194305
                }
                22 -> {
                    folder = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("folder", "Folder", reader)
                    // -8388609 is the inverse of 1 shl 23, clearing bit 23 for key 22, Folder.
                    mask0 = mask0 and -8388609
                }
                23 -> {
                    elapsedTimePlaying = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "elapsedTimePlaying",
                                "ElapsedTimePlaying",
                                reader
                        )
                    // -16777217 is the inverse of 1 shl 24, so key 23 clears bit 24.
                    mask0 = mask0 and -16777217
                }
                24 -> {
                    realTimePlaying = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "realTimePlaying",
                                "RealTimePlaying",
                                reader
                        )
                    // -33554433 is the inverse of 1 shl 25, clearing bit 25 for key 24,
                    // RealTimePlaying.
                    mask0 = mask0 and -33554433
                }
                25 -> {
                    errorCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("errorCode", "ErrCode", reader)
                    // -67108865 is the inverse of 1 shl 26, clearing bit 26 for key 25, ErrCode.
                    mask0 = mask0 and -67108865
                }
                26 -> {
                    errorMessage = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("errorMessage", "ErrMessage", reader)
                    mask0 = mask0 and -134217729
                }
                27 -> {
                    videoQuality = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("videoQuality", "VideoQuality", reader)
                    // -268435457 is the inverse of 1 shl 28, clearing bit 28 for key 27,
                    // VideoQuality.
                    mask0 = mask0 and -268435457
                }
                28 -> {
                    businessPlan = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("businessPlan", "BusinessPlan", reader)
                    // -536870913 is the inverse of 1 shl 29, clearing bit 29 for key 28.
                    mask0 = mask0 and -536870913
                }
                29 -> {
                    subMenuId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subMenuId", "SubMenuId", reader)
                    // -1073741825 is the inverse of 1 shl 30, clearing bit 30 for key 29, the
                    // second-to-last bit of mask0.
                    mask0 = mask0 and -1073741825
                }
                30 -> {
                    isLandingPage = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "isLandingPage",
                                "isLandingPage",
                                reader
                        )
                    // 2147483647 is 0x7fffffff, every bit except the sign bit, so key 30 clears
                    // bit 31. Once all of keys 0..30 are read, mask0 keeps only bit 0, the value 1
                    // that the direct-call test checks.
                    mask0 = mask0 and 2147483647
                }
                31 -> {
                    bandwidth = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bandwidth", "Bandwidth", reader)
                    // Key 31 starts mask1 at bit 0. In mask1, key i maps to bit i-31 and no bit is
                    // reserved, so key 62 ends at bit 31.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                32 -> {
                    bufferLength = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bufferLength", "BufferLength", reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                33 -> {
                    isLastEpisode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "isLastEpisode",
                                "isLastEpisode",
                                reader
                        )
                    // 0xfffffffb clears bit 2 of mask1 for key 33, since 33 - 31 = 2.
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                34 -> {
                    totalEpisode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalEpisode", "TotalEpisode", reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                35 -> {
                    playlistId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("playlistID", "PlaylistID", reader)
                    // The error text names the property playlistID while the local is playlistId;
                    // only the exception message uses the first spelling.
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                36 -> {
                    episodeId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("episodeID", "EpisodeID", reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                37 -> {
                    isManual = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isManual", "isManual", reader)
                    mask1 = mask1 and 0xffffffbf.toInt()
                }
                38 -> {
                    // The label cDNName matches the property spelling that toJson reads from; the
                    // JSON key is CDNName.
                    cdnName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cDNName", "CDNName", reader)
                    mask1 = mask1 and 0xffffff7f.toInt()
                }
                39 -> {
                    streamProfile = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "streamProfile",
                                "StreamProfile",
                                reader
                        )
                    // 0xfffffeff clears bit 8 of mask1 for key 39, StreamProfile, since 39 - 31 =
                    // 8.
                    mask1 = mask1 and 0xfffffeff.toInt()
                }
                40 -> {
                    streamAudioProfile = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "streamAudioProfile",
                                "StreamAudioProfile",
                                reader
                        )
                    mask1 = mask1 and 0xfffffdff.toInt()
                }
                41 -> {
                    bitrate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bitrate", "Bitrate", reader)
                    mask1 = mask1 and 0xfffffbff.toInt()
                }
                42 -> {
                    resolution = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("resolution", "Resolution", reader)
                    // 0xfffff7ff clears bit 11 (value 2048) for key 42, as 42 - 31 = 11.
                    mask1 = mask1 and 0xfffff7ff.toInt()
                }
                43 -> {
                    audio = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("audio", "Audio", reader)
                    mask1 = mask1 and 0xffffefff.toInt()
                }
                44 -> {
                    subtitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subtitle", "Subtitle", reader)
                    mask1 = mask1 and 0xffffdfff.toInt()
                }
                45 -> {
                    drmPartner = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("drmPartner", "DrmPartner", reader)
                    mask1 = mask1 and 0xffffbfff.toInt()
                }
                46 -> {
                    errorUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("errorUrl", "ErrUrl", reader)
                    // -32769 again, now applied to mask1: key 46 maps to bit 46 - 31 = 15, the
                    // same bit key 14 uses in mask0.
                    mask1 = mask1 and -32769
                }
                47 -> {
                    errorHeader = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("errorHeader", "ErrHeader", reader)
                    mask1 = mask1 and -65537
                }
                48 -> {
                    isLinkDrm = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isLinkDRM", "isLinkDRM", reader)
                    mask1 = mask1 and -131073
                }
                49 -> {
                    refItemId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("refItemId", "RefItemId", reader)
                    // -262145 is the inverse of 1 shl 18, clearing bit 18 for key 49 (49 - 31 =
                    // 18).
                    mask1 = mask1 and -262145
                }
                50 -> {
                    refPlaylistId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "refPlaylistId",
                                "RefPlaylistId",
                                reader
                        )
                    mask1 = mask1 and -524289
                }
                51 -> {
                    refEpisodeId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "refEpisodeId",
                                "RefEpisodeId",
                                reader
                        )
                    mask1 = mask1 and -1048577
                }
                52 -> {
                    appSource = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("appSource", "AppSource", reader)
                    mask1 = mask1 and -2097153
                }
                53 -> {
                    streamBandwidth = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "streamBandwidth",
                                "StreamBandwidth",
                                reader
                        )
                    // -4194305 is the inverse of 1 shl 22, so key 53 clears bit 22 of mask1.
                    mask1 = mask1 and -4194305
                }
                54 -> {
                    streamBandwidthAudio = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "streamBandwidthAudio",
                                "StreamBandwidthAudio",
                                reader
                        )
                    mask1 = mask1 and -8388609
                }
                55 -> {
                    dimension = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dimension", "Dimension", reader)
                    mask1 = mask1 and -16777217
                }
                56 -> {
                    urlMode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("urlMode", "urlMode", reader)
                    mask1 = mask1 and -33554433
                }
                57 -> {
                    status = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "Status", reader)
                    // -67108865 is the inverse of 1 shl 26; key 57, Status, clears bit 26 of
                    // mask1.
                    mask1 = mask1 and -67108865
                }
                58 -> {
                    isLive = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isLive", "IsLive", reader)
                    mask1 = mask1 and -134217729
                }
                59 -> {
                    price = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("price", "Price", reader)
                    mask1 = mask1 and -268435457
                }
                60 -> {
                    totalByteLoaded = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "totalByteLoaded",
                                "TotalByteLoaded",
                                reader
                        )
                    // -536870913 clears bit 29 of mask1 for key 60, TotalByteLoaded.
                    mask1 = mask1 and -536870913
                }
                61 -> {
                    clickToPlayTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "clickToPlayTime",
                                "ClickToPlayTime",
                                reader
                        )
                    mask1 = mask1 and -1073741825
                }
                62 -> {
                    initPlayerTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "initPlayerTime",
                                "InitPlayerTime",
                                reader
                        )
                    // 2147483647 clears bit 31, the last bit of mask1, for key 62. Once every key
                    // 31..62 is read, mask1 is 0, the value the direct-call test requires.
                    mask1 = mask1 and 2147483647
                }
                63 -> {
                    isPreAdv = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isPreAdv", "isPreAdv", reader)
                    // mask2 starts at bit 0 for key 63; here key i maps to bit i-63, up to bit 6
                    // for key 69.
                    mask2 = mask2 and 0xfffffffe.toInt()
                }
                64 -> {
                    adsTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("adsTime", "AdsTime", reader)
                    mask2 = mask2 and 0xfffffffd.toInt()
                }
                65 -> {
                    issueId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("issueId", "IssueId", reader)
                    // 0xfffffffb clears bit 2 of mask2 for key 65, IssueId.
                    mask2 = mask2 and 0xfffffffb.toInt()
                }
                66 -> {
                    hdrType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hdrType", "hdrType", reader)
                    mask2 = mask2 and 0xfffffff7.toInt()
                }
                67 -> {
                    position = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("position", "Position", reader)
                    // 0xffffffef clears bit 4 of mask2 for key 67, Position.
                    mask2 = mask2 and 0xffffffef.toInt()
                }
                68 -> {
                    playerState = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "playerState",
                                "PlayerState",
                                reader
                        )
                    mask2 = mask2 and 0xffffffdf.toInt()
                }
                69 -> {
                    isRecommend = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "isRecommend",
                                "is_recommend",
                                reader
                        )
                    // After key 69 clears bit 6, a mask2 with all of keys 63..69 read is
                    // 0xffffff80, which as a signed Int is -128, the value the direct-call test
                    // compares against.
                    mask2 = mask2 and 0xffffffbf.toInt()
                }
                70 -> {
                    // From key 70 on, nothing touches a mask. These values never pass through a
                    // constructor, so an absent key shows up later as a null local instead of a
                    // set bit.
                    twoK = stringAdapter.fromJson(reader)
                    if (twoK == null) {
                        // The first argument only labels the property in the exception message;
                        // "_2k" differs from the backtick property `2k` that receives the value.
                        throw Util.unexpectedNull("_2k", "2k", reader)
                    }

                }
                71 -> {
                    fourK = stringAdapter.fromJson(reader)
                    if (fourK == null) {
                        // Like 2k, the 4k value is kept in a local and copied to the backtick
                        // property `4k` only after construction; its error label is "_4k".
                        throw Util.unexpectedNull("_4k", "4k", reader)
                    }

                }
                72 -> {
                    appSession = stringAdapter.fromJson(reader)
                    // A present AppSession with a JSON null still throws here, even though leaving
                    // the key out is accepted and keeps the object's own value.
                    if (appSession == null) {
                        throw Util.unexpectedNull(
                                "AppSession",
                                "AppSession",
                                reader
                        )
                    }

                }
                73 -> {
                    audioCodec = stringAdapter.fromJson(reader)
                    if (audioCodec == null) {
                        throw Util.unexpectedNull(
                                "AudioCodec",
                                "AudioCodec",
                                reader
                        )
                    }

                }
                74 -> {
                    defaultGateway = stringAdapter.fromJson(reader)
                    if (defaultGateway == null) {
                        throw Util.unexpectedNull(
                                "DefaultGateway",
                                "DefaultGateway",
                                reader
                        )
                    }

                }
                75 -> {
                    renreTiaVersion = stringAdapter.fromJson(reader)
                    if (renreTiaVersion == null) {
                        throw Util.unexpectedNull(
                                "RenreTia_version",
                                "RenreTia_version",
                                reader
                        )
                    }

                }
                76 -> {
                    firmwareVersion = stringAdapter.fromJson(reader)
                    if (firmwareVersion == null) {
                        throw Util.unexpectedNull(
                                "Firmware_version",
                                "Firmware_version",
                                reader
                        )
                    }

                }
                77 -> {
                    ip = stringAdapter.fromJson(reader)
                    // Ip follows the same rule as every key: present-but-null throws, while
                    // absence leaves the constructed Ip untouched.
                    if (ip == null) {
                        throw Util.unexpectedNull("Ip", "Ip", reader)
                    }

                }
                78 -> {
                    menuSession = stringAdapter.fromJson(reader)
                    if (menuSession == null) {
                        throw Util.unexpectedNull(
                                "MenuSession",
                                "MenuSession",
                                reader
                        )
                    }

                }
                79 -> {
                    netmode = stringAdapter.fromJson(reader)
                    if (netmode == null) {
                        throw Util.unexpectedNull("Netmode", "Netmode", reader)
                    }

                }
                80 -> {
                    primaryDns = stringAdapter.fromJson(reader)
                    if (primaryDns == null) {
                        throw Util.unexpectedNull("PrimaryDNS", "PrimaryDNS", reader)
                    }

                }
                81 -> {
                    secondaryDns = stringAdapter.fromJson(reader)
                    if (secondaryDns == null) {
                        throw Util.unexpectedNull(
                                "SecondaryDNS",
                                "SecondaryDNS",
                                reader
                        )
                    }

                }
                82 -> {
                    session = stringAdapter.fromJson(reader)
                    if (session == null) {
                        // Session has its own branch, separate from AppSession, MenuSession and
                        // lower-case keys such as user_session; each keeps its own local.
                        throw Util.unexpectedNull("Session", "Session", reader)
                    }

                }
                83 -> {
                    videoCodec = stringAdapter.fromJson(reader)
                    if (videoCodec == null) {
                        throw Util.unexpectedNull("VideoCodec", "VideoCodec", reader)
                    }

                }
                84 -> {
                    videoCodecDrm = stringAdapter.fromJson(reader)
                    if (videoCodecDrm == null) {
                        throw Util.unexpectedNull(
                                "VideoCodecDrm",
                                "VideoCodecDrm",
                                reader
                        )
                    }

                }
                85 -> {
                    castContract = stringAdapter.fromJson(reader)
                    if (castContract == null) {
                        throw Util.unexpectedNull(
                                "cast_contract",
                                "cast_contract",
                                reader
                        )
                    }

                }
                86 -> {
                    castProfileId = stringAdapter.fromJson(reader)
                    if (castProfileId == null) {
                        throw Util.unexpectedNull(
                                "cast_profile_id",
                                "cast_profile_id",
                                reader
                        )
                    }

                }
                87 -> {
                    castUserId = stringAdapter.fromJson(reader)
                    if (castUserId == null) {
                        throw Util.unexpectedNull(
                                "cast_user_id",
                                "cast_user_id",
                                reader
                        )
                    }

                }
                88 -> {
                    castUserPhone = stringAdapter.fromJson(reader)
                    if (castUserPhone == null) {
                        throw Util.unexpectedNull(
                                "cast_user_phone",
                                "cast_user_phone",
                                reader
                        )
                    }

                }
                89 -> {
                    contract = stringAdapter.fromJson(reader)
                    if (contract == null) {
                        throw Util.unexpectedNull("contract", "contract", reader)
                    }

                }
                90 -> {
                    device = stringAdapter.fromJson(reader)
                    // device is the local. The later apply block writes it to this.device, and the
                    // explicit this is what separates the property from the local there.
                    if (device == null) {
                        throw Util.unexpectedNull("device", "device", reader)
                    }

                }
                91 -> {
                    deviceBuildBoard = stringAdapter.fromJson(reader)
                    if (deviceBuildBoard == null) {
                        throw Util.unexpectedNull(
                                "deviceBuildBoard",
                                "deviceBuildBoard",
                                reader
                        )
                    }

                }
                92 -> {
                    deviceBuildBrand = stringAdapter.fromJson(reader)
                    if (deviceBuildBrand == null) {
                        throw Util.unexpectedNull(
                                "deviceBuildBrand",
                                "deviceBuildBrand",
                                reader
                        )
                    }

                }
                93 -> {
                    deviceBuildId = stringAdapter.fromJson(reader)
                    if (deviceBuildId == null) {
                        throw Util.unexpectedNull(
                                "deviceBuildId",
                                "deviceBuildId",
                                reader
                        )
                    }

                }
                94 -> {
                    deviceFingerprint = stringAdapter.fromJson(reader)
                    if (deviceFingerprint == null) {
                        throw Util.unexpectedNull(
                                "deviceFingerprint",
                                "deviceFingerprint",
                                reader
                        )
                    }

                }
                95 -> {
                    deviceManufacture = stringAdapter.fromJson(reader)
                    if (deviceManufacture == null) {
                        throw Util.unexpectedNull(
                                "deviceManufacture",
                                "deviceManufacture",
                                reader
                        )
                    }

                }
                96 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    if (deviceId == null) {
                        // The label device_id matches the key; for keys 70..117, the property and
                        // the key share one spelling.
                        throw Util.unexpectedNull("device_id", "device_id", reader)
                    }

                }
                97 -> {
                    deviceName = stringAdapter.fromJson(reader)
                    if (deviceName == null) {
                        throw Util.unexpectedNull("device_name", "device_name", reader)
                    }

                }
                98 -> {
                    drm = stringAdapter.fromJson(reader)
                    if (drm == null) {
                        throw Util.unexpectedNull("drm", "drm", reader)
                    }

                }
                99 -> {
                    drmLevel = stringAdapter.fromJson(reader)
                    if (drmLevel == null) {
                        throw Util.unexpectedNull("drmLevel", "drmLevel", reader)
                    }

                }
                100 -> {
                    environment = stringAdapter.fromJson(reader)
                    if (environment == null) {
                        throw Util.unexpectedNull(
                                "environment",
                                "environment",
                                reader
                        )
                    }

                }
                101 -> {
                    fhd = stringAdapter.fromJson(reader)
                    if (fhd == null) {
                        throw Util.unexpectedNull("fhd", "fhd", reader)
                    }

                }
                102 -> {
                    isUtmInApp = stringAdapter.fromJson(reader)
                    if (isUtmInApp == null) {
                        throw Util.unexpectedNull(
                                "is_utm_inApp",
                                "is_utm_inApp",
                                reader
                        )
                    }

                }
                103 -> {
                    itm = stringAdapter.fromJson(reader)
                    if (itm == null) {
                        throw Util.unexpectedNull("itm", "itm", reader)
                    }

                }
                104 -> {
                    itmSession = stringAdapter.fromJson(reader)
                    if (itmSession == null) {
                        throw Util.unexpectedNull(
                                "itm_session",
                                "itm_session",
                                reader
                        )
                    }

                }
                105 -> {
                    modelName = stringAdapter.fromJson(reader)
                    if (modelName == null) {
                        throw Util.unexpectedNull("model_name", "model_name", reader)
                    }

                }
                106 -> {
                    osVersion = stringAdapter.fromJson(reader)
                    if (osVersion == null) {
                        throw Util.unexpectedNull("os_version", "os_version", reader)
                    }

                }
                107 -> {
                    platform = stringAdapter.fromJson(reader)
                    if (platform == null) {
                        throw Util.unexpectedNull("platform", "platform", reader)
                    }

                }
                108 -> {
                    playingSession = stringAdapter.fromJson(reader)
                    if (playingSession == null) {
                        throw Util.unexpectedNull(
                                "playing_session",
                                "playing_session",
                                reader
                        )
                    }

                }
                109 -> {
                    profileId = stringAdapter.fromJson(reader)
                    if (profileId == null) {
                        throw Util.unexpectedNull("profile_id", "profile_id", reader)
                    }

                }
                110 -> {
                    profileSession = stringAdapter.fromJson(reader)
                    if (profileSession == null) {
                        throw Util.unexpectedNull(
                                "profile_session",
                                "profile_session",
                                reader
                        )
                    }

                }
                111 -> {
                    serialNumber = stringAdapter.fromJson(reader)
                    if (serialNumber == null) {
                        throw Util.unexpectedNull(
                                "serial_number",
                                "serial_number",
                                reader
                        )
                    }

                }
                112 -> {
                    // timestamp is read through the String adapter like the rest, so a JSON number
                    // arrives as its text, while an object or array here is rejected by that
                    // adapter.
                    timestamp = stringAdapter.fromJson(reader)
                    if (timestamp == null) {
                        throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    }

                }
                113 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("user_id", "user_id", reader)
                    }

                }
                114 -> {
                    userPhone = stringAdapter.fromJson(reader)
                    if (userPhone == null) {
                        throw Util.unexpectedNull("user_phone", "user_phone", reader)
                    }

                }
                115 -> {
                    userSession = stringAdapter.fromJson(reader)
                    if (userSession == null) {
                        throw Util.unexpectedNull(
                                "user_session",
                                "user_session",
                                reader
                        )
                    }

                }
                116 -> {
                    utm = stringAdapter.fromJson(reader)
                    if (utm == null) {
                        throw Util.unexpectedNull("utm", "utm", reader)
                    }

                }
                117 -> {
                    // utmSession is the last key in options. Adding a key after it needs a new
                    // index 118 branch here, a local above and an entry in both apply chains.
                    utmSession = stringAdapter.fromJson(reader)
                    if (utmSession == null) {
                        throw Util.unexpectedNull("utm_session", "utm_session", reader)
                    }

                }
            }
        }
        // Consumes the closing brace and must follow the loop, leaving the reader just past this
        // object so an enclosing array or object can continue.
        reader.endObject()
        // Every constructor field except the first one was present: the primary constructor applies.
        if (mask0 == 1 && mask1 == 0 && mask2 == -128) {
            // Named arguments let the Infor parameter take its Kotlin default without being
            // listed. Each as String cast succeeds because masks 1, 0 and -128 prove every local
            // for keys 0..69 got a non-null value. In the apply blocks, a null local means the key
            // was absent, so x ?: this.x puts back the property's own value; for example, with no
            // "Ip" key, Ip keeps whatever PlaybackInfor set. Inside each block, a bare name such
            // as contract resolves to the local, which outranks the receiver's member.
            return PlaybackInfor(
                    logId = logId as String,
                    appId = appId as String,
                    appName = appName as String,
                    screen = screen as String,
                    event = event as String,
                    chapterId = chapterId as String,
                    boxTime = boxTime as String,
                    dateStamp = dateStamp as String,
                    itemId = itemId as String,
                    itemName = itemName as String,
                    url = url as String,
                    directors = directors as String,
                    country = country as String,
                    blockPosition = blockPosition as String,
                    startTime = startTime as String,
                    duration = duration as String,
                    credit = credit as String,
                    fType = fType as String,
                    idRelated = idRelated as String,
                    keyword = keyword as String,
                    playerName = playerName as String,
                    key = key as String,
                    folder = folder as String,
                    elapsedTimePlaying = elapsedTimePlaying as String,
                    realTimePlaying = realTimePlaying as String,
                    errorCode = errorCode as String,
                    errorMessage = errorMessage as String,
                    videoQuality = videoQuality as String,
                    businessPlan = businessPlan as String,
                    subMenuId = subMenuId as String,
                    isLandingPage = isLandingPage as String,
                    bandwidth = bandwidth as String,
                    bufferLength = bufferLength as String,
                    isLastEpisode = isLastEpisode as String,
                    totalEpisode = totalEpisode as String,
                    playlistID = playlistId as String,
                    episodeID = episodeId as String,
                    isManual = isManual as String,
                    cDNName = cdnName as String,
                    streamProfile = streamProfile as String,
                    streamAudioProfile = streamAudioProfile as String,
                    bitrate = bitrate as String,
                    resolution = resolution as String,
                    audio = audio as String,
                    subtitle = subtitle as String,
                    drmPartner = drmPartner as String,
                    errorUrl = errorUrl as String,
                    errorHeader = errorHeader as String,
                    isLinkDRM = isLinkDrm as String,
                    refItemId = refItemId as String,
                    refPlaylistId = refPlaylistId as String,
                    refEpisodeId = refEpisodeId as String,
                    appSource = appSource as String,
                    streamBandwidth = streamBandwidth as String,
                    streamBandwidthAudio = streamBandwidthAudio as String,
                    dimension = dimension as String,
                    urlMode = urlMode as String,
                    status = status as String,
                    isLive = isLive as String,
                    price = price as String,
                    totalByteLoaded = totalByteLoaded as String,
                    clickToPlayTime = clickToPlayTime as String,
                    initPlayerTime = initPlayerTime as String,
                    isPreAdv = isPreAdv as String,
                    adsTime = adsTime as String,
                    issueId = issueId as String,
                    hdrType = hdrType as String,
                    position = position as String,
                    playerState = playerState as String,
                    isRecommend = isRecommend as String
            ).apply { this.`2k` = twoK ?: this.`2k` }.apply { this.`4k` = fourK ?: this.`4k` }.apply { this.AppSession = appSession ?: this.AppSession }.apply { this.AudioCodec = audioCodec ?: this.AudioCodec }.apply { this.DefaultGateway = defaultGateway ?: this.DefaultGateway }.apply { this.RenreTia_version = renreTiaVersion ?: this.RenreTia_version }.apply { this.Firmware_version = firmwareVersion ?: this.Firmware_version }.apply { this.Ip = ip ?: this.Ip }.apply { this.MenuSession = menuSession ?: this.MenuSession }.apply { this.Netmode = netmode ?: this.Netmode }.apply { this.PrimaryDNS = primaryDns ?: this.PrimaryDNS }.apply { this.SecondaryDNS = secondaryDns ?: this.SecondaryDNS }.apply { this.Session = session ?: this.Session }.apply { this.VideoCodec = videoCodec ?: this.VideoCodec }.apply { this.VideoCodecDrm = videoCodecDrm ?: this.VideoCodecDrm }.apply { this.cast_contract = castContract ?: this.cast_contract }.apply { this.cast_profile_id = castProfileId ?: this.cast_profile_id }.apply { this.cast_user_id = castUserId ?: this.cast_user_id }.apply { this.cast_user_phone = castUserPhone ?: this.cast_user_phone }.apply { this.contract = contract ?: this.contract }.apply { this.device = device ?: this.device }.apply { this.deviceBuildBoard = deviceBuildBoard ?: this.deviceBuildBoard }.apply { this.deviceBuildBrand = deviceBuildBrand ?: this.deviceBuildBrand }.apply { this.deviceBuildId = deviceBuildId ?: this.deviceBuildId }.apply { this.deviceFingerprint = deviceFingerprint ?: this.deviceFingerprint }.apply { this.deviceManufacture = deviceManufacture ?: this.deviceManufacture }.apply { this.device_id = deviceId ?: this.device_id }.apply { this.device_name = deviceName ?: this.device_name }.apply { this.drm = drm ?: this.drm }.apply { this.drmLevel = drmLevel ?: this.drmLevel }.apply { this.environment = environment ?: this.environment }.apply { this.fhd = fhd ?: this.fhd }.apply { this.is_utm_inApp = isUtmInApp ?: this.is_utm_inApp }.apply { this.itm = itm ?: this.itm }.apply { this.itm_session = itmSession ?: this.itm_session }.apply { this.model_name = modelName ?: this.model_name }.apply { this.os_version = osVersion ?: this.os_version }.apply { this.platform = platform ?: this.platform }.apply { this.playing_session = playingSession ?: this.playing_session }.apply { this.profile_id = profileId ?: this.profile_id }.apply { this.profile_session = profileSession ?: this.profile_session }.apply { this.serial_number = serialNumber ?: this.serial_number }.apply { this.timestamp = timestamp ?: this.timestamp }.apply { this.user_id = userId ?: this.user_id }.apply { this.user_phone = userPhone ?: this.user_phone }.apply { this.user_session = userSession ?: this.user_session }.apply { this.utm = utm ?: this.utm }.apply { this.utm_session = utmSession ?: this.utm_session }
        } else {
            // Some fields were absent: call the synthetic default-arguments constructor reflectively.
            var constructor = this.constructorRef
            // Only a call that finds the cache empty performs the lookup. This branch runs for any
            // payload missing one of keys 0..69: an empty object leaves all three masks at -1. A
            // payload lacking only Event (key 4) leaves mask0 at 1 | 32 = 33, so event is passed
            // as null with bit 5 still set, and the constructor substitutes its default.
            if (constructor == null) {
                // getDeclaredConstructor searches only constructors declared by this class itself,
                // whatever their visibility, and needs the exact parameter types listed below.
                val clazz = PlaybackInfor::class.java
                // This parameter list must match the synthetic constructor exactly, or
                // getDeclaredConstructor throws NoSuchMethodException. The order is: Infor first,
                // then one String for each index 0..69 in options order, then the three Int masks,
                // then Util.DEFAULT_CONSTRUCTOR_MARKER last. Adding or moving a constructor parameter in PlaybackInfor
                // requires the same change here, in the masks and in newInstance.
                constructor = clazz.getDeclaredConstructor(
                        Infor::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                // Stored only after the lookup succeeds; if getDeclaredConstructor throws, the
                // cache stays null and the next call tries again.
                this.constructorRef = constructor
            }
            // Arguments must follow the parameter order above. The leading null fills the Infor
            // slot; bit 0 of mask0 is still set for it, so its default applies. Any absent String
            // is passed as null with its bit still set, so its default applies as well. The
            // trailing null fills the Util.DEFAULT_CONSTRUCTOR_MARKER slot. After construction, the same apply chain as the
            // fast path copies keys 70..117.
            return constructor!!.newInstance(
                    null,
                    logId,
                    appId,
                    appName,
                    screen,
                    event,
                    chapterId,
                    boxTime,
                    dateStamp,
                    itemId,
                    itemName,
                    url,
                    directors,
                    country,
                    blockPosition,
                    startTime,
                    duration,
                    credit,
                    fType,
                    idRelated,
                    keyword,
                    playerName,
                    key,
                    folder,
                    elapsedTimePlaying,
                    realTimePlaying,
                    errorCode,
                    errorMessage,
                    videoQuality,
                    businessPlan,
                    subMenuId,
                    isLandingPage,
                    bandwidth,
                    bufferLength,
                    isLastEpisode,
                    totalEpisode,
                    playlistId,
                    episodeId,
                    isManual,
                    cdnName,
                    streamProfile,
                    streamAudioProfile,
                    bitrate,
                    resolution,
                    audio,
                    subtitle,
                    drmPartner,
                    errorUrl,
                    errorHeader,
                    isLinkDrm,
                    refItemId,
                    refPlaylistId,
                    refEpisodeId,
                    appSource,
                    streamBandwidth,
                    streamBandwidthAudio,
                    dimension,
                    urlMode,
                    status,
                    isLive,
                    price,
                    totalByteLoaded,
                    clickToPlayTime,
                    initPlayerTime,
                    isPreAdv,
                    adsTime,
                    issueId,
                    hdrType,
                    position,
                    playerState,
                    isRecommend,
                    mask0,
                    mask1,
                    mask2,
                    null
            ).apply { this.`2k` = twoK ?: this.`2k` }.apply { this.`4k` = fourK ?: this.`4k` }.apply { this.AppSession = appSession ?: this.AppSession }.apply { this.AudioCodec = audioCodec ?: this.AudioCodec }.apply { this.DefaultGateway = defaultGateway ?: this.DefaultGateway }.apply { this.RenreTia_version = renreTiaVersion ?: this.RenreTia_version }.apply { this.Firmware_version = firmwareVersion ?: this.Firmware_version }.apply { this.Ip = ip ?: this.Ip }.apply { this.MenuSession = menuSession ?: this.MenuSession }.apply { this.Netmode = netmode ?: this.Netmode }.apply { this.PrimaryDNS = primaryDns ?: this.PrimaryDNS }.apply { this.SecondaryDNS = secondaryDns ?: this.SecondaryDNS }.apply { this.Session = session ?: this.Session }.apply { this.VideoCodec = videoCodec ?: this.VideoCodec }.apply { this.VideoCodecDrm = videoCodecDrm ?: this.VideoCodecDrm }.apply { this.cast_contract = castContract ?: this.cast_contract }.apply { this.cast_profile_id = castProfileId ?: this.cast_profile_id }.apply { this.cast_user_id = castUserId ?: this.cast_user_id }.apply { this.cast_user_phone = castUserPhone ?: this.cast_user_phone }.apply { this.contract = contract ?: this.contract }.apply { this.device = device ?: this.device }.apply { this.deviceBuildBoard = deviceBuildBoard ?: this.deviceBuildBoard }.apply { this.deviceBuildBrand = deviceBuildBrand ?: this.deviceBuildBrand }.apply { this.deviceBuildId = deviceBuildId ?: this.deviceBuildId }.apply { this.deviceFingerprint = deviceFingerprint ?: this.deviceFingerprint }.apply { this.deviceManufacture = deviceManufacture ?: this.deviceManufacture }.apply { this.device_id = deviceId ?: this.device_id }.apply { this.device_name = deviceName ?: this.device_name }.apply { this.drm = drm ?: this.drm }.apply { this.drmLevel = drmLevel ?: this.drmLevel }.apply { this.environment = environment ?: this.environment }.apply { this.fhd = fhd ?: this.fhd }.apply { this.is_utm_inApp = isUtmInApp ?: this.is_utm_inApp }.apply { this.itm = itm ?: this.itm }.apply { this.itm_session = itmSession ?: this.itm_session }.apply { this.model_name = modelName ?: this.model_name }.apply { this.os_version = osVersion ?: this.os_version }.apply { this.platform = platform ?: this.platform }.apply { this.playing_session = playingSession ?: this.playing_session }.apply { this.profile_id = profileId ?: this.profile_id }.apply { this.profile_session = profileSession ?: this.profile_session }.apply { this.serial_number = serialNumber ?: this.serial_number }.apply { this.timestamp = timestamp ?: this.timestamp }.apply { this.user_id = userId ?: this.user_id }.apply { this.user_phone = userPhone ?: this.user_phone }.apply { this.user_session = userSession ?: this.user_session }.apply { this.utm = utm ?: this.utm }.apply { this.utm_session = utmSession ?: this.utm_session }
        }
    }
}
