/*
 * Converts VodDetail.Episode to and from a JSON object of twenty keys. _id is the only key whose
 * JSON null is rejected; the other nineteen keys may be null or absent. fromJson clears one bit of
 * an Int mask for each key it sees. When all twenty bits are cleared, it builds the object
 * directly; otherwise it uses a cached reflective constructor that receives the mask, so missing
 * fields take their defaults. Stream profiles and resolution go to the adapters Moshi supplies for
 * those types, and toJson writes all twenty keys in one fixed order.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VodDetail_EpisodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VodDetail.Episode>() {
    /**
     * Index n in this list is both the when branch and the mask bit cleared in fromJson, running
     * from _id at 0 to is_vip at 19. Several keys land in differently named properties: thumb in
     * horizontalImage, timeline_img in thumbnailUrl, standing_img in verticalImage, is_latest in
     * isLasted, real_episode_id in episodeId and is_vip in isVipUser.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "title",
        "description", "standing_img", "thumb", "timeline_img", "ribbon_episode",
        "is_required_vip", "is_trailer", "duration", "duration_s", "time_watched",
        "stream_profiles", "resolution", "is_latest", "auto_profile", "real_episode_id",
        "ref_episode_id", "is_preview", "is_vip")

    /**
     * Used only for _id, the one field the code treats as non-null on both read and write.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "title")

    /**
     * Reads is_required_vip as a nullable boxed Boolean for the isVip property.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
        emptySet(), "isVip")

    /**
     * is_trailer is read as a nullable boxed Int rather than a Boolean, unlike is_required_vip.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "isTrailer")

    /**
     * Handles the whole stream_profiles array; each element is read and written by the adapter
     * that the Moshi instance returns for VodDetail.Episode.StreamProfile.
     */
    private val nullableListOfNullableStreamProfileAdapter:
            JsonAdapter<List<VodDetail.Episode.StreamProfile>?> = moshi.adapter<List<VodDetail.Episode.StreamProfile>?>(
        Types.newParameterizedType(List::class.java,
            VodDetail.Episode.StreamProfile::class.java), emptySet(),
        "streamProfiles")

    private val nullableResolutionAdapter: JsonAdapter<VodDetail.Episode.Resolution?> = moshi.adapter<VodDetail.Episode.Resolution?>(
        VodDetail.Episode.Resolution::class.java, emptySet(), "resolution")

    @Volatile
    private var constructorRef: Constructor<VodDetail.Episode>? = null

    /**
     * 39 is 21 characters for GeneratedJsonAdapter(, plus 17 for VodDetail.Episode, plus 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("VodDetail.Episode").append(')')
    }

    override fun fromJson(reader: JsonReader): VodDetail.Episode {
        var id: String? = null
        var title: String? = null
        var des: String? = null
        var verticalImage: String? = null
        var horizontalImage: String? = null
        var thumbnailUrl: String? = null
        var ribbonEpisode: String? = null
        var isVip: Boolean? = null
        var isTrailer: Int? = null
        var duration: String? = null
        var durations: String? = null
        var timeWatched: String? = null
        var streamProfiles: List<VodDetail.Episode.StreamProfile>? = null
        var resolution: VodDetail.Episode.Resolution? = null
        var isLasted: String? = null
        var autoProfile: String? = null
        var episodeId: String? = null
        var refEpisodeId: String? = null
        var isPreview: String? = null
        var isVipUser: String? = null

        // Each cleared bit marks a field read from the JSON; bits still set use the constructor defaults.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so the name is skipped along
                    // with its value, and no bit changes.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // Moshi's standard string adapter returns null for a JSON null, so this check
                    // rejects it; the error names both the property id and the JSON key _id and
                    // carries the reader's path.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "_id", reader)
                    }
                    // Bit 0 is cleared only after a non-null id is stored; if _id never appears,
                    // the bit stays set and the reflective branch passes id as null, with that bit
                    // marking it as absent.
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    des = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    verticalImage = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    horizontalImage = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    thumbnailUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    ribbonEpisode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    // is_required_vip sets isVip here, while the is_vip key further down sets the
                    // String property isVipUser instead.
                    isVip = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }

                8 -> {
                    isTrailer = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFEFF.toInt()
                }

                9 -> {
                    duration = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFDFF.toInt()
                }

                10 -> {
                    durations = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFBFF.toInt()
                }

                11 -> {
                    timeWatched = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFF7FF.toInt()
                }

                12 -> {
                    // A JSON null for the array gives a null list and still clears bit 12.
                    streamProfiles =
                        nullableListOfNullableStreamProfileAdapter.fromJson(reader)
                    mask = mask and 0xFFFFEFFF.toInt()
                }

                13 -> {
                    resolution = nullableResolutionAdapter.fromJson(reader)
                    mask = mask and 0xFFFFDFFF.toInt()
                }

                14 -> {
                    isLasted = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFBFFF.toInt()
                }

                15 -> {
                    autoProfile = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFF7FFF.toInt()
                }

                16 -> {
                    episodeId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFEFFFF.toInt()
                }

                17 -> {
                    refEpisodeId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFDFFFF.toInt()
                }

                18 -> {
                    isPreview = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFBFFFF.toInt()
                }

                19 -> {
                    // This is the last key, index 19; clearing bit 19 completes the 0xFFF00000
                    // pattern tested below.
                    isVipUser = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFF7FFFF.toInt()
                }
            }
        }
        reader.endObject()
        // -1048576 is 0xFFF00000, with all twenty low bits cleared. An object with only _id and
        // title leaves mask at -1 with bits 0 and 1 cleared, which is -4, so the else branch runs.
        return when (mask) {
            -1048576 -> {
                VodDetail.Episode(
                    id = id as String,
                    title = title,
                    des = des,
                    verticalImage = verticalImage,
                    horizontalImage = horizontalImage,
                    thumbnailUrl = thumbnailUrl,
                    ribbonEpisode = ribbonEpisode,
                    isVip = isVip,
                    isTrailer = isTrailer,
                    duration = duration,
                    durations = durations,
                    timeWatched = timeWatched,
                    streamProfiles = streamProfiles,
                    resolution = resolution,
                    isLasted = isLasted,
                    autoProfile = autoProfile,
                    episodeId = episodeId,
                    refEpisodeId = refEpisodeId,
                    isPreview = isPreview,
                    isVipUser = isVipUser
                )
            }

            else -> {
                var localConstructor: Constructor<VodDetail.Episode>? = constructorRef
                if (localConstructor == null) {
                    // Twenty parameter types in property order, with isVip and isTrailer as boxed
                    // Boolean and Integer because they are nullable, followed by the primitive int
                    // mask and Moshi's constructor marker; this list, the newInstance arguments
                    // and the class's constructor must all agree in order and type.
                    localConstructor = VodDetail.Episode::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, Boolean::class.javaObjectType, Int::class.javaObjectType,
                        String::class.java, String::class.java, String::class.java,
                        List::class.java, VodDetail.Episode.Resolution::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    this.constructorRef = localConstructor
                }
                // Arguments follow the same order as the parameter types above; bits still set in
                // mask tell the constructor which of these nulls to replace with defaults, and the
                // final null fills the marker slot.
                localConstructor.newInstance(
                    id,
                    title,
                    des,
                    verticalImage,
                    horizontalImage,
                    thumbnailUrl,
                    ribbonEpisode,
                    isVip,
                    isTrailer,
                    duration,
                    durations,
                    timeWatched,
                    streamProfiles,
                    resolution,
                    isLasted,
                    autoProfile,
                    episodeId,
                    refEpisodeId,
                    isPreview,
                    isVipUser,
                    mask,
                    null
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        episode: VodDetail.Episode?
    ) {
        // Writing a null Episode throws here; wrap this adapter with nullSafe() when the value may
        // be null.
        if (episode == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.run {
            beginObject()
            name("_id")
            // episode.id is written through the non-null string adapter, matching how _id was
            // read.
            stringAdapter.toJson(writer, episode.id)
            name("title")
            nullableStringAdapter.toJson(writer, episode.title)
            name("description")
            nullableStringAdapter.toJson(writer, episode.des)
            name("standing_img")
            nullableStringAdapter.toJson(writer, episode.verticalImage)
            name("thumb")
            nullableStringAdapter.toJson(writer, episode.horizontalImage)
            name("timeline_img")
            nullableStringAdapter.toJson(writer, episode.thumbnailUrl)
            name("ribbon_episode")
            nullableStringAdapter.toJson(writer, episode.ribbonEpisode)
            name("is_required_vip")
            // isVip goes back out under is_required_vip, mirroring the read side, so a round trip
            // keeps each value under the key it came from.
            nullableBooleanAdapter.toJson(writer, episode.isVip)
            name("is_trailer")
            nullableIntAdapter.toJson(writer, episode.isTrailer)
            name("duration")
            nullableStringAdapter.toJson(writer, episode.duration)
            name("duration_s")
            nullableStringAdapter.toJson(writer, episode.durations)
            name("time_watched")
            nullableStringAdapter.toJson(writer, episode.timeWatched)
            name("stream_profiles")
            // Null lists and resolutions, like null strings, pass through the writer's null
            // handling, so serializeNulls decides whether the key appears.
            nullableListOfNullableStreamProfileAdapter.toJson(writer, episode.streamProfiles)
            name("resolution")
            nullableResolutionAdapter.toJson(writer, episode.resolution)
            name("is_latest")
            nullableStringAdapter.toJson(writer, episode.isLasted)
            name("auto_profile")
            nullableStringAdapter.toJson(writer, episode.autoProfile)
            name("real_episode_id")
            nullableStringAdapter.toJson(writer, episode.episodeId)
            name("ref_episode_id")
            nullableStringAdapter.toJson(writer, episode.refEpisodeId)
            name("is_preview")
            nullableStringAdapter.toJson(writer, episode.isPreview)
            name("is_vip")
            // isVipUser returns to the is_vip key it was read from.
            nullableStringAdapter.toJson(writer, episode.isVipUser)
            endObject()
        }
    }
}
