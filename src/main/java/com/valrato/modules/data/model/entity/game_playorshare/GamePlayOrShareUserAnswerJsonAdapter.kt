/*
 * Converts GamePlayOrShareUserAnswer to and from a JSON object with the keys "result" and "msg".
 * fromJson tracks which keys appeared in a bit mask. When both keys are present it calls the
 * constructor directly; otherwise it reflectively calls the default-argument constructor, which
 * fills the missing fields with "".
 */
package com.valrato.modules.data.model.entity.game_playorshare

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GamePlayOrShareUserAnswerJsonAdapter(moshi: Moshi) : JsonAdapter<GamePlayOrShareUserAnswer>() {

    /**
     * Caches the reflectively found constructor after its first use.
     */
    @Volatile
    private var constructorRef: Constructor<GamePlayOrShareUserAnswer>? = null

    /**
     * selectName returns 0 for "result" and 1 for "msg".
     */
    private val options = JsonReader.Options.of("result", "msg")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "result")

    override fun toString(): String {
        // 47 = 21 characters for "GeneratedJsonAdapter(" + 25 for the class name + 1 for ")".
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("GamePlayOrShareUserAnswer").append(')') }
    }


    override fun fromJson(reader: JsonReader): GamePlayOrShareUserAnswer {
        reader.beginObject()

        var result: String? = null
        var msg: String? = null

        // Bit 1 is cleared on "result" and bit 2 on "msg". An explicit JSON null still clears its
        // bit, so the field stays null rather than "".
        var `mask`: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result = nullableStringAdapter.fromJson(reader)
                    `mask` = `mask` and 1.inv()
                }
                1 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    `mask` = `mask` and 2.inv()
                }
            }
        }
        reader.endObject()

        // 0xfffffffc is -1 with both low bits cleared, meaning both keys were seen.
        if (`mask` == (0xfffffffc).toInt()) {
            @Suppress("UNCHECKED_CAST")
            return GamePlayOrShareUserAnswer(
                result = result,
                msg = msg)
        } else {
            // For example, {"result":"ok"} leaves mask at 0xfffffffe. Bit 2 is still set, so the
            // synthetic constructor gives msg its default "". The final null fills the marker
            // parameter.
            val localConstructor: Constructor<GamePlayOrShareUserAnswer> = this.constructorRef ?:
            GamePlayOrShareUserAnswer::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                result,
                msg,
                `mask`,
                null
            )
        }
    }


    override fun toJson(writer: JsonWriter, value_: GamePlayOrShareUserAnswer?) {
        // Writing a null answer fails unless the adapter is wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("result")
        nullableStringAdapter.toJson(writer, value_.result)

        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.msg)

        writer.endObject()
    }
}
