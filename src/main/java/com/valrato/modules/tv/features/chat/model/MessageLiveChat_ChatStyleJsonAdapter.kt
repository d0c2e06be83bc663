/*
 * Converts between JSON objects and MessageLiveChat.ChatStyle values, reading and writing bgColor
 * and textColor through one shared String adapter. fromJson records each key it sees in a bitmask.
 * When both keys appear it uses the primary constructor; when either is missing it uses a defaults
 * constructor found by reflection and cached in a volatile field.
 */
package com.valrato.modules.tv.features.chat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageLiveChat_ChatStyleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageLiveChat.ChatStyle>() {
    /**
     * Index 0 is bgColor and index 1 is textColor, which matches the when branches and bits 0x1
     * and 0x2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bgColor", "textColor")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "bgColor")

    @Volatile
    private var constructorRef: Constructor<MessageLiveChat.ChatStyle>? = null

    /**
     * The capacity of 47 is the exact length: a 21-character prefix, a 25-character type name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("MessageLiveChat.ChatStyle").append(')')
    }

    override fun fromJson(reader: JsonReader): MessageLiveChat.ChatStyle {
        // Each property read clears its bit; -4 means both properties were present.
        var set0 = -1
        reader.beginObject()
        var bgColor: String? = null
        var textColor: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, and a JSON null is stored and
                    // still counts as present.
                    bgColor = stringAdapter.fromJson(reader)
                    set0 = set0 and 0x00000001.inv()
                }
                1 -> {
                    textColor = stringAdapter.fromJson(reader)
                    set0 = set0 and 0x00000002.inv()
                }
                -1 -> {
                    // Unknown names, reported as -1, are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (set0 == -4) {
            return MessageLiveChat.ChatStyle(
                bgColor = bgColor,
                textColor = textColor
            )
        }
        // Missing properties fall back to the synthetic defaults constructor.
        val localConstructor: Constructor<MessageLiveChat.ChatStyle> = this.constructorRef
                ?: MessageLiveChat.ChatStyle::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
        // Bits left set in set0 select the defaults. For example, with textColor absent, set0 is
        // -4 | 2 = -2, so only textColor takes its default. The null fills the marker parameter.
        return localConstructor.newInstance(
            bgColor,
            textColor,
            set0,
            null
        )
    }

    /**
     * A null value throws; otherwise both properties are written, bgColor first.
     */
    override fun toJson(writer: JsonWriter, value: MessageLiveChat.ChatStyle?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        writer.beginObject()
        writer.name("bgColor")
        stringAdapter.toJson(writer, value.bgColor)
        writer.name("textColor")
        stringAdapter.toJson(writer, value.textColor)
        writer.endObject()
    }
}
