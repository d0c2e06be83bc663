/*
 * Converts VodDetail objects to and from JSON objects with Moshi, mapping fifty snake_case keys
 * onto VodDetail's constructor parameters and properties. fromJson matches each key by its
 * position in a fixed name table and decodes its value with a delegate adapter built from the
 * Moshi instance when this adapter is created. It records which keys it has seen in two bit masks.
 * When all fifty keys are present it calls the VodDetail constructor directly; otherwise it calls,
 * through reflection, the constructor that takes the masks, so absent keys fall back to the
 * constructor's defaults. toJson writes every property back under the same keys in the same order,
 * so the name table, the when branches, the mask bits and the reflective parameter list must stay
 * aligned with VodDetail's constructor.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.VodDetail.ClassifyContent
import com.valrato.modules.data.model.entity.VodDetail.DetailActor
import com.valrato.modules.data.model.entity.VodDetail.Episode
import com.valrato.modules.data.model.entity.VodDetail.Payment
import com.valrato.modules.data.model.entity.VodDetail.RelatedVod
import com.valrato.modules.data.model.entity.VodDetail.SeasonVod
import com.valrato.modules.data.model.remote.TrackingData
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

/**
 * The suppressions cover the casts and shadowing this adapter code uses. Every field except
 * constructorRef is set once in the constructor, and no state carries from one fromJson or toJson
 * call to the next.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "REDUNDANT_NULLABLE", "SpellCheckingInspection")
class VodDetailJsonAdapter(moshi: Moshi) : JsonAdapter<VodDetail>() {

    /**
     * The index of each name here is what selectName returns and what the when branches in
     * fromJson switch on, so inserting or reordering a name shifts every later branch and mask
     * bit. Indices 0 to 31 map to mask0 bits 0 to 31, and indices 32 to 49 map to mask1 bits 0 to
     * 17.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "description",
        "title_origin", "title_vie", "thumb", "banner_thumb", "verimatrix",
        "overlay_logo", "short_description",
        "app_id",
        "content_image_type",
        "list_structure_name",
        "list_structure_id",
        "nation",
        "source_provider", "type", "website_url", "enable_ads", "avrg_duration",
        "movie_release_date", "age_min", "is_new",
        "ribbon_payment", "maturity_rating", "ref_id",
        "sub", "dub", "episode_current", "episode_total", "episode_type", "episode_title_type",
        "episodes",
        "is_anthology", "related_videos", "link_videos",
        "is_tvod", "is_vip", "payment", "actors", "actors_detail", "directors", "tags_genre",
        "title_image", "is_coming_soon", "meta_data", "priority_tag", "added_episode_total",
        "enable_report", "tracking", "is_kid")

    /**
     * Non-null String adapter, used only for "_id". The third argument of each moshi.adapter call
     * here is the property name Moshi puts in its error message when adapter lookup fails; it is
     * not a JSON key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by every nullable String key, in both fromJson and toJson; a JSON null decodes to
     * null instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "des")

    /**
     * The boxed Boolean type lets a JSON null be represented; this adapter is shared by
     * verimatrix, is_anthology and is_tvod.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isVerimatrix")

    /**
     * Used for list_structure_name, list_structure_id and meta_data. The same List<String> type is
     * requested again below for actors and directors, under a different field name.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "structureNames")

    /**
     * The boxed Int lets a JSON null map to null. This adapter is shared by every integer key:
     * enable_ads, age_min, sub, dub, the four episode counters and is_vip.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "enableAds")

    private val nullableClassifyContentAdapter: JsonAdapter<ClassifyContent?> = moshi.adapter(ClassifyContent::class.java, emptySet(), "classifyContent")

    private val nullableListOfNullableEpisodeAdapter: JsonAdapter<List<Episode>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Episode::class.java), emptySet(), "episodes")

    private val nullableListOfNullableRelatedVodAdapter: JsonAdapter<List<RelatedVod>?> = moshi.adapter(Types.newParameterizedType(List::class.java, RelatedVod::class.java), emptySet(), "relatedVods")

    private val nullableListOfNullableSeasonVodAdapter: JsonAdapter<List<SeasonVod>?> = moshi.adapter(Types.newParameterizedType(List::class.java, SeasonVod::class.java), emptySet(), "seasonVods")

    /**
     * Used only for the "payment" key, in both directions.
     */
    private val nullablePaymentAdapter: JsonAdapter<Payment?> =  moshi.adapter(Payment::class.java, emptySet(), "payment")

    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "actors")

    private val nullableListOfNullableDetailActorAdapter: JsonAdapter<List<DetailActor>?> = moshi.adapter(Types.newParameterizedType(List::class.java, DetailActor::class.java), emptySet(), "detailActors")

    /**
     * Genre is the type nested in SeasonVod; the tags_genre key is decoded into a list of it.
     */
    private val nullableListOfGenreAdapter: JsonAdapter<List<SeasonVod.Genre>?> = moshi.adapter(Types.newParameterizedType(List::class.java, SeasonVod.Genre::class.java), emptySet(), "genres")

    private val nullableTrackingDataAdapter: JsonAdapter<TrackingData?> = moshi.adapter(TrackingData::class.java, emptySet(), "trackingData")

    /**
     * Holds the reflective constructor, cached after the first fromJson call that misses a key.
     * Volatile makes the stored reference visible to other threads. Two threads racing here only
     * repeat the lookup and store equivalent Constructor objects.
     */
    @Volatile
    private var constructorRef: Constructor<VodDetail>? = null

    /**
     * Returns a fixed label for debugging output; it never includes field values.
     */
    override fun toString(): String = "GeneratedJsonAdapter(${"VodDetail"})"

    /**
     * Reads one JSON object into a VodDetail. Each property starts as null, and each recognized
     * key overwrites its local and clears its mask bit. After the object ends, the masks choose
     * between the direct constructor and the reflective one that fills in defaults. If a key
     * appears twice, its last value wins, and the bit stays cleared.
     */
    override fun fromJson(reader: JsonReader): VodDetail {
        // The reader fails if the next token is not an object start, so a top-level JSON null or
        // array is an error rather than a null result.
        reader.beginObject()

        // All 32 bits start set, one per key index from 0 to 31. A bit that is still set when
        // passed to the reflective constructor means that parameter was never read and should take
        // its default.
        var mask0 = -1
        // A null local cannot, on its own, tell a missing key from a key sent as null; only the
        // masks record that difference.
        var id: String? = null
        var des: String? = null
        var titleOrigin: String? = null
        var titleVie: String? = null
        var thumb: String? = null
        var bannerThumb: String? = null
        var verimatrix: Boolean? = null
        var overlayLogo: String? = null
        var shortDescription: String? = null
        var appId: String? = null
        var contentImageType: String? = null
        var listStructureName: List<String>? = null
        var listStructureId: List<String>? = null
        var nation: String? = null
        var sourceProvider: String? = null
        var type: String? = null
        var websiteUrl: String? = null
        var enableAds: Int? = null
        var avgrDuration: String? = null
        var movieReleaseDate: String? = null
        var ageMin: Int? = null
        var isNew: String? = null
        var ribbonPayment: String? = null
        var maturityRating: ClassifyContent? = null
        var refId: String? = null
        var sub: Int? = null
        var dub: Int? = null
        var episodeCurrent: Int? = null
        var episodeTotal: Int? = null
        var episodeType: Int? = null
        var episodeTitleType: Int? = null
        var episodes: List<Episode>? = null
        var isAnthology: Boolean? = null
        var relatedVideos: List<RelatedVod>? = null
        var linkVideos: List<SeasonVod>? = null
        var isTvod: Boolean? = null
        var isVip: Int? = null
        var payment: Payment? = null
        var actors: List<String>? = null
        var detailActors: List<DetailActor>? = null
        var directors: List<String>? = null
        var genres: List<SeasonVod.Genre>? = null
        var titleImage: String? = null
        var isComingSoon: String? = null
        var metaData: List<String>? = null
        var priorityTag: String? = null
        var addedEpisodeTotal: String? = null
        var enableReport: String? = null
        var trackingData: TrackingData? = null
        var isKid: String? = null

        // Uses the same scheme for key indices 32 to 49, stored in bits 0 to 17; bits 18 to 31 are
        // never cleared.
        var mask1 = -1
        // Loops until the reader reaches the end of the current object, handling keys in whatever
        // order the JSON gives them.
        while (reader.hasNext()) {
            // selectName compares the next name against the prepared options and returns its
            // index, or -1 when the name is not in the table.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects
                    // included, so extra fields do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // _id is the only key whose explicit JSON null throws, naming both the
                    // property and the JSON key. A missing _id does not throw here; it leaves bit
                    // 0 set instead.
                    id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
                    // Worked example: (1 shl 0).inv() is -2, so reading _id first changes mask0
                    // from -1 to -2, which is binary ...11110.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    // An explicit JSON null still clears the bit, so the constructor receives null
                    // for that parameter instead of its default.
                    des = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    titleOrigin = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    titleVie = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    thumb = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    bannerThumb = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    verimatrix = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    overlayLogo = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    shortDescription = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    appId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    contentImageType = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    // Both list_structure keys use the same List<String> adapter; a JSON null
                    // gives null, not an empty list.
                    listStructureName = this.nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    listStructureId = this.nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    nation = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    sourceProvider = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    type = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    websiteUrl = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    enableAds = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    avgrDuration = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    movieReleaseDate = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    ageMin = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    isNew = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    ribbonPayment = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    maturityRating = this.nullableClassifyContentAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    refId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    sub = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    dub = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> {
                    episodeCurrent = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
                28 -> {
                    episodeTotal = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }
                29 -> {
                    episodeType = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }
                30 -> {
                    episodeTitleType = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 30).inv()
                }
                31 -> {
                    episodes = this.nullableListOfNullableEpisodeAdapter.fromJson(reader)
                    // 1 shl 31 is Int.MIN_VALUE and its inverse is Int.MAX_VALUE, so this step
                    // clears the sign bit. mask0 reaches 0 only after all keys 0 to 31 have been
                    // read.
                    mask0 = mask0 and (1 shl 31).inv()
                }
                32 -> {
                    isAnthology = this.nullableBooleanAdapter.fromJson(reader)
                    // Key index 32 starts again at bit 0 of mask1, because mask0 has no bits left.
                    mask1 = mask1 and (1 shl 0).inv()
                }
                33 -> {
                    relatedVideos = this.nullableListOfNullableRelatedVodAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 1).inv()
                }
                34 -> {
                    linkVideos = this.nullableListOfNullableSeasonVodAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 2).inv()
                }
                35 -> {
                    isTvod = this.nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 3).inv()
                }
                36 -> {
                    isVip = this.nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 4).inv()
                }
                37 -> {
                    payment = this.nullablePaymentAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 5).inv()
                }
                38 -> {
                    actors = this.nullableListOfNullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 6).inv()
                }
                39 -> {
                    detailActors = this.nullableListOfNullableDetailActorAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 7).inv()
                }
                40 -> {
                    directors = this.nullableListOfNullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 8).inv()
                }
                41 -> {
                    genres = this.nullableListOfGenreAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 9).inv()
                }
                42 -> {
                    titleImage = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 10).inv()
                }
                43 -> {
                    isComingSoon = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 11).inv()
                }
                44 -> {
                    metaData = this.nullableListOfStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 12).inv()
                }
                45 -> {
                    priorityTag = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 13).inv()
                }
                46 -> {
                    addedEpisodeTotal = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 14).inv()
                }
                47 -> {
                    enableReport = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 15).inv()
                }
                48 -> {
                    trackingData = this.nullableTrackingDataAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 16).inv()
                }
                49 -> {
                    isKid = this.nullableStringAdapter.fromJson(reader)
                    // The last key, index 49, clears bit 17, the highest bit the check after the
                    // loop expects to be cleared.
                    mask1 = mask1 and (1 shl 17).inv()
                }
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object for the
        // caller.
        reader.endObject()

        // -0x40000 is 0xFFFC0000, with bits 0 to 17 clear and bits 18 to 31 set, so this test
        // passes only when all 50 keys were read. Example: if is_kid is missing, bit 17 stays set,
        // mask1 is -0x20000, and the reflective path runs.
        if (mask0 == 0 && mask1 == -0x40000) {
            // id!! cannot fail on this path, because bit 0 of mask0 is cleared only after a
            // non-null _id has been read.
            @Suppress("UNCHECKED_CAST")
            return VodDetail(id!!, des, titleOrigin, titleVie, thumb, bannerThumb,
                verimatrix, overlayLogo, shortDescription, appId, contentImageType,
                listStructureName, listStructureId, nation, sourceProvider, type, websiteUrl,
                enableAds, avgrDuration, movieReleaseDate, ageMin, isNew, ribbonPayment,
                maturityRating, refId, sub, dub, episodeCurrent, episodeTotal, episodeType,
                episodeTitleType, episodes, isAnthology, relatedVideos, linkVideos, isTvod,
                isVip, payment, actors, detailActors, directors, genres, titleImage, isComingSoon,
                metaData, priorityTag, addedEpisodeTotal, enableReport, trackingData, isKid
            )
        } else {
            // The parameter types must match VodDetail's default-filling constructor in order: the
            // 50 property types with Int and Boolean boxed, then one primitive int per mask, then
            // the marker class. If a change to VodDetail breaks the match, getDeclaredConstructor
            // throws NoSuchMethodException on the first object that is missing a key.
            val localConstructor: Constructor<VodDetail> = this.constructorRef ?:
                VodDetail::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    String::class.java, String::class.java,
                    String::class.java,	String::class.java,
                    Boolean::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java, List::class.java,
                    String::class.java,
                    String::class.java, String::class.java,
                    String::class.java,	Int::class.javaObjectType, String::class.java,
                    String::class.java,	Int::class.javaObjectType, String::class.java,
                    String::class.java,	ClassifyContent::class.java, String::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    List::class.java, Boolean::class.javaObjectType, List::class.java,
                    List::class.java, Boolean::class.javaObjectType,
                    Int::class.javaObjectType, Payment::class.java, List::class.java,
                    List::class.java, List::class.java, List::class.java,
                    String::class.java,	String::class.java, List::class.java,
                    String::class.java, String::class.java,	String::class.java,
                    TrackingData::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Passes the raw locals, nulls included, followed by both masks and a null marker. The
            // constructor replaces each parameter whose mask bit is set with its default, so a
            // missing key gets its default while an explicit null stays null. An exception thrown
            // inside the constructor reaches the caller wrapped by reflection.
            return localConstructor.newInstance(id, des, titleOrigin, titleVie, thumb, bannerThumb,
                verimatrix, overlayLogo, shortDescription, appId, contentImageType,
                listStructureName, listStructureId, nation, sourceProvider, type, websiteUrl,
                enableAds, avgrDuration, movieReleaseDate, ageMin, isNew, ribbonPayment,
                maturityRating, refId, sub, dub, episodeCurrent, episodeTotal, episodeType,
                episodeTitleType, episodes, isAnthology, relatedVideos, linkVideos, isTvod,
                isVip, payment, actors, detailActors, directors, genres, titleImage, isComingSoon,
                metaData, priorityTag, addedEpisodeTotal, enableReport, trackingData, isKid,
                mask0, mask1, null
            )
        }
    }

    /**
     * Writes every property as one JSON object, using the same 50 keys in the same order as
     * options. Each key is paired with a property whose name can differ from it, for example
     * title_origin with titleEnglish and thumb with horizontalImage.
     */
    override fun toJson(writer: JsonWriter, value_: VodDetail?) {
        // A null value is rejected rather than written as JSON null; wrapping this adapter with
        // nullSafe() adds that handling.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // _id is written through the non-null adapter. The remaining null properties go to
        // nullable adapters, which write null; whether the key then appears in the output depends
        // on the writer's serializeNulls setting.
        writer.name("_id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value_.des)
        writer.name("title_origin")
        this.nullableStringAdapter.toJson(writer, value_.titleEnglish)
        writer.name("title_vie")
        this.nullableStringAdapter.toJson(writer, value_.titleVietnam)
        writer.name("thumb")
        this.nullableStringAdapter.toJson(writer, value_.horizontalImage)
        writer.name("banner_thumb")
        this.nullableStringAdapter.toJson(writer, value_.horizontalImageBackup)
        writer.name("verimatrix")
        this.nullableBooleanAdapter.toJson(writer, value_.isVerimatrix)
        writer.name("overlay_logo")
        this.nullableStringAdapter.toJson(writer, value_.overlayLogo)
        writer.name("short_description")
        this.nullableStringAdapter.toJson(writer, value_.shortDescription)
        writer.name("app_id")
        this.nullableStringAdapter.toJson(writer, value_.appId)
        writer.name("content_image_type")
        this.nullableStringAdapter.toJson(writer, value_.contentType)
        writer.name("list_structure_name")
        this.nullableListOfStringAdapter.toJson(writer, value_.structureNames)
        writer.name("list_structure_id")
        this.nullableListOfStringAdapter.toJson(writer, value_.structureIds)
        writer.name("nation")
        this.nullableStringAdapter.toJson(writer, value_.nation)
        writer.name("source_provider")
        this.nullableStringAdapter.toJson(writer, value_.sourceProvider)
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value_.type)
        writer.name("website_url")
        this.nullableStringAdapter.toJson(writer, value_.webUrl)
        writer.name("enable_ads")
        this.nullableIntAdapter.toJson(writer, value_.enableAds)
        writer.name("avrg_duration")
        this.nullableStringAdapter.toJson(writer, value_.avgrDuration)
        writer.name("movie_release_date")
        this.nullableStringAdapter.toJson(writer, value_.releaseDate)
        writer.name("age_min")
        this.nullableIntAdapter.toJson(writer, value_.minAge)
        writer.name("is_new")
        this.nullableStringAdapter.toJson(writer, value_.isNew)
        writer.name("ribbon_payment")
        this.nullableStringAdapter.toJson(writer, value_.ribbonPayment)
        writer.name("maturity_rating")
        this.nullableClassifyContentAdapter.toJson(writer, value_.classifyContent)
        writer.name("ref_id")
        this.nullableStringAdapter.toJson(writer, value_.refId)
        writer.name("sub")
        // sub and dub are written from isSub and isDub, which are Ints rather than Booleans, so
        // the numbers pass through unchanged.
        this.nullableIntAdapter.toJson(writer, value_.isSub)
        writer.name("dub")
        this.nullableIntAdapter.toJson(writer, value_.isDub)
        writer.name("episode_current")
        this.nullableIntAdapter.toJson(writer, value_.episodeCurrent)
        writer.name("episode_total")
        this.nullableIntAdapter.toJson(writer, value_.episodeTotal)
        writer.name("episode_type")
        this.nullableIntAdapter.toJson(writer, value_.episodeType)
        writer.name("episode_title_type")
        this.nullableIntAdapter.toJson(writer, value_.episodeTitleType)
        writer.name("episodes")
        this.nullableListOfNullableEpisodeAdapter.toJson(writer, value_.episodes)
        writer.name("is_anthology")
        this.nullableBooleanAdapter.toJson(writer, value_.isAnthology)
        writer.name("related_videos")
        // related_videos and link_videos are written from relatedVods and seasonVods, using the
        // same list adapters fromJson decodes them with.
        this.nullableListOfNullableRelatedVodAdapter.toJson(writer, value_.relatedVods)
        writer.name("link_videos")
        this.nullableListOfNullableSeasonVodAdapter.toJson(writer, value_.seasonVods)
        writer.name("is_tvod")
        this.nullableBooleanAdapter.toJson(writer, value_.isTvod)
        writer.name("is_vip")
        this.nullableIntAdapter.toJson(writer, value_.isVip)
        writer.name("payment")
        this.nullablePaymentAdapter.toJson(writer, value_.payment)
        writer.name("actors")
        this.nullableListOfNullableStringAdapter.toJson(writer, value_.actors)
        writer.name("actors_detail")
        this.nullableListOfNullableDetailActorAdapter.toJson(writer, value_.detailActors)
        writer.name("directors")
        this.nullableListOfNullableStringAdapter.toJson(writer, value_.directors)
        writer.name("tags_genre")
        this.nullableListOfGenreAdapter.toJson(writer, value_.genres)
        writer.name("title_image")
        this.nullableStringAdapter.toJson(writer, value_.titleImage)
        writer.name("is_coming_soon")
        this.nullableStringAdapter.toJson(writer, value_.isComingSoon)
        writer.name("meta_data")
        this.nullableListOfStringAdapter.toJson(writer, value_.metaData)
        writer.name("priority_tag")
        this.nullableStringAdapter.toJson(writer, value_.priorityTag)
        writer.name("added_episode_total")
        this.nullableStringAdapter.toJson(writer, value_.addedEpisodeTotal)
        writer.name("enable_report")
        this.nullableStringAdapter.toJson(writer, value_.enableReport)
        writer.name("tracking")
        // The tracking key is written from trackingData through the TrackingData adapter.
        this.nullableTrackingDataAdapter.toJson(writer, value_.trackingData)
        writer.name("is_kid")
        this.nullableStringAdapter.toJson(writer, value_.isKid)
        // Closes the object. Every key is written on every call, so the output does not depend on
        // which keys were present when the value was read.
        writer.endObject()
    }
}
