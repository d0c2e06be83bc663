/*
 * Converts between JSON objects and PlaylistResponse.Video through Moshi. The constructor looks up
 * one delegate adapter per value type. fromJson walks the object once and matches each key against
 * a fixed option table. It stores the value in a local and clears that key's bit in an int mask.
 * It then builds the Video through its full constructor, or, when any key was missing, through a
 * reflected defaults constructor cached in constructorRef. toJson writes all 28 keys back in the
 * same order as the option table.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only here to resolve delegate adapters; it is not kept as a property.
 * For each property, the option index, the mask bit, the local variable and the constructor
 * argument position must stay aligned.
 */
class PlaylistResponse_VideoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaylistResponse.Video>() {
    /**
     * Filled lazily by fromJson the first time some key is absent, then reused. It is volatile so
     * a constructor stored by one thread is seen by others. Two threads racing here may each do
     * the reflective lookup and store a result, which only repeats the work.
     */
    @Volatile
    private var constructorRef: Constructor<PlaylistResponse.Video>? = null

    /**
     * A key's position here is the index selectName returns, and fromJson uses that index both as
     * its branch and as its mask bit; for example "stream_profiles" is index 10 and clears bit 10
     * with 0xfffffbff. Several keys differ from the property they fill: "duration_s" fills
     * duration while "duration" fills durationNumber, "timeline_img" fills thumbUrl,
     * "maturity_rating" fills classifyContent and "audio_img" fills backgroundAudio.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "episode_id", "is_new", "title", "landscape", "country", "release",
        "duration_s", "age_rating", "timeline_img", "stream_profiles", "resolution",
        "auto_profile", "duration", "time_watched", "meta_data", "priority_tag",
        "is_latest", "added_episode_total", "verimatrix", "maturity_rating", "overlay_logo",
        "real_episode_id", "app_id", "ref_id", "ref_episode_id", "audio", "audio_img"
    )
    
    /**
     * One String adapter serves all 24 string properties. The "id" argument names the first
     * property it was looked up for, not the only one it handles.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * The parameterized List<StreamProfile> type makes Moshi build a list adapter that delegates
     * each element to the StreamProfile adapter.
     */
    private val nullableListOfStreamProfileAdapter: JsonAdapter<List<PlaylistResponse.StreamProfile>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PlaylistResponse.StreamProfile::class.java),
            emptySet(), "streamProfiles"
        )
    private val nullableResolutionAdapter: JsonAdapter<PlaylistResponse.Resolution?> =
        moshi.adapter(PlaylistResponse.Resolution::class.java, emptySet(), "resolution")
    /**
     * Read only for the "meta_data" key, as a list of strings.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "metaData"
        )
    private val nullableClassifyContentAdapter: JsonAdapter<PlaylistResponse.ClassifyContent?> =
        moshi.adapter(PlaylistResponse.ClassifyContent::class.java, emptySet(), "classifyContent")

    override fun toString(): String = "GeneratedJsonAdapter(${"PlaylistResponse.Video"})"

    /**
     * Expects the reader to be at the start of an object. Every property starts as null and only
     * keys present in the JSON overwrite it. A repeated key keeps its last value. A key present
     * with JSON null clears its bit just like a real value, so that property ends up null rather
     * than taking its default.
     */
    override fun fromJson(reader: JsonReader): PlaylistResponse.Video {
        var id: String? = null
        var episodeId: String? = null
        var isNew: String? = null
        var title: String? = null
        var landscape: String? = null
        var country: String? = null
        var release: String? = null
        var duration: String? = null
        var age: String? = null
        var thumbUrl: String? = null
        var streamProfiles: List<PlaylistResponse.StreamProfile>? = null
        var resolution: PlaylistResponse.Resolution? = null
        var autoProfile: String? = null
        var durationNumber: String? = null
        var timeWatched: String? = null
        var metaData: List<String>? = null
        var priorityTag: String? = null
        var isLasted: String? = null
        var addedEpisodeTotal: String? = null
        var isVerimatrix: String? = null
        var classifyContent: PlaylistResponse.ClassifyContent? = null
        var overlayLogo: String? = null
        var realEpisodeId: String? = null
        var appId: String? = null
        var refItemId: String? = null
        var refEpisodeId: String? = null
        var audio: String? = null
        var backgroundAudio: String? = null
        // Bits still set mark properties absent from the JSON; those take their defaults.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // For a key not in options, selectName returns -1 without consuming it, so that branch
            // must skip the name and then its value to keep the reader in step.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 records that "id" was present; each later branch clears its
                    // own bit, from 1 up to 27, in the same way.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    episodeId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    isNew = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    landscape = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    release = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    duration = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    age = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    thumbUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    streamProfiles = nullableListOfStreamProfileAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    resolution = nullableResolutionAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    autoProfile = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    durationNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    timeWatched = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }
                15 -> {
                    metaData = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xffff7fff.toInt()
                }
                16 -> {
                    priorityTag = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffeffff.toInt()
                }
                17 -> {
                    isLasted = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffdffff.toInt()
                }
                18 -> {
                    addedEpisodeTotal = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffbffff.toInt()
                }
                19 -> {
                    isVerimatrix = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfff7ffff.toInt()
                }
                20 -> {
                    classifyContent = nullableClassifyContentAdapter.fromJson(reader)
                    mask = mask and 0xffefffff.toInt()
                }
                21 -> {
                    overlayLogo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffdfffff.toInt()
                }
                22 -> {
                    realEpisodeId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffbfffff.toInt()
                }
                23 -> {
                    appId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xff7fffff.toInt()
                }
                24 -> {
                    refItemId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfeffffff.toInt()
                }
                25 -> {
                    refEpisodeId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfdffffff.toInt()
                }
                26 -> {
                    audio = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfbffffff.toInt()
                }
                27 -> {
                    backgroundAudio = nullableStringAdapter.fromJson(reader)
                    // Bit 27 is the highest bit used, so bits 28 to 31 are never cleared.
                    mask = mask and 0xf7ffffff.toInt()
                }
            }
        }
        reader.endObject()

        // If all 28 keys were present, only bits 28 to 31 remain, giving 0xf0000000, and the
        // primary constructor is called with no reflection. If only "id" appeared, the mask is
        // 0xfffffffe and control falls through to the defaults constructor.
        if (mask == 0xf0000000.toInt()) {
            return PlaylistResponse.Video(
                id, episodeId, isNew, title, landscape, country, release, duration, age,
                thumbUrl, streamProfiles, resolution, autoProfile, durationNumber, timeWatched,
                metaData, priorityTag, isLasted, addedEpisodeTotal, isVerimatrix, classifyContent,
                overlayLogo, realEpisodeId, appId, refItemId, refEpisodeId, audio, backgroundAudio
            )
        }
        // The looked-up constructor takes the 28 property types in declaration order, then a
        // primitive int mask and the Kotlin default-constructor marker. If this list stops
        // matching the Video properties, getDeclaredConstructor throws NoSuchMethodException.
        val localConstructor: Constructor<PlaylistResponse.Video> = this.constructorRef ?: run {
            val newConstructor = PlaylistResponse.Video::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, List::class.java, PlaylistResponse.Resolution::class.java,
                String::class.java, String::class.java, String::class.java,
                List::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, PlaylistResponse.ClassifyContent::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = newConstructor
            newConstructor
        }
        // The mask tells the constructor which properties still need their defaults: those whose
        // bit is still set. The trailing null fills the marker slot, which only serves to make the
        // signature distinct.
        return localConstructor.newInstance(
            id, episodeId, isNew, title, landscape, country, release, duration, age,
            thumbUrl, streamProfiles, resolution, autoProfile, durationNumber, timeWatched,
            metaData, priorityTag, isLasted, addedEpisodeTotal, isVerimatrix, classifyContent,
            overlayLogo, realEpisodeId, appId, refItemId, refEpisodeId, audio, backgroundAudio,
            mask, null
        )
    }

    /**
     * Rejects a null video with a NullPointerException instead of writing JSON null; callers that
     * need null must wrap this adapter with nullSafe(). Every key is written, including those
     * whose value is null. Whether such null entries appear in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, video: PlaylistResponse.Video?) {
        if (video == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("id")
        nullableStringAdapter.toJson(writer, video.id)

        writer.name("episode_id")
        nullableStringAdapter.toJson(writer, video.episodeId)

        writer.name("is_new")
        nullableStringAdapter.toJson(writer, video.isNew)

        writer.name("title")
        nullableStringAdapter.toJson(writer, video.title)

        writer.name("landscape")
        nullableStringAdapter.toJson(writer, video.landscape)

        writer.name("country")
        nullableStringAdapter.toJson(writer, video.country)

        writer.name("release")
        // The "release" key is written from the releaseDate property, which fromJson fills from
        // its local named release.
        nullableStringAdapter.toJson(writer, video.releaseDate)

        writer.name("duration_s")
        nullableStringAdapter.toJson(writer, video.duration)

        writer.name("age_rating")
        nullableStringAdapter.toJson(writer, video.age)

        writer.name("timeline_img")
        nullableStringAdapter.toJson(writer, video.thumbUrl)

        writer.name("stream_profiles")
        nullableListOfStreamProfileAdapter.toJson(writer, video.streamProfiles)

        writer.name("resolution")
        nullableResolutionAdapter.toJson(writer, video.resolution)

        writer.name("auto_profile")
        nullableStringAdapter.toJson(writer, video.autoProfile)

        writer.name("duration")
        nullableStringAdapter.toJson(writer, video.durationNumber)

        writer.name("time_watched")
        nullableStringAdapter.toJson(writer, video.timeWatched)

        writer.name("meta_data")
        nullableListOfStringAdapter.toJson(writer, video.metaData)

        writer.name("priority_tag")
        nullableStringAdapter.toJson(writer, video.priorityTag)

        writer.name("is_latest")
        nullableStringAdapter.toJson(writer, video.isLasted)

        writer.name("added_episode_total")
        nullableStringAdapter.toJson(writer, video.addedEpisodeTotal)

        writer.name("verimatrix")
        nullableStringAdapter.toJson(writer, video.isVerimatrix)

        writer.name("maturity_rating")
        nullableClassifyContentAdapter.toJson(writer, video.classifyContent)

        writer.name("overlay_logo")
        nullableStringAdapter.toJson(writer, video.overlayLogo)

        writer.name("real_episode_id")
        nullableStringAdapter.toJson(writer, video.realEpisodeId)

        writer.name("app_id")
        nullableStringAdapter.toJson(writer, video.appId)

        writer.name("ref_id")
        nullableStringAdapter.toJson(writer, video.refItemId)

        writer.name("ref_episode_id")
        nullableStringAdapter.toJson(writer, video.refEpisodeId)

        writer.name("audio")
        nullableStringAdapter.toJson(writer, video.audio)

        writer.name("audio_img")
        // "audio_img" is the last entry in options and closes the object. A new key has to be
        // added here, in options, in the read branches and in both constructor calls.
        nullableStringAdapter.toJson(writer, video.backgroundAudio)

        writer.endObject()
    }
}
