/*
 * Converts PublishMessagePayload to and from a JSON object whose snake_case keys map one to one
 * onto its 27 properties. fromJson streams the object, matches each key by its position in the
 * options table, and reads values with one of two shared nullable adapters. It also records in a
 * bit mask which of the three Int properties appeared. When all three appeared it calls the
 * constructor directly; otherwise it finds and caches Kotlin's default-arguments constructor by
 * reflection and passes the mask, so the missing ones take their defaults. toJson writes every
 * property back under the same keys in the same order.
 */
package com.valrato.modules.util.fplay.ping_ccu.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PublishMessagePayloadJsonAdapter(moshi: Moshi) : JsonAdapter<PublishMessagePayload>() {
    /**
     * Key order matters because selectName returns the position of the matched key and the when
     * branches in fromJson are numbered by it, so inserting or moving a key here means renumbering
     * those branches and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("session_id", "action", "app_ver",
            "chapter_id", "content_type", "contract", "episode_id", "item_id", "netmode",
            "playlist_id", "profile_id", "ref_episode_id", "ref_item_id", "ref_playlist_id", "uid",
            "is_retry", "created_time", "app_source", "mqtt_mode", "is_link_drm", "source_provider",
            "drm_partner", "business_plan", "casttotv", "casttotv_uid", "casttotv_contract",
            "casttotv_profile_id")

    /**
     * One nullable String adapter serves all 24 String properties in both directions, and a JSON
     * null comes back as Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "sessionId")

    /**
     * The boxed Integer type gives an adapter that maps JSON null to null for the three numeric
     * fields, where a primitive int could not hold it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "isRetry")

    /**
     * Lazily filled cache for the default-arguments constructor, marked volatile so a value
     * written by one thread is visible to others. Two threads reaching the slow path first may
     * each look it up, and either result can be used.
     */
    @Volatile
    private var constructorRef: Constructor<PublishMessagePayload>? = null

    /**
     * A capacity of 43 equals the length of the resulting text, so the builder never grows.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PublishMessagePayload").append(')') }

    /**
     * The reader must sit at the start of an object. Unknown keys are skipped and a repeated key
     * keeps its last value. An empty object yields null strings and the three Int properties at
     * their defaults.
     */
    override fun fromJson(reader: JsonReader): PublishMessagePayload {
        reader.beginObject()
        // Each cleared bit marks a defaulted parameter that was present in the JSON
        var result_mask_key0: Int = -1
        var sessionId: String? = null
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
        var appSource: String? = null
        var mqttMode: String? = null
        var isLinkDrm: String? = null
        var sourceProvider: String? = null
        var drmPartner: String? = null
        var businessPlan: String? = null
        var castToTv: Int? = null
        var castToTvUserId: String? = null
        var castToTvContract: String? = null
        var castToTvProfileId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // No option matched, so both the name and its whole value, nested structures
                    // included, are discarded and the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> sessionId = nullableStringAdapter.fromJson(reader)
                1 -> action = nullableStringAdapter.fromJson(reader)
                2 -> appVer = nullableStringAdapter.fromJson(reader)
                3 -> chapterId = nullableStringAdapter.fromJson(reader)
                4 -> contentType = nullableStringAdapter.fromJson(reader)
                5 -> contract = nullableStringAdapter.fromJson(reader)
                6 -> episodeId = nullableStringAdapter.fromJson(reader)
                7 -> itemId = nullableStringAdapter.fromJson(reader)
                8 -> netMode = nullableStringAdapter.fromJson(reader)
                9 -> playlistId = nullableStringAdapter.fromJson(reader)
                10 -> profileId = nullableStringAdapter.fromJson(reader)
                11 -> refEpisodeId = nullableStringAdapter.fromJson(reader)
                12 -> refItemId = nullableStringAdapter.fromJson(reader)
                13 -> refPlaylistId = nullableStringAdapter.fromJson(reader)
                14 -> uid = nullableStringAdapter.fromJson(reader)
                15 -> {
                    isRetry = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit
                    // "is_retry": null passes null through rather than the default.
                    result_mask_key0 = result_mask_key0 and (0xffffffff.toInt() - 0x8000)
                }
                16 -> {
                    createdTime = nullableIntAdapter.fromJson(reader)
                    result_mask_key0 = result_mask_key0 and (0xffffffff.toInt() - 0x10000)
                }
                17 -> appSource = nullableStringAdapter.fromJson(reader)
                18 -> mqttMode = nullableStringAdapter.fromJson(reader)
                19 -> isLinkDrm = nullableStringAdapter.fromJson(reader)
                20 -> sourceProvider = nullableStringAdapter.fromJson(reader)
                21 -> drmPartner = nullableStringAdapter.fromJson(reader)
                22 -> businessPlan = nullableStringAdapter.fromJson(reader)
                23 -> {
                    castToTv = nullableIntAdapter.fromJson(reader)
                    result_mask_key0 = result_mask_key0 and (0xffffffff.toInt() - 0x800000)
                }
                24 -> castToTvUserId = nullableStringAdapter.fromJson(reader)
                25 -> castToTvContract = nullableStringAdapter.fromJson(reader)
                26 -> castToTvProfileId = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // -8486913 is -1 minus 0x8000, 0x10000 and 0x800000 (-1 - 32768 - 65536 - 8388608). It is
        // the mask left when is_retry, created_time and casttotv were all present, so no default
        // is needed and the plain constructor call suffices.
        if (result_mask_key0 == -8486913) {
            return PublishMessagePayload(
                    sessionId = sessionId,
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
                    appSource = appSource,
                    mqttMode = mqttMode,
                    isLinkDrm = isLinkDrm,
                    sourceProvider = sourceProvider,
                    drmPartner = drmPartner,
                    businessPlan = businessPlan,
                    castToTv = castToTv,
                    castToTvUserId = castToTvUserId,
                    castToTvContract = castToTvContract,
                    castToTvProfileId = castToTvProfileId
            )
        }
        // The parameter list must mirror the property types in declaration order, followed by the
        // primitive int mask and the marker type that Kotlin's default-arguments constructor
        // takes. Any change to PublishMessagePayload's properties or their types needs the same
        // change here, or getDeclaredConstructor throws NoSuchMethodException.
        val localConstructor: Constructor<PublishMessagePayload> = this.constructorRef ?:
                PublishMessagePayload::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaObjectType,
                        Int::class.javaObjectType, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaObjectType, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Set bits in the mask make the constructor substitute defaults for those parameters and
        // disregard the null passed for them, and the trailing null fills the marker slot. An
        // exception thrown inside the constructor arrives wrapped in InvocationTargetException.
        return localConstructor.newInstance(
                sessionId,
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
                appSource,
                mqttMode,
                isLinkDrm,
                sourceProvider,
                drmPartner,
                businessPlan,
                castToTv,
                castToTvUserId,
                castToTvContract,
                castToTvProfileId,
                result_mask_key0,
                null
        )
    }

    /**
     * Every property is written, in the same order as the options table.
     */
    override fun toJson(writer: JsonWriter, payload: PublishMessagePayload?) {
        // A null payload is refused outright; callers holding a possibly null value need the
        // nullSafe() wrapper named in the message.
        if (payload == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are written through writer.nullValue(), so whether their keys appear in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("session_id")
        nullableStringAdapter.toJson(writer, payload.sessionId)
        writer.name("action")
        nullableStringAdapter.toJson(writer, payload.action)
        writer.name("app_ver")
        nullableStringAdapter.toJson(writer, payload.appVer)
        writer.name("chapter_id")
        nullableStringAdapter.toJson(writer, payload.chapterId)
        writer.name("content_type")
        nullableStringAdapter.toJson(writer, payload.contentType)
        writer.name("contract")
        nullableStringAdapter.toJson(writer, payload.contract)
        writer.name("episode_id")
        nullableStringAdapter.toJson(writer, payload.episodeId)
        writer.name("item_id")
        nullableStringAdapter.toJson(writer, payload.itemId)
        writer.name("netmode")
        nullableStringAdapter.toJson(writer, payload.netMode)
        writer.name("playlist_id")
        nullableStringAdapter.toJson(writer, payload.playlistId)
        writer.name("profile_id")
        nullableStringAdapter.toJson(writer, payload.profileId)
        writer.name("ref_episode_id")
        nullableStringAdapter.toJson(writer, payload.refEpisodeId)
        writer.name("ref_item_id")
        nullableStringAdapter.toJson(writer, payload.refItemId)
        writer.name("ref_playlist_id")
        nullableStringAdapter.toJson(writer, payload.refPlaylistId)
        writer.name("uid")
        nullableStringAdapter.toJson(writer, payload.uid)
        writer.name("is_retry")
        // The Int properties are written as JSON numbers, matching how fromJson reads them back.
        nullableIntAdapter.toJson(writer, payload.isRetry)
        writer.name("created_time")
        nullableIntAdapter.toJson(writer, payload.createdTime)
        writer.name("app_source")
        nullableStringAdapter.toJson(writer, payload.appSource)
        writer.name("mqtt_mode")
        nullableStringAdapter.toJson(writer, payload.mqttMode)
        writer.name("is_link_drm")
        nullableStringAdapter.toJson(writer, payload.isLinkDrm)
        writer.name("source_provider")
        nullableStringAdapter.toJson(writer, payload.sourceProvider)
        writer.name("drm_partner")
        nullableStringAdapter.toJson(writer, payload.drmPartner)
        writer.name("business_plan")
        nullableStringAdapter.toJson(writer, payload.businessPlan)
        // "casttotv" is lowercase with no separator, unlike most keys, and must stay identical to
        // its entry in options so that a written payload reads back into the same property.
        writer.name("casttotv")
        nullableIntAdapter.toJson(writer, payload.castToTv)
        writer.name("casttotv_uid")
        nullableStringAdapter.toJson(writer, payload.castToTvUserId)
        writer.name("casttotv_contract")
        nullableStringAdapter.toJson(writer, payload.castToTvContract)
        writer.name("casttotv_profile_id")
        nullableStringAdapter.toJson(writer, payload.castToTvProfileId)
        writer.endObject()
    }
}
