/*
 * Tests MatchScheduleGroupV2Adapter's day headers, score text and kick-off time. Two matches share
 * one date string. The first shows the header and its "2 : 1" score. The second, three days in the
 * future, hides the header and must not read Live. The second test fixes the default time zone to
 * London to check that formatRelativeTime applies summer time.
 */
package net.renretia.ottbox.ui.adapter

import android.view.View
import android.widget.FrameLayout
import com.google.gson.Gson
import common.ScheduleMatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class MatchScheduleGroupV2AdapterTest {

    @Test
    fun onlyTheFirstMatchOfADayHeadsItAndAPlayedMatchShowsItsScore() {
        val context = RuntimeEnvironment.getApplication()
        fun match(json: String) = Gson().fromJson(json, ScheduleMatch::class.java)
        val adapter = MatchScheduleGroupV2Adapter(context)
        adapter.setMatches(arrayListOf(
            match("""{"date":"Thứ bảy 20/05","team1Result":"2","team2Result":"1","startTime":1684580400,"active":true}"""),
            match("""{"date":"Thứ bảy 20/05","startTime":${System.currentTimeMillis() / 1000 + 3 * 86400},"active":true}""")))
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)

        adapter.onBindViewHolder(holder, 0)
        // The first match of a date heads its group, so its header is visible and carries the date
        // string unchanged.
        assertEquals(View.VISIBLE, holder.tv_date_group.visibility)
        assertEquals("Thứ bảy 20/05", holder.tv_date_group.text.toString())
        assertEquals("2 : 1", holder.tv_result.text.toString())
        adapter.onBindViewHolder(holder, 1)
        assertEquals(View.GONE, holder.tv_date_group.visibility)
        assertNotEquals("Live", holder.tv_result.text.toString())
    }

    @Test
    fun aSummerKickOffShowsTheLocalClockWithDaylightSaving() {
        val zone = TimeZone.getDefault()
        // The label depends on the default zone, so it is fixed here. The finally block restores
        // the old zone so other tests keep theirs.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"))
        try {
            // 1 July 2030, 12:00 UTC is 13:00 British Summer Time.
            val label = MatchScheduleGroupV2Adapter(RuntimeEnvironment.getApplication()).formatRelativeTime("1909137600")
            // Only the first five characters, the hour and minute written as 13h00, are compared;
            // anything after them is left unchecked.
            assertEquals("13h00", label.substring(0, 5))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
