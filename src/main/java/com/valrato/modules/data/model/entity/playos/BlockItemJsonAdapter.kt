/*
 * Converts `BlockItem` values to and from JSON objects through Moshi, mapping snake_case keys onto
 * the Kotlin properties. The fields hold delegate adapters obtained once from the Moshi instance
 * and shared by every call. `fromJson` reads each known key into a local, records which keys
 * appeared by clearing bits in two masks, and then picks a construction path. If every key was
 * seen, it calls the constructor directly. Otherwise it calls a cached reflective constructor that
 * fills in Kotlin default values for the missing keys. `toJson` writes the same keys back in one
 * fixed order.
 */
package com.valrato.modules.data.model.entity.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.PosterOverlay
import java.lang.reflect.Constructor

/**
 * Holds no per-call state apart from the lazily cached constructor, so one instance can serve many
 * reads and writes.
 */
class BlockItemJsonAdapter(moshi: Moshi) : JsonAdapter<BlockItem>() {
    /**
     * The position of each name in this list is the index `selectName` returns in `fromJson`, so
     * the `when` branches depend on this exact order. Adding or reordering a key means renumbering
     * the branches and the mask bits to match. Some keys differ from the property they fill, such
     * as `is_play` to `playDirect`, `profile_trailer` to `idBitrates` and `highlighted_info` to
     * `ribbonsInformation`.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
            "title_page", "is_play", "time_watched", "begin_time", "end_time", "is_dynamic",
            "type", "is_new", "image", "detail", "labels", "refer_structure_type", "comment_type",
            "highlight_id", "channel_name", "show_icon_timeshift", "timeshift_limit", "id_trailer",
            "profile_trailer", "is_trailer", "is_subscribed", "playlist_total", "is_premier",
            "is_multicam", "label_event", "random_position", "app_id", "pin", "livetv_info",
            "poster_overlays", "auto_profile", "highlighted_info", "trailer_info", "itm",
            "achievement_info")

    /**
     * Non-null delegate, used only for `id`, so that an explicit JSON null for `id` can be
     * rejected in `fromJson`.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * One shared adapter serves every nullable string key, not only `title`. The last argument to
     * `moshi.adapter` is only the property name Moshi uses in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableImageAdapter: JsonAdapter<BlockItem.Image?> =
            moshi.adapter(BlockItem.Image::class.java, emptySet(), "image")

    private val nullableDetailAdapter: JsonAdapter<BlockItem.Detail?> =
            moshi.adapter(BlockItem.Detail::class.java, emptySet(), "detail")

    /**
     * Parameterized as `List<BlockItem.Label>`, so each array element is decoded by Moshi's
     * adapter for `Label`. The `labels` key feeds the `label` property.
     */
    private val nullableListOfLabelAdapter: JsonAdapter<List<BlockItem.Label>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, BlockItem.Label::class.java),
            emptySet(), "label")

    /**
     * Decodes the `profile_trailer` array into `idBitrates`. A JSON null gives a null list rather
     * than an empty one.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "idBitrates")

    private val nullableLiveTvInformationAdapter: JsonAdapter<BlockItem.LiveTvInformation?> =
            moshi.adapter(BlockItem.LiveTvInformation::class.java, emptySet(), "liveTvInformation")

    private val nullableListOfPosterOverlayAdapter: JsonAdapter<List<PosterOverlay>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, PosterOverlay::class.java),
            emptySet(), "posterOverlays")

    /**
     * Shared by two keys, `highlighted_info` and `achievement_info`, which both decode into lists
     * of `RibbonInformation`.
     */
    private val nullableListOfNullableRibbonInformationAdapter:
            JsonAdapter<List<BlockItem.RibbonInformation>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, BlockItem.RibbonInformation::class.java),
            emptySet(), "ribbonsInformation")

    private val nullableTrailerInformationAdapter: JsonAdapter<BlockItem.TrailerInformation?> =
            moshi.adapter(BlockItem.TrailerInformation::class.java, emptySet(), "trailerInformation")

    @Volatile
    private var constructorRef: Constructor<BlockItem>? = null

    /**
     * Builds a fixed descriptive name for the adapter. The 31 is only the initial capacity of the
     * builder.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("BlockItem").append(')')
    }

    /**
     * Reads one JSON object and returns a `BlockItem`. Keys may arrive in any order, unknown keys
     * are discarded, and when a key appears twice the later value wins.
     */
    override fun fromJson(reader: JsonReader): BlockItem {
        var id: String? = null
        // Each of the first 32 keys owns one bit, starting from all ones, and a bit is cleared
        // when its key is read. `mask0 == 0` therefore means all 32 keys were present, even if
        // some held JSON null.
        var mask0 = -1
        var title: String? = null
        var titlePage: String? = null
        var playDirect: String? = null
        var timeWatched: String? = null
        var startTime: String? = null
        var endTime: String? = null
        var isDynamic: String? = null
        var type: String? = null
        var isNew: String? = null
        var image: BlockItem.Image? = null
        var detail: BlockItem.Detail? = null
        var label: List<BlockItem.Label>? = null
        var referStructureType: String? = null
        var commentType: String? = null
        var highlightId: String? = null
        var channelName: String? = null
        var showTimeShift: String? = null
        var timeShiftLimit: String? = null
        var idTrailer: String? = null
        var idBitrates: List<String>? = null
        var isTrailer: String? = null
        var isSubscribed: String? = null
        var totalVideoInPlaylist: String? = null
        var isPremier: String? = null
        var isMulticam: String? = null
        var labelEvent: String? = null
        var randomPosition: String? = null
        var itm: String? = null
        // `achievementInfo` is declared with the other mask0 locals, but its presence bit lives in
        // `mask1`.
        var achievementInfo: List<BlockItem.RibbonInformation>? = null

        var appId: String? = null
        var pin: String? = null
        var liveTvInformation: BlockItem.LiveTvInformation? = null
        var posterOverlays: List<PosterOverlay>? = null
        var autoProfile: String? = null
        var ribbonsInformation: List<BlockItem.RibbonInformation>? = null
        var trailerInformation: BlockItem.TrailerInformation? = null
        // Second mask for keys 32 to 36. Bits 1 and 2 are never cleared here, so a complete read
        // leaves this at -122, not 0.
        var mask1 = -1


        // `beginObject` throws if the next token is not an object, so a top-level array or scalar
        // fails before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // `selectName` matches the next key against `options` and returns its index, or -1
            // when the key is not listed.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for `id` throws through `Util.unexpectedNull`, naming both the
                    // property and the JSON key. Other string keys accept null.
                    id = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                    // Example: if only `id` and `title` arrive, mask0 becomes -1 with bits 0 and 1
                    // cleared, which is -4. That is not 0, so the reflective constructor path is
                    // taken.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    titlePage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    playDirect = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    timeWatched = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    startTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    endTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    isDynamic = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    isNew = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    image = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }

                11 -> {
                    detail = nullableDetailAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }

                12 -> {
                    label = nullableListOfLabelAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }

                13 -> {
                    referStructureType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }

                14 -> {
                    commentType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }

                15 -> {
                    highlightId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }

                16 -> {
                    channelName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }

                17 -> {
                    showTimeShift = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }

                18 -> {
                    timeShiftLimit = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 262144.inv()
                }

                19 -> {
                    idTrailer = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 524288.inv()
                }

                20 -> {
                    idBitrates = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1048576.inv()
                }

                21 -> {
                    isTrailer = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2097152.inv()
                }

                22 -> {
                    isSubscribed = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4194304.inv()
                }

                23 -> {
                    totalVideoInPlaylist = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8388608.inv()
                }

                24 -> {
                    isPremier = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16777216.inv()
                }

                25 -> {
                    isMulticam = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 33554432.inv()
                }

                26 -> {
                    labelEvent = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 67108864.inv()
                }

                27 -> {
                    randomPosition = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 134217728.inv()
                }

                28 -> {
                    appId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 268435456.inv()
                }

                29 -> {
                    pin = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 536870912.inv()
                }

                30 -> {
                    liveTvInformation = nullableLiveTvInformationAdapter.fromJson(reader)
                    mask0 = mask0 and 1073741824.inv()
                }

                31 -> {
                    posterOverlays = nullableListOfPosterOverlayAdapter.fromJson(reader)
                    // `Int.MIN_VALUE.inv()` is `Int.MAX_VALUE`, so this clears only the sign bit,
                    // bit 31. That is the 32nd and last bit of `mask0`, and the keys after this
                    // one move to `mask1`.
                    mask0 = mask0 and Int.MIN_VALUE.inv()
                }

                32 -> {
                    autoProfile = nullableStringAdapter.fromJson(reader)
                    // Bits in `mask1` count constructor parameters from the 33rd onward.
                    // `autoProfile` takes bit 0, and the two constructor slots after it take bits
                    // 1 and 2. No key clears those two bits, which is why the next branch jumps to
                    // bit 3.
                    mask1 = mask1 and 1.inv()
                }

                33 -> {
                    ribbonsInformation = nullableListOfNullableRibbonInformationAdapter.fromJson(
                            reader)
                    // Bit 3 (value 8) matches the constructor position of `ribbonsInformation`,
                    // the third slot after `autoProfile`.
                    mask1 = mask1 and 8.inv()
                }

                34 -> {
                    trailerInformation = nullableTrailerInformationAdapter.fromJson(reader)
                    mask1 = mask1 and 16.inv()
                }

                35 -> {
                    itm = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 32.inv()
                }

                36 -> {
                    // Uses the same ribbon adapter as `highlighted_info`, so both lists have the
                    // same element type.
                    achievementInfo =
                        nullableListOfNullableRibbonInformationAdapter.fromJson(reader)
                    mask1 = mask1 and 64.inv()
                }

                -1 -> {
                    // An unrecognised key has both its name and its whole value skipped, including
                    // nested objects or arrays, so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // `endObject` consumes the closing brace, leaving the reader positioned after this object
        // for any caller reading further.
        reader.endObject()
        // Worked value: `mask1` starts at -1, and clearing bits 0, 3, 4, 5 and 6 removes
        // 1+8+16+32+64 = 121, giving -122. So this test passes only when all 37 keys were read. In
        // that case the constructor is called directly, with no reflection.
        if (mask0 == 0 && mask1 == -122) {
            // The two parameters after autoProfile keep their default values
            return BlockItem(
                    id!!,
                    title,
                    titlePage,
                    playDirect,
                    timeWatched,
                    startTime,
                    endTime,
                    isDynamic,
                    type,
                    isNew,
                    image,
                    detail,
                    label,
                    referStructureType,
                    commentType,
                    highlightId,
                    channelName,
                    showTimeShift,
                    timeShiftLimit,
                    idTrailer,
                    idBitrates,
                    isTrailer,
                    isSubscribed,
                    totalVideoInPlaylist,
                    isPremier,
                    isMulticam,
                    labelEvent,
                    randomPosition,
                    appId,
                    pin,
                    liveTvInformation,
                    posterOverlays,
                    autoProfile,
                    ribbonsInformation = ribbonsInformation,
                    trailerInformation = trailerInformation,
                    itm = itm,
                    achievementInfo = achievementInfo
            )
        } else {
            // Copies the volatile field into a local so that it is read once per call and the null
            // check and use see the same value.
            var constructorRef = constructorRef
            if (constructorRef == null) {
                // Looks up the constructor that takes every property in declaration order, then
                // two `int` masks and a marker parameter. The list has 39 property types, and it
                // must change whenever `BlockItem`'s primary constructor changes, or the lookup
                // throws `NoSuchMethodException`.
                constructorRef = BlockItem::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, BlockItem.Image::class.java,
                        BlockItem.Detail::class.java, List::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, List::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        BlockItem.LiveTvInformation::class.java, List::class.java, String::class.java,
                        String::class.java, String::class.java, List::class.java,
                        BlockItem.TrailerInformation::class.java, String::class.java, List::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                // Stored only after a successful lookup. A failed lookup throws before anything is
                // cached.
                this.constructorRef = constructorRef
            }

            // Passes every local together with both masks. Each set bit tells the constructor to
            // ignore the value passed in that slot and use the property's default instead. The two
            // nulls after `autoProfile` fill slots whose bits are always set. The final null fills
            // the marker parameter.
            return constructorRef.newInstance(
                    id,
                    title,
                    titlePage,
                    playDirect,
                    timeWatched,
                    startTime,
                    endTime,
                    isDynamic,
                    type,
                    isNew,
                    image,
                    detail,
                    label,
                    referStructureType,
                    commentType,
                    highlightId,
                    channelName,
                    showTimeShift,
                    timeShiftLimit,
                    idTrailer,
                    idBitrates,
                    isTrailer,
                    isSubscribed,
                    totalVideoInPlaylist,
                    isPremier,
                    isMulticam,
                    labelEvent,
                    randomPosition,
                    appId,
                    pin,
                    liveTvInformation,
                    posterOverlays,
                    autoProfile,
                    null,
                    null,
                    ribbonsInformation,
                    trailerInformation,
                    itm,
                    achievementInfo,
                    mask0,
                    mask1,
                    null
            )
        }
    }

    /**
     * Writes one `BlockItem` as a JSON object, always in the key order below, whatever order the
     * object was read in.
     */
    override fun toJson(writer: JsonWriter, value_: BlockItem?) {
        // Null values are refused here rather than written. Callers that may hold null wrap this
        // adapter with `nullSafe()`, as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still handed to their delegate adapters. Whether a `"key": null`
        // pair then appears depends on the writer's `serializeNulls` setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("title_page")
        nullableStringAdapter.toJson(writer, value_.titlePage)
        writer.name("is_play")
        nullableStringAdapter.toJson(writer, value_.playDirect)
        writer.name("time_watched")
        nullableStringAdapter.toJson(writer, value_.timeWatched)
        writer.name("begin_time")
        nullableStringAdapter.toJson(writer, value_.startTime)
        writer.name("end_time")
        nullableStringAdapter.toJson(writer, value_.endTime)
        writer.name("is_dynamic")
        nullableStringAdapter.toJson(writer, value_.isDynamic)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("is_new")
        nullableStringAdapter.toJson(writer, value_.isNew)
        writer.name("image")
        nullableImageAdapter.toJson(writer, value_.image)
        writer.name("detail")
        nullableDetailAdapter.toJson(writer, value_.detail)
        writer.name("labels")
        nullableListOfLabelAdapter.toJson(writer, value_.label)
        writer.name("refer_structure_type")
        nullableStringAdapter.toJson(writer, value_.referStructureType)
        writer.name("comment_type")
        nullableStringAdapter.toJson(writer, value_.commentType)
        writer.name("highlight_id")
        nullableStringAdapter.toJson(writer, value_.highlightId)
        writer.name("channel_name")
        nullableStringAdapter.toJson(writer, value_.channelName)
        writer.name("show_icon_timeshift")
        nullableStringAdapter.toJson(writer, value_.showTimeShift)
        writer.name("timeshift_limit")
        nullableStringAdapter.toJson(writer, value_.timeShiftLimit)
        writer.name("id_trailer")
        nullableStringAdapter.toJson(writer, value_.idTrailer)
        writer.name("profile_trailer")
        // `idBitrates` is written under `profile_trailer`, the same key `fromJson` reads it from,
        // so a value written here reads back into the same property.
        nullableListOfStringAdapter.toJson(writer, value_.idBitrates)
        writer.name("is_trailer")
        nullableStringAdapter.toJson(writer, value_.isTrailer)
        writer.name("is_subscribed")
        nullableStringAdapter.toJson(writer, value_.isSubscribed)
        writer.name("playlist_total")
        nullableStringAdapter.toJson(writer, value_.totalVideoInPlaylist)
        writer.name("is_premier")
        nullableStringAdapter.toJson(writer, value_.isPremier)
        writer.name("is_multicam")
        nullableStringAdapter.toJson(writer, value_.isMulticam)
        writer.name("label_event")
        nullableStringAdapter.toJson(writer, value_.labelEvent)
        writer.name("random_position")
        nullableStringAdapter.toJson(writer, value_.randomPosition)
        writer.name("app_id")
        nullableStringAdapter.toJson(writer, value_.appId)
        writer.name("pin")
        nullableStringAdapter.toJson(writer, value_.pin)
        writer.name("livetv_info")
        nullableLiveTvInformationAdapter.toJson(writer, value_.liveTvInformation)
        writer.name("poster_overlays")
        nullableListOfPosterOverlayAdapter.toJson(writer, value_.posterOverlays)
        writer.name("auto_profile")
        nullableStringAdapter.toJson(writer, value_.autoProfile)
        writer.name("highlighted_info")
        // `ribbonsInformation` goes out under `highlighted_info`, the key branch 33 reads. A round
        // trip therefore keeps it separate from `achievementInfo`, although both use one adapter.
        nullableListOfNullableRibbonInformationAdapter.toJson(writer, value_.ribbonsInformation)
        writer.name("trailer_info")
        nullableTrailerInformationAdapter.toJson(writer, value_.trailerInformation)
        writer.name("itm")
        nullableStringAdapter.toJson(writer, value_.itm)
        writer.name("achievement_info")
        nullableListOfNullableRibbonInformationAdapter.toJson(writer, value_.achievementInfo)
        // Closes the object opened above. Every `name` call has been followed by exactly one
        // value, which the writer requires before it can end the object.
        writer.endObject()
    }
}
