/*
 * Maps sport matches with toSportScheduleOrResult. It checks which rows are dropped, how rounds
 * are detected, which fields are copied and how the start date is split.
 */
package com.valrato.modules.domain.model.sport

import com.valrato.modules.data.model.entity.sport.SportScheduleAndResult
import com.valrato.modules.data.model.remote.sport.SportScheduleAndResultResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SportScheduleOrResultMapperTest {

    @Test
    fun dropsMatchesWhoseStartTimeDoesNotParseAndReadsTheRoundAndScores() {
        val matches = SportScheduleAndResultResponse(
            listOf(
                SportScheduleAndResult(id = "m1", startTime = "2024-05-06 19:30:00", roundId = "07", scoreTeamOne = 2, channelId = "ch"),
                SportScheduleAndResult(id = "m2", startTime = "not a date", roundId = "1"),
                SportScheduleAndResult(id = "m3", startTime = "2024-05-05 08:05:00", roundId = "final")
            )
        ).toSportScheduleOrResult("live.png")

        // m2's start time does not parse, so it is dropped and the other two keep their order.
        assertEquals(listOf("m1", "m3"), matches.map { it.id })
        val first = matches.first()
        // "07" counts as a round and keeps its leading zero, while "final" does not count as one.
        assertTrue(first.isRound)
        assertEquals("07", first.roundId)
        assertEquals(2, first.scoreTeamOne)
        assertEquals("ch", first.channelId)
        assertEquals("live.png", first.iconImageLive)
        // Day and month lose their leading zeros, and a Monday gives dayOfWeek "2". mills is
        // copied from the result, so only the other fields are checked.
        assertEquals(Date(day = "6", month = "5", year = "2024", dayOfWeek = "2", hour = "19", minute = "30", mills = first.startDate.mills), first.startDate)
        assertFalse(matches.last().isRound)
        // The Sunday start gives "CN" instead of a number.
        assertEquals("CN", matches.last().startDate.dayOfWeek)
    }
}
