/*
 * Turns a JSON object into a RoomLiveChat and back by streaming through Moshi's reader and writer.
 * fromJson matches each key against a fixed option table, hands the value to one of five per-type
 * child adapters, and clears a bit in a mask for each key it sees. The mask then decides between
 * the plain constructor and a reflected default-argument constructor, which is looked up once and
 * cached across calls. toJson writes all nine keys in the same order the options list them.
 */
package com.valrato.modules.tv.features.chat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomLiveChatJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoomLiveChat>() {

    /**
     * Indices in this table are both the cases matched in fromJson and the bit positions in the
     * mask, so reordering keys means changing both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("supported", "title", "allowMemberOnly", "isJoined", "hasRequested", "chatMessages", "emotions", "resources", "pinMessages")

    private val stringListAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "supported"
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title"
        )

    /**
     * One boxed-Boolean adapter serves allowMemberOnly, isJoined and hasRequested; the boxed type
     * lets a JSON null come through as null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "allowMemberOnly"
        )

    private val resourcesListAdapter: JsonAdapter<List<RoomLiveChat.Resources>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RoomLiveChat.Resources::class.java
            ),
            emptySet(),
            "resources"
        )

    private val messageListAdapter: JsonAdapter<List<MessageLiveChat>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MessageLiveChat::class.java
            ),
            emptySet(),
            "pinMessages"
        )

    /**
     * Filled lazily on the first object that lacks a key; volatile so other threads see it, and a
     * race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RoomLiveChat>? = null
    override fun toString(): String = "GeneratedJsonAdapter(RoomLiveChat)"

    override fun fromJson(reader: JsonReader): RoomLiveChat {
        reader.beginObject()
        // All bits start set; bit i is cleared when the key at option index i is read, so any bit
        // still set marks a field that takes its default.
        var mask = -1
        var supported: List<String>? = null
        var title: String? = null
        var allowMemberOnly: Boolean? = null
        var isJoined: Boolean? = null
        var hasRequested: Boolean? = null
        var chatMessages: List<String>? = null
        var emotions: List<String>? = null
        var resources: List<RoomLiveChat.Resources>? = null
        var pinMessages: List<MessageLiveChat>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    supported = stringListAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    allowMemberOnly = booleanAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    isJoined = booleanAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    hasRequested = booleanAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    chatMessages = stringListAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    emotions = stringListAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    resources = resourcesListAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    pinMessages = messageListAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }

                -1 -> {
                    // On an unknown key selectName returns -1 without consuming the name, so the
                    // name and then its value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -512 is -1 with the nine low bits cleared, meaning every key was present (even if some
        // held null), so no defaults are needed.
        if (mask == -512) {
            return RoomLiveChat(
                supported,
                title,
                allowMemberOnly,
                isJoined,
                hasRequested,
                chatMessages,
                emotions,
                resources,
                pinMessages
            )
        } else {
            // The synthetic constructor takes the nine fields, the mask and a marker; set mask
            // bits make Kotlin substitute the declared defaults. Example: with only title present
            // the mask is -3, so title comes from JSON and the other eight fall back to
            // emptyList() or false.
            val localConstructor: Constructor<RoomLiveChat> =
                this.constructorRef
                    ?: RoomLiveChat::class.java.getDeclaredConstructor(
                        List::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                supported,
                title,
                allowMemberOnly,
                isJoined,
                hasRequested,
                chatMessages,
                emotions,
                resources,
                pinMessages,
                mask,
                null
            )
        }
    }

    /**
     * Null input is rejected rather than written as JSON null; callers must wrap the adapter with
     * nullSafe() for that.
     */
    override fun toJson(writer: JsonWriter, roomInfo: RoomLiveChat?) {
        if (roomInfo == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every key is written in option order, and null property values go to the child adapters
        // unchanged.
        writer.beginObject()
        writer.name("supported")
        stringListAdapter.toJson(writer, roomInfo.supported)
        writer.name("title")
        stringAdapter.toJson(writer, roomInfo.title)
        writer.name("allowMemberOnly")
        booleanAdapter.toJson(writer, roomInfo.allowMemberOnly)
        writer.name("isJoined")
        booleanAdapter.toJson(writer, roomInfo.isJoined)
        writer.name("hasRequested")
        booleanAdapter.toJson(writer, roomInfo.hasRequested)
        writer.name("chatMessages")
        stringListAdapter.toJson(writer, roomInfo.chatMessages)
        writer.name("emotions")
        stringListAdapter.toJson(writer, roomInfo.emotions)
        writer.name("resources")
        resourcesListAdapter.toJson(writer, roomInfo.resources)
        writer.name("pinMessages")
        messageListAdapter.toJson(writer, roomInfo.pinMessages)
        writer.endObject()
    }
}
