/*
 * Builds a LiveTVScheduleView under Robolectric and feeds it one day of a channel's schedule
 * parsed by Gson. It then checks the title, the date line and which row the grid selects. It binds
 * rows by hand through the grid's own adapter, outside any layout pass, to see how a live row and
 * a later row are drawn.
 */
package net.renretia.ottbox.ui.view

import android.widget.FrameLayout
import android.widget.TextView
import com.google.gson.Gson
import common.ChannelScheduleData
import net.renretia.ottbox.R
import net.renretia.ottbox.ui.adapter.LiveTVChannelScheduleAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LiveTVScheduleViewTest {

    @Test
    fun aChannelsDaySelectsItsLiveProgrammeAndMarksEachRowByItsState() {
        val context = RuntimeEnvironment.getApplication()
        val view = LiveTVScheduleView(context)
        // The title is passed in lower case; the assertion below expects it upper-cased after a
        // fixed Vietnamese prefix.
        view.resetWithTitle("vtv1")
        // Three programmes one hour (3600 s) apart, with the statuses AIRED, LIVE and COMMING in
        // that order, so the LIVE one sits at index 1.
        val day = Gson().fromJson("""{"items":[{"name":"Thời sự","startTime":1700000000,"status":"AIRED"},
            {"name":"Bóng đá","startTime":1700003600,"status":"LIVE"},{"name":"Phim","startTime":1700007200,"status":"COMMING"}]}""",
            ChannelScheduleData::class.java)
        view.setSchedule(day, 1)

        assertEquals("Lịch phát sóng VTV1", view.findViewById<TextView>(R.id.tv_title).text.toString())
        val today = view.findViewById<TextView>(R.id.tv_current_date).text.toString()
        // The date line follows the device clock at run time, so only its two possible prefixes
        // are checked; the day itself is in the failure message.
        assertTrue(today, today.startsWith("THỨ ") || today.startsWith("CHỦ NHẬT. "))
        assertEquals(1, view.vgv_channel_schedule.selectedPosition)

        val adapter = view.vgv_channel_schedule.adapter as LiveTVChannelScheduleAdapter
        // A bare FrameLayout serves as parent, and view type 0 is the only one asked for.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0) as LiveTVChannelScheduleAdapter.LiveTVChannelScheduleViewHolder
        adapter.onBindViewHolder(holder, 1)
        assertEquals("Bóng đá", holder.itemView.findViewById<TextView>(R.id.tv_schedule_name).text.toString())
        assertEquals(android.view.View.VISIBLE, holder.itemView.findViewById<TextView>(R.id.tv_live).visibility)
        // The same holder is rebound to the COMMING row, so the live badge shown for row 1 must be
        // hidden again.
        adapter.onBindViewHolder(holder, 2)
        assertEquals(android.view.View.GONE, holder.itemView.findViewById<TextView>(R.id.tv_live).visibility)
        assertEquals(context.getColor(R.color.colorGray100_1), holder.itemView.findViewById<TextView>(R.id.tv_time).currentTextColor)
    }
}
