/*
 * Converts between JSON objects and VodDetail.RelatedVod in both directions, mapping 22 JSON keys
 * such as "_id", "thumb" and "tags_genre" onto properties with different names. fromJson reads
 * keys in any order and keeps each value in a local. It records which keys appeared by clearing
 * one bit per key in mask0, and that mask then picks either the plain constructor or a
 * reflectively found constructor that fills absent properties from their defaults. toJson writes
 * every property back under its JSON key in a fixed order. Nested adapters are obtained from the
 * Moshi instance when the adapter is constructed and are reused on every call.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Apart from the cached constructor, an instance keeps no state between calls, so one adapter can
 * be reused for any number of reads and writes.
 */
class VodDetail_RelatedVodJsonAdapter(moshi: Moshi) : JsonAdapter<VodDetail.RelatedVod>() {
    /**
     * selectName returns the position of a matched key in this list, so this order must match the
     * numbered branches in fromJson and the bit each branch clears. Position n owns bit 1 shl n;
     * for example, "title_vie" at position 10 owns 0x400.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id",
        "content_image_type", "source_provider", "description", "ribbon_partner",
        "ribbon_payment", "ribbon_age", "thumb", "standing_thumb", "title_origin",
        "title_vie", "trailer", "is_new", "movie_release_date", "age_min", "avrg_duration",
        "tags_genre", "nation", "is_play", "meta_data", "priority_tag", "poster_overlays")

    /**
     * Used only for "_id", the one property read as non-null; the last argument of each
     * moshi.adapter call is the property name Moshi reports in its error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

    /**
     * One shared instance decodes all 18 nullable string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "contentType")

    /**
     * List adapters are built from a parameterized List type so the element type (Genre, String,
     * PosterOverlay) is known while decoding; each can yield null as well as a list.
     */
    private val nullableListOfGenreAdapter: JsonAdapter<List<VodDetail.RelatedVod.Genre>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            VodDetail.RelatedVod.Genre::class.java), emptySet(), "genres")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "metaData")

    private val nullableListOfPosterOverlayAdapter:
        JsonAdapter<List<com.valrato.modules.data.model.entity.PosterOverlay>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PosterOverlay::class.java),
            emptySet(), "posterOverlays")

    @Volatile
    private var constructorRef: Constructor<VodDetail.RelatedVod>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"VodDetail.RelatedVod"})"

    /**
     * Every property local starts as null, so a key that never appears leaves its local null until
     * the constructor choice at the end decides whether a default replaces it.
     */
    override fun fromJson(reader: JsonReader): VodDetail.RelatedVod {
        var id: String? = null
        var contentType: String? = null
        var sourceProvider: String? = null
        var des: String? = null
        var ribbonPartner: String? = null
        var ribbonPayment: String? = null
        var ribbonAge: String? = null
        var horizontalImage: String? = null
        var verticalImage: String? = null
        var titleEnglish: String? = null
        var titleVietnam: String? = null
        var trailer: String? = null
        var isNew: String? = null
        var releaseDate: String? = null
        var ageMin: String? = null
        var avgDuration: String? = null
        var genres: List<VodDetail.RelatedVod.Genre>? = null
        var nation: String? = null
        var playDirect: String? = null
        var metaData: List<String>? = null
        var priorityTag: String? = null
        var posterOverlays: List<com.valrato.modules.data.model.entity.PosterOverlay>? = null
        // All 32 bits start set, and each recognised key clears its own bit, so a cleared bit
        // means the key was seen even if its value was JSON null. With all 22 keys present, bits 0
        // through 21 are clear, giving 0xffc00000.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice is decoded twice and the later value wins; clearing its bit a
            // second time changes nothing.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // A key outside options is dropped together with its whole value, including
                    // nested objects and arrays, so unknown fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // "_id" must not hold JSON null: a null value throws a JsonDataException that
                    // names both the property and the JSON key, and reading stops there.
                    id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id",
                        reader)
                    // 0x1.inv() is all ones except bit 0, so the and clears only this key's bit;
                    // every branch below follows the same pattern with its own bit.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    contentType = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    sourceProvider = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    des = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    ribbonPartner = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    ribbonPayment = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    ribbonAge = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    horizontalImage = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    verticalImage = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    titleEnglish = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    titleVietnam = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    trailer = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    isNew = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    releaseDate = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    ageMin = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    avgDuration = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    // Each element is decoded by the adapter Moshi supplies for
                    // VodDetail.RelatedVod.Genre.
                    genres = this.nullableListOfGenreAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    nation = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    playDirect = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    metaData = this.nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    priorityTag = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    posterOverlays = this.nullableListOfPosterOverlayAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
            }
        }
        // The loop has consumed every name/value pair, so the reader now sits at the closing brace
        // that endObject expects.
        reader.endObject()
        // Every field was present: use the primary constructor; otherwise let defaults fill the gaps.
        return if (mask0 == 0xffc00000.toInt()) {
            // Reached only when all 22 keys were present. The cast on id cannot fail here, because
            // a present "_id" was either non-null or had already thrown.
            VodDetail.RelatedVod(
                id = id as String,
                contentType = contentType,
                sourceProvider = sourceProvider,
                des = des,
                ribbonPartner = ribbonPartner,
                ribbonPayment = ribbonPayment,
                ribbonAge = ribbonAge,
                horizontalImage = horizontalImage,
                verticalImage = verticalImage,
                titleEnglish = titleEnglish,
                titleVietnam = titleVietnam,
                trailer = trailer,
                isNew = isNew,
                releaseDate = releaseDate,
                ageMin = ageMin,
                avgDuration = avgDuration,
                genres = genres,
                nation = nation,
                playDirect = playDirect,
                metaData = metaData,
                priorityTag = priorityTag,
                posterOverlays = posterOverlays
            )
        } else {
            // Otherwise the code uses the constructor that takes the 22 properties plus an Int
            // mask and a DefaultConstructorMarker, in which each set bit tells Kotlin to use that
            // parameter's default. Parameter types are listed as raw classes (List rather than
            // List<Genre>) because reflection matches erased types.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<VodDetail.RelatedVod> =
              this.constructorRef ?:
              VodDetail.RelatedVod::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        List::class.java, String::class.java, String::class.java, List::class.java,
                        String::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .apply { this@VodDetail_RelatedVodJsonAdapter.constructorRef = this }
            // Arguments must follow the parameter order of the lookup above. Example: a payload
            // with only "_id" and "title_vie" leaves mask0 as -1 with bits 0 and 10 cleared, so id
            // and titleVietnam keep the values read and the other 20 properties take their
            // defaults. The trailing null fills the marker slot.
            localConstructor.newInstance(
                id,
                contentType,
                sourceProvider,
                des,
                ribbonPartner,
                ribbonPayment,
                ribbonAge,
                horizontalImage,
                verticalImage,
                titleEnglish,
                titleVietnam,
                trailer,
                isNew,
                releaseDate,
                ageMin,
                avgDuration,
                genres,
                nation,
                playDirect,
                metaData,
                priorityTag,
                posterOverlays,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property, null ones included, in the same key order as options. Whether a null
     * is emitted or its key dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: VodDetail.RelatedVod?) {
        // A null RelatedVod is rejected outright; callers that need null must wrap the adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        // id goes through the non-null adapter, matching the rule that fromJson enforces for
        // "_id".
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("content_image_type")
        this.nullableStringAdapter.toJson(writer, value_.contentType)
        writer.name("source_provider")
        this.nullableStringAdapter.toJson(writer, value_.sourceProvider)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value_.des)
        writer.name("ribbon_partner")
        this.nullableStringAdapter.toJson(writer, value_.ribbonPartner)
        writer.name("ribbon_payment")
        this.nullableStringAdapter.toJson(writer, value_.ribbonPayment)
        writer.name("ribbon_age")
        this.nullableStringAdapter.toJson(writer, value_.ribbonAge)
        writer.name("thumb")
        this.nullableStringAdapter.toJson(writer, value_.horizontalImage)
        writer.name("standing_thumb")
        this.nullableStringAdapter.toJson(writer, value_.verticalImage)
        writer.name("title_origin")
        this.nullableStringAdapter.toJson(writer, value_.titleEnglish)
        writer.name("title_vie")
        this.nullableStringAdapter.toJson(writer, value_.titleVietnam)
        writer.name("trailer")
        this.nullableStringAdapter.toJson(writer, value_.trailer)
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
        writer.name("meta_data")
        this.nullableListOfStringAdapter.toJson(writer, value_.metaData)
        writer.name("priority_tag")
        this.nullableStringAdapter.toJson(writer, value_.priorityTag)
        writer.name("poster_overlays")
        this.nullableListOfPosterOverlayAdapter.toJson(writer, value_.posterOverlays)
        writer.endObject()
    }
}
