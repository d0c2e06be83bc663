/*
 * Converts team JSON objects to and from BlockSportItem.League.Match.Team with Moshi, where all
 * seven properties are nullable strings handled by one shared adapter. fromJson collects values by
 * key and clears one mask bit per key seen. It then calls the primary constructor if all seven
 * were seen, or otherwise calls the reflectively found defaults constructor, which is cached in
 * constructorRef. toJson writes the seven keys back in the order of options.
 */
package com.valrato.modules.data.model.entity.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlockSportItem_League_Match_TeamJsonAdapter(moshi: Moshi) : JsonAdapter<BlockSportItem.League.Match.Team>() {

    /**
     * Index order here fixes the when branches and the mask bits, from bit 0 for id to bit 6 for
     * extra_score.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "full_name", "short_name", "logo",
            "penalty_score", "score", "extra_score")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<BlockSportItem.League.Match.Team>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(BlockSportItem.League.Match.Team)"
    }

    override fun fromJson(reader: JsonReader): BlockSportItem.League.Match.Team {
        // Each bit still set marks a property absent from the JSON, left to its default value.
        var mask = -1
        var id: String? = null
        var fullName: String? = null
        var shortName: String? = null
        var logo: String? = null
        var penaltyScore: String? = null
        var score: String? = null
        var extraScore: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still counts as present, so the property becomes null
                    // instead of its default.
                    mask = mask and 0b0000001.inv()
                }
                1 -> {
                    fullName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b0000010.inv()
                }
                2 -> {
                    shortName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b0000100.inv()
                }
                3 -> {
                    logo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b0001000.inv()
                }
                4 -> {
                    penaltyScore = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b0010000.inv()
                }
                5 -> {
                    score = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b0100000.inv()
                }
                6 -> {
                    extraScore = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b1000000.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only when all seven low bits were cleared, i.e. every key appeared.
        if (mask == 0b1111111.inv()) {
            return BlockSportItem.League.Match.Team(id, fullName, shortName, logo, penaltyScore, score, extraScore)
        }
        var localConstructor: Constructor<BlockSportItem.League.Match.Team>? = constructorRef
        if (localConstructor == null) {
            // The parameter list is the seven strings followed by the int mask and the marker that
            // Kotlin adds to its synthetic defaults constructor.
            localConstructor = BlockSportItem.League.Match.Team::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // The final null fills the DefaultConstructorMarker slot.
        return localConstructor.newInstance(
            id, fullName, shortName, logo, penaltyScore, score, extraScore,
            mask,
            null)
    }

    override fun toJson(writer: JsonWriter, team: BlockSportItem.League.Match.Team?) {
        if (team == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, team.id)
        writer.name("full_name")
        nullableStringAdapter.toJson(writer, team.fullName)
        writer.name("short_name")
        nullableStringAdapter.toJson(writer, team.shortName)
        writer.name("logo")
        nullableStringAdapter.toJson(writer, team.logo)
        writer.name("penalty_score")
        // The JSON keys penalty_score and extra_score are written from the properties scorePenalty
        // and scoreExtra.
        nullableStringAdapter.toJson(writer, team.scorePenalty)
        writer.name("score")
        nullableStringAdapter.toJson(writer, team.score)
        writer.name("extra_score")
        nullableStringAdapter.toJson(writer, team.scoreExtra)
        writer.endObject()
    }

}
