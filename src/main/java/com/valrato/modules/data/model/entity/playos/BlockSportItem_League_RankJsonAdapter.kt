/*
 * Converts standings-row JSON to and from BlockSportItem.League.Rank with Moshi, where all eleven
 * properties are nullable strings. fromJson matches keys against options, stores each value in a
 * local, and clears that key's bit in an int mask. When all eleven keys were present it uses the
 * primary constructor. Otherwise it passes the mask to Kotlin's synthetic defaults constructor,
 * which is looked up once by reflection and cached in constructorRef. toJson writes every property
 * under the same keys that fromJson reads.
 */
package com.valrato.modules.data.model.entity.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlockSportItem_League_RankJsonAdapter(moshi: Moshi) : JsonAdapter<BlockSportItem.League.Rank>() {

    /**
     * Key order decides the selectName index, the when branch and the mask bit; note that team
     * fills teamName and logo fills teamLogo, so these JSON names do not match the Kotlin names.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "played", "point", "position",
            "round_name", "team", "logo", "won", "lost", "draw", "goal_difference")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<BlockSportItem.League.Rank>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(BlockSportItem.League.Rank)"
    }

    override fun fromJson(reader: JsonReader): BlockSportItem.League.Rank {
        // Each bit still set marks a property absent from the JSON, left to its default value.
        var mask = -1
        var id: String? = null
        var played: String? = null
        var point: String? = null
        var position: String? = null
        var roundName: String? = null
        var teamName: String? = null
        var teamLogo: String? = null
        var won: String? = null
        var lost: String? = null
        var draw: String? = null
        var goalDifference: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null clears the bit too, so the property ends up null
                    // rather than defaulted; a duplicate key keeps the last value.
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b00000000001.inv()
                }
                1 -> {
                    played = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b00000000010.inv()
                }
                2 -> {
                    point = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b00000000100.inv()
                }
                3 -> {
                    position = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b00000001000.inv()
                }
                4 -> {
                    roundName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b00000010000.inv()
                }
                5 -> {
                    teamName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b00000100000.inv()
                }
                6 -> {
                    teamLogo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b00001000000.inv()
                }
                7 -> {
                    won = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b00010000000.inv()
                }
                8 -> {
                    lost = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b00100000000.inv()
                }
                9 -> {
                    draw = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b01000000000.inv()
                }
                10 -> {
                    goalDifference = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b10000000000.inv()
                }
                -1 -> {
                    // Unrecognised keys are skipped together with their whole value, so unexpected
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Matches only when all eleven low bits are clear and every higher bit is still set, so
        // every property was read from the JSON.
        if (mask == 0b11111111111.inv()) {
            return BlockSportItem.League.Rank(id, played, point, position, roundName,
                teamName, teamLogo, won, lost, draw, goalDifference)
        }
        var localConstructor: Constructor<BlockSportItem.League.Rank>? = constructorRef
        if (localConstructor == null) {
            // Types must list the eleven strings in declaration order, then the int mask and the
            // marker that Kotlin appends to its defaults constructor.
            localConstructor = BlockSportItem.League.Rank::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // The null at the end fills the marker slot; the bits set in mask select which arguments
        // are replaced by defaults.
        return localConstructor.newInstance(
            id, played, point, position, roundName,
            teamName, teamLogo, won, lost, draw,
            goalDifference,
            mask,
            null)
    }

    override fun toJson(writer: JsonWriter, rank: BlockSportItem.League.Rank?) {
        if (rank == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // If the writer omits nulls through its serializeNulls setting, null properties leave no
        // key, and reading that output back gives their defaults instead.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, rank.id)
        writer.name("played")
        nullableStringAdapter.toJson(writer, rank.played)
        writer.name("point")
        nullableStringAdapter.toJson(writer, rank.point)
        writer.name("position")
        nullableStringAdapter.toJson(writer, rank.position)
        writer.name("round_name")
        nullableStringAdapter.toJson(writer, rank.roundName)
        writer.name("team")
        nullableStringAdapter.toJson(writer, rank.teamName)
        writer.name("logo")
        nullableStringAdapter.toJson(writer, rank.teamLogo)
        writer.name("won")
        nullableStringAdapter.toJson(writer, rank.won)
        writer.name("lost")
        nullableStringAdapter.toJson(writer, rank.lost)
        writer.name("draw")
        nullableStringAdapter.toJson(writer, rank.draw)
        writer.name("goal_difference")
        nullableStringAdapter.toJson(writer, rank.goalDifference)
        writer.endObject()
    }

}
