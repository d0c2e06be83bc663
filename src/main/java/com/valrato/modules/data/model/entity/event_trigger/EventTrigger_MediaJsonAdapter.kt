/*
 * Reads and writes EventTrigger.Media, a JSON object of five optional MediaData entries: banner,
 * video, images, thumbnail and banner_home, the last feeding bannerHome. One nullable MediaData
 * adapter from the Moshi instance parses and writes all five nested values. fromJson clears one
 * mask bit for each key it sees. Unless all five keys appeared, it builds the object through a
 * cached reflected defaults constructor that fills the missing properties with their declared
 * defaults. toJson writes all five keys in the order of the options list.
 */
package com.valrato.modules.data.model.entity.event_trigger

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventTrigger_MediaJsonAdapter(moshi: Moshi) : JsonAdapter<EventTrigger.Media>() {
    /**
     * Positions 0 to 4 match the when branches in fromJson, so a new key needs its own index,
     * branch and mask bit.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("banner", "video", "images", "thumbnail", "banner_home")

    /**
     * One adapter serves all five fields because they share a type.
     */
    private val nullableMediaDataAdapter: JsonAdapter<EventTrigger.Media.MediaData?> =
        moshi.adapter(EventTrigger.Media.MediaData::class.java, emptySet(), "banner")

    @Volatile
    private var constructorRef: Constructor<EventTrigger.Media>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"EventTrigger.Media"})"

    override fun fromJson(reader: JsonReader): EventTrigger.Media {
        // null default values for null-safety
        var banner: EventTrigger.Media.MediaData? = null
        var video: EventTrigger.Media.MediaData? = null
        var images: EventTrigger.Media.MediaData? = null
        var thumbnail: EventTrigger.Media.MediaData? = null
        var bannerHome: EventTrigger.Media.MediaData? = null
        // A bit stays set for each property missing from the JSON, so its default value is used.
        var mask0 = -1

        reader.beginObject()
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    banner = nullableMediaDataAdapter.fromJson(reader)
                    // Each branch clears its own bit: banner bit 0, video bit 1, images bit 2,
                    // thumbnail bit 3, bannerHome bit 4. An explicit null still counts as present.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    video = nullableMediaDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    images = nullableMediaDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    thumbnail = nullableMediaDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    bannerHome = nullableMediaDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All five bits cleared gives 0xffffffe0. If thumbnail is missing, bit 3 stays set, the
        // mask is 0xffffffe8, and the else branch runs.
        val result: EventTrigger.Media = if (mask0 == 0xffffffe0.toInt()) {
            EventTrigger.Media(
                banner = banner,
                video = video,
                images = images,
                thumbnail = thumbnail,
                bannerHome = bannerHome,
            )
        } else {
            // The parameter types must line up with the five properties, then the Int mask, then
            // the marker, or getDeclaredConstructor throws. Caching the reference means the lookup
            // normally runs once per adapter.
            val localConstructor = constructorRef ?: EventTrigger.Media::class.java.getDeclaredConstructor(
                EventTrigger.Media.MediaData::class.java,
                EventTrigger.Media.MediaData::class.java,
                EventTrigger.Media.MediaData::class.java,
                EventTrigger.Media.MediaData::class.java,
                EventTrigger.Media.MediaData::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(banner, video, images, thumbnail, bannerHome, mask0, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: EventTrigger.Media?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("banner")
        nullableMediaDataAdapter.toJson(writer, value.banner)
        writer.name("video")
        nullableMediaDataAdapter.toJson(writer, value.video)
        writer.name("images")
        nullableMediaDataAdapter.toJson(writer, value.images)
        writer.name("thumbnail")
        nullableMediaDataAdapter.toJson(writer, value.thumbnail)
        writer.name("banner_home")
        nullableMediaDataAdapter.toJson(writer, value.bannerHome)
        writer.endObject()
    }
}
