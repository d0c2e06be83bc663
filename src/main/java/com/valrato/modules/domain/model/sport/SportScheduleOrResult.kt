/*
 * Turns sport match and league-ranking responses into flat rows for display, tagging each row with
 * a type that says how it should be laid out. The schedule-and-result mapper turns each entry into
 * one row and then drops rows whose start time stayed at zero millis. The block mapper builds one
 * SportGroup per block entry. Its match rows are mixed with header, footer and spacer rows, and
 * its rank rows with title, header and footer rows; the private createScheduleOrResult and
 * createRank helpers build each row. Dates are read with SimpleDateFormat in the default locale,
 * and a parse failure falls back to the raw string or an empty Date.
 */
package com.valrato.modules.domain.model.sport

import com.valrato.modules.data.model.entity.playos.BlockSportItem
import com.valrato.modules.data.model.remote.playos.BlockSportItemResponse
import com.valrato.modules.data.model.remote.sport.SportScheduleAndResultResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Every field has a default, so the block mapper can build header and spacer rows by setting only
 * type and, for headers, name. Fields a mapper does not set keep these defaults.
 */
data class SportScheduleOrResult(
    val id: String = "",
    val name: String = "",
    val rightName: String = "",
    val rightLogo: String = "",
    val startTime: String = "",
    val endTime: String = "",
    val isFinish: Int = 0,
    val scoreTeamOne: Int = 0,
    val scoreTeamTwo: Int = 0,
    val matchDate: String = "",
    val matchType: String = "",
    val timeOrRound: String = "",
    val isLive: Int = 0,
    val penaltyScoreTeamOne: Int = 0,
    val penaltyScoreTeamTwo: Int = 0,
    val channel: Channel = Channel(),
    val round: Round = Round(),
    val teamOne: Team = Team(),
    val teamTwo: Team = Team(),
    val startDate: Date = Date(),
    val endDate: Date = Date(),
    val type: Type = Type.SCHEDULE_CONTENT,
    val roundId: String = "",
    val isRound: Boolean = false,
    val channelId: String = "",
    val highlightId: String = "",
    val typeHighlight: String = "",
    val iconImageLive: String = "",
    val startDateTitle: String = ""
) {
    /**
     * The block mapper emits HEADER, the CONTENT/CONTENT_FOOTER pairs, DECORATION_SPACE and the
     * BLOCK_ITEM types. The schedule-and-result mapper leaves the default SCHEDULE_CONTENT.
     * DECORATION_MORE and EMPTY_DATA are not produced in this file.
     */
    enum class Type {
        HEADER,
        SCHEDULE_CONTENT,
        SCHEDULE_CONTENT_FOOTER,
        RESULT_CONTENT,
        RESULT_CONTENT_FOOTER,
        DECORATION_SPACE,
        BLOCK_ITEM_SCHEDULE_CONTENT,
        BLOCK_ITEM_RESULT_CONTENT,
        DECORATION_MORE,
        EMPTY_DATA
    }
}

/**
 * Builds a Rank of the given type from one raw ranking entry; it is called for every entry except
 * the ranking_header spacer case. played goes to amountMatchToPlay, goalDifference to goal and won
 * to win, and roundName is wrapped in a Group.
 */
private fun BlockSportItem.League.Rank.createRank(type: Rank.Type): Rank {
    val id = this.id.orEmpty()
    val roundName = this.roundName.orEmpty()
    // toIntOrNull turns "3" into 3, but a null, blank or non-numeric string into 0. A missing
    // position therefore cannot be told apart from a real zero.
    val position = this.position?.toIntOrNull() ?: 0
    val played = this.played?.toIntOrNull() ?: 0
    val point = this.point?.toIntOrNull() ?: 0
    // toIntOrNull accepts a leading sign, so a goal difference of "-4" keeps its value of -4.
    val goalDifference = this.goalDifference?.toIntOrNull() ?: 0
    val team = Team(
        shortName = this.teamName.orEmpty(),
        logo = this.teamLogo.orEmpty()
    )
    val won = this.won?.toIntOrNull() ?: 0
    val draw = this.draw?.toIntOrNull() ?: 0
    val lost = this.lost?.toIntOrNull() ?: 0
    return Rank(
        id = id,
        group = Group(roundName = roundName),
        position = position,
        amountMatchToPlay = played,
        point = point,
        goal = goalDifference,
        team = team,
        win = won,
        draw = draw,
        lost = lost,
        type = type
    )
}

