/*
 * Reads and writes one ranking entry, a JSON object with the string keys top_rank, count_player,
 * score and name, as GamePlayOrShareRank.Player. Each key is matched by its position in options,
 * and each key that is present clears one bit of a mask. A complete object goes straight to the
 * primary constructor, while a partial one goes through a cached defaults constructor. All four
 * values share one nullable string adapter.
 */
package com.valrato.modules.data.model.entity.game_playorshare

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GamePlayOrShareRank_PlayerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GamePlayOrShareRank.Player>() {
    /**
     * Index n here clears mask bit n, so reordering these keys without changing the mask constants
     * would mix up the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("top_rank", "count_player",
            "score", "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "topRank")

    @Volatile
    private var constructorRef: Constructor<GamePlayOrShareRank.Player>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("GamePlayOrShareRank.Player").append(')') }

    override fun fromJson(reader: JsonReader): GamePlayOrShareRank.Player {
        var topRank: String? = null
        var countPlayer: String? = null
        var score: String? = null
        var name: String? = null
        // A cleared bit marks a field that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key returns -1; its name and its value must both be skipped to keep the
            // reader positioned on the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    topRank = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    countPlayer = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    score = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // All four keys present clears bits 0 to 3, which gives 0xfffffff0.
        if (mask == 0xfffffff0.toInt()) {
            return GamePlayOrShareRank.Player(topRank, countPlayer, score, name)
        } else {
            // Missing fields fall back to the defaults of the synthetic constructor
            val constructorRef = this.constructorRef
                    ?: GamePlayOrShareRank.Player::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }

            // Example: an entry with only name clears bit 3 and leaves 0xfffffff7. Bits 0 to 2 are
            // still set, so top_rank, count_player and score take their defaults. A name sent as
            // JSON null stays null.
            return constructorRef.newInstance(topRank, countPlayer, score, name, mask, null)
        }
    }

    /**
     * Every key is written in options order, and null values are emitted only if the writer
     * serializes nulls. A null player throws instead of being written.
     */
    override fun toJson(writer: JsonWriter, player: GamePlayOrShareRank.Player?) {
        if (player == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("top_rank")
        nullableStringAdapter.toJson(writer, player.topRank)
        writer.name("count_player")
        nullableStringAdapter.toJson(writer, player.countPlayer)
        writer.name("score")
        nullableStringAdapter.toJson(writer, player.score)
        writer.name("name")
        nullableStringAdapter.toJson(writer, player.name)
        writer.endObject()
    }
}
