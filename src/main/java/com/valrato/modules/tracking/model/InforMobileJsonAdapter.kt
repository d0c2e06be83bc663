/*
 * Converts InforMobile objects to and from JSON objects that use a fixed table of 118 keys, and
 * reads and writes every value through one shared String adapter. On reading, the object is walked
 * once: each key is matched to its position in the options table, its value is kept in a local,
 * and for the first 70 keys one bit is cleared in one of three masks. Those 70 keys are
 * constructor arguments, and the other 48 are properties assigned after construction. If every
 * constructor key was present, the primary constructor is called directly; otherwise a defaults
 * constructor is looked up by reflection, cached in a volatile field and given the masks, so that
 * absent arguments take their defaults. On writing, every key is emitted in the same order as the
 * table.
 */
package com.valrato.modules.tracking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Keeps no per-call state apart from the cached constructor, so one instance serves repeated reads
 * and writes. The Moshi parameter is not stored as a property; it is used only while the fields
 * are initialised, to obtain the string adapter.
 */
class InforMobileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InforMobile>() {
    /**
     * The key table that drives fromJson. selectName returns the position of the matched name, so
     * the when branches 0 to 117 depend on this exact order, and toJson writes the same names in
     * the same sequence. Inserting or moving an entry shifts the index of every later key and the
     * mask bit tied to it. For example, if Dimension moved off index 69, branch 69 would store
     * another key's value into dimension and clear bit 6 of mask3 on its behalf. Names are matched
     * exactly, so LogId and logid are different keys.
     */
    private val options = JsonReader.Options.of(
        "LogId", "AppId", "AppName", "Screen", "Event", "BoxTime", "ItemId", "ItemName",
        "Multicast", "Key", "PlayerName", "RealTimePlaying", "isLandingPage", "IsPersonal",
        "ErrCode", "ErrMessage", "Status", "genre", "folder", "SubMenuId", "IDRelated",
        "position", "blockposition", "ChapterID", "Url", "Path", "Directors", "PublishCountry",
        "DateStamp", "StartTime", "Duration", "Credit", "ElapsedTimePlaying", "FType", "Keyword",
        "Method", "MonthPrepaid", "Price", "Type", "VideoQuality", "GroupChannel", "IsLive",
        "BusinessPlan", "PromoCode", "isLastEpisode", "Bandwidth", "BufferLength", "TotalEpisode",
        "isLinkDRM", "AppSource", "isRepeat", "Audio", "Subtitle", "PlaylistID", "CDNName", "Resolution",
        "EpisodeID", "Bitrate", "isManual", "DrmPartner", "isRoot", "buildNumber", "widevineLevel",
        "RefItemId", "RefEpisodeID", "RefPlaylistID", "WrapperId", "StreamBandwidth", "StreamBandwidthAudio",
        "Dimension", "2k", "4k", "AppSession", "AudioCodec", "DefaultGateway", "RenreTia_version",
        "Firmware_version", "Ip", "MenuSession", "Netmode", "PrimaryDNS", "SecondaryDNS", "Session",
        "VideoCodec", "VideoCodecDrm", "cast_contract", "cast_profile_id", "cast_user_id",
        "cast_user_phone", "contract", "device", "deviceBuildBoard", "deviceBuildBrand",
        "deviceBuildId", "deviceFingerprint", "deviceManufacture", "device_id", "device_name",
        "drm", "drmLevel", "environment", "fhd", "is_utm_inApp", "itm", "itm_session", "model_name",
        "os_version", "platform", "playing_session", "profile_id", "profile_session",
        "serial_number", "timestamp", "user_id", "user_phone", "user_session", "utm", "utm_session"
    )

