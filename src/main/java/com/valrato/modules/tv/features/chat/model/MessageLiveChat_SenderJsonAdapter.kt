/*
 * Converts between JSON objects and MessageLiveChat.Sender values: the three string properties
 * share one String adapter, and isAdmin uses a boxed Boolean adapter. fromJson clears one bit for
 * each key it sees. When all four keys appear it builds the value through the primary constructor;
 * otherwise it calls a defaults constructor that is found by reflection once and cached in the
 * volatile constructorRef. toJson writes avatar, id, name and isAdmin in that order.
 */
package com.valrato.modules.tv.features.chat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageLiveChat_SenderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageLiveChat.Sender>() {
    /**
     * This order fixes the selectName indices 0 to 3 that fromJson uses for its branches and bit
     * positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avatar", "id", "name",
            "isAdmin")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "avatar")

    /**
     * The boxed Boolean type lets isAdmin hold null, so unlike width and height in
     * MessageLiveChat, a JSON null is accepted without an unexpectedNull check.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAdmin")

    @Volatile
    private var constructorRef: Constructor<MessageLiveChat.Sender>? = null

    /**
     * The capacity of 44 is the exact length: a 21-character prefix, a 22-character type name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("MessageLiveChat.Sender").append(')')
    }

    override fun fromJson(reader: JsonReader): MessageLiveChat.Sender {
        // Each property read clears its bit; -16 means all four properties were present.
        var set0 = -1
        reader.beginObject()
        var avatar: String? = null
        var id: String? = null
        var name: String? = null
        var isAdmin: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    avatar = stringAdapter.fromJson(reader)
                    set0 = set0 and 0x00000001.inv()
                }
                1 -> {
                    id = stringAdapter.fromJson(reader)
                    set0 = set0 and 0x00000002.inv()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    set0 = set0 and 0x00000004.inv()
                }
                3 -> {
                    // An explicit null for isAdmin is kept and still clears bit 0x8, so its
                    // default is not applied.
                    isAdmin = booleanAdapter.fromJson(reader)
                    set0 = set0 and 0x00000008.inv()
                }
                -1 -> {
                    // Unrecognised keys, reported as -1, are skipped together with their values,
                    // so extra JSON fields do not cause parsing to fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (set0 == -16) {
            return MessageLiveChat.Sender(
                    avatar = avatar,
                    id = id,
                    name = name,
                    isAdmin = isAdmin
            )
        }
        // Missing properties fall back to the synthetic defaults constructor.
        val localConstructor: Constructor<MessageLiveChat.Sender> = this.constructorRef
                ?: MessageLiveChat.Sender::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
        // Set bits mark the parameters that take their defaults. For example, an object without
        // isAdmin leaves bit 0x8 set, so set0 is -16 | 8 = -8. The trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(
            avatar,
            id,
            name,
            isAdmin,
            set0,
            null
        )
    }

    /**
     * A null value throws; callers must wrap the adapter with nullSafe() to write nulls.
     */
    override fun toJson(writer: JsonWriter, value: MessageLiveChat.Sender?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        // All four names are passed to the writer in options order, whatever values they hold.
        writer.beginObject()
        writer.name("avatar")
        stringAdapter.toJson(writer, value.avatar)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("isAdmin")
        booleanAdapter.toJson(writer, value.isAdmin)
        writer.endObject()
    }
}
