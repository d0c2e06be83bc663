/*
 * Converts between JSON objects and VodDetailV2.Episode values with Moshi, mapping fourteen
 * snake_case keys to camelCase properties. Reading walks the object key by key. Each matched value
 * goes into a local, and that key's bit is cleared in an int mask. After the object closes, the
 * mask decides between the plain constructor, used when every key was seen, and a reflective
 * defaults constructor that fills the unseen properties with their declared defaults. Writing
 * emits all fourteen keys in a fixed order.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] cho [VodDetailV2.Episode].
 */
@Suppress("unused")
class VodDetailV2_EpisodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VodDetailV2.Episode>() {

    /**
     * The position of each key here is the index selectName returns in fromJson, from "id" at 0 to
     * "duration" at 13. That index also picks the mask bit 1 shl index, so adding or reordering a
     * key means updating the when branches and the all-seen constant together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "real_episode_id",
        "thumb",
        "title",
        "ref_episode_id",
        "ribbon_episode",
        "auto_profile",
        "timeline_img",
        "description",
        "is_preview",
        "duration_s",
        "is_latest",
        "is_vip",
        "duration"
    )

    /**
     * Used only for "id", whose JSON null is rejected in fromJson; every other key goes through
     * nullableStringAdapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "realEpisodeId")

    @Volatile
    private var constructorRef: Constructor<VodDetailV2.Episode>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(VodDetailV2.Episode)"
    }

    override fun fromJson(reader: JsonReader): VodDetailV2.Episode {
        reader.beginObject()
        var id: String? = null
        var realEpisodeId: String? = null
        var thumb: String? = null
        var title: String? = null
        var refEpisodeId: String? = null
        var ribbonEpisode: String? = null
        var autoProfile: String? = null
        var timelineImg: String? = null
        var description: String? = null
        var isPreview: String? = null
        var durationS: String? = null
        var isLatest: String? = null
        var isVip: String? = null
        var duration: String? = null
        // Starts with all 32 bits set, and each key read clears bit 1 shl index. For example, a
        // body with only "id" and "title" ends at -1 and not 1 and not 8, which is -10.
        var mask = -1
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values. A repeated key
            // overwrites the earlier value and clears the same bit again.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present "id" with JSON null throws via Util.unexpectedNull. A missing "id"
                    // only leaves bit 0 set, so the defaults constructor supplies its value.
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // A JSON null here still clears the bit, so the property becomes null rather
                    // than its default; only a missing key keeps the default.
                    realEpisodeId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    thumb = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    refEpisodeId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    ribbonEpisode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    autoProfile = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    timelineImg = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    isPreview = nullableStringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    durationS = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    isLatest = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    isVip = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    duration = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }
            }
        }
        reader.endObject()
        // -16384 is -1 with bits 0 through 13 cleared, meaning all fourteen keys were present. In
        // that case id is known to be non-null and the primary constructor is called without
        // reflection.
        return if (mask == -16384) {
            VodDetailV2.Episode(
                id = id as String,
                realEpisodeId = realEpisodeId,
                thumb = thumb,
                title = title,
                refEpisodeId = refEpisodeId,
                ribbonEpisode = ribbonEpisode,
                autoProfile = autoProfile,
                timelineImg = timelineImg,
                description = description,
                isPreview = isPreview,
                durationS = durationS,
                isLatest = isLatest,
                isVip = isVip,
                duration = duration
            )
        } else {
            // The signature is the fourteen String parameters followed by the Int mask and the
            // marker type, matching Kotlin's synthetic constructor for parameters with defaults.
            val localConstructor = constructorRef
                ?: VodDetailV2.Episode::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Each bit still set in mask makes the constructor ignore the passed null and use that
            // parameter's default; the trailing null fills the marker slot.
            localConstructor.newInstance(
                id, realEpisodeId, thumb, title, refEpisodeId, ribbonEpisode, autoProfile,
                timelineImg, description, isPreview, durationS, isLatest, isVip, duration,
                mask,
                null
            )
        }
    }

    /**
     * A null episode throws NullPointerException, so callers writing nullable values wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, episode: VodDetailV2.Episode?) {
        if (episode == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options. Whether null-valued keys appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, episode.id)
        writer.name("real_episode_id")
        nullableStringAdapter.toJson(writer, episode.realEpisodeId)
        writer.name("thumb")
        nullableStringAdapter.toJson(writer, episode.thumb)
        writer.name("title")
        nullableStringAdapter.toJson(writer, episode.title)
        writer.name("ref_episode_id")
        nullableStringAdapter.toJson(writer, episode.refEpisodeId)
        writer.name("ribbon_episode")
        nullableStringAdapter.toJson(writer, episode.ribbonEpisode)
        writer.name("auto_profile")
        nullableStringAdapter.toJson(writer, episode.autoProfile)
        writer.name("timeline_img")
        nullableStringAdapter.toJson(writer, episode.timelineImg)
        writer.name("description")
        nullableStringAdapter.toJson(writer, episode.description)
        writer.name("is_preview")
        nullableStringAdapter.toJson(writer, episode.isPreview)
        writer.name("duration_s")
        nullableStringAdapter.toJson(writer, episode.durationS)
        writer.name("is_latest")
        nullableStringAdapter.toJson(writer, episode.isLatest)
        writer.name("is_vip")
        nullableStringAdapter.toJson(writer, episode.isVip)
        writer.name("duration")
        nullableStringAdapter.toJson(writer, episode.duration)
        writer.endObject()
    }
}
