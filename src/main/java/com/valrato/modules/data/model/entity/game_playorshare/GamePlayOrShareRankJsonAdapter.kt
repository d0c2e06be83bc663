/*
 * Converts between GamePlayOrShareRank values and JSON objects with the keys step, round_name,
 * max_dice, time, time_hide, question_name and ranking. fromJson reads the keys in any order into
 * locals and records in a bitmask which keys appeared. It then calls the primary constructor if
 * all seven appeared, or otherwise a defaults constructor that it looks up by reflection and
 * caches. One string adapter handles the six text keys, and a list adapter obtained from the same
 * Moshi at construction handles the nested ranking array of Player objects.
 */
package com.valrato.modules.data.model.entity.game_playorshare

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GamePlayOrShareRankJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GamePlayOrShareRank>() {
    /**
     * The position of a key here is the index that selectName returns, and index n clears mask bit
     * n, so this order must match the mask constants below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("step", "round_name",
            "max_dice", "time", "time_hide", "question_name", "ranking")

    /**
     * This one adapter is shared by every string key; the last argument only labels lookup errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "step")

    private val nullableListOfPlayerAdapter: JsonAdapter<List<GamePlayOrShareRank.Player>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            GamePlayOrShareRank.Player::class.java), emptySet(), "listPlayers")

    @Volatile
    private var constructorRef: Constructor<GamePlayOrShareRank>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("GamePlayOrShareRank").append(')') }

    override fun fromJson(reader: JsonReader): GamePlayOrShareRank {
        var step: String? = null
        var roundName: String? = null
        var maxDice: String? = null
        var time: String? = null
        var timeHide: String? = null
        var questionName: String? = null
        var listPlayers: List<GamePlayOrShareRank.Player>? = null
        // A cleared bit marks a field that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped together with its value. A repeated key
            // overwrites the value read earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    step = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    roundName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    maxDice = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    time = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    timeHide = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    questionName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    listPlayers = nullableListOfPlayerAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // Every key being present leaves -1 with bits 0 to 6 cleared, which is 0xffffff80. A key
        // sent as JSON null still clears its bit, so that property becomes null rather than its
        // default.
        if (mask == 0xffffff80.toInt()) {
            return GamePlayOrShareRank(step, roundName, maxDice, time, timeHide, questionName,
                    listPlayers)
        } else {
            // Missing fields fall back to the defaults of the synthetic constructor
            val constructorRef = this.constructorRef
                    ?: GamePlayOrShareRank::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }

            // Example: JSON with only step and ranking leaves mask 0xffffffbe. Bits 1 to 5 are
            // still set, so round_name through question_name take their defaults. The trailing
            // null fills the marker parameter.
            return constructorRef.newInstance(step, roundName, maxDice, time, timeHide,
                    questionName, listPlayers, mask, null)
        }
    }

    /**
     * All seven keys are written in options order. Whether null values appear depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, rank: GamePlayOrShareRank?) {
        if (rank == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("step")
        nullableStringAdapter.toJson(writer, rank.step)
        writer.name("round_name")
        nullableStringAdapter.toJson(writer, rank.round_name)
        writer.name("max_dice")
        nullableStringAdapter.toJson(writer, rank.max_dice)
        writer.name("time")
        nullableStringAdapter.toJson(writer, rank.time)
        writer.name("time_hide")
        nullableStringAdapter.toJson(writer, rank.timeHide)
        writer.name("question_name")
        nullableStringAdapter.toJson(writer, rank.question_name)
        writer.name("ranking")
        nullableListOfPlayerAdapter.toJson(writer, rank.listPlayers)
        writer.endObject()
    }
}
