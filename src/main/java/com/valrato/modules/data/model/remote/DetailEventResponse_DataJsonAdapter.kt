/*
 * Converts the JSON object of an event detail response into DetailEventResponse.Data and back,
 * using Moshi. Reading walks the object once and matches each name against a fixed options table.
 * It decodes each value with one of the per-type adapters held as fields, and clears a bit in one
 * of two Int masks for each name it sees. When all 45 names were present, the data class's primary
 * constructor is called. Otherwise a synthetic constructor, looked up by reflection once and
 * cached, receives the masks so that absent properties take their Kotlin default values. Writing
 * emits all 45 names in the table's order, each through the same adapter used for reading.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.VodDetail
import com.valrato.modules.data.model.entity.VodImageMetaData
import java.lang.reflect.Constructor

/**
 * Built per Moshi instance. Every child adapter is resolved from that Moshi in the property
 * initializers below, so a failed lookup for any nested type surfaces when this adapter is
 * constructed rather than on the first parse.
 */
class DetailEventResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DetailEventResponse.Data>() {
    /**
     * The position of each name here is the index that selectName returns and that the when
     * branches in fromJson switch on, so inserting or reordering an entry shifts every later
     * branch and mask bit. Several JSON names differ from the property they fill: maturity_rating
     * fills classifyContent, begin_time fills startTime, is_interactive_sports fills
     * enableInteractive, tracking fills trackingData and type fills eventType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "is_multicam",
        "comment_type",
        "verimatrix",
        "description",
        "source_provider",
        "begin_time",
        "end_time",
        "title",
        "enable_ads",
        "btn_buy_package",
        "is_premier",
        "multicast",
        "fee",
        "is_tvod",
        "label_event",
        "image",
        "payment",
        "stream_profiles",
        "resolution",
        "low_latency",
        "multicast_vo",
        "drm_type",
        "multi_audio",
        "link_direct",
        "maturity_rating",
        "meta_data",
        "priority_tag",
        "ribbon_payment",
        "multicam",
        "is_interactive_sports",
        "is_interactive_overlay",
        "overlay_logo",
        "ref_id",
        "auto_profile",
        "app_id",
        "episode_id",
        "ref_episode_id",
        "enable_report",
        "tracking",
        "type",
        "asset_id",
        "is_kid",
        "highlighted_info",
        "achievement_info",
    )

    /**
     * Shared by every String-valued name in both directions; its nullable type lets a JSON null
     * decode to null for these properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Boxed Long via javaObjectType so the value can be null; used only for begin_time and
     * end_time.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "startTime")

    /**
     * Boxed Int, used only for is_premier, the one integer-typed name in the table.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "isPremier")

    /**
     * Image, Payment, Resolution, MultiCamInfo and the other nested types each get their own
     * adapter from the same Moshi, and fromJson and toJson hand the whole nested value to it.
     */
    private val nullableImageAdapter: JsonAdapter<DetailEventResponse.Data.Image?> =
        moshi.adapter(DetailEventResponse.Data.Image::class.java, emptySet(), "image")

    private val nullablePaymentAdapter: JsonAdapter<DetailEventResponse.Data.Payment?> =
        moshi.adapter(DetailEventResponse.Data.Payment::class.java, emptySet(), "payment")

    /**
     * Types.newParameterizedType builds the List<StreamProfile> type so Moshi returns a list
     * adapter that decodes each element as a StreamProfile; a raw List class would lose the
     * element type.
     */
    private val nullableListOfNullableStreamProfileAdapter: JsonAdapter<List<DetailEventResponse.Data.StreamProfile>?> =
        moshi.adapter(           Types.newParameterizedType(
            List::class.java,
            DetailEventResponse.Data.StreamProfile::class.java
        ),
        emptySet(),
        "streamProfiles"
    )



    /**
     * Used only for the resolution name.
     */
    private val nullableResolutionAdapter: JsonAdapter<DetailEventResponse.Data.Resolution?> =
        moshi.adapter(DetailEventResponse.Data.Resolution::class.java, emptySet(), "resolution")

