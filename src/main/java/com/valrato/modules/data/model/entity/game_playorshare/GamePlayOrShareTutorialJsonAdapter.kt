/*
 * Converts the tutorial response JSON (result, msg, items) into GamePlayOrShareTutorial and back.
 * fromJson records in a bit mask which keys appeared. When all three did, it calls the constructor
 * directly. Otherwise it uses the cached default-argument constructor, so missing properties fall
 * back to 0, an empty string or an empty list. Items are read and written by a list adapter from
 * the same Moshi instance.
 */
package com.valrato.modules.data.model.entity.game_playorshare

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GamePlayOrShareTutorialJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GamePlayOrShareTutorial>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result", "msg", "items")

    /**
     * javaObjectType asks for the boxed Integer adapter, which accepts JSON null; the primitive
     * int adapter would not.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "result")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "msg")

    private val nullableListOfItemAdapter: JsonAdapter<List<GamePlayOrShareTutorial.Item>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            GamePlayOrShareTutorial.Item::class.java), emptySet(), "items")

    @Volatile
    private var constructorRef: Constructor<GamePlayOrShareTutorial>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "GamePlayOrShareTutorial" +
            ')'

    override fun fromJson(reader: JsonReader): GamePlayOrShareTutorial {
        var result: Int? = null
        var msg: String? = null
        var items: List<GamePlayOrShareTutorial.Item>? = null
        // Starts with every bit set; reading result, msg or items clears 0x1, 0x2 or 0x4.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    items = nullableListOfItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xFFFF_FFF8.toInt()) {
            return GamePlayOrShareTutorial(
                        result = result,
                        msg = msg,
						items = items
                    )
        } else {
            val localConstructor: Constructor<GamePlayOrShareTutorial> =
                    this.constructorRef ?:
                    GamePlayOrShareTutorial::class.java.getDeclaredConstructor(Integer::class.java, String::class.java, java.util.List::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: {"result":1} gives mask0 0xFFFF_FFFE, so msg becomes "" and items an empty
            // list from the data class defaults, while result is 1.
            return localConstructor.newInstance(result, msg, items, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, `value`: GamePlayOrShareTutorial?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        // A null property is passed to the adapter as null; whether the key then appears depends
        // on the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value.result)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value.msg)
        writer.name("items")
        nullableListOfItemAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
