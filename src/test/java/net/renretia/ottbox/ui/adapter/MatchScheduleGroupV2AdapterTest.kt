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
        assertEquals(View.VISIBLE, holder.tv_date_group.visibility)
        assertEquals("Thứ bảy 20/05", holder.tv_date_group.text.toString())
        assertEquals("2 : 1", holder.tv_result.text.toString())
        adapter.onBindViewHolder(holder, 1)
        assertEquals(View.GONE, holder.tv_date_group.visibility)
        assertNotEquals("Live", holder.tv_result.text.toString())
    }
}