/**
 * Maps one raw match into a row of the given type and is called by the block mapper for each entry
 * that is not a header marker. name, channel and isLive are not set here, and a null iconImageLive
 * becomes an empty string.
 */
private fun BlockSportItem.League.Match.createScheduleOrResult(
    type: SportScheduleOrResult.Type,
    iconImageLive: String?
): SportScheduleOrResult {
    val id = this.id.orEmpty()
    val isFinish = this.isFinish?.toIntOrNull() ?: 0
    val matchDate = this.matchDate.orEmpty()
    val matchType = this.matchType.orEmpty()
    // Short weekday and day/month label, falling back to the raw match date
    val matchDateSubTitle = if (this.matchType == "round_id") {
        this.roundName.orEmpty()
    } else {
        // If the date does not parse, ParseException is caught and gives an empty string, and
        // ifEmpty then sends control to the raw matchDate. parse(String) ignores any text after
        // the date, so a value that carries a time part still yields a label.
        try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val calendar = Calendar.getInstance()
            dateFormat.parse(this.matchDate.orEmpty())?.let {
                calendar.time = it
                // Calendar.MONTH is zero-based, so adding 1 turns index 0 into 1, and %02d pads it
                // to 01. String.format without a locale argument uses the default locale.
                String.format(
                    "%s, %02d/%02d",
                    when (calendar[Calendar.DAY_OF_WEEK]) {
                        Calendar.MONDAY -> "T2"
                        Calendar.TUESDAY -> "T3"
                        Calendar.WEDNESDAY -> "T4"
                        Calendar.THURSDAY -> "T5"
                        Calendar.FRIDAY -> "T6"
                        Calendar.SATURDAY -> "T7"
                        else -> "CN"
                    },
                    calendar[Calendar.DAY_OF_MONTH],
                    calendar[Calendar.MONTH] + 1
                )
            }
        } catch (e: Exception) {
            ""
        }?.ifEmpty { null }
            ?: this.matchDate.orEmpty()
    }

    val time = this.startTime.orEmpty()
    val endTime = this.endTime.orEmpty()
    val channelId = this.channelId.orEmpty()
    val highlightId = this.highlightId.orEmpty()
    val typeStream = this.type.orEmpty()

    val round = Round(
        id = this.roundId.orEmpty(),
        roundName = this.roundName.orEmpty()
    )
    // A missing home side or a non-numeric score gives 0, so a match that has not been played
    // shows 0 here just like a real zero.
    val teamOneScore = this.home?.score?.toIntOrNull() ?: 0
    val penaltyTeamOne = this.home?.scorePenalty?.toIntOrNull() ?: 0

    val homeTeam = Team(
        id = this.home?.id.orEmpty(),
        fullName = this.home?.fullName.orEmpty(),
        shortName = this.home?.shortName.orEmpty(),
        logo = this.home?.logo.orEmpty()
    )

    val teamTwoScore = this.away?.score?.toIntOrNull() ?: 0
    val penaltyTeamTwo = this.away?.scorePenalty?.toIntOrNull() ?: 0

    val awayTeam = Team(
        id = this.away?.id.orEmpty(),
        fullName = this.away?.fullName.orEmpty(),
        shortName = this.away?.shortName.orEmpty(),
        logo = this.away?.logo.orEmpty()
    )

    // This pattern needs both date and time. A date-only startTime throws ParseException and
    // leaves the default Date. dayOfWeek is stored as "2" to "7" for Monday to Saturday;
    // DAY_OF_WEEK only spans Sunday to Saturday, so the else branch is Sunday. mills and the
    // fields are read in the default time zone.
    val startDate = try {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val calendar = Calendar.getInstance()
        dateFormat.parse(this.startTime.orEmpty())?.let {
            calendar.time = it
            Date(
                mills = calendar.timeInMillis,
                day = calendar.get(Calendar.DAY_OF_MONTH).toString(),
                month = (calendar.get(Calendar.MONTH) + 1).toString(),
                year = calendar.get(Calendar.YEAR).toString(),
                dayOfWeek = when (calendar[Calendar.DAY_OF_WEEK]) {
                    Calendar.MONDAY -> "2"
                    Calendar.TUESDAY -> "3"
                    Calendar.WEDNESDAY -> "4"
                    Calendar.THURSDAY -> "5"
                    Calendar.FRIDAY -> "6"
                    Calendar.SATURDAY -> "7"
                    else -> "CN"
                },
                hour = calendar.get(Calendar.HOUR_OF_DAY).toString(),
                minute = calendar.get(Calendar.MINUTE).toString()
            )
        } ?: Date()
    } catch (e: Exception) {
        Date()
    }

    // endDate is parsed on its own, so a bad end time does not affect startDate and only leaves
    // endDate at its default.
    val endDate = try {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val calendar = Calendar.getInstance()
        dateFormat.parse(this.endTime.orEmpty())?.let {
            calendar.time = it
            Date(
                mills = calendar.timeInMillis,
                day = calendar.get(Calendar.DAY_OF_MONTH).toString(),
                month = (calendar.get(Calendar.MONTH) + 1).toString(),
                year = calendar.get(Calendar.YEAR).toString(),
                dayOfWeek = when (calendar[Calendar.DAY_OF_WEEK]) {
                    Calendar.MONDAY -> "2"
                    Calendar.TUESDAY -> "3"
                    Calendar.WEDNESDAY -> "4"
                    Calendar.THURSDAY -> "5"
                    Calendar.FRIDAY -> "6"
                    Calendar.SATURDAY -> "7"
                    else -> "CN"
                },
                hour = calendar.get(Calendar.HOUR_OF_DAY).toString(),
                minute = calendar.get(Calendar.MINUTE).toString()
            )
        } ?: Date()
    } catch (e: Exception) {
        Date()
    }

    // Only these fields are filled in; rightName, channel, isLive, roundId and isRound keep their
    // defaults for block rows.
    return SportScheduleOrResult(
        id = id,
        startTime = time,
        endTime = endTime,
        isFinish = isFinish,
        scoreTeamOne = teamOneScore,
        scoreTeamTwo = teamTwoScore,
        matchDate = matchDate,
        matchType = matchType,
        timeOrRound = matchDateSubTitle,
        penaltyScoreTeamOne = penaltyTeamOne,
        penaltyScoreTeamTwo = penaltyTeamTwo,
        round = round,
        teamOne = homeTeam,
        teamTwo = awayTeam,
        startDate = startDate,
        endDate = endDate,
        type = type,
        channelId = channelId,
        highlightId = highlightId,
        typeHighlight = typeStream,
        iconImageLive = iconImageLive.orEmpty()
    )
}

