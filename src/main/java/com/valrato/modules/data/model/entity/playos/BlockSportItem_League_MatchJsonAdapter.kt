/*
 * Converts match JSON objects to and from BlockSportItem.League.Match with Moshi, handling
 * thirteen string or team properties by key. fromJson reads the object once. It stores each
 * recognised value in a local and clears that property's bit in an int mask. It then builds the
 * result through the primary constructor when every key was seen, or otherwise through Kotlin's
 * synthetic defaults constructor, which it finds by reflection and caches in constructorRef.
 * toJson writes the same thirteen keys in a fixed order.
 */
package com.valrato.modules.data.model.entity.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlockSportItem_League_MatchJsonAdapter(moshi: Moshi) : JsonAdapter<BlockSportItem.League.Match>() {

    /**
     * Each key's position here is the index selectName returns, and that index picks both the when
     * branch and the mask bit below, so inserting or reordering keys means renumbering all three;
     * some JSON names differ from the Kotlin ones, e.g. begin_time fills startTime and is_finished
     * fills isFinish.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "is_finished", "match_date", "match_type",
            "round_id", "round_name", "away", "home", "begin_time", "end_time", "channel_id",
            "highlight_id", "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Resolved once and reused for both away and home, each of which may be null.
     */
    private val nullableTeamAdapter: JsonAdapter<BlockSportItem.League.Match.Team?> =
        moshi.adapter(BlockSportItem.League.Match.Team::class.java, emptySet(), "away")

    @Volatile
    private var constructorRef: Constructor<BlockSportItem.League.Match>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(BlockSportItem.League.Match)"
    }

    override fun fromJson(reader: JsonReader): BlockSportItem.League.Match {
        // Each bit still set marks a property absent from the JSON, left to its default value.
        var mask = -1
        var id: String? = null
        var isFinish: String? = null
        var matchDate: String? = null
        var matchType: String? = null
        var roundId: String? = null
        var roundName: String? = null
        var away: BlockSportItem.League.Match.Team? = null
        var home: BlockSportItem.League.Match.Team? = null
        var startTime: String? = null
        var endTime: String? = null
        var channelId: String? = null
        var highlightId: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // A key present with an explicit JSON null still clears its bit, so that
                    // property gets null rather than its default; a repeated key overwrites the
                    // earlier value.
                    mask = mask and 0b0000000000001.inv()
                }
                1 -> {
                    isFinish = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b0000000000010.inv()
                }
                2 -> {
                    matchDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b0000000000100.inv()
                }
                3 -> {
                    matchType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b0000000001000.inv()
                }
                4 -> {
                    roundId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b0000000010000.inv()
                }
                5 -> {
                    roundName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b0000000100000.inv()
                }
                6 -> {
                    away = nullableTeamAdapter.fromJson(reader)
                    mask = mask and 0b0000001000000.inv()
                }
                7 -> {
                    home = nullableTeamAdapter.fromJson(reader)
                    mask = mask and 0b0000010000000.inv()
                }
                8 -> {
                    startTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b0000100000000.inv()
                }
                9 -> {
                    endTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b0001000000000.inv()
                }
                10 -> {
                    channelId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b0010000000000.inv()
                }
                11 -> {
                    highlightId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b0100000000000.inv()
                }
                12 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b1000000000000.inv()
                }
                -1 -> {
                    // Unknown keys are consumed name and value together, nested objects included,
                    // so the loop stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals this only when all thirteen low bits were cleared, meaning every key
        // appeared, so no defaults are needed and reflection is skipped.
        if (mask == 0b1111111111111.inv()) {
            return BlockSportItem.League.Match(id, isFinish, matchDate, matchType,
                roundId, roundName, away, home, startTime, endTime, channelId, highlightId, type)
        }
        var localConstructor: Constructor<BlockSportItem.League.Match>? = constructorRef
        if (localConstructor == null) {
            // Kotlin's synthetic constructor takes the declared parameters in order, then an int
            // bitmask, then a DefaultConstructorMarker; any mismatch in types or order makes this
            // lookup throw NoSuchMethodException.
            localConstructor = BlockSportItem.League.Match::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java,
                BlockSportItem.League.Match.Team::class.java, BlockSportItem.League.Match.Team::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // Set bits in mask tell the constructor which arguments to replace with defaults; the
        // trailing null fills the marker slot.
        return localConstructor.newInstance(
            id, isFinish, matchDate, matchType,
            roundId, roundName, away, home,
            startTime, endTime, channelId, highlightId,
            type,
            mask,
            null)
    }

    override fun toJson(writer: JsonWriter, match: BlockSportItem.League.Match?) {
        if (match == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether null properties come out as JSON null or are omitted follows the writer's
        // serializeNulls setting, and omitted keys read back as defaults rather than null.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, match.id)
        writer.name("is_finished")
        nullableStringAdapter.toJson(writer, match.isFinish)
        writer.name("match_date")
        nullableStringAdapter.toJson(writer, match.matchDate)
        writer.name("match_type")
        nullableStringAdapter.toJson(writer, match.matchType)
        writer.name("round_id")
        nullableStringAdapter.toJson(writer, match.roundId)
        writer.name("round_name")
        nullableStringAdapter.toJson(writer, match.roundName)
        writer.name("away")
        nullableTeamAdapter.toJson(writer, match.away)
        writer.name("home")
        nullableTeamAdapter.toJson(writer, match.home)
        writer.name("begin_time")
        nullableStringAdapter.toJson(writer, match.startTime)
        writer.name("end_time")
        nullableStringAdapter.toJson(writer, match.endTime)
        writer.name("channel_id")
        nullableStringAdapter.toJson(writer, match.channelId)
        writer.name("highlight_id")
        nullableStringAdapter.toJson(writer, match.highlightId)
        writer.name("type")
        nullableStringAdapter.toJson(writer, match.type)
        writer.endObject()
    }

}
