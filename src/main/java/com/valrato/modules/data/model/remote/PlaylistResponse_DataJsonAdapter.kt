/*
 * Converts between the playlist "data" object, which has fifteen members, and
 * PlaylistResponse.Data. Several JSON names differ from the property names: "description" maps to
 * des, "release" to releaseDate, "total" to totalVideo, "meta_data" to metaData, "tracking" to
 * trackingData, and the snake_case keys map to camelCase properties. Six delegate adapters, taken
 * from Moshi in the constructor, decode strings, nested objects and typed lists. fromJson records
 * present members in a fifteen-bit mask that chooses the direct or the cached reflective defaults
 * constructor, and toJson writes every member back under its JSON name.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.VodImageMetaData
import com.valrato.modules.data.model.remote.PlaylistResponse.Data
import com.valrato.modules.data.model.remote.PlaylistResponse.ImageUrls
import com.valrato.modules.data.model.remote.PlaylistResponse.Video
import java.lang.reflect.Constructor

class PlaylistResponse_DataJsonAdapter : JsonAdapter<Data> {

    /**
     * The position of each name here is its case number in fromJson and its bit in the mask, from
     * "id" at 0 (0x1) to "image" at 14 (0x4000). Inserting a name shifts every later index, so the
     * when branches, the bit constants and the final mask comparison must all change with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description", "background", "release", "total", "videos", "meta_data", "priority_tag", "ref_id", "enable_report", "tracking", "is_kid", "highlighted_info", "image")

    private val nullableStringAdapter: JsonAdapter<String?>

    private val nullableListOfVideoAdapter: JsonAdapter<List<Video>?>

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?>

    private val nullableTrackingDataAdapter: JsonAdapter<TrackingData?>

    private val nullableListOfVodImageMetaDataAdapter: JsonAdapter<List<VodImageMetaData>?>

    private val nullableImageUrlsAdapter: JsonAdapter<ImageUrls?>

    constructor(moshi: Moshi) : super() {

        // This adapter serves all ten String properties, although it is looked up under the "id"
        // field name.
        this.nullableStringAdapter = moshi.adapter(
            String::class.java,
            emptySet(),
            "id"
        )

        // newParameterizedType builds the List<Video> type, so Moshi returns a list adapter that
        // decodes each array element as a Video rather than as an untyped value.
        this.nullableListOfVideoAdapter = moshi.adapter(
            Types.newParameterizedType(List::class.java, Video::class.java),
            emptySet(),
            "videos"
        )

        this.nullableListOfStringAdapter = moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "metaData"
        )

        this.nullableTrackingDataAdapter = moshi.adapter(
            TrackingData::class.java,
            emptySet(),
            "trackingData"
        )

        // The "highlighted_info" array is decoded element by element as VodImageMetaData through
        // the same parameterized-type mechanism.
        this.nullableListOfVodImageMetaDataAdapter = moshi.adapter(
            Types.newParameterizedType(List::class.java, VodImageMetaData::class.java),
            emptySet(),
            "highlightedInfo"
        )

        this.nullableImageUrlsAdapter = moshi.adapter(
            ImageUrls::class.java,
            emptySet(),
            "image"
        )
    }

    override fun fromJson(reader: JsonReader): Data {
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var background: String? = null
        var releaseDate: String? = null
        var totalVideo: String? = null
        var videos: List<Video>? = null
        var metaData: List<String>? = null
        var priorityTag: String? = null
        var refId: String? = null
        var enableReport: String? = null
        var trackingData: TrackingData? = null
        var isKid: String? = null
        var highlightedInfo: List<VodImageMetaData>? = null
        var image: ImageUrls? = null

        // Fifteen low bits track the fifteen members. A repeated member overwrites the earlier
        // value, and an explicit JSON null clears the bit and yields null instead of the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    description = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    background = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    releaseDate = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    totalVideo = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    videos = this.nullableListOfVideoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    metaData = this.nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    priorityTag = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    refId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    enableReport = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    trackingData = this.nullableTrackingDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    isKid = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }

                13 -> {
                    highlightedInfo = this.nullableListOfVodImageMetaDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }

                14 -> {
                    image = this.nullableImageUrlsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffff8000 is ~0x7fff, meaning all fifteen low bits are cleared. For a payload without
        // "highlighted_info" and "image", bits 0x2000 and 0x4000 stay set, giving 0xffffe000, so
        // the reflective path supplies defaults for those two properties.
        return if (mask0 == 0xffff8000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Data(
                id = id,
                title = title,
                des = description,
                background = background,
                releaseDate = releaseDate,
                totalVideo = totalVideo,
                videos = videos,
                metaData = metaData,
                priorityTag = priorityTag,
                refId = refId,
                enableReport = enableReport,
                trackingData = trackingData,
                isKid = isKid,
                highlightedInfo = highlightedInfo,
                image = image
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<Data> = this.constructorRef ?:
                Data::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    List::class.java, List::class.java, String::class.java, String::class.java,
                    String::class.java, TrackingData::class.java, String::class.java,
                    List::class.java, ImageUrls::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments are positional, so the value read from "description" fills the third
            // slot, which the direct path names des. The mask selects which defaults apply, and
            // null fills the marker parameter.
            localConstructor.newInstance(
                id,
                title,
                description,
                background,
                releaseDate,
                totalVideo,
                videos,
                metaData,
                priorityTag,
                refId,
                enableReport,
                trackingData,
                isKid,
                highlightedInfo,
                image,
                mask0,
                null
            )
        }
    }

    /**
     * Filled on the first call that takes the reflective path. Racing threads may each look up an
     * equivalent constructor, and one of them is kept.
     */
    @Volatile
    private var constructorRef: Constructor<Data>? = null

    /**
     * A null argument throws rather than writing JSON null. Each property is written under its
     * JSON name, for example des under "description" and trackingData under "tracking", and null
     * values are still passed to their delegates.
     */
    override fun toJson(writer: JsonWriter, data: Data?) {
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, data.id)

        writer.name("title")
        nullableStringAdapter.toJson(writer, data.title)

        writer.name("description")
        nullableStringAdapter.toJson(writer, data.des)

        writer.name("background")
        nullableStringAdapter.toJson(writer, data.background)

        writer.name("release")
        nullableStringAdapter.toJson(writer, data.releaseDate)

        writer.name("total")
        nullableStringAdapter.toJson(writer, data.totalVideo)

        writer.name("videos")
        nullableListOfVideoAdapter.toJson(writer, data.videos)

        writer.name("meta_data")
        nullableListOfStringAdapter.toJson(writer, data.metaData)

        writer.name("priority_tag")
        nullableStringAdapter.toJson(writer, data.priorityTag)

        writer.name("ref_id")
        nullableStringAdapter.toJson(writer, data.refId)

        writer.name("enable_report")
        nullableStringAdapter.toJson(writer, data.enableReport)

        writer.name("tracking")
        nullableTrackingDataAdapter.toJson(writer, data.trackingData)

        writer.name("is_kid")
        nullableStringAdapter.toJson(writer, data.isKid)

        writer.name("highlighted_info")
        nullableListOfVodImageMetaDataAdapter.toJson(writer, data.highlightedInfo)

        writer.name("image")
        nullableImageUrlsAdapter.toJson(writer, data.image)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"PlaylistResponse.Data"})"
}