    /**
     * Same parameterized-list approach, used for multi_audio with AudioInfo elements.
     */
    private val nullableListOfAudioInfoAdapter: JsonAdapter<List<DetailEventResponse.Data.AudioInfo>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DetailEventResponse.Data.AudioInfo::class.java
            ),
            emptySet(),
            "multiAudio"
        )



    /**
     * ClassifyContent belongs to VodDetail, not to DetailEventResponse; this adapter is bound to
     * the maturity_rating name.
     */
    private val nullableClassifyContentAdapter: JsonAdapter<VodDetail.ClassifyContent?> =
        moshi.adapter(VodDetail.ClassifyContent::class.java, emptySet(), "classifyContent")

    /**
     * List of plain strings, used only for meta_data.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ),
            emptySet(),
            "metaData"
        )

    /**
     * Bound to the multicam name, which fills multiCamInfo.
     */
    private val nullableMultiCamInfoAdapter: JsonAdapter<DetailEventResponse.Data.MultiCamInfo?> =
        moshi.adapter(
            DetailEventResponse.Data.MultiCamInfo::class.java,
            emptySet(),
            "multiCamInfo"
        )

    /**
     * Bound to the tracking name, which fills trackingData.
     */
    private val nullableTrackingDataAdapter: JsonAdapter<TrackingData?> =
        moshi.adapter(TrackingData::class.java, emptySet(), "trackingData")

    /**
     * One adapter serves both highlighted_info and achievement_info because both hold
     * List<VodImageMetaData>.
     */
    private val nullableListOfVodImageMetaDataAdapter: JsonAdapter<List<VodImageMetaData>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                VodImageMetaData::class.java
            ),
            emptySet(),
            "highlightedInfo"
        )






    @Volatile
    private var constructorRef: Constructor<DetailEventResponse.Data>? = null

    /**
     * The capacity 46 is exactly the length of the resulting text
     * GeneratedJsonAdapter(DetailEventResponse.Data), so the builder never grows.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("DetailEventResponse.Data").append(')')
    }

    /**
     * Each property starts as null and is overwritten by every occurrence of its name, so a
     * duplicated name keeps its last value. A name present with a JSON null still counts as
     * present: its bit is cleared and null is passed instead of the property's default.
     */
    override fun fromJson(reader: JsonReader): DetailEventResponse.Data {
        var id: String? = null
        var isMulticam: String? = null
        var commentType: String? = null
        var isVerimatrix: String? = null
        var description: String? = null
        var sourceProvider: String? = null
        var startTime: Long? = null
        var endTime: Long? = null
        var title: String? = null
        var enableAds: String? = null
        var btnBuyPackage: String? = null
        var isPremier: Int? = null
        var multicast: String? = null
        var fee: String? = null
        var isTvod: String? = null
        var labelEvent: String? = null
        var image: DetailEventResponse.Data.Image? = null
        var payment: DetailEventResponse.Data.Payment? = null
        var streamProfiles: List<DetailEventResponse.Data.StreamProfile>? = null
        var resolution: DetailEventResponse.Data.Resolution? = null
        var lowLatency: String? = null
        var multicastVo: String? = null
        var drmType: String? = null
        var multiAudio: List<DetailEventResponse.Data.AudioInfo>? = null
        var linkDirect: String? = null
        var classifyContent: VodDetail.ClassifyContent? = null
        var metaData: List<String>? = null
        var priorityTag: String? = null
        var ribbonPayment: String? = null
        var multiCamInfo: DetailEventResponse.Data.MultiCamInfo? = null
        var enableInteractive: String? = null
        var enableInteractiveOverlay: String? = null
        var overlayLogo: String? = null
        var refId: String? = null
        var autoProfile: String? = null
        var appId: String? = null
        var episodeId: String? = null
        var refEpisodeId: String? = null
        var enableReport: String? = null
        var trackingData: TrackingData? = null
        var eventType: String? = null
        var assetId: String? = null
        var isKid: String? = null
        var highlightedInfo: List<VodImageMetaData>? = null
        var achievementInfo: List<VodImageMetaData>? = null
        // Set bits mark names not yet seen, and both masks start with all 32 bits set. Bit i of
        // mask0 belongs to option index i for indices 0 to 31, and bit i of mask1 to index 32 + i
        // for indices 32 to 44. For example, an object holding only id and title leaves mask0 = -1
        // and 1.inv() and 256.inv() = -258, and mask1 = -1.
        var mask0 = -1
        var mask1 = -1
        // Throws if the next token is not the start of an object, so a top-level array or
        // primitive is rejected here.
        reader.beginObject()
        // Loops until the closing brace. An empty object skips the loop entirely, leaving both
        // masks at -1, so every property takes its default through the reflective path.
        while (reader.hasNext()) {
            // selectName compares the next name with the options table and returns its index, or
            // -1 when the name is not in the table.
            when (reader.selectName(options)) {
                // Each branch decodes the value with the adapter for its type, then clears the bit
                // worth 2 to the power of the index; here index 0 clears the bit worth 1.
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    isMulticam = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    commentType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    isVerimatrix = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    sourceProvider = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                // begin_time feeds startTime; a value that is not a number fails inside the Long
                // adapter and aborts the whole parse.
                6 -> {
                    startTime = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    endTime = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    enableAds = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    btnBuyPackage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }

                // Index 11 clears 2048, which is 1 shl 11; the same rule holds for every branch up
                // to index 30.
                11 -> {
                    isPremier = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }

                12 -> {
                    multicast = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }

                13 -> {
                    fee = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }

                14 -> {
                    isTvod = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }

                15 -> {
                    labelEvent = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }

                16 -> {
                    image = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }

                17 -> {
                    payment = nullablePaymentAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }

                18 -> {
                    streamProfiles = nullableListOfNullableStreamProfileAdapter.fromJson(reader)
                    mask0 = mask0 and 262144.inv()
                }

                19 -> {
                    resolution = nullableResolutionAdapter.fromJson(reader)
                    mask0 = mask0 and 524288.inv()
                }

                20 -> {
                    lowLatency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1048576.inv()
                }

                21 -> {
                    multicastVo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2097152.inv()
                }

                22 -> {
                    drmType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4194304.inv()
                }

                23 -> {
                    multiAudio = nullableListOfAudioInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 8388608.inv()
                }

                24 -> {
                    linkDirect = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16777216.inv()
                }

                // maturity_rating lands in classifyContent through the VodDetail.ClassifyContent
                // adapter.
                25 -> {
                    classifyContent = nullableClassifyContentAdapter.fromJson(reader)
                    mask0 = mask0 and 33554432.inv()
                }

                26 -> {
                    metaData = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 67108864.inv()
                }

                27 -> {
                    priorityTag = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 134217728.inv()
                }

                28 -> {
                    ribbonPayment = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 268435456.inv()
                }

                29 -> {
                    multiCamInfo = nullableMultiCamInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 536870912.inv()
                }

                30 -> {
                    enableInteractive = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1073741824.inv()
                }

                // Index 31 is the last bit that fits in mask0, and 1 shl 31 is negative as an Int,
                // so its inverse is written as Int.MAX_VALUE.
                31 -> {
                    enableInteractiveOverlay = nullableStringAdapter.fromJson(reader)
                    // Clears the sign bit (bit 31).
                    mask0 = mask0 and Int.MAX_VALUE
                }

                // From index 32 on, bit positions restart at 0 in mask1, so overlay_logo clears
                // bit 0 and achievement_info at index 44 clears bit 12, worth 4096.
                32 -> {
                    overlayLogo = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 1.inv()
                }

                33 -> {
                    refId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 2.inv()
                }

                34 -> {
                    autoProfile = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 4.inv()
                }

                35 -> {
                    appId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 8.inv()
                }

                36 -> {
                    episodeId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 16.inv()
                }

                37 -> {
                    refEpisodeId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 32.inv()
                }

                38 -> {
                    enableReport = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 64.inv()
                }

                39 -> {
                    trackingData = nullableTrackingDataAdapter.fromJson(reader)
                    mask1 = mask1 and 128.inv()
                }

                // The JSON name type fills eventType.
                40 -> {
                    eventType = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 256.inv()
                }

                41 -> {
                    assetId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and  512.inv()
                }

                42 -> {
                    isKid = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and  1024.inv()
                }

                43 -> {
                    highlightedInfo = nullableListOfVodImageMetaDataAdapter.fromJson(reader)
                    mask1 = mask1 and  2048.inv()
                }
                // Last option index. Bits 13 and above of mask1 are never cleared, which is why
                // the full-presence check below compares mask1 with -8192 rather than 0.
                44 -> {
                    achievementInfo = nullableListOfVodImageMetaDataAdapter.fromJson(reader)
                    mask1 = mask1 and  4096.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName and then skipValue drop both halves of an unknown pair, including a
                    // nested object or array value, so extra names in the response do not stop
                    // parsing.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; after this point every name in the object has been either
        // decoded or skipped.
        reader.endObject()
        // Fast path when all 45 names appeared. mask0 == 0 means indices 0 to 31 were all seen,
        // and -8192 is -1 with its low 13 bits cleared, meaning indices 32 to 44 were all seen. No
        // default is needed here, so no reflection runs.
        if (mask0 == 0 && mask1 == -8192) {
            // Named arguments keep each value on its property; this call needs the primary
            // constructor to accept exactly these 45 properties.
            return DetailEventResponse.Data(
                id = id,
                isMulticam = isMulticam,
                commentType = commentType,
                isVerimatrix = isVerimatrix,
                description = description,
                sourceProvider = sourceProvider,
                startTime = startTime,
                endTime = endTime,
                title = title,
                enableAds = enableAds,
                btnBuyPackage = btnBuyPackage,
                isPremier = isPremier,
                multicast = multicast,
                fee = fee,
                isTvod = isTvod,
                labelEvent = labelEvent,
                image = image,
                payment = payment,
                streamProfiles = streamProfiles,
                resolution = resolution,
                lowLatency = lowLatency,
                multicastVo = multicastVo,
                drmType = drmType,
                multiAudio = multiAudio,
                linkDirect = linkDirect,
                classifyContent = classifyContent,
                metaData = metaData,
                priorityTag = priorityTag,
                ribbonPayment = ribbonPayment,
                multiCamInfo = multiCamInfo,
                enableInteractive = enableInteractive,
                enableInteractiveOverlay = enableInteractiveOverlay,
                overlayLogo = overlayLogo,
                refId = refId,
                autoProfile = autoProfile,
                appId = appId,
                episodeId = episodeId,
                refEpisodeId = refEpisodeId,
                enableReport = enableReport,
                trackingData = trackingData,
                eventType = eventType,
                assetId = assetId,
                isKid =isKid,
                highlightedInfo = highlightedInfo,
                achievementInfo = achievementInfo
            )
        }
        // Looks up the constructor that Kotlin generates for default parameters. It takes the 45
        // property types in declaration order, one Int mask per 32 parameters, and a
        // DefaultConstructorMarker. The types and their order must match the data class exactly,
        // otherwise getDeclaredConstructor throws NoSuchMethodException. List parameters are given
        // as raw List because generic types are erased at run time.
        val localConstructorRef = this.constructorRef
            ?: DetailEventResponse.Data::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    DetailEventResponse.Data.Image::class.java,
                    DetailEventResponse.Data.Payment::class.java,
                    List::class.java,
                    DetailEventResponse.Data.Resolution::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    VodDetail.ClassifyContent::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    DetailEventResponse.Data.MultiCamInfo::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    TrackingData::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // The masks tell the synthetic constructor which parameters to replace with their
        // defaults. A set bit means the name was missing, so the null passed in that slot is
        // ignored. The final null fills the marker slot.
        return localConstructorRef.newInstance(
            id,
            isMulticam,
            commentType,
            isVerimatrix,
            description,
            sourceProvider,
            startTime,
            endTime,
            title,
            enableAds,
            btnBuyPackage,
            isPremier,
            multicast,
            fee,
            isTvod,
            labelEvent,
            image,
            payment,
            streamProfiles,
            resolution,
            lowLatency,
            multicastVo,
            drmType,
            multiAudio,
            linkDirect,
            classifyContent,
            metaData,
            priorityTag,
            ribbonPayment,
            multiCamInfo,
            enableInteractive,
            enableInteractiveOverlay,
            overlayLogo,
            refId,
            autoProfile,
            appId,
            episodeId,
            refEpisodeId,
            enableReport,
            trackingData,
            eventType,
            assetId,
            isKid,
            highlightedInfo,
            achievementInfo,
            mask0,
            mask1,
            null
        )
    }

    /**
     * Emits all 45 names on every call in the options order, whatever the values are; how a null
     * value is rendered is left to the writer's settings.
     */
    override fun toJson(writer: JsonWriter, value: DetailEventResponse.Data?) {
        // A null top-level value is rejected here rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The name and adapter pairs below mirror the when branches in fromJson, so a value
        // written here reads back into the same property.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("is_multicam")
        nullableStringAdapter.toJson(writer, value.isMulticam)
        writer.name("comment_type")
        nullableStringAdapter.toJson(writer, value.commentType)
        writer.name("verimatrix")
        nullableStringAdapter.toJson(writer, value.isVerimatrix)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("source_provider")
        nullableStringAdapter.toJson(writer, value.sourceProvider)
        // startTime is written back under begin_time, matching the name it was read from.
        writer.name("begin_time")
        nullableLongAdapter.toJson(writer, value.startTime)
        writer.name("end_time")
        nullableLongAdapter.toJson(writer, value.endTime)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("enable_ads")
        nullableStringAdapter.toJson(writer, value.enableAds)
        writer.name("btn_buy_package")
        nullableStringAdapter.toJson(writer, value.btnBuyPackage)
        writer.name("is_premier")
        nullableIntAdapter.toJson(writer, value.isPremier)
        writer.name("multicast")
        nullableStringAdapter.toJson(writer, value.multicast)
        writer.name("fee")
        nullableStringAdapter.toJson(writer, value.fee)
        writer.name("is_tvod")
        nullableStringAdapter.toJson(writer, value.isTvod)
        writer.name("label_event")
        nullableStringAdapter.toJson(writer, value.labelEvent)
        writer.name("image")
        nullableImageAdapter.toJson(writer, value.image)
        writer.name("payment")
        nullablePaymentAdapter.toJson(writer, value.payment)
        writer.name("stream_profiles")
        nullableListOfNullableStreamProfileAdapter.toJson(writer, value.streamProfiles)
        writer.name("resolution")
        nullableResolutionAdapter.toJson(writer, value.resolution)
        writer.name("low_latency")
        nullableStringAdapter.toJson(writer, value.lowLatency)
        writer.name("multicast_vo")
        nullableStringAdapter.toJson(writer, value.multicastVo)
        writer.name("drm_type")
        nullableStringAdapter.toJson(writer, value.drmType)
        writer.name("multi_audio")
        nullableListOfAudioInfoAdapter.toJson(writer, value.multiAudio)
        writer.name("link_direct")
        nullableStringAdapter.toJson(writer, value.linkDirect)
        // classifyContent goes back out under maturity_rating, keeping the round trip symmetrical
        // with fromJson.
        writer.name("maturity_rating")
        nullableClassifyContentAdapter.toJson(writer, value.classifyContent)
        writer.name("meta_data")
        nullableListOfStringAdapter.toJson(writer, value.metaData)
        writer.name("priority_tag")
        nullableStringAdapter.toJson(writer, value.priorityTag)
        writer.name("ribbon_payment")
        nullableStringAdapter.toJson(writer, value.ribbonPayment)
        writer.name("multicam")
        nullableMultiCamInfoAdapter.toJson(writer, value.multiCamInfo)
        // enableInteractive is written under is_interactive_sports.
        writer.name("is_interactive_sports")
        nullableStringAdapter.toJson(writer, value.enableInteractive)
        writer.name("is_interactive_overlay")
        nullableStringAdapter.toJson(writer, value.enableInteractiveOverlay)
        writer.name("overlay_logo")
        nullableStringAdapter.toJson(writer, value.overlayLogo)
        writer.name("ref_id")
        nullableStringAdapter.toJson(writer, value.refId)
        writer.name("auto_profile")
        nullableStringAdapter.toJson(writer, value.autoProfile)
        writer.name("app_id")
        nullableStringAdapter.toJson(writer, value.appId)
        writer.name("episode_id")
        nullableStringAdapter.toJson(writer, value.episodeId)
        writer.name("ref_episode_id")
        nullableStringAdapter.toJson(writer, value.refEpisodeId)
        writer.name("enable_report")
        nullableStringAdapter.toJson(writer, value.enableReport)
        writer.name("tracking")
        nullableTrackingDataAdapter.toJson(writer, value.trackingData)
        // eventType is written under type.
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.eventType)
        writer.name("asset_id")
        nullableStringAdapter.toJson(writer, value.assetId)
        writer.name("is_kid")
        nullableStringAdapter.toJson(writer, value.isKid)
        // Both lists below go through the shared VodImageMetaData list adapter.
        writer.name("highlighted_info")
        nullableListOfVodImageMetaDataAdapter.toJson(writer, value.highlightedInfo)
        writer.name("achievement_info")
        nullableListOfVodImageMetaDataAdapter.toJson(writer, value.achievementInfo)

        // Closes the object begun above, after every name has been followed by exactly one value.
        writer.endObject()
    }
}