/**
 * Maps each entry in data one-to-one and gives every row the same iconImageLive; a null data list
 * yields an empty list. Unlike the block mapper, the type is never set, so every row is
 * SCHEDULE_CONTENT.
 */
fun SportScheduleAndResultResponse.toSportScheduleOrResult(iconImageLive: String): List<SportScheduleOrResult> {
    return this.data.orEmpty().map {
        val id = it.id.orEmpty()
        val time = it.startTime.orEmpty()
        val endTime = it.endTime.orEmpty()
        // The scores and flags in this response are already Int?, so ?: 0 only covers null and
        // nothing is parsed.
        val isFinish = it.isFinish ?: 0
        val teamOneScore = it.scoreTeamOne ?: 0
        val teamTwoScore = it.scoreTeamTwo ?: 0
        val matchDate = it.matchDate.orEmpty()
        val isLive = it.isLive ?: 0
        val penaltyTeamOne = it.penaltyScoreTeamOne ?: 0
        val penaltyTeamTwo = it.penaltyScoreTeamTwo ?: 0

        val channel = Channel(
            id = it.channel?.id.orEmpty(),
            name = it.channel?.name.orEmpty(),
            logo = it.channel?.logo.orEmpty(),
            linkToPlay = it.channel?.linkToPlay.orEmpty()
        )

        val round = Round(
            id = it.round?.id.orEmpty(),
            startDate = it.round?.startDate.orEmpty(),
            endDate = it.round?.endDate.orEmpty(),
            seasonId = it.round?.seasonId.orEmpty(),
            name = it.round?.name.orEmpty(),
            roundName = it.round?.roundName.orEmpty()
        )

        val homeTeam = Team(
            id = it.teamOne?.id.orEmpty(),
            fullName = it.teamOne?.fullName.orEmpty(),
            shortName = it.teamOne?.shortName.orEmpty(),
            logo = it.teamOne?.logo.orEmpty()
        )

        val awayTeam = Team(
            id = it.teamTwo?.id.orEmpty(),
            fullName = it.teamTwo?.fullName.orEmpty(),
            shortName = it.teamTwo?.shortName.orEmpty(),
            logo = it.teamTwo?.logo.orEmpty()
        )

        val startDate = try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val calendar = Calendar.getInstance()
            // Inside let, it is the parsed java.util.Date and hides the outer entry. The startTime
            // read happens before let, so it still comes from the response entry.
            dateFormat.parse(it.startTime.orEmpty())?.let {
                calendar.time = it
                Date(
                    mills = calendar.timeInMillis,
                    day = calendar.get(Calendar.DAY_OF_MONTH).toString(),
                    month = (calendar.get(Calendar.MONTH) + 1).toString(),
                    year = calendar.get(Calendar.YEAR).toString(),
                    dayOfWeek = when (calendar[Calendar.DAY_OF_WEEK]) {
                        Calendar.MONDAY -> "2"
                        Calendar.TUESDAY -> "3"
                        Calendar.WEDNESDAY -> "4"
                        Calendar.THURSDAY -> "5"
                        Calendar.FRIDAY -> "6"
                        Calendar.SATURDAY -> "7"
                        else -> "CN"
                    },
                    hour = calendar.get(Calendar.HOUR_OF_DAY).toString(),
                    minute = calendar.get(Calendar.MINUTE).toString()
                )
            } ?: Date()
        } catch (e: Exception) {
            Date()
        }
        val endDate = try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val calendar = Calendar.getInstance()
            // Parses the endTime value that was already defaulted, which is the same as
            // it.endTime.orEmpty().
            dateFormat.parse(endTime)?.let {
                calendar.time = it
                Date(
                    mills = calendar.timeInMillis,
                    day = calendar.get(Calendar.DAY_OF_MONTH).toString(),
                    month = (calendar.get(Calendar.MONTH) + 1).toString(),
                    year = calendar.get(Calendar.YEAR).toString(),
                    dayOfWeek = when (calendar[Calendar.DAY_OF_WEEK]) {
                        Calendar.MONDAY -> "2"
                        Calendar.TUESDAY -> "3"
                        Calendar.WEDNESDAY -> "4"
                        Calendar.THURSDAY -> "5"
                        Calendar.FRIDAY -> "6"
                        Calendar.SATURDAY -> "7"
                        else -> "CN"
                    },
                    hour = calendar.get(Calendar.HOUR_OF_DAY).toString(),
                    minute = calendar.get(Calendar.MINUTE).toString()
                )
            } ?: Date()
        } catch (e: Exception) {
            Date()
        }

        val roundId = it.roundId.orEmpty()
        // isRound is true only when roundId parses as an Int. For example, "12" gives true, while
        // "" or "r1" gives false; roundId itself is kept as the raw string.
        val haveScores = it.roundId?.toIntOrNull() != null
        val streamingId = it.channelId.orEmpty()
        val includeFilter = it.highlightId.orEmpty()
        val typeStream = it.type.orEmpty()

        SportScheduleOrResult(
            id = id,
            startTime = time,
            endTime = endTime,
            isFinish = isFinish,
            scoreTeamOne = teamOneScore,
            scoreTeamTwo = teamTwoScore,
            matchDate = matchDate,
            isLive = isLive,
            penaltyScoreTeamOne = penaltyTeamOne,
            penaltyScoreTeamTwo = penaltyTeamTwo,
            channel = channel,
            round = round,
            teamOne = homeTeam,
            teamTwo = awayTeam,
            startDate = startDate,
            endDate = endDate,
            roundId = roundId,
            isRound = haveScores,
            channelId = streamingId,
            highlightId = includeFilter,
            typeHighlight = typeStream,
            iconImageLive = iconImageLive
        )
    }.filter { it.startDate.mills != 0L }
}

