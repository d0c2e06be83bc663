/*
 * Converts SportRank objects to and from JSON objects, passing each property to a shared adapter
 * for String, Int, SportTeam or LeagueSeason values. fromJson reads keys in any order and records
 * in a bitmask which of the thirteen known keys appeared. It then calls the SportRank constructor
 * directly, or, when some key was missing, a constructor found by reflection that fills the
 * missing properties with their declared defaults. toJson writes the same thirteen keys in a fixed
 * order. Each key's position in options, its when branch and its mask bit must stay aligned.
 */
package com.valrato.modules.data.model.entity.sport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SportRankJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SportRank>() {
    /**
     * selectName returns the index of a name in this list, so index i picks the when branch and
     * the mask bit (1 shl i); reordering or inserting a name means updating the branches, the bits
     * and the constructor argument order together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "league_season_id",
        "position", "played", "point", "goal_difference", "team", "won", "draw", "lost",
        "league_season", "channel_id", "highlight_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * One Int? adapter serves position, played, point, goal_difference, won, draw and lost, so a
     * JSON null in any of them reads as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "position")

    private val nullableSportTeamAdapter: JsonAdapter<SportTeam?> =
        moshi.adapter(SportTeam::class.java, emptySet(), "team")

    private val nullableLeagueSeasonAdapter: JsonAdapter<SportRank.LeagueSeason?> =
        moshi.adapter(SportRank.LeagueSeason::class.java, emptySet(), "leagueSeason")

    @Volatile
    private var constructorRef: Constructor<SportRank>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"SportRank"})"

    public override fun fromJson(reader: JsonReader): SportRank {
        reader.beginObject()
        var id: String? = null
        var seasonId: String? = null
        var position: Int? = null
        var played: Int? = null
        var point: Int? = null
        var goalDifference: Int? = null
        var team: SportTeam? = null
        var won: Int? = null
        var draw: Int? = null
        var lost: Int? = null
        var leagueSeason: SportRank.LeagueSeason? = null
        var channelId: String? = null
        var highlightId: String? = null
        // Starts with every bit set, and each key read clears its own bit, so a set bit means that
        // property was absent and should take its default; a key present with JSON null still
        // clears its bit, so the property stays null instead of getting its default.
        var mask0 = -1
        while (reader.hasNext()) {
            // Names not in options give -1, and those keys and their values, nested objects
            // included, are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    seasonId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    position = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    played = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    point = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    goalDifference = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    team = nullableSportTeamAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    won = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    draw = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    lost = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    leagueSeason = nullableLeagueSeasonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    channelId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    highlightId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // 0x1fff covers the thirteen low bits, so this equality holds only when every key
        // appeared, the one case where the plain constructor receives all values as read.
        return if (mask0 == 0x1fff.inv()) {
            SportRank(
                id = id,
                seasonId = seasonId,
                position = position,
                amountMatchToPlay = played,
                point = point,
                goal = goalDifference,
                team = team,
                win = won,
                draw = draw,
                lost = lost,
                leagueSeason = leagueSeason,
                channelId = channelId,
                highlightId = highlightId
            )
        } else {
            // Example: input with only id and position clears bits 0 and 2 of -1, giving mask0 =
            // -6; the eleven other low bits stay set, so this constructor, taking the thirteen
            // properties, an Int mask and a marker, supplies defaults for those eleven.
            val localConstructor: Constructor<SportRank> = this.constructorRef ?:
            SportRank::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                Int::class.javaObjectType, SportTeam::class.java, Int::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaObjectType,
                SportRank.LeagueSeason::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, which only makes this constructor's
            // signature distinct; if a key occurs twice, the later value overwrote the earlier one
            // and is the one passed here.
            localConstructor.newInstance(id, seasonId, position, played, point, goalDifference,
                team, won, draw, lost, leagueSeason, channelId, highlightId, mask0,
                /* DefaultConstructorMarker */ null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: SportRank?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Properties map back to the keys read in fromJson, including amountMatchToPlay to played,
        // goal to goal_difference and win to won; whether null properties appear depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("league_season_id")
        nullableStringAdapter.toJson(writer, value_.seasonId)
        writer.name("position")
        nullableIntAdapter.toJson(writer, value_.position)
        writer.name("played")
        nullableIntAdapter.toJson(writer, value_.amountMatchToPlay)
        writer.name("point")
        nullableIntAdapter.toJson(writer, value_.point)
        writer.name("goal_difference")
        nullableIntAdapter.toJson(writer, value_.goal)
        writer.name("team")
        nullableSportTeamAdapter.toJson(writer, value_.team)
        writer.name("won")
        nullableIntAdapter.toJson(writer, value_.win)
        writer.name("draw")
        nullableIntAdapter.toJson(writer, value_.draw)
        writer.name("lost")
        nullableIntAdapter.toJson(writer, value_.lost)
        writer.name("league_season")
        nullableLeagueSeasonAdapter.toJson(writer, value_.leagueSeason)
        writer.name("channel_id")
        nullableStringAdapter.toJson(writer, value_.channelId)
        writer.name("highlight_id")
        nullableStringAdapter.toJson(writer, value_.highlightId)
        writer.endObject()
    }
}