    /**
     * One String adapter is shared by all 118 keys for both reading and writing. The third
     * argument is only a field name passed to Moshi along with the type; it does not limit which
     * keys this adapter is used for.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "logId")

    @Volatile
    private var constructorRef: Constructor<InforMobile>? = null


    override fun toString(): String {
        // The capacity 33 is exactly the length of the appended text: 20 characters for
        // GeneratedJsonAdapter, 11 for InforMobile and 2 for the parentheses.
        return buildString(33) { append("GeneratedJsonAdapter(InforMobile)") }
    }

    /**
     * Reads one JSON object into an InforMobile or throws. A listed key whose value is JSON null
     * fails the read. Unlisted keys are skipped. Absent keys fall back to InforMobile's own
     * defaults: for the first 70 keys through the mask path below, and for the rest through the
     * value a freshly constructed instance already holds. The reader must be positioned at the
     * start of an object, because beginObject is the first call.
     */
    override fun fromJson(reader: JsonReader): InforMobile? {
        // Every local starts null, meaning the key has not been seen. No branch below ever stores
        // null, because a null result throws instead. So a local that is still null after the loop
        // always means its key was absent from the object.
        var logId: String? = null
        var appId: String? = null
        var appName: String? = null
        var screen: String? = null
        var event: String? = null
        var boxTime: String? = null
        var itemId: String? = null
        var itemName: String? = null
        var multicast: String? = null
        var key: String? = null
        var playerName: String? = null
        var realTimePlaying: String? = null
        var isLandingPage: String? = null
        var isPersonal: String? = null
        var errorCode: String? = null
        var errorMessage: String? = null
        var status: String? = null
        var genre: String? = null
        var folder: String? = null
        var subMenuId: String? = null
        var idRelated: String? = null
        var position: String? = null
        var blocKPosition: String? = null
        var chapterId: String? = null
        var url: String? = null
        var path: String? = null
        var directors: String? = null
        var publishCountry: String? = null
        var dateStamp: String? = null
        var startTime: String? = null
        var duration: String? = null
        var credit: String? = null
        var elapsedTimePlaying: String? = null
        var fType: String? = null
        var keyword: String? = null
        var method: String? = null
        var monthPrepaid: String? = null
        var price: String? = null
        var type: String? = null
        var videoQuality: String? = null
        var groupChannel: String? = null
        var isLive: String? = null
        var businessPlan: String? = null
        var promoCode: String? = null
        var isLastEpisode: String? = null
        var bandwidth: String? = null
        var bufferLength: String? = null
        var totalEpisode: String? = null
        var isLinkDRM: String? = null
        var appSource: String? = null
        var isRepeat: String? = null
        var audio: String? = null
        var subtitle: String? = null
        var playlistID: String? = null
        var cDNName: String? = null
        var resolution: String? = null
        var episodeID: String? = null
        var bitrate: String? = null
        var isManual: String? = null
        var drmPartner: String? = null
        var isRoot: String? = null
        var buildNumber: String? = null
        var widevineLevel: String? = null
        var refItemId: String? = null
        var refEpisodeID: String? = null
        var refPlaylistID: String? = null
        var wrapperId: String? = null
        var streamBandwidth: String? = null
        var streamBandwidthAudio: String? = null
        var dimension: String? = null
        // The underscore prefix is needed because the JSON keys 2k and 4k begin with a digit, and
        // Kotlin identifiers cannot begin with one unless written in backticks.
        var _2k: String? = null
        var _4k: String? = null
        var appSession: String? = null
        var audioCodec: String? = null
        var defaultGateway: String? = null
        var renreTia_version: String? = null
        var firmware_version: String? = null
        var ip: String? = null
        var menuSession: String? = null
        var netmode: String? = null
        var primaryDNS: String? = null
        var secondaryDNS: String? = null
        var session: String? = null
        var videoCodec: String? = null
        var videoCodecDrm: String? = null
        var cast_contract: String? = null
        var cast_profile_id: String? = null
        var cast_user_id: String? = null
        var cast_user_phone: String? = null
        var contract: String? = null
        var device: String? = null
        var deviceBuildBoard: String? = null
        var deviceBuildBrand: String? = null
        var deviceBuildId: String? = null
        var deviceFingerprint: String? = null
        var deviceManufacture: String? = null
        var device_id: String? = null
        var device_name: String? = null
        var drm: String? = null
        var drmLevel: String? = null
        var environment: String? = null
        var fhd: String? = null
        var is_utm_inApp: String? = null
        var itm: String? = null
        var itm_session: String? = null
        var model_name: String? = null
        var os_version: String? = null
        var platform: String? = null
        var playing_session: String? = null
        var profile_id: String? = null
        var profile_session: String? = null
        var serial_number: String? = null
        var timestamp: String? = null
        var user_id: String? = null
        var user_phone: String? = null
        var user_session: String? = null
        var utm: String? = null
        var utm_session: String? = null
        // Three bit masks, one bit per constructor parameter in declaration order, 32 per Int:
        // mask1 covers parameters 0 to 31, mask2 covers 32 to 63, and mask3 covers 64 onwards.
        // Every bit starts set, meaning use the default, and reading a constructor key clears its
        // bit. Parameter 0 is the Infor argument, which has no key, so key index k maps to
        // parameter k + 1. For example, LogId (index 0) is bit 1 of mask1, Credit (index 31) is
        // bit 0 of mask2, and Dimension (index 69) is bit 6 of mask3.
        var mask1 = -1
        var mask2 = -1
        var mask3 = -1
        // Consumes the opening brace. Together with endObject after the loop, this leaves the
        // reader just past this object when the read succeeds.
        reader.beginObject()
        // Keys may arrive in any order, and a key may repeat. A repeated key overwrites the
        // earlier value, and clearing a bit that is already clear changes nothing, so duplicates
        // never alter which constructor path is taken.
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a name not in the table. The
            // branch numbers below are those indices and must stay aligned with the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unlisted name is dropped together with its whole value, including nested
                    // objects or arrays, so the loop resumes at the next name instead of storing
                    // anything.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for LogId throws instead of being stored. The exception built by
                    // unexpectedNull carries the Kotlin property name, the JSON key and the
                    // reader's path. Every later branch repeats this pattern with its own pair of
                    // names.
                    logId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "logId", "LogId", reader
                    )