/**
 * Builds one SportGroup per block entry. isFull chooses the full layout, with headers, footers,
 * spacers and round titles, or the compact layout of BLOCK_ITEM rows. Groups with no match rows
 * and no rank rows are removed at the end.
 */
fun BlockSportItemResponse.toSportScheduleOrResult(
    isFull: Boolean = false,
    iconImageLive: String
): List<SportGroup> {
    val result = mutableListOf<SportGroup>()
    // These ids mark section headers rather than matches. The footer check looks for them in the
    // next entry.
    val scheduleHandler = listOf("match_date", "round_id")
    this.data?.forEach { data ->
        val id = data.id.orEmpty()
        // If league.nameRight parses as yyyy-MM-dd, it is reformatted as day/month/year with zero
        // padding. Otherwise the raw value is used; an empty value throws, becomes null and falls
        // back to "".
        val headerTitle = try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            dateFormat.parse(data.league?.nameRight.orEmpty())?.let {
                val calendar = Calendar.getInstance().apply {
                    time = it
                }
                "${String.format("%02d", calendar[Calendar.DAY_OF_MONTH])}/${
                    String.format(
                        "%02d",
                        calendar[Calendar.MONTH].plus(1)
                    )
                }/${calendar[Calendar.YEAR]}"
            }
        } catch (e: java.lang.Exception) {
            null
        } ?: data.league?.nameRight.orEmpty()
        val type = data.type.orEmpty()
        val title = data.title.orEmpty()
        val channelTitle = data.league?.name.orEmpty()
        val channelLogo = data.league?.image.orEmpty()
        // A "loadmore" entry only signals that more items exist
        val haveMoreSchedules =
            data.league?.matches?.find { it.id == "loadmore" } != null
        // Same check as for matches, applied to rankings.
        val haveMoreRanks =
            data.league?.rankings?.find { it.id == "loadmore" } != null
        // Counted on the raw lists before any loadmore entry is removed, so the marker is
        // included. For example, 5 match entries including loadmore and 3 ranks give a
        // maxItemInGroup of 5.
        val countSchedule = data.league?.matches?.size ?: 0
        val countRank = data.league?.rankings?.size ?: 0
        val matchCount = if (countSchedule < countRank) countRank else countSchedule
        // takeIf turns an empty raw list into emptyList, and the copy leaves the response's own
        // list unchanged.
        val matches = data.league?.matches?.takeIf { it.isNotEmpty() }?.let { new ->
            val list = mutableListOf<SportScheduleOrResult>()
            val current = new.toMutableList()

            // The marker is removed before indexing, so lastIndex and index + 1 see the cleaned
            // list. A trailing loadmore therefore does not stop the last real match from becoming
            // a footer.
            current.removeAll {
                it.id == "loadmore"
            }

            current.forEachIndexed { index, m ->
                if (isFull) {
                    when (m.id) {
                        "match_date" -> {
                            // A spacer goes in only when the previous row closed a section. The
                            // first header of a list gets none because lastOrNull is null.
                            if (list.lastOrNull()?.type == SportScheduleOrResult.Type.SCHEDULE_CONTENT_FOOTER ||
                                list.lastOrNull()?.type == SportScheduleOrResult.Type.RESULT_CONTENT_FOOTER
                            ) {
                                list.add(
                                    SportScheduleOrResult(
                                        type = SportScheduleOrResult.Type.DECORATION_SPACE
                                    )
                                )
                            }
                            // Builds a label of the weekday, the day word and the day/month/year.
                            // A parse failure gives "", and a null from parse gives null; both
                            // fall to the raw matchDate header below.
                            val matchDateDisplay = try {
                                val dateFormat =
                                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                val calendar = Calendar.getInstance()
                                dateFormat.parse(m.matchDate.orEmpty())?.let {
                                    calendar.time = it
                                    "${
                                        when (calendar[Calendar.DAY_OF_WEEK]) {
                                            Calendar.MONDAY -> "Thứ 2"
                                            Calendar.TUESDAY -> "Thứ 3"
                                            Calendar.WEDNESDAY -> "Thứ 4"
                                            Calendar.THURSDAY -> "Thứ 5"
                                            Calendar.FRIDAY -> "Thứ 6"
                                            Calendar.SATURDAY -> "Thứ 7"
                                            else -> "Chủ nhật"
                                        }
                                    } - Ngày ${String.format("%02d", calendar[Calendar.DAY_OF_MONTH])}/${
                                        String.format(
                                            "%02d",
                                            calendar[Calendar.MONTH].plus(1)
                                        )
                                    }/${calendar[Calendar.YEAR]}"
                                }
                            } catch (e: Exception) {
                                ""
                            }
                            if (matchDateDisplay.isNullOrEmpty()) {
                                list.add(
                                    SportScheduleOrResult(
                                        name = m.matchDate.orEmpty(),
                                        type = SportScheduleOrResult.Type.HEADER
                                    )
                                )
                            } else {
                                list.add(
                                    SportScheduleOrResult(
                                        name = matchDateDisplay,
                                        type = SportScheduleOrResult.Type.HEADER
                                    )
                                )
                            }
                        }

                        "round_id" -> {
                            if (list.lastOrNull()?.type == SportScheduleOrResult.Type.SCHEDULE_CONTENT_FOOTER ||
                                list.lastOrNull()?.type == SportScheduleOrResult.Type.RESULT_CONTENT_FOOTER
                            ) {
                                list.add(
                                    SportScheduleOrResult(
                                        type = SportScheduleOrResult.Type.DECORATION_SPACE
                                    )
                                )
                            }
                            // The round header shows roundId, not roundName, as its text.
                            list.add(
                                SportScheduleOrResult(
                                    name = m.roundId.orEmpty(),
                                    type = SportScheduleOrResult.Type.HEADER
                                )
                            )
                        }

                        else -> {
                            // The last match before a new header closes its section
                            if (m.isFinish == "1") {
                                // Finished is checked on the raw string "1". A match becomes a
                                // footer when the next entry is a header marker or it is the last
                                // entry. For example, [match_date, A, B, round_id, C] gives
                                // HEADER, A CONTENT, B FOOTER, spacer, HEADER, C FOOTER.
                                list.add(
                                    m.createScheduleOrResult(
                                        type = if (scheduleHandler.contains(
                                                current.getOrNull(index + 1)?.id
                                            ) || index == current.lastIndex
                                        ) {
                                            SportScheduleOrResult.Type.RESULT_CONTENT_FOOTER
                                        } else {
                                            SportScheduleOrResult.Type.RESULT_CONTENT
                                        },
                                        iconImageLive = iconImageLive
                                    )
                                )
                            } else {
                                // Same footer rule for matches that are not finished, using the
                                // schedule types.
                                list.add(
                                    m.createScheduleOrResult(
                                        type = if (scheduleHandler.contains(
                                                current.getOrNull(index + 1)?.id
                                            ) || index == current.lastIndex
                                        ) {
                                            SportScheduleOrResult.Type.SCHEDULE_CONTENT_FOOTER
                                        } else {
                                            SportScheduleOrResult.Type.SCHEDULE_CONTENT
                                        },
                                        iconImageLive = iconImageLive
                                    )
                                )
                            }
                        }
                    }
                } else {
                    // The compact layout does not check for marker ids. Every remaining entry,
                    // including any match_date or round_id entry, becomes a BLOCK_ITEM row chosen
                    // only by isFinish.
                    if (m.isFinish == "1") {
                        list.add(m.createScheduleOrResult(SportScheduleOrResult.Type.BLOCK_ITEM_RESULT_CONTENT, iconImageLive = iconImageLive))
                    } else {
                        list.add(m.createScheduleOrResult(SportScheduleOrResult.Type.BLOCK_ITEM_SCHEDULE_CONTENT, iconImageLive = iconImageLive))
                    }
                }
            }

            list.removeAll {
                it.id == "loadmore"
            }
            list
        } ?: emptyList()
        // Rank rows follow the same pattern: copy the list, drop the loadmore marker, then choose
        // each row's type by looking at the next entry.
        val ranks = data.league?.rankings?.takeIf { it.isNotEmpty() }?.let { new ->
            val list = mutableListOf<Rank>()
            val current: MutableList<BlockSportItem.League.Rank> = new.toMutableList()
            current.removeAll {
                it.id == "loadmore"
            }
            // checkHeader becomes true only in full mode when a round_name entry is seen.
            // roundName holds the last non-empty roundName of any entry, not only title entries.
            var checkHeader = false
            var roundName = ""
            current.forEachIndexed { index, _ ->
                if (!current[index].roundName.isNullOrEmpty()) {
                    roundName = current[index].roundName ?: ""
                }

                when (current[index].id) {
                    "round_name" -> {
                        if (isFull) {
                            list.add(current[index].createRank(Rank.Type.TITLE))
                            checkHeader = true
                        } else {
                            // In compact mode a round title at index 0 is skipped, so the first
                            // round shows no title but later rounds do.
                            if (index > 0) {
                                list.add(current[index].createRank(Rank.Type.TITLE))
                            }
                        }

                    }

                    "ranking_header" -> {
                        // A spacer goes in only after a closed section. Right after a title row,
                        // whose type is TITLE, no spacer is added.
                        if (list.lastOrNull()?.type == Rank.Type.CONTENT_FOOTER) {
                            list.add(
                                Rank(
                                    type = Rank.Type.DECORATION_SPACE
                                )
                            )
                        }
                        list.add(current[index].createRank(Rank.Type.HEADER))
                    }

                    else -> {
                        // A rank row becomes a footer when it is last or the next entry is
                        // ranking_header or round_name. For example, [ranking_header, X, Y,
                        // round_name, ranking_header, Z] gives HEADER, CONTENT, FOOTER, TITLE,
                        // HEADER, FOOTER.
                        list.add(
                            current[index].createRank(
                                if (index == current.lastIndex || current.getOrNull(index + 1)?.id == "ranking_header") {
                                    Rank.Type.CONTENT_FOOTER
                                } else if (current.getOrNull(index + 1)?.id == "round_name") {
                                    Rank.Type.CONTENT_FOOTER
                                } else {
                                    Rank.Type.CONTENT
                                }
                            )
                        )
                    }
                }
            }

            // Without an explicit round title, the last known round name leads the list
            if (isFull && !checkHeader && roundName.isNotEmpty()) {
                // Inserted at index 0 with only group and type set; all numeric fields keep their
                // defaults.
                list.add(
                    0, Rank(
                        group = Group(roundName = roundName),
                        type = Rank.Type.TITLE
                    )
                )
            }
            list
        } ?: emptyList()

        // The group keeps the cleaned match and rank lists, plus both loadmore flags read from the
        // raw lists.
        result.add(
            SportGroup(
                generalId = id,
                rightName = headerTitle,
                generalType = type,
                generalTitle = title,
                name = channelTitle,
                rightLogo = channelLogo,
                matchesHasLoadMore = haveMoreSchedules,
                matches = matches,
                ranksHasLoadMore = haveMoreRanks,
                ranks = ranks,
                maxItemInGroup = matchCount,
                type = if (!data.league?.matches.isNullOrEmpty()) {
                    // The group is RESULT if any raw match is finished and SCHEDULE otherwise. It
                    // is RANK only when there are no matches at all and there are rankings.
                    if (data.league?.matches?.firstOrNull { it.isFinish == "1" } != null) {
                        SportGroup.Type.RESULT
                    } else {
                        SportGroup.Type.SCHEDULE
                    }
                } else if (!data.league?.rankings.isNullOrEmpty()) {
                    SportGroup.Type.RANK
                } else {
                    SportGroup.Type.SCHEDULE
                },
                blockName = this.meta?.name.orEmpty()
            )
        )
    }
    // Both lists are built as non-null, so this drops groups where both are empty. That includes a
    // block whose only match entry was the loadmore marker and which has no ranks.
    result.removeAll {
        it.matches.isNullOrEmpty() && it.ranks.isNullOrEmpty()
    }
    return result
}
