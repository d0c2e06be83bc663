/*
 * Converts between JSON objects and VodDetail.SeasonVod, mapping 13 JSON keys onto properties,
 * some under other names, such as "thumb" to horizontalImage and "is_play" to playDirect. Every
 * property here, id included, is read through a nullable adapter, so a JSON null "_id" is accepted
 * and kept as null. fromJson tracks which keys arrived in mask0 and uses it to choose between the
 * plain constructor and a cached constructor that supplies defaults for missing keys. toJson
 * writes all 13 keys back in the options order.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VodDetail_SeasonVodJsonAdapter(moshi: Moshi) : JsonAdapter<VodDetail.SeasonVod>() {
    /**
     * Positions here are the selectName results handled in fromJson, and position n owns mask bit
     * 1 shl n; for example, "poster_overlays" at 12 owns 0x1000. Reordering the keys means
     * renumbering the branches and bits with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "thumb",
        "title_origin", "title_vie", "source_provider", "is_new", "movie_release_date", "age_min",
        "avrg_duration", "tags_genre", "nation", "is_play", "poster_overlays")

    /**
     * Shared by all 11 nullable string properties, id among them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Decodes lists of VodDetail.SeasonVod.Genre, a different type from the RelatedVod genre, so
     * each element goes through whatever adapter Moshi provides for SeasonVod.Genre.
     */
    private val nullableListOfGenreAdapter: JsonAdapter<List<VodDetail.SeasonVod.Genre>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            VodDetail.SeasonVod.Genre::class.java), emptySet(), "genres")

    private val nullableListOfPosterOverlayAdapter:
        JsonAdapter<List<com.valrato.modules.data.model.entity.PosterOverlay>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PosterOverlay::class.java),
            emptySet(), "posterOverlays")

    /**
     * Filled on the first payload missing a key and reused after that; the volatile field makes
     * the stored value visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<VodDetail.SeasonVod>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"VodDetail.SeasonVod"})"

    /**
     * Nothing here throws for a missing or null key, so an empty object {} reaches the
     * default-filling constructor with every mask bit still set.
     */
    override fun fromJson(reader: JsonReader): VodDetail.SeasonVod {
        var id: String? = null
        var horizontalImage: String? = null
        var titleOrigin: String? = null
        var titleVie: String? = null
        var sourceProvider: String? = null
        var isNew: String? = null
        var releaseDate: String? = null
        var ageMin: String? = null
        var avgDuration: String? = null
        var genres: List<VodDetail.SeasonVod.Genre>? = null
        var nation: String? = null
        var playDirect: String? = null
        var posterOverlays: List<com.valrato.modules.data.model.entity.PosterOverlay>? = null
        // Starts with every bit set; having all 13 keys present clears bits 0 through 12, which
        // gives 0xffffe000.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unrecognised key is skipped together with its full value, however deeply
                    // nested.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    horizontalImage = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    titleOrigin = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    titleVie = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    sourceProvider = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    isNew = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    releaseDate = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    ageMin = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    avgDuration = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    genres = this.nullableListOfGenreAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    nation = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    playDirect = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    posterOverlays = this.nullableListOfPosterOverlayAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
            }
        }
        reader.endObject()
        // Every field was present: use the primary constructor; otherwise let defaults fill the gaps.
        return if (mask0 == 0xffffe000.toInt()) {
            // Reached only when every key appeared at least once, in any order.
            VodDetail.SeasonVod(
                id = id,
                horizontalImage = horizontalImage,
                titleOrigin = titleOrigin,
                titleVie = titleVie,
                sourceProvider = sourceProvider,
                isNew = isNew,
                releaseDate = releaseDate,
                ageMin = ageMin,
                avgDuration = avgDuration,
                genres = genres,
                nation = nation,
                playDirect = playDirect,
                posterOverlays = posterOverlays
            )
        } else {
            // The lookup lists the 13 property types as raw classes, followed by the Int mask and
            // the DefaultConstructorMarker, where each set mask bit makes Kotlin use that
            // parameter's default.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<VodDetail.SeasonVod> =
              this.constructorRef ?:
              VodDetail.SeasonVod::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, List::class.java, String::class.java, String::class.java,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .apply { this@VodDetail_SeasonVodJsonAdapter.constructorRef = this }
            // Example: {"_id":"s1","thumb":null} clears bits 0 and 1, so id is "s1",
            // horizontalImage is the explicit null rather than its default, and the other 11
            // properties take their defaults. The final null fills the marker slot.
            localConstructor.newInstance(
                id,
                horizontalImage,
                titleOrigin,
                titleVie,
                sourceProvider,
                isNew,
                releaseDate,
                ageMin,
                avgDuration,
                genres,
                nation,
                playDirect,
                posterOverlays,
                mask0,
                null
            )
        }
    }

    /**
     * Keys are emitted in options order. Output read back by fromJson takes the
     * primary-constructor path only if the writer kept the null-valued keys, because dropped keys
     * leave their bits set.
     */
    override fun toJson(writer: JsonWriter, value_: VodDetail.SeasonVod?) {
        // A null SeasonVod is rejected; nullSafe() is needed to write one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.name("thumb")
        this.nullableStringAdapter.toJson(writer, value_.horizontalImage)
        writer.name("title_origin")
        this.nullableStringAdapter.toJson(writer, value_.titleOrigin)
        writer.name("title_vie")
        this.nullableStringAdapter.toJson(writer, value_.titleVie)
        writer.name("source_provider")
        this.nullableStringAdapter.toJson(writer, value_.sourceProvider)
        writer.name("is_new")
        this.nullableStringAdapter.toJson(writer, value_.isNew)
        writer.name("movie_release_date")
        this.nullableStringAdapter.toJson(writer, value_.releaseDate)
        writer.name("age_min")
        this.nullableStringAdapter.toJson(writer, value_.ageMin)
        writer.name("avrg_duration")
        this.nullableStringAdapter.toJson(writer, value_.avgDuration)
        writer.name("tags_genre")
        this.nullableListOfGenreAdapter.toJson(writer, value_.genres)
        writer.name("nation")
        this.nullableStringAdapter.toJson(writer, value_.nation)
        writer.name("is_play")
        this.nullableStringAdapter.toJson(writer, value_.playDirect)
        writer.name("poster_overlays")
        this.nullableListOfPosterOverlayAdapter.toJson(writer, value_.posterOverlays)
        writer.endObject()
    }
}
