/*
 * Converts between JSON objects with snake_case keys and SportScheduleAndResult instances using
 * Moshi. Reading walks the object once: it matches each key against the options table, decodes the
 * value with the adapter for that property's type, and clears one bit of mask0 for each key it
 * sees. Once the object closes, the mask decides how the instance is built. If all eighteen keys
 * were present, the ordinary constructor is called; otherwise a reflective constructor receives
 * the mask so that unset properties take the class's own defaults. Writing puts every property
 * under its key, in the same order as the options table.
 */
package com.valrato.modules.data.model.entity.sport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SportScheduleAndResultJsonAdapter(moshi: Moshi) :
  JsonAdapter<SportScheduleAndResult>() {
  /**
   * Key order here fixes the index that selectName returns: index n is handled by branch n in
   * fromJson and owns bit n of mask0, so inserting or reordering a key means shifting both the
   * branches and the masks.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "start_time", "end_time",
      "is_finished", "main_score_team_one", "main_score_team_two", "match_date", "is_live",
      "round_id", "penalty_score_team_one", "penalty_score_team_two", "channel", "round",
      "team_one", "team_two", "channel_id", "highlight_id", "type")

  /**
   * Used only for id, the one non-nullable property; every other String property goes through
   * nullableStringAdapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "startTime")

  /**
   * One boxed Int adapter is shared by isFinish, isLive and the four score properties, so a JSON
   * null yields null rather than zero.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "isFinish")

  private val nullableSportChannelAdapter: JsonAdapter<SportChannel?> =
      moshi.adapter(SportChannel::class.java, emptySet(), "channel")

  private val nullableSportRoundAdapter: JsonAdapter<SportRound?> =
      moshi.adapter(SportRound::class.java, emptySet(), "round")

  /**
   * One instance decodes and encodes both teamOne and teamTwo.
   */
  private val nullableSportTeamAdapter: JsonAdapter<SportTeam?> =
      moshi.adapter(SportTeam::class.java, emptySet(), "teamOne")

  @Volatile
  private var constructorRef: Constructor<SportScheduleAndResult>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SportScheduleAndResult").append(')')
  }

  override fun fromJson(reader: JsonReader): SportScheduleAndResult {
    // Every local starts as null, so the values alone cannot show whether a key was absent or sent
    // as JSON null; mask0 records that difference.
    var localId_: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var isFinish: Int? = null
    var scoreTeamOne: Int? = null
    var scoreTeamTwo: Int? = null
    var matchDate: String? = null
    var isLive: Int? = null
    var roundId: String? = null
    var penaltyScoreTeamOne: Int? = null
    var penaltyScoreTeamTwo: Int? = null
    var channel: SportChannel? = null
    var round: SportRound? = null
    var teamOne: SportTeam? = null
    var teamTwo: SportTeam? = null
    var channelId: String? = null
    var highlightId: String? = null
    var type_: String? = null
    // Starts with all 32 bits set; each recognised key clears its own bit, so afterwards a set bit
    // among the low 18 marks a property absent from the JSON. A repeated key overwrites the
    // earlier value and clears the same bit again.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             localId_ = stringAdapter.fromJson(reader)
             // An explicit JSON null for id fails at once with an error naming the id key, whereas
             // a missing id key only leaves bit 0 set.
             if (localId_ == null) {
                throw Util.unexpectedNull("id", "id", reader)
             }
             // 0xfffffffe clears bit 0; each later branch clears the next bit, up to 0xfffdffff,
             // which clears bit 17 in the type branch.
             mask0 = mask0 and 0xfffffffe.toInt()
          }
        1 -> {
             startTime = nullableStringAdapter.fromJson(reader)
             mask0 = mask0 and 0xfffffffd.toInt()
          }
        2 -> {
             endTime = nullableStringAdapter.fromJson(reader)
             mask0 = mask0 and 0xfffffffb.toInt()
          }
        3 -> {
             isFinish = nullableIntAdapter.fromJson(reader)
             mask0 = mask0 and 0xfffffff7.toInt()
          }
        4 -> {
             scoreTeamOne = nullableIntAdapter.fromJson(reader)
             mask0 = mask0 and 0xffffffef.toInt()
          }
        5 -> {
             scoreTeamTwo = nullableIntAdapter.fromJson(reader)
             mask0 = mask0 and 0xffffffdf.toInt()
          }
        6 -> {
             matchDate = nullableStringAdapter.fromJson(reader)
             mask0 = mask0 and 0xffffffbf.toInt()
          }
        7 -> {
             isLive = nullableIntAdapter.fromJson(reader)
             mask0 = mask0 and 0xffffff7f.toInt()
          }
        8 -> {
             roundId = nullableStringAdapter.fromJson(reader)
             mask0 = mask0 and 0xfffffeff.toInt()
          }
        9 -> {
             penaltyScoreTeamOne = nullableIntAdapter.fromJson(reader)
             mask0 = mask0 and 0xfffffdff.toInt()
          }
        10 -> {
             penaltyScoreTeamTwo = nullableIntAdapter.fromJson(reader)
             mask0 = mask0 and 0xfffffbff.toInt()
          }
        11 -> {
             channel = nullableSportChannelAdapter.fromJson(reader)
             mask0 = mask0 and 0xfffff7ff.toInt()
          }
        12 -> {
             round = nullableSportRoundAdapter.fromJson(reader)
             mask0 = mask0 and 0xffffefff.toInt()
          }
        13 -> {
             teamOne = nullableSportTeamAdapter.fromJson(reader)
             mask0 = mask0 and 0xffffdfff.toInt()
          }
        14 -> {
             teamTwo = nullableSportTeamAdapter.fromJson(reader)
             mask0 = mask0 and 0xffffbfff.toInt()
          }
        15 -> {
             channelId = nullableStringAdapter.fromJson(reader)
             mask0 = mask0 and 0xffff7fff.toInt()
          }
        16 -> {
             highlightId = nullableStringAdapter.fromJson(reader)
             mask0 = mask0 and 0xfffeffff.toInt()
          }
        17 -> {
             type_ = nullableStringAdapter.fromJson(reader)
             mask0 = mask0 and 0xfffdffff.toInt()
          }
        -1 -> {
             // selectName returned -1 for a key not in options; the name and its whole value,
             // nested or not, are skipped so reading resumes at the next key.
             reader.skipName()
             reader.skipValue()
          }
      }
    }
    reader.endObject()
    // Clearing bits 0 through 17 of -1 leaves 0xfffc0000, which is -0x40000, so this test means
    // every key was present and no defaults are needed.
    if (mask0 == -0x40000) {
      // The cast cannot fail here, because bit 0 is cleared only after id was read and a null id
      // has already thrown.
      @Suppress("UNCHECKED_CAST")
      return SportScheduleAndResult(
          id = localId_ as String,
          startTime = startTime,
          endTime = endTime,
          isFinish = isFinish,
          scoreTeamOne = scoreTeamOne,
          scoreTeamTwo = scoreTeamTwo,
          matchDate = matchDate,
          isLive = isLive,
          roundId = roundId,
          penaltyScoreTeamOne = penaltyScoreTeamOne,
          penaltyScoreTeamTwo = penaltyScoreTeamTwo,
          channel = channel,
          round = round,
          teamOne = teamOne,
          teamTwo = teamTwo,
          channelId = channelId,
          highlightId = highlightId,
          type = type_
      )
    }
    // Some key was missing, so this looks up Kotlin's synthetic constructor, which takes every
    // property in declaration order plus an int bitmask and a DefaultConstructorMarker. Each set
    // bit tells it to use that parameter's declared default, and the listed types must match the
    // property types exactly or getDeclaredConstructor throws.
    val localConstructor = this.constructorRef ?:
        SportScheduleAndResult::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, Int::class.javaObjectType,
        Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
        Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
        Int::class.javaObjectType, SportChannel::class.java, SportRound::class.java,
        SportTeam::class.java, SportTeam::class.java, String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // Example: JSON holding only id and channel clears bits 0 and 11, so the other 16 low bits
    // stay set and those properties take their defaults; the trailing null fills the marker slot.
    return localConstructor.newInstance(
        localId_,
        startTime,
        endTime,
        isFinish,
        scoreTeamOne,
        scoreTeamTwo,
        matchDate,
        isLive,
        roundId,
        penaltyScoreTeamOne,
        penaltyScoreTeamTwo,
        channel,
        round,
        teamOne,
        teamTwo,
        channelId,
        highlightId,
        type_,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: SportScheduleAndResult?) {
    // A null instance is rejected outright, so callers that need to write null must use the
    // nullSafe() wrapper of this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // id goes through the non-null adapter, matching how it is read.
    stringAdapter.toJson(writer, value_.id)
    writer.name("start_time")
    // Null properties are handed to the nullable adapters as null; whether the key then appears in
    // the output depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.startTime)
    writer.name("end_time")
    nullableStringAdapter.toJson(writer, value_.endTime)
    writer.name("is_finished")
    nullableIntAdapter.toJson(writer, value_.isFinish)
    writer.name("main_score_team_one")
    nullableIntAdapter.toJson(writer, value_.scoreTeamOne)
    writer.name("main_score_team_two")
    nullableIntAdapter.toJson(writer, value_.scoreTeamTwo)
    writer.name("match_date")
    nullableStringAdapter.toJson(writer, value_.matchDate)
    writer.name("is_live")
    nullableIntAdapter.toJson(writer, value_.isLive)
    writer.name("round_id")
    nullableStringAdapter.toJson(writer, value_.roundId)
    writer.name("penalty_score_team_one")
    nullableIntAdapter.toJson(writer, value_.penaltyScoreTeamOne)
    writer.name("penalty_score_team_two")
    nullableIntAdapter.toJson(writer, value_.penaltyScoreTeamTwo)
    writer.name("channel")
    nullableSportChannelAdapter.toJson(writer, value_.channel)
    writer.name("round")
    nullableSportRoundAdapter.toJson(writer, value_.round)
    writer.name("team_one")
    nullableSportTeamAdapter.toJson(writer, value_.teamOne)
    writer.name("team_two")
    nullableSportTeamAdapter.toJson(writer, value_.teamTwo)
    writer.name("channel_id")
    nullableStringAdapter.toJson(writer, value_.channelId)
    writer.name("highlight_id")
    nullableStringAdapter.toJson(writer, value_.highlightId)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
