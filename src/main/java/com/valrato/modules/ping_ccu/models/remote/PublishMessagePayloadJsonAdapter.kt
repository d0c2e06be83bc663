/*
 * Converts PublishMessagePayload to and from a JSON object whose keys match the @Json names.
 * fromJson accepts keys in any order through a fixed options table, skips unknown keys, and uses a
 * bit mask to record which of the two defaulted properties, isRetry and createdTime, were present.
 * When both appeared, it calls the primary constructor. Otherwise it passes the mask to the Kotlin
 * default-argument constructor, which is looked up once by reflection and cached, so the missing
 * properties get their declared defaults. toJson writes all sixteen keys in the same fixed order.
 */
package com.valrato.modules.ping_ccu.models.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PublishMessagePayloadJsonAdapter(moshi: Moshi) : JsonAdapter<PublishMessagePayload>() {

    /**
     * The position of each name is the index that selectName returns, so this order must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "action",
        "app_ver",
        "chapter_id",
        "content_type",
        "contract",
        "episode_id",
        "item_id",
        "netmode",
        "playlist_id",
        "profile_id",
        "ref_episode_id",
        "ref_item_id",
        "ref_playlist_id",
        "uid",
        "is_retry",
        "created_time"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "action")
    /**
     * Uses the boxed Integer class to match the nullable Int? properties.
     */
    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "isRetry")

    @Volatile
    private var constructorRef: Constructor<PublishMessagePayload>? = null

    override fun fromJson(reader: JsonReader): PublishMessagePayload {
        var action: String? = null
        var appVer: String? = null
        var chapterId: String? = null
        var contentType: String? = null
        var contract: String? = null
        var episodeId: String? = null
        var itemId: String? = null
        var netMode: String? = null
        var playlistId: String? = null
        var profileId: String? = null
        var refEpisodeId: String? = null
        var refItemId: String? = null
        var refPlaylistId: String? = null
        var uid: String? = null
        var isRetry: Int? = null
        var createdTime: Int? = null
        // Each bit stands for a constructor parameter by position. Only bit 14 (isRetry) and bit
        // 15 (createdTime) are ever cleared, since only those parameters have defaults.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> action = stringAdapter.fromJson(reader)
                1 -> appVer = stringAdapter.fromJson(reader)
                2 -> chapterId = stringAdapter.fromJson(reader)
                3 -> contentType = stringAdapter.fromJson(reader)
                4 -> contract = stringAdapter.fromJson(reader)
                5 -> episodeId = stringAdapter.fromJson(reader)
                6 -> itemId = stringAdapter.fromJson(reader)
                7 -> netMode = stringAdapter.fromJson(reader)
                8 -> playlistId = stringAdapter.fromJson(reader)
                9 -> profileId = stringAdapter.fromJson(reader)
                10 -> refEpisodeId = stringAdapter.fromJson(reader)
                11 -> refItemId = stringAdapter.fromJson(reader)
                12 -> refPlaylistId = stringAdapter.fromJson(reader)
                13 -> uid = stringAdapter.fromJson(reader)
                14 -> {
                    isRetry = integerAdapter.fromJson(reader)
                    // Clears bit 14 (0x4000) because the key appeared, so the value read here is
                    // used in place of the default 0.
                    mask = mask and 0xffffbfff.toInt()
                }

                15 -> {
                    createdTime = integerAdapter.fromJson(reader)
                    // Clears bit 15 (0x8000), so the value read here is used in place of the
                    // default null.
                    mask = mask and 0xffff7fff.toInt()
                }

                -1 -> {
                    // Keys not in options are consumed together with their values, so the reader
                    // stays positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xffff3fff is -1 with bits 14 and 15 cleared, which means both is_retry and created_time
        // were present. For example, JSON with only is_retry leaves the mask at 0xffff7fff, so
        // this check fails and the reflective path gives createdTime its default null.
        if (mask == 0xffff3fff.toInt()) {
            return PublishMessagePayload(
                action = action,
                appVer = appVer,
                chapterId = chapterId,
                contentType = contentType,
                contract = contract,
                episodeId = episodeId,
                itemId = itemId,
                netMode = netMode,
                playlistId = playlistId,
                profileId = profileId,
                refEpisodeId = refEpisodeId,
                refItemId = refItemId,
                refPlaylistId = refPlaylistId,
                uid = uid,
                isRetry = isRetry,
                createdTime = createdTime,
            )
        }

        // The parameter types must mirror the primary constructor in order: fourteen Strings and
        // two boxed Ints, followed by the int mask and DefaultConstructorMarker of Kotlin's
        // default-argument constructor. Adding or reordering a property means changing this list,
        // the options and the mask constants together.
        val localConstructor = constructorRef ?: PublishMessagePayload::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // The trailing null fills the marker parameter, which carries no value.
        return localConstructor.newInstance(
            action,
            appVer,
            chapterId,
            contentType,
            contract,
            episodeId,
            itemId,
            netMode,
            playlistId,
            profileId,
            refEpisodeId,
            refItemId,
            refPlaylistId,
            uid,
            isRetry,
            createdTime,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: PublishMessagePayload?) {
        // A null payload throws, so callers that need null support must wrap this adapter with
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Every key is written in options order; whether keys with null values appear depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("app_ver")
        stringAdapter.toJson(writer, value.appVer)
        writer.name("chapter_id")
        stringAdapter.toJson(writer, value.chapterId)
        writer.name("content_type")
        stringAdapter.toJson(writer, value.contentType)
        writer.name("contract")
        stringAdapter.toJson(writer, value.contract)
        writer.name("episode_id")
        stringAdapter.toJson(writer, value.episodeId)
        writer.name("item_id")
        stringAdapter.toJson(writer, value.itemId)
        writer.name("netmode")
        stringAdapter.toJson(writer, value.netMode)
        writer.name("playlist_id")
        stringAdapter.toJson(writer, value.playlistId)
        writer.name("profile_id")
        stringAdapter.toJson(writer, value.profileId)
        writer.name("ref_episode_id")
        stringAdapter.toJson(writer, value.refEpisodeId)
        writer.name("ref_item_id")
        stringAdapter.toJson(writer, value.refItemId)
        writer.name("ref_playlist_id")
        stringAdapter.toJson(writer, value.refPlaylistId)
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.name("is_retry")
        integerAdapter.toJson(writer, value.isRetry)
        writer.name("created_time")
        integerAdapter.toJson(writer, value.createdTime)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PublishMessagePayload)"
}