                    // 0xFFFFFFFD has every bit set except bit 1, so the AND clears LogId's bit
                    // (parameter 1) and leaves the rest: -1 becomes -3. toInt is needed because in
                    // Kotlin a hex literal above 0x7FFFFFFF is a Long, and the conversion keeps
                    // its low 32 bits.
                    mask1 = mask1 and 0xFFFFFFFD.toInt()
                }

                1 -> {
                    appId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("appId", "AppId", reader)

                    // Each following branch clears the next higher bit. AppId, index 1, clears bit
                    // 2 with 0xFFFFFFFB, so after LogId and AppId have both been read, mask1 is
                    // 0xFFFFFFF9.
                    mask1 = mask1 and 0xFFFFFFFB.toInt()
                }

                2 -> {
                    appName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("appName", "AppName", reader)

                    mask1 = mask1 and 0xFFFFFFF7.toInt()
                }

                3 -> {
                    screen = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("screen", "Screen", reader)

                    mask1 = mask1 and 0xFFFFFFEF.toInt()
                }

                4 -> {
                    event = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("event", "Event", reader)

                    mask1 = mask1 and 0xFFFFFFDF.toInt()
                }

                5 -> {
                    boxTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("boxTime", "BoxTime", reader)

                    mask1 = mask1 and 0xFFFFFFBF.toInt()
                }

                6 -> {
                    itemId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("itemId", "ItemId", reader)

                    // ItemId, index 6, clears bit 7 with 0xFFFFFF7F. Within mask1 the cleared bit
                    // is always the key's index plus one, so the bit for any key can be found from
                    // its position in options.
                    mask1 = mask1 and 0xFFFFFF7F.toInt()
                }

                7 -> {
                    itemName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("itemName", "ItemName", reader)

                    mask1 = mask1 and 0xFFFFFEFF.toInt()
                }

                8 -> {
                    multicast = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("multicast", "Multicast", reader)

                    mask1 = mask1 and 0xFFFFFDFF.toInt()
                }

                9 -> {
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "key", "Key", reader
                    )

                    mask1 = mask1 and 0xFFFFFBFF.toInt()
                }

                10 -> {
                    playerName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("playerName", "PlayerName", reader)

                    mask1 = mask1 and 0xFFFFF7FF.toInt()
                }

                11 -> {
                    realTimePlaying = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "realTimePlaying",
                            "RealTimePlaying",
                            reader
                        )

                    mask1 = mask1 and 0xFFFFEFFF.toInt()
                }

                12 -> {
                    isLandingPage = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isLandingPage",
                            "isLandingPage",
                            reader
                        )

                    mask1 = mask1 and 0xFFFFDFFF.toInt()
                }

                13 ->{
                    isPersonal = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isPersonal",
                            "IsPersonal",
                            reader
                        )

                    mask1 = mask1 and 0xFFFFBFFF.toInt()
                }
                14 -> {
                    errorCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("errorCode", "ErrCode", reader)

                    mask1 = mask1 and 0xFFFF7FFF.toInt()
                }

                15 -> {
                    errorMessage = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "errorMessage",
                            "ErrMessage",
                            reader
                        )

                    mask1 = mask1 and 0xFFFEFFFF.toInt()
                }

                16 -> {
                    status = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "Status", reader)

                    mask1 = mask1 and 0xFFFDFFFF.toInt()
                }

                17 -> {
                    genre = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("genre", "genre", reader)

                    mask1 = mask1 and 0xFFFBFFFF.toInt()
                }

                18 -> {
                    folder = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("folder", "folder", reader)

                    mask1 = mask1 and 0xFFF7FFFF.toInt()
                }

                19 -> {
                    subMenuId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subMenuId", "SubMenuId", reader)

                    mask1 = mask1 and 0xFFEFFFFF.toInt()
                }

                20 -> {
                    idRelated = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("idRelated", "IDRelated", reader)

                    mask1 = mask1 and 0xFFDFFFFF.toInt()
                }

                21 -> {
                    position = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("position", "position", reader)

                    mask1 = mask1 and 0xFFBFFFFF.toInt()
                }

                22 -> {
                    blocKPosition = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "blocKPosition",
                            "blockposition",
                            reader
                        )

                    mask1 = mask1 and 0xFF7FFFFF.toInt()
                }

                23 -> {
                    chapterId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("chapterId", "ChapterID", reader)

                    mask1 = mask1 and 0xFEFFFFFF.toInt()
                }

                24 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "url", "Url", reader
                    )

                    mask1 = mask1 and 0xFDFFFFFF.toInt()
                }

                25 -> {
                    path = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("path", "Path", reader)

                    mask1 = mask1 and 0xFBFFFFFF.toInt()
                }

                26 -> {
                    directors = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("directors", "Directors", reader)

                    mask1 = mask1 and 0xF7FFFFFF.toInt()
                }

                27 -> {
                    publishCountry = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "publishCountry",
                            "PublishCountry",
                            reader
                        )

                    // PublishCountry, index 27, clears bit 28 with 0xEFFFFFFF. Across the
                    // branches, the single non-F hex digit moves one place left every four keys,
                    // which makes a wrong constant easy to spot.
                    mask1 = mask1 and 0xEFFFFFFF.toInt()
                }

                28 -> {
                    dateStamp = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dateStamp", "DateStamp", reader)

                    mask1 = mask1 and 0xDFFFFFFF.toInt()
                }

                29 -> {
                    startTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("startTime", "StartTime", reader)

                    mask1 = mask1 and 0xBFFFFFFF.toInt()
                }

                30 -> {
                    duration = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("duration", "Duration", reader)

                    // Duration, index 30, is parameter 31 and owns the top bit of mask1.
                    // 0x7FFFFFFF already fits in an Int, so no toInt is needed. With keys 0 to 30
                    // all read, mask1 ends at 0x00000001, with only the Infor bit still set.
                    mask1 = mask1 and 0x7FFFFFFF
                }

                31 -> {
                    credit = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("credit", "Credit", reader)

                    // Credit, index 31, is parameter 32, the first one beyond mask1's 32 bits, so
                    // it starts mask2 at bit 0.
                    mask2 = mask2 and 0xFFFFFFFE.toInt()
                }

                32 -> {
                    elapsedTimePlaying = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "elapsedTimePlaying",
                            "ElapsedTimePlaying",
                            reader
                        )

                    // Within mask2 the bit is the key's index minus 31. ElapsedTimePlaying, index
                    // 32, therefore clears bit 1 with 0xFFFFFFFD.
                    mask2 = mask2 and 0xFFFFFFFD.toInt()
                }

                33 -> {
                    fType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fType", "FType", reader)

                    mask2 = mask2 and 0xFFFFFFFB.toInt()
                }

                34 -> {
                    keyword = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("keyword", "Keyword", reader)

                    mask2 = mask2 and 0xFFFFFFF7.toInt()
                }

                35 -> {
                    method = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("method", "Method", reader)

                    mask2 = mask2 and 0xFFFFFFEF.toInt()
                }

                36 -> {
                    monthPrepaid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "monthPrepaid",
                            "MonthPrepaid",
                            reader
                        )

                    mask2 = mask2 and 0xFFFFFFDF.toInt()
                }

                37 -> {
                    price = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("price", "Price", reader)

                    mask2 = mask2 and 0xFFFFFFBF.toInt()
                }

                38 -> {
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "Type", reader)

                    mask2 = mask2 and 0xFFFFFF7F.toInt()
                }

                39 -> {
                    videoQuality = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "videoQuality",
                            "VideoQuality",
                            reader
                        )

                    mask2 = mask2 and 0xFFFFFEFF.toInt()
                }

                40 -> {
                    groupChannel = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "groupChannel",
                            "GroupChannel",
                            reader
                        )

                    mask2 = mask2 and 0xFFFFFDFF.toInt()
                }

                41 -> {
                    isLive = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isLive", "IsLive", reader)

                    mask2 = mask2 and 0xFFFFFBFF.toInt()
                }

                42 -> {
                    businessPlan = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "businessPlan",
                            "BusinessPlan",
                            reader
                        )

                    mask2 = mask2 and 0xFFFFF7FF.toInt()
                }

                43 -> {
                    promoCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("promoCode", "PromoCode", reader)

                    mask2 = mask2 and 0xFFFFEFFF.toInt()
                }

                44 -> {
                    isLastEpisode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isLastEpisode",
                            "isLastEpisode",
                            reader
                        )

                    mask2 = mask2 and 0xFFFFDFFF.toInt()
                }

                45 -> {
                    bandwidth = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bandwidth", "Bandwidth", reader)

                    mask2 = mask2 and 0xFFFFBFFF.toInt()
                }

                46 -> {
                    bufferLength = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "bufferLength",
                            "BufferLength",
                            reader
                        )

                    mask2 = mask2 and 0xFFFF7FFF.toInt()
                }

                47 -> {
                    totalEpisode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "totalEpisode",
                            "TotalEpisode",
                            reader
                        )

                    mask2 = mask2 and 0xFFFEFFFF.toInt()
                }

                48 -> {
                    isLinkDRM = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isLinkDRM",
                            "isLinkDRM",
                            reader
                        )

                    mask2 = mask2 and 0xFFFDFFFF.toInt()
                }

                49 -> {
                    appSource = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("appSource", "AppSource", reader)

                    mask2 = mask2 and 0xFFFBFFFF.toInt()
                }

                50 -> {
                    isRepeat = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isRepeat", "isRepeat", reader)

                    mask2 = mask2 and 0xFFF7FFFF.toInt()
                }

                51 -> {
                    audio = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("audio", "Audio", reader)

                    mask2 = mask2 and 0xFFEFFFFF.toInt()
                }

                52 -> {
                    subtitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subtitle", "Subtitle", reader)

                    mask2 = mask2 and 0xFFDFFFFF.toInt()
                }

                53 -> {
                    playlistID = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("playlistID", "PlaylistID", reader)

                    mask2 = mask2 and 0xFFBFFFFF.toInt()
                }

                54 -> {
                    // The property name given to unexpectedNull here is CDNName, the constructor
                    // parameter's name, while the local is spelled cDNName. The same pairing
                    // follows for Resolution, EpisodeID and Bitrate.
                    cDNName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("CDNName", "CDNName", reader)

                    mask2 = mask2 and 0xFF7FFFFF.toInt()
                }

                55 -> {
                    resolution = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("Resolution", "Resolution", reader)

                    mask2 = mask2 and 0xFEFFFFFF.toInt()
                }

                56 -> {
                    episodeID = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("EpisodeID", "EpisodeID", reader)

                    mask2 = mask2 and 0xFDFFFFFF.toInt()
                }

                57 -> {
                    bitrate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("Bitrate", "Bitrate", reader)

                    mask2 = mask2 and 0xFBFFFFFF.toInt()
                }

                58 -> {
                    isManual = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isManual", "isManual", reader)

                    mask2 = mask2 and 0xF7FFFFFF.toInt()
                }

                59 -> {
                    drmPartner = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("drmPartner", "DrmPartner", reader)

                    mask2 = mask2 and 0xEFFFFFFF.toInt()
                }

                60 -> {
                    isRoot = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isRoot", "isRoot", reader)

                    mask2 = mask2 and 0xDFFFFFFF.toInt()
                }

                61 -> {
                    buildNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("buildNumber", "buildNumber", reader)

                    mask2 = mask2 and 0xBFFFFFFF.toInt()
                }

                62 -> {
                    widevineLevel = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("widevineLevel", "widevineLevel", reader)

                    // widevineLevel, index 62, is parameter 63, the top bit of mask2. Once all of
                    // indices 31 to 62 have been read, mask2 is 0.
                    mask2 = mask2 and 0x7FFFFFFF
                }

                63 -> {
                    refItemId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("refItemId", "RefItemId", reader)

                    // RefItemId, index 63, is parameter 64 and starts mask3 at bit 0. Only bits 0
                    // to 6 of mask3 are ever cleared, because seven constructor keys remain.
                    mask3 = mask3 and 0xFFFFFFFE.toInt()
                }

                64 -> {
                    refEpisodeID = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("refEpisodeID", "RefEpisodeID", reader)

                    mask3 = mask3 and 0xFFFFFFFD.toInt()
                }

                65 -> {
                    refPlaylistID = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "refPlaylistID",
                            "RefPlaylistID",
                            reader
                        )

                    // Within mask3 the bit is the key's index minus 63. RefPlaylistID, index 65,
                    // clears bit 2 with 0xFFFFFFFB.
                    mask3 = mask3 and 0xFFFFFFFB.toInt()
                }

                66 -> {
                    wrapperId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("wrapperId", "WrapperId", reader)

                    mask3 = mask3 and 0xFFFFFFF7.toInt()
                }

                67 -> {
                    streamBandwidth = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "streamBandwidth",
                            "StreamBandwidth",
                            reader
                        )

                    mask3 = mask3 and 0xFFFFFFEF.toInt()
                }

                68 -> {
                    streamBandwidthAudio = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "streamBandwidthAudio",
                            "StreamBandwidthAudio",
                            reader
                        )

                    mask3 = mask3 and 0xFFFFFFDF.toInt()
                }

                69 -> {
                    dimension = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dimension", "Dimension", reader)

                    // Dimension, index 69, clears bit 6, the last constructor bit. With indices 63
                    // to 69 all read, mask3 is 0xFFFFFF80, because bits 7 to 31 are never touched.
                    mask3 = mask3 and 0xFFFFFFBF.toInt()
                }

                // From index 70 on, keys map to properties assigned after construction, not to
                // constructor parameters. These branches clear no mask bit, so whether these keys
                // are present has no effect on which constructor path is taken.
                70 -> _2k = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("_2k", "2k", reader)

                71 -> _4k = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("_4k", "4k", reader)

                // A JSON null is rejected for these keys as well, even though the properties are
                // later filled with an elvis fallback. A null value fails the read, while an
                // absent key keeps the instance's own value.
                72 -> appSession = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("AppSession", "AppSession", reader)

                73 -> audioCodec = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("AudioCodec", "AudioCodec", reader)

                74 -> defaultGateway = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("DefaultGateway", "DefaultGateway", reader)

                75 -> renreTia_version = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("RenreTia_version", "RenreTia_version", reader)

                76 -> firmware_version = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "Firmware_version",
                        "Firmware_version",
                        reader
                    )

                77 -> ip = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Ip", "Ip", reader)

                78 -> menuSession = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("MenuSession", "MenuSession", reader)

                79 -> netmode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Netmode", "Netmode", reader)

                80 -> primaryDNS = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("PrimaryDNS", "PrimaryDNS", reader)

                81 -> secondaryDNS = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "SecondaryDNS",
                        "SecondaryDNS",
                        reader
                    )

                82 -> session = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Session", "Session", reader)

                83 -> videoCodec = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("VideoCodec", "VideoCodec", reader)

                84 -> videoCodecDrm = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "VideoCodecDrm",
                        "VideoCodecDrm",
                        reader
                    )

                85 -> cast_contract = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "cast_contract",
                        "cast_contract",
                        reader
                    )

                86 -> cast_profile_id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "cast_profile_id",
                        "cast_profile_id",
                        reader
                    )

                87 -> cast_user_id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cast_user_id", "cast_user_id", reader)

                88 -> cast_user_phone = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "cast_user_phone",
                        "cast_user_phone",
                        reader
                    )

                89 -> contract = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contract", "contract", reader)

                90 -> device = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("device", "device", reader)

                91 -> deviceBuildBoard = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "deviceBuildBoard",
                        "deviceBuildBoard",
                        reader
                    )

                92 -> deviceBuildBrand = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "deviceBuildBrand",
                        "deviceBuildBrand",
                        reader
                    )

                93 -> deviceBuildId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deviceBuildId", "deviceBuildId", reader)

                94 -> deviceFingerprint = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "deviceFingerprint",
                        "deviceFingerprint",
                        reader
                    )

                95 -> deviceManufacture = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "deviceManufacture",
                        "deviceManufacture",
                        reader
                    )

                96 -> device_id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("device_id", "device_id", reader)

                97 -> device_name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("device_name", "device_name", reader)

                98 -> drm = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("drm", "drm", reader)

                99 -> drmLevel = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("drmLevel", "drmLevel", reader)

                100 -> environment = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "environment",
                        "environment",
                        reader
                    )

                101 -> fhd = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fhd", "fhd", reader)

                102 -> is_utm_inApp = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "is_utm_inApp",
                        "is_utm_inApp",
                        reader
                    )

                103 -> itm = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("itm", "itm", reader)

                104 -> itm_session = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("itm_session", "itm_session", reader)

                105 -> model_name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("model_name", "model_name", reader)

                106 -> os_version = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("os_version", "os_version", reader)

                107 -> platform = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("platform", "platform", reader)

                108 -> playing_session = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "playing_session",
                        "playing_session",
                        reader
                    )

                109 -> profile_id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("profile_id", "profile_id", reader)

                110 -> profile_session = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "profile_session",
                        "profile_session",
                        reader
                    )

                111 -> serial_number = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "serial_number",
                        "serial_number",
                        reader
                    )

                112 -> timestamp = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)

                113 -> user_id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user_id", "user_id", reader)

                114 -> user_phone = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user_phone", "user_phone", reader)

                115 -> user_session = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user_session", "user_session", reader)

                116 -> utm = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("utm", "utm", reader)

                // Index 117 is the last entry of options; every index from 0 to 117 has its own
                // branch.
                117 -> utm_session = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("utm_session", "utm_session", reader)
            }
        }
        // Consumes the closing brace once hasNext reports that no names remain.
        reader.endObject()
        // Every constructor argument was read except the defaulted infor parameter
        if (mask1 == 0x00000001 && mask2 == 0x0 && mask3 == 0xFFFFFF80.toInt()) {
            // This fast path runs only when all 70 constructor keys were seen, so none of the
            // casts below can fail: a cleared bit means its local received a non-null string. The
            // call omits the Infor parameter, so the constructor's own default is applied without
            // reflection. By contrast, an object missing only Credit leaves mask2 at 0x00000001,
            // which sends the read to the else branch.
            @Suppress("UNCHECKED_CAST")
            return InforMobile(
                logId = logId as String,
                appId = appId as String,
                appName = appName as String,
                screen = screen as String,
                event = event as String,
                boxTime = boxTime as String,
                itemId = itemId as String,
                itemName = itemName as String,
                multicast = multicast as String,
                key = key as String,
                playerName = playerName as String,
                realTimePlaying = realTimePlaying as String,
                isLandingPage = isLandingPage as String,
                isPersonal = isPersonal as String,
                errorCode = errorCode as String,
                errorMessage = errorMessage as String,
                status = status as String,
                genre = genre as String,
                folder = folder as String,
                subMenuId = subMenuId as String,
                idRelated = idRelated as String,
                position = position as String,
                blocKPosition = blocKPosition as String,
                chapterId = chapterId as String,
                url = url as String,
                path = path as String,
                directors = directors as String,
                publishCountry = publishCountry as String,
                dateStamp = dateStamp as String,
                startTime = startTime as String,
                duration = duration as String,
                credit = credit as String,
                elapsedTimePlaying = elapsedTimePlaying as String,
                fType = fType as String,
                keyword = keyword as String,
                method = method as String,
                monthPrepaid = monthPrepaid as String,
                price = price as String,
                type = type as String,
                videoQuality = videoQuality as String,
                groupChannel = groupChannel as String,
                isLive = isLive as String,
                businessPlan = businessPlan as String,
                promoCode = promoCode as String,
                isLastEpisode = isLastEpisode as String,
                bandwidth = bandwidth as String,
                bufferLength = bufferLength as String,
                totalEpisode = totalEpisode as String,
                isLinkDRM = isLinkDRM as String,
                appSource = appSource as String,
                isRepeat = isRepeat as String,
                audio = audio as String,
                subtitle = subtitle as String,
                playlistID = playlistID as String,
                CDNName = cDNName as String,
                Resolution = resolution as String,
                EpisodeID = episodeID as String,
                Bitrate = bitrate as String,
                isManual = isManual as String,
                drmPartner = drmPartner as String,
                isRoot = isRoot as String,
                buildNumber = buildNumber as String,
                widevineLevel = widevineLevel as String,
                refItemId = refItemId as String,
                refEpisodeID = refEpisodeID as String,
                refPlaylistID = refPlaylistID as String,
                wrapperId = wrapperId as String,
                streamBandwidth = streamBandwidth as String,
                streamBandwidthAudio = streamBandwidthAudio as String,
                dimension = dimension as String
            ).apply {
                // Properties outside the constructor are overwritten only for keys that were
                // present. An absent key leaves whatever value this instance received during
                // construction. Because fromJson never stores null, the right-hand default is used
                // only for keys that did not appear.
                this.`2k` = _2k ?: this.`2k`
                this.`4k` = _4k ?: this.`4k`
                this.AppSession = appSession ?: this.AppSession
                this.AudioCodec = audioCodec ?: this.AudioCodec
                this.DefaultGateway = defaultGateway ?: this.DefaultGateway
                this.RenreTia_version = renreTia_version ?: this.RenreTia_version
                this.Firmware_version = firmware_version ?: this.Firmware_version
                this.Ip = ip ?: this.Ip
                this.MenuSession = menuSession ?: this.MenuSession
                this.Netmode = netmode ?: this.Netmode
                this.PrimaryDNS = primaryDNS ?: this.PrimaryDNS
                this.SecondaryDNS = secondaryDNS ?: this.SecondaryDNS
                this.Session = session ?: this.Session
                this.VideoCodec = videoCodec ?: this.VideoCodec
                this.VideoCodecDrm = videoCodecDrm ?: this.VideoCodecDrm
                this.cast_contract = cast_contract ?: this.cast_contract
                this.cast_profile_id = cast_profile_id ?: this.cast_profile_id
                this.cast_user_id = cast_user_id ?: this.cast_user_id
                this.cast_user_phone = cast_user_phone ?: this.cast_user_phone
                this.contract = contract ?: this.contract
                this.device = device ?: this.device
                this.deviceBuildBoard = deviceBuildBoard ?: this.deviceBuildBoard
                this.deviceBuildBrand = deviceBuildBrand ?: this.deviceBuildBrand
                this.deviceBuildId = deviceBuildId ?: this.deviceBuildId
                this.deviceFingerprint = deviceFingerprint ?: this.deviceFingerprint
                this.deviceManufacture = deviceManufacture ?: this.deviceManufacture
                this.device_id = device_id ?: this.device_id
                this.device_name = device_name ?: this.device_name
                this.drm = drm ?: this.drm
                this.drmLevel = drmLevel ?: this.drmLevel
                this.environment = environment ?: this.environment
                this.fhd = fhd ?: this.fhd
                this.is_utm_inApp = is_utm_inApp ?: this.is_utm_inApp
                this.itm = itm ?: this.itm
                this.itm_session = itm_session ?: this.itm_session
                this.model_name = model_name ?: this.model_name
                this.os_version = os_version ?: this.os_version
                this.platform = platform ?: this.platform
                this.playing_session = playing_session ?: this.playing_session
                this.profile_id = profile_id ?: this.profile_id
                this.profile_session = profile_session ?: this.profile_session
                this.serial_number = serial_number ?: this.serial_number
                this.timestamp = timestamp ?: this.timestamp
                this.user_id = user_id ?: this.user_id
                this.user_phone = user_phone ?: this.user_phone
                this.user_session = user_session ?: this.user_session
                this.utm = utm ?: this.utm
                this.utm_session = utm_session ?: this.utm_session
            }
        } else {
            // Some arguments are missing: call the synthetic defaults constructor with the masks
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<InforMobile> =
                this.constructorRef ?: InforMobile::class.java.getDeclaredConstructor(
                    Infor::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // Caches the reflected constructor for later reads. The lookup lists Infor, 70
                    // String parameters, three Int masks and Moshi's marker class. That is the
                    // shape Kotlin gives the defaults constructor of a class with 71 parameters:
                    // one Int mask per 32 parameters, plus the marker. Any change to the number,
                    // order or types of InforMobile's constructor parameters needs the same change
                    // here, in the masks and in newInstance, or getDeclaredConstructor throws.
                    this.constructorRef = it
                }
            // The argument order mirrors the parameter list: null for Infor, whose bit 0 in mask1
            // is always set so its default is used, then all 70 locals (null for absent keys),
            // then the three masks and a null marker. The constructor takes a default wherever a
            // mask bit is set, so a null passed for a missing key is never kept. For example, if
            // only Credit is missing, mask2 is 0x00000001 and credit alone gets its default. An
            // exception thrown by the constructor itself arrives wrapped in a reflection
            // exception.
            return localConstructor.newInstance(
                null,
                logId,
                appId,
                appName,
                screen,
                event,
                boxTime,
                itemId,
                itemName,
                multicast,
                key,
                playerName,
                realTimePlaying,
                isLandingPage,
                isPersonal,
                errorCode,
                errorMessage,
                status,
                genre,
                folder,
                subMenuId,
                idRelated,
                position,
                blocKPosition,
                chapterId,
                url,
                path,
                directors,
                publishCountry,
                dateStamp,
                startTime,
                duration,
                credit,
                elapsedTimePlaying,
                fType,
                keyword,
                method,
                monthPrepaid,
                price,
                type,
                videoQuality,
                groupChannel,
                isLive,
                businessPlan,
                promoCode,
                isLastEpisode,
                bandwidth,
                bufferLength,
                totalEpisode,
                isLinkDRM,
                appSource,
                isRepeat,
                audio,
                subtitle,
                playlistID,
                cDNName,
                resolution,
                episodeID,
                bitrate,
                isManual,
                drmPartner,
                isRoot,
                buildNumber,
                widevineLevel,
                refItemId,
                refEpisodeID,
                refPlaylistID,
                wrapperId,
                streamBandwidth,
                streamBandwidthAudio,
                dimension, mask1, mask2, mask3,
                null
            ).apply {
                // The same property fill as the fast path, so both paths treat keys 70 to 117
                // identically. An edit to one of these blocks has to be repeated in the other.
                this.`2k` = _2k ?: this.`2k`
                this.`4k` = _4k ?: this.`4k`
                this.AppSession = appSession ?: this.AppSession
                this.AudioCodec = audioCodec ?: this.AudioCodec
                this.DefaultGateway = defaultGateway ?: this.DefaultGateway
                this.RenreTia_version = renreTia_version ?: this.RenreTia_version
                this.Firmware_version = firmware_version ?: this.Firmware_version
                this.Ip = ip ?: this.Ip
                this.MenuSession = menuSession ?: this.MenuSession
                this.Netmode = netmode ?: this.Netmode
                this.PrimaryDNS = primaryDNS ?: this.PrimaryDNS
                this.SecondaryDNS = secondaryDNS ?: this.SecondaryDNS
                this.Session = session ?: this.Session
                this.VideoCodec = videoCodec ?: this.VideoCodec
                this.VideoCodecDrm = videoCodecDrm ?: this.VideoCodecDrm
                this.cast_contract = cast_contract ?: this.cast_contract
                this.cast_profile_id = cast_profile_id ?: this.cast_profile_id
                this.cast_user_id = cast_user_id ?: this.cast_user_id
                this.cast_user_phone = cast_user_phone ?: this.cast_user_phone
                this.contract = contract ?: this.contract
                this.device = device ?: this.device
                this.deviceBuildBoard = deviceBuildBoard ?: this.deviceBuildBoard
                this.deviceBuildBrand = deviceBuildBrand ?: this.deviceBuildBrand
                this.deviceBuildId = deviceBuildId ?: this.deviceBuildId
                this.deviceFingerprint = deviceFingerprint ?: this.deviceFingerprint
                this.deviceManufacture = deviceManufacture ?: this.deviceManufacture
                this.device_id = device_id ?: this.device_id
                this.device_name = device_name ?: this.device_name
                this.drm = drm ?: this.drm
                this.drmLevel = drmLevel ?: this.drmLevel
                this.environment = environment ?: this.environment
                this.fhd = fhd ?: this.fhd
                this.is_utm_inApp = is_utm_inApp ?: this.is_utm_inApp
                this.itm = itm ?: this.itm
                this.itm_session = itm_session ?: this.itm_session
                this.model_name = model_name ?: this.model_name
                this.os_version = os_version ?: this.os_version
                this.platform = platform ?: this.platform
                this.playing_session = playing_session ?: this.playing_session
                this.profile_id = profile_id ?: this.profile_id
                this.profile_session = profile_session ?: this.profile_session
                this.serial_number = serial_number ?: this.serial_number
                this.timestamp = timestamp ?: this.timestamp
                this.user_id = user_id ?: this.user_id
                this.user_phone = user_phone ?: this.user_phone
                this.user_session = user_session ?: this.user_session
                this.utm = utm ?: this.utm
                this.utm_session = utm_session ?: this.utm_session
            }
        }
    }

    /**
     * Writes one JSON object holding all 118 keys in options order, emitting every key
     * unconditionally, including the 48 property-only ones. Each name is the same string that
     * fromJson matches, so a written object's keys are all recognised when it is read back.
     */
    override fun toJson(writer: JsonWriter, value_: InforMobile?) {
        // A null value is refused with an exception rather than written as JSON null. An adapter
        // wrapped with nullSafe() deals with null before this method is reached.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Each name call must be followed by exactly one value before the next name, because
        // JsonWriter rejects two names in a row. Keep every name and value pair together when
        // reordering.
        writer.beginObject()
        // Every name written here must match an options entry character for character. Otherwise
        // the key would come back as unlisted in fromJson and its value would be skipped.
        writer.name("LogId")
        // Values go through the same string adapter used for reading, so each one is encoded the
        // same way the matching read branch decodes it.
        stringAdapter.toJson(writer, value_.logId)
        writer.name("AppId")
        stringAdapter.toJson(writer, value_.appId)
        writer.name("AppName")
        stringAdapter.toJson(writer, value_.appName)
        writer.name("Screen")
        stringAdapter.toJson(writer, value_.screen)
        writer.name("Event")
        stringAdapter.toJson(writer, value_.event)
        writer.name("BoxTime")
        stringAdapter.toJson(writer, value_.boxTime)
        writer.name("ItemId")
        stringAdapter.toJson(writer, value_.itemId)
        writer.name("ItemName")
        stringAdapter.toJson(writer, value_.itemName)
        writer.name("Multicast")
        stringAdapter.toJson(writer, value_.multicast)
        writer.name("Key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("PlayerName")
        stringAdapter.toJson(writer, value_.playerName)
        writer.name("RealTimePlaying")
        stringAdapter.toJson(writer, value_.realTimePlaying)
        writer.name("isLandingPage")
        stringAdapter.toJson(writer, value_.isLandingPage)
        writer.name("IsPersonal")
        stringAdapter.toJson(writer, value_.isPersonal)
        writer.name("ErrCode")
        stringAdapter.toJson(writer, value_.errorCode)
        writer.name("ErrMessage")
        stringAdapter.toJson(writer, value_.errorMessage)
        writer.name("Status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("genre")
        stringAdapter.toJson(writer, value_.genre)
        writer.name("folder")
        stringAdapter.toJson(writer, value_.folder)
        writer.name("SubMenuId")
        stringAdapter.toJson(writer, value_.subMenuId)
        writer.name("IDRelated")
        stringAdapter.toJson(writer, value_.idRelated)
        writer.name("position")
        stringAdapter.toJson(writer, value_.position)
        writer.name("blockposition")
        // The property blocKPosition is written under the lowercase key blockposition, which is
        // exactly the key that index 22 reads, so the pairing holds in both directions despite the
        // different spellings.
        stringAdapter.toJson(writer, value_.blocKPosition)
        writer.name("ChapterID")
        stringAdapter.toJson(writer, value_.chapterId)
        writer.name("Url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("Path")
        stringAdapter.toJson(writer, value_.path)
        writer.name("Directors")
        stringAdapter.toJson(writer, value_.directors)
        writer.name("PublishCountry")
        stringAdapter.toJson(writer, value_.publishCountry)
        writer.name("DateStamp")
        stringAdapter.toJson(writer, value_.dateStamp)
        writer.name("StartTime")
        stringAdapter.toJson(writer, value_.startTime)
        writer.name("Duration")
        // Duration is the last key whose bit lives in mask1 when reading, and Credit is the first
        // in mask2. The write order keeps the same sequence as the table, though writing itself
        // uses no masks.
        stringAdapter.toJson(writer, value_.duration)
        writer.name("Credit")
        stringAdapter.toJson(writer, value_.credit)
        writer.name("ElapsedTimePlaying")
        stringAdapter.toJson(writer, value_.elapsedTimePlaying)
        writer.name("FType")
        stringAdapter.toJson(writer, value_.fType)
        writer.name("Keyword")
        stringAdapter.toJson(writer, value_.keyword)
        writer.name("Method")
        stringAdapter.toJson(writer, value_.method)
        writer.name("MonthPrepaid")
        stringAdapter.toJson(writer, value_.monthPrepaid)
        writer.name("Price")
        stringAdapter.toJson(writer, value_.price)
        writer.name("Type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("VideoQuality")
        stringAdapter.toJson(writer, value_.videoQuality)
        writer.name("GroupChannel")
        stringAdapter.toJson(writer, value_.groupChannel)
        writer.name("IsLive")
        stringAdapter.toJson(writer, value_.isLive)
        writer.name("BusinessPlan")
        stringAdapter.toJson(writer, value_.businessPlan)
        writer.name("PromoCode")
        stringAdapter.toJson(writer, value_.promoCode)
        writer.name("isLastEpisode")
        stringAdapter.toJson(writer, value_.isLastEpisode)
        writer.name("Bandwidth")
        stringAdapter.toJson(writer, value_.bandwidth)
        writer.name("BufferLength")
        stringAdapter.toJson(writer, value_.bufferLength)
        writer.name("TotalEpisode")
        stringAdapter.toJson(writer, value_.totalEpisode)
        writer.name("isLinkDRM")
        stringAdapter.toJson(writer, value_.isLinkDRM)
        writer.name("AppSource")
        stringAdapter.toJson(writer, value_.appSource)
        writer.name("isRepeat")
        stringAdapter.toJson(writer, value_.isRepeat)
        writer.name("Audio")
        stringAdapter.toJson(writer, value_.audio)
        writer.name("Subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("PlaylistID")
        stringAdapter.toJson(writer, value_.playlistID)
        writer.name("CDNName")
        // From here the properties read share the JSON key spelling (CDNName, Resolution,
        // EpisodeID, Bitrate), unlike the lowercase-leading locals fromJson uses for the same
        // values.
        stringAdapter.toJson(writer, value_.CDNName)
        writer.name("Resolution")
        stringAdapter.toJson(writer, value_.Resolution)
        writer.name("EpisodeID")
        stringAdapter.toJson(writer, value_.EpisodeID)
        writer.name("Bitrate")
        stringAdapter.toJson(writer, value_.Bitrate)
        writer.name("isManual")
        stringAdapter.toJson(writer, value_.isManual)
        writer.name("DrmPartner")
        stringAdapter.toJson(writer, value_.drmPartner)
        writer.name("isRoot")
        stringAdapter.toJson(writer, value_.isRoot)
        writer.name("buildNumber")
        stringAdapter.toJson(writer, value_.buildNumber)
        writer.name("widevineLevel")
        stringAdapter.toJson(writer, value_.widevineLevel)
        writer.name("RefItemId")
        stringAdapter.toJson(writer, value_.refItemId)
        writer.name("RefEpisodeID")
        stringAdapter.toJson(writer, value_.refEpisodeID)
        writer.name("RefPlaylistID")
        stringAdapter.toJson(writer, value_.refPlaylistID)
        writer.name("WrapperId")
        stringAdapter.toJson(writer, value_.wrapperId)
        writer.name("StreamBandwidth")
        stringAdapter.toJson(writer, value_.streamBandwidth)
        writer.name("StreamBandwidthAudio")
        stringAdapter.toJson(writer, value_.streamBandwidthAudio)
        writer.name("Dimension")
        // Dimension is the last constructor-backed key. The writes after it cover the properties
        // that fromJson fills only after construction.
        stringAdapter.toJson(writer, value_.dimension)
        writer.name("2k")
        // Backticks are required because 2k begins with a digit. The JSON name 2k is options index
        // 70, the first property-only key.
        stringAdapter.toJson(writer, value_.`2k`)
        writer.name("4k")
        stringAdapter.toJson(writer, value_.`4k`)
        writer.name("AppSession")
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
        // utm_session is the final pair and matches the last options entry, index 117.
        stringAdapter.toJson(writer, value_.utm_session)
        // Closes the object opened at the top, leaving the writer ready for whatever value or
        // structure its caller writes next.
        writer.endObject()
    }
}
