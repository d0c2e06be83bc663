/*
 * Converts between JSON objects and MessageLiveChat values with Moshi, delegating the String,
 * Sender, Int and ChatStyle properties to adapters obtained from the Moshi instance at
 * construction. fromJson accepts keys in any order and records in a bitmask which of the ten
 * properties appeared. When all ten appeared it builds the value with the primary constructor;
 * otherwise it uses a defaults constructor found by reflection and cached in a volatile field
 * shared across calls. toJson writes the same ten names in a fixed order.
 */
package com.valrato.modules.tv.features.chat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageLiveChatJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageLiveChat>() {
    /**
     * Each position here is the index that selectName returns, so the when branches and bit
     * positions in fromJson depend on this order; reordering the names requires renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createdTime", "id", "message",
            "sender", "type", "width", "height", "style", "linkTo", "pinTime")

    /**
     * This one String adapter serves all six string properties, even though the lookup is labelled
     * with createdTime.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "createdTime")

    private val senderAdapter: JsonAdapter<MessageLiveChat.Sender> =
            moshi.adapter(MessageLiveChat.Sender::class.java, emptySet(), "sender")

    /**
     * The adapter is looked up for primitive int, so width and height are read as numbers, and a
     * null result is rejected in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "width")

    private val chatStyleAdapter: JsonAdapter<MessageLiveChat.ChatStyle> =
            moshi.adapter(MessageLiveChat.ChatStyle::class.java, emptySet(), "style")

    /**
     * The constructor is resolved on first need in fromJson and then reused; volatile makes the
     * stored constructor visible to other threads, and concurrent first calls at worst repeat the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MessageLiveChat>? = null

    /**
     * The capacity of 37 is the exact length: 21 characters for the prefix, 15 for the type name
     * and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MessageLiveChat").append(')')
    }

    override fun fromJson(reader: JsonReader): MessageLiveChat {
        // Each property read clears its bit; -1024 means all ten properties were present.
        var set0 = -1
        reader.beginObject()
        var createdTime: String? = null
        var id: String? = null
        var message: String? = null
        var sender: MessageLiveChat.Sender? = null
        var type: String? = null
        var width: Int = 0
        var height: Int = 0
        var style: MessageLiveChat.ChatStyle? = null
        var linkTo: String? = null
        var pinTime: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key that appears twice overwrites the earlier value; its bit is already
                    // clear, so the mask does not change.
                    createdTime = stringAdapter.fromJson(reader)
                    set0 = set0 and 0x00000001.inv()
                }
                1 -> {
                    id = stringAdapter.fromJson(reader)
                    set0 = set0 and 0x00000002.inv()
                }
                2 -> {
                    message = stringAdapter.fromJson(reader)
                    set0 = set0 and 0x00000004.inv()
                }
                3 -> {
                    sender = senderAdapter.fromJson(reader)
                    set0 = set0 and 0x00000008.inv()
                }
                4 -> {
                    type = stringAdapter.fromJson(reader)
                    set0 = set0 and 0x00000010.inv()
                }
                5 -> {
                    // Unlike the nullable properties, width does not accept an explicit JSON null;
                    // it throws instead of keeping 0 or taking the default.
                    width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width",
                            "width", reader)
                    set0 = set0 and 0x00000020.inv()
                }
                6 -> {
                    height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height",
                            "height", reader)
                    set0 = set0 and 0x00000040.inv()
                }
                7 -> {
                    style = chatStyleAdapter.fromJson(reader)
                    set0 = set0 and 0x00000080.inv()
                }
                8 -> {
                    linkTo = stringAdapter.fromJson(reader)
                    set0 = set0 and 0x00000100.inv()
                }
                9 -> {
                    pinTime = stringAdapter.fromJson(reader)
                    set0 = set0 and 0x00000200.inv()
                }
                -1 -> {
                    // selectName returns -1 for names outside options, so the name and its whole
                    // value are skipped and unknown fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that is present with a JSON null value still clears its bit, so null is passed on
        // rather than the property's default.
        if (set0 == -1024) {
            return MessageLiveChat(
                    createdTime = createdTime,
                    id = id,
                    message = message,
                    sender = sender,
                    type = type,
                    width = width,
                    height = height,
                    style = style,
                    linkTo = linkTo,
                    pinTime = pinTime
            )
        }
        // Missing properties fall back to the synthetic defaults constructor.
        val localConstructor: Constructor<MessageLiveChat> = this.constructorRef
                ?: MessageLiveChat::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    String::class.java, MessageLiveChat.Sender::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    MessageLiveChat.ChatStyle::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
        // Bits still set in set0 mark the parameters that take their defaults, and the trailing
        // null fills the marker parameter. For example, if width and height are missing, bits 0x20
        // and 0x40 stay set, so set0 is -1024 + 96 = -928.
        return localConstructor.newInstance(createdTime, id, message, sender, type,
                width, height, style, linkTo, pinTime,
                set0, null)
    }

    /**
     * A null value is rejected here; callers must wrap the adapter with nullSafe() to write nulls.
     */
    override fun toJson(writer: JsonWriter, value: MessageLiveChat?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        // Every property is handed to the writer by name in options order, with null properties
        // passed to their adapters as null.
        writer.beginObject()
        writer.name("createdTime")
        stringAdapter.toJson(writer, value.createdTime)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("sender")
        senderAdapter.toJson(writer, value.sender)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.name("style")
        chatStyleAdapter.toJson(writer, value.style)
        writer.name("linkTo")
        stringAdapter.toJson(writer, value.linkTo)
        writer.name("pinTime")
        stringAdapter.toJson(writer, value.pinTime)
        writer.endObject()
    }
}
