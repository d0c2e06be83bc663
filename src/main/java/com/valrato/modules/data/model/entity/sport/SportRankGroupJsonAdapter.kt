/*
 * Converts SportRankGroup to and from JSON by streaming through a JsonReader and JsonWriter
 * instead of reflecting over each field. fromJson walks the object once and matches each key by
 * its index in options. It hands each value to one of four delegate adapters taken from the Moshi
 * instance, while a bitmask records which keys appeared. The mask then decides between the primary
 * constructor and Kotlin's defaults constructor, which is looked up by reflection and cached.
 * toJson writes the same twelve keys back in the same order.
 */
package com.valrato.modules.data.model.entity.sport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SportRankGroupJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SportRankGroup>() {
  /**
   * A key's index here is both its branch number in fromJson and its bit position in mask0 (index
   * n clears bit 1 shl n), so this order must stay in step with both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "round_id", "group",
      "league_season_id", "position", "played", "point", "goal_difference", "won", "draw", "lost",
      "team")

  /**
   * One String? delegate is shared by the id, round_id and league_season_id keys.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableGroupAdapter: JsonAdapter<SportRankGroup.Group?> =
      moshi.adapter(SportRankGroup.Group::class.java, emptySet(), "group")

  /**
   * The boxed Integer type lets the delegate return null for a JSON null; all seven count keys,
   * from position to lost, share it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "position")

  private val nullableSportTeamAdapter: JsonAdapter<SportTeam?> =
      moshi.adapter(SportTeam::class.java, emptySet(), "team")

  @Volatile
  private var constructorRef: Constructor<SportRankGroup>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SportRankGroup").append(')') }

  override fun fromJson(reader: JsonReader): SportRankGroup {
    var id: String? = null
    var roundId: String? = null
    var group: SportRankGroup.Group? = null
    var seasonId: String? = null
    var position: Int? = null
    var amountMatchToPlay: Int? = null
    var point: Int? = null
    var goal: Int? = null
    var win: Int? = null
    var draw: Int? = null
    var lost: Int? = null
    var team: SportTeam? = null
    // All 32 bits start set and each key read clears its own bit, so any bit still set marks a
    // parameter that should take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          roundId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          group = nullableGroupAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          seasonId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          position = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          amountMatchToPlay = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          point = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          goal = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          win = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          draw = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          lost = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          team = nullableSportTeamAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This equals 0xfffff000 only when all twelve low bits were cleared, meaning every key
    // appeared. A repeated key keeps its last value and its bit stays cleared. Example: JSON with
    // only id and team gives -1 and 0x1.inv() and 0x800.inv() = 0xfffff7fe, so the else branch
    // runs and roundId becomes "", position becomes 0 and group becomes null.
    if (mask0 == 0xfffff000.toInt()) {
      return SportRankGroup(
          id = id,
          roundId = roundId,
          group = group,
          seasonId = seasonId,
          position = position,
          amountMatchToPlay = amountMatchToPlay,
          point = point,
          goal = goal,
          win = win,
          draw = draw,
          lost = lost,
          team = team
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructorRef = constructorRef
      if (localConstructorRef == null) {
        // The defaults constructor takes the twelve properties, then an int mask whose set bits
        // select defaults, then the marker type that keeps its signature apart from the primary
        // constructor.
        localConstructorRef = SportRankGroup::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, SportRankGroup.Group::class.java, String::class.java,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, SportTeam::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructorRef
      }
      // The trailing null fills the marker slot. A key sent as explicit JSON null has its bit
      // cleared, so it stays null and does not take the default.
      return localConstructorRef.newInstance(id, roundId, group, seasonId, position,
          amountMatchToPlay, point, goal, win, draw, lost, team, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: SportRankGroup?) {
    // A null root object is rejected here, whereas null fields inside a non-null object are passed
    // to the delegates as they are.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the order of options and under the same names fromJson reads, so the
    // output parses back through fromJson.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("round_id")
    nullableStringAdapter.toJson(writer, value.roundId)
    writer.name("group")
    nullableGroupAdapter.toJson(writer, value.group)
    writer.name("league_season_id")
    nullableStringAdapter.toJson(writer, value.seasonId)
    writer.name("position")
    nullableIntAdapter.toJson(writer, value.position)
    writer.name("played")
    nullableIntAdapter.toJson(writer, value.amountMatchToPlay)
    writer.name("point")
    nullableIntAdapter.toJson(writer, value.point)
    writer.name("goal_difference")
    nullableIntAdapter.toJson(writer, value.goal)
    writer.name("won")
    nullableIntAdapter.toJson(writer, value.win)
    writer.name("draw")
    nullableIntAdapter.toJson(writer, value.draw)
    writer.name("lost")
    nullableIntAdapter.toJson(writer, value.lost)
    writer.name("team")
    nullableSportTeamAdapter.toJson(writer, value.team)
    writer.endObject()
  }
}
